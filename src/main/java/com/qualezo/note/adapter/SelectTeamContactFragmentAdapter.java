/*
 * Lists the user's teams and groups as selectable rows and keeps a per-id selection map. Click
 * handling toggles the map, and binding reads it back to mark rows. The hosting screen gets row
 * clicks because the container is a child click target, passes the item's id to onClick, and later
 * reads getMapSelect to find the chosen ids. Rows without an icon URL fall back to a composite
 * avatar built from the group's user list.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.widget.ImageView;

import com.qualezo.note.bean.MyCreateJoinTeamBean;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.widget.LayoutGroupAvatar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

import top.renrero.note.R;

public class SelectTeamContactFragmentAdapter extends BaseQuickAdapter<MyCreateJoinTeamBean.DataBean, BaseViewHolder> {

    private final Context mContext;
    /**
     * Entries are never removed, so a deselected id stays in the map with value false. Callers
     * must check the value, not just whether the key exists.
     */
    private final Map<String /*按钮id*/, Boolean /*是否选择*/> mapSelect = new ArrayMap<>();

    public SelectTeamContactFragmentAdapter(Context context, List<MyCreateJoinTeamBean.DataBean> bookBeanList) {
        super(R.layout.item_last_contast, bookBeanList);
        mContext = context;
    }


    /**
     * The first click on an id stores true, and later clicks flip the stored value (true, false,
     * true). Every row is then rebound so the check marks match the map.
     */
    public void onClick(String clickId) {
        if (mapSelect.containsKey(clickId)) {
            mapSelect.put(clickId, !mapSelect.get(clickId));
        } else {
            mapSelect.put(clickId, true);
        }
        notifyDataSetChanged();
    }

    /**
     * 返回选中状态的map，key 为id，value 为是否选中
     */
    public Map<String, Boolean> getMapSelect() {
        // Returns the adapter's own map rather than a copy, so any change the caller makes shows
        // up on the next rebind.
        return mapSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCreateJoinTeamBean.DataBean item) {
        // name
        helper.setText(R.id.tv_item_select_contact_name, item.getGroupName());
        // portrait
        String url = item.getIcon();

        if (null != url && url.length() > 0) {
            ImageLoader.loadImage(mContext, url, (ImageView) helper.getView(R.id.iv_item_last_contact_portrait));
            helper.setVisible(R.id.iv_item_last_contact_portrait, true);
            helper.setVisible(R.id.group_item_last_contact_portrait, false);
        } else {
            helper.setVisible(R.id.iv_item_last_contact_portrait, false);
            helper.setVisible(R.id.group_item_last_contact_portrait, true);
            LayoutGroupAvatar avatarLayout = helper.getView(R.id.group_item_last_contact_portrait);
            avatarLayout.setList(item.getUserList());
        }
        item.getId();
        // 群组标记
        Integer integer = item.getIsTeam();
        // The team badge shows only when the flag equals 1; a null flag counts as not a team.
        helper.setVisible(R.id.tv_item_last_contact, integer != null && integer == 1);

        // 是否选中
        helper.getView(R.id.iv_item_last_contact_select).setSelected(mapSelect.containsKey(item.getId()) && mapSelect.get(item.getId()));
        helper.addOnClickListener(R.id.cl_item_select_contact);
    }
}
