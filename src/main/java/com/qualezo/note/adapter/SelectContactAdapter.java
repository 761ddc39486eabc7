/*
 * Shows contacts grouped by the first character of their sort letters, with a letter header on the
 * first row of each group. Ticked friend ids are tracked in mapSelect. Ids given through
 * setSelectedFriendsIds are pre-ticked and locked: onClick ignores them and toggles any other id.
 * Section lookups read mList, which must be the same list the rows are bound from.
 */
package com.qualezo.note.adapter;

import android.util.ArrayMap;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import top.renrero.note.R;

public class SelectContactAdapter extends BaseQuickAdapter<ContactBean.DataBean, BaseViewHolder> implements SectionIndexer {

    /**
     * Maps friend id to ticked state; a missing key and a null value both count as unticked.
     */
    private final Map<String, Boolean> mapSelect = new ArrayMap<>();
    private List<ContactBean.DataBean> mList;         //数据源
    private List<String> selectedFriendIds;         //已经存在所需要回复的消息的列表里面的好友

    public SelectContactAdapter(List<ContactBean.DataBean> datas) {
        super(R.layout.item_select_contact, datas);
        mList = datas;
        processHasAddedFriends();
    }

    /**
     * Locked ids return without change. Otherwise the first tap on an id stores true and later
     * taps flip it, after which every row is redrawn.
     */
    public void onClick(String friendId) {
        if (selectedFriendIds != null && selectedFriendIds.size() > 0) {
            for (String id : selectedFriendIds) {
                if (friendId.equals(id)) {
                    return;
                }
            }
        }
        if (mapSelect.containsKey(friendId)) {
            if (mapSelect.get(friendId) != null) {
                mapSelect.put(friendId, !mapSelect.get(friendId));
            } else {
                mapSelect.put(friendId, true);
            }
        } else {
            mapSelect.put(friendId, true);
        }
        notifyDataSetChanged();
    }

    public Map<String, Boolean> getMapSelect() {
        return mapSelect;
    }

    /**
     * @param data 数据源
     */
    @Override
    public void setNewData(List<ContactBean.DataBean> data) {
        // mList is updated before the ticks are rebuilt and before the library rebinds rows, so
        // section lookups during the rebind see the new list.
        mList = data;
        //每次重新设置数据的时候, 都要把mapSelect重新处理(有的有, 有的又不在里面了)
        processHasAddedFriends();
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean.DataBean bean) {
        try {
            // 查看当前位置和对应存在分组的位置
            int position = helper.getLayoutPosition();
            // Example: sort letters A, A, B give sections 65, 65, 66 and first positions 0, 0, 2,
            // so headers show on rows 0 and 2 only.
            int section = getSectionForPosition(position);
            String name = bean.getName();
            int groupPosition = getPositionForSection(section);
            if (position == groupPosition) {//当前的位置等于在该区域第一次出现的位置
                helper.setVisible(R.id.tv_item_select_contact_letter, true);
                helper.setText(R.id.tv_item_select_contact_letter, bean.getSortLetters());
            } else {//不是该分组中第一个位置，隐藏title
                helper.setGone(R.id.tv_item_select_contact_letter, false);
            }
            helper.setText(R.id.tv_item_select_contact_name, bean.getName());
            helper.addOnClickListener(R.id.cl_item_select_contact);

            String imageUrl = bean.getFriendIcon();
            if (imageUrl != null && imageUrl.length() > 0) {
                ImageLoader.loadImage(mContext, imageUrl, (ImageView) helper.getView(R.id.iv_item_select_contact_portrait));
                helper.setText(R.id.tv_item_select_contact_name_on_portrait, "");
            } else {
                // Without an icon, the last two characters of the name are drawn over the default
                // portrait; a four-character name shows its final two, and a name of two or fewer
                // characters shows whole.
                helper.setText(R.id.tv_item_select_contact_name_on_portrait, name.length() > 2 ? name.substring(name.length() - 2) : name);
                ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, (ImageView) helper.getView(R.id.iv_item_select_contact_portrait));
            }
            ImageView iv = helper.getView(R.id.iv_item_select_contact_select);
            // The tick is on only when the map holds true for this id.
            iv.setSelected(!mapSelect.containsKey(bean.getFriendId()) || mapSelect.get(bean.getFriendId()) == null || !mapSelect.get(bean.getFriendId()) ? false : true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < mList.size(); i++) {
            String sortStr = mList.get(i).getSortLetters();
            // Each row's first character is uppercased before it is compared with the section
            // code. The first matching row index is returned, or -1 when none matches.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The raw first character's code is the section, so 'B' gives 66.
        return mList.get(position).getSortLetters().charAt(0);
    }

    public void setSelectedFriendsIds(List<String> ids) {
        selectedFriendIds = ids;
        processHasAddedFriends();
        notifyDataSetChanged();
    }

    /**
     * 处理已加入该组的成员
     */
    private void processHasAddedFriends() {
        // With no locked ids, the existing ticks are kept, so replacing the data keeps the user's
        // choices. Otherwise every tick is cleared and only the locked ids are set.
        if (selectedFriendIds == null || selectedFriendIds.size() == 0) {
            return;
        }
        if (mapSelect != null) {
            mapSelect.clear();
        }
        for (String id : selectedFriendIds) {
            mapSelect.put(id, true);
        }
    }

}
