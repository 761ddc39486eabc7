/*
 * Binds group member rows, each with a portrait image or, when none is set, a default background
 * with the name's last two characters. Clicks on the row container are reported.
 */
package com.qualezo.note.adapter;

import com.qualezo.note.bean.GroupMemberBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMemberBean.DataBean, BaseViewHolder> {
    public GroupMemberAdapter(List<GroupMemberBean.DataBean> data) {
        super(R.layout.item_group_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberBean.DataBean item) {
        String portraitUrl = item.getFriendIcon();
        String name = item.getName();
        if (portraitUrl != null && portraitUrl.length() > 0) {
            ImageLoader.loadImage(mContext, portraitUrl, helper.getView(R.id.iv_item_group_member_portrait));
            helper.setVisible(R.id.tv_item_group_member_name_on_portrait, false);
        } else {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, helper.getView(R.id.iv_item_group_member_portrait));
            helper.setVisible(R.id.tv_item_group_member_name_on_portrait, true);
            // Example: "Alice" shows "ce"; names of up to two characters show whole.
            helper.setText(R.id.tv_item_group_member_name_on_portrait, name.length() <= 2 ? name : name.substring(name.length() - 2));
        }
        helper.setText(R.id.tv_item_group_member_name, name);
        // The click is registered on the row container, so taps anywhere in the row report this
        // id.
        helper.addOnClickListener(R.id.cl_item_group_member);
    }
}
