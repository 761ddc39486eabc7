/*
 * Binds group members into the rows of a reminder picker, showing each member's name, an avatar
 * and an optional group label. The row container is registered as a child click target, so the
 * hosting screen's child click listener receives the picked member. The avatar is loaded from the
 * member's icon URL when there is one; otherwise a default portrait is drawn with part of the name
 * laid over it.
 */
package com.qualezo.note.adapter;

import android.widget.ImageView;

import com.qualezo.note.bean.GroupMemberBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class SelectRemindAdapter extends BaseQuickAdapter<GroupMemberBean.DataBean, BaseViewHolder> {
    public SelectRemindAdapter() {
        super(R.layout.item_select_remind);
    }

    @Override
    public void setNewData(List<GroupMemberBean.DataBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMemberBean.DataBean item) {
        String userName = item.getName();
        helper.setText(R.id.tv_item_select_remind_name, item.getName());
        helper.addOnClickListener(R.id.cl_item_select_remind);
        String userHeaderUrl = item.getFriendIcon();
        if (null != userHeaderUrl && userHeaderUrl.length() > 0) {
            ImageLoader.loadImage(mContext,userHeaderUrl, (ImageView) helper.getView(R.id.iv_item_select_remind_portrait));
            //如果加载了网络icon，就不显示代替icon的背景了
            helper.setVisible(R.id.tv_item_select_remind_name_on_portrait, false);
        } else {
            // With no icon URL, the default portrait is drawn and the name overlay is shown. Names
            // longer than two characters show only their last two, so "Alice" gives "ce", while
            // "Al" is shown whole; the name must be non-null.
            ImageLoader.loadImage(mContext,R.drawable.bg_default_portrait, (ImageView) helper.getView(R.id.iv_item_select_remind_portrait));
            helper.setVisible(R.id.tv_item_select_remind_name_on_portrait, true);
            //没有icon，就以最后2字作为代替显示
            helper.setText(R.id.tv_item_select_remind_name_on_portrait, userName.length() <= 2 ? userName : userName.substring(userName.length() - 2));
        }
        helper.setText(R.id.tv_item_select_remind_name, userName);
        // The group name must be non-null here. An empty one removes the label from the layout
        // (GONE) instead of leaving a blank gap.
        if (item.getGroupName().length() > 0) {
            helper.setText(R.id.tv_item_select_remind_group_name, item.getGroupName());
            helper.setVisible(R.id.tv_item_select_remind_group_name, true);
        } else {
            helper.setGone(R.id.tv_item_select_remind_group_name, false);
        }
    }
}
