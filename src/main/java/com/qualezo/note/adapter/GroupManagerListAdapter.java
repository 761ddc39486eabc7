/*
 * Shows team members with a select mark. The mark combines a toggle map updated by click with a
 * fixed list of ids that are always shown as selected. click flips one entry and rebinds every
 * row. getMapSelect hands out the live map, so the caller reads the current choices from it.
 */
package com.qualezo.note.adapter;

import android.util.ArrayMap;

import com.qualezo.note.bean.GroupInfoBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.renrero.note.R;

public class GroupManagerListAdapter extends BaseQuickAdapter<GroupInfoBean.TeamUserBean, BaseViewHolder> {
    /**
     * Never null after construction; an id in this list always shows as selected, whatever
     * mapSelect holds.
     */
    private final List<String> mListIsManager;
    /**
     * Maps a friend id to its selected state; a missing key means not selected.
     */
    private final Map<String, Boolean> mapSelect = new ArrayMap<>();

    public GroupManagerListAdapter(List<GroupInfoBean.TeamUserBean> data, List<String> listIsManager) {
        super(R.layout.item_select_contact, data);
        if (listIsManager == null) {
            mListIsManager = new ArrayList<>();
        } else {
            mListIsManager = listIsManager;
        }
    }

    /**
     * A first click stores true, a second stores false and a third stores true, so entries are
     * never removed. notifyDataSetChanged then redraws all rows.
     */
    public void click(String friendId) {
        try {
            if (mapSelect.containsKey(friendId)) {
                mapSelect.put(friendId, !mapSelect.get(friendId));
            } else {
                mapSelect.put(friendId, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the map itself, not a copy, so changes made by the caller show on the next bind.
     */
    public Map<String, Boolean> getMapSelect() {
        return mapSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInfoBean.TeamUserBean item) {
        String portraitUrl = item.getFriendIcon();
        String name = item.getName();
        String friendId = item.getFriendId();
        if (portraitUrl != null && portraitUrl.length() > 0) {
            ImageLoader.loadImage(mContext, portraitUrl, helper.getView(R.id.iv_item_select_contact_portrait));
            helper.setVisible(R.id.tv_item_select_contact_name_on_portrait, false);
        } else {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, helper.getView(R.id.iv_item_select_contact_portrait));
            helper.setVisible(R.id.tv_item_select_contact_name_on_portrait, true);
            helper.setText(R.id.tv_item_select_contact_name_on_portrait, name.length() <= 2 ? name : name.substring(name.length() - 2));
        }
        helper.setText(R.id.tv_item_select_contact_name, name);

        // Example: an id in mListIsManager stays selected even after clicks have set its map entry
        // to false.
        boolean select = (mapSelect.get(friendId) != null && mapSelect.get(friendId)) || mListIsManager.contains(friendId);
        helper.getView(R.id.iv_item_select_contact_select).setSelected(select);
        helper.addOnClickListener(R.id.cl_item_select_contact);
    }
}
