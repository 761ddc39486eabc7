/*
 * Fills the grid of group members, where two sentinel names, "add_add" and "remove_remove", turn a
 * cell into an add or remove button instead of a member. Real members get an icon or a
 * name-on-portrait fallback, plus their name. The portrait tap is registered on every cell, so the
 * sentinel buttons get the same child-click path as members.
 */
package com.qualezo.note.adapter;

import android.widget.ImageView;

import com.qualezo.note.bean.GroupInfoBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class LayoutGroupRecyclerViewAdapter extends BaseQuickAdapter<GroupInfoBean.TeamUserBean, BaseViewHolder> {

    public LayoutGroupRecyclerViewAdapter(List<GroupInfoBean.TeamUserBean> list) {
        super(R.layout.item_layout_group_member, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInfoBean.TeamUserBean item) {

        String userName = item.getName();

        // Registered before the sentinel checks, so the add and remove cells also raise child
        // clicks on the portrait.
        helper.addOnClickListener(R.id.iv_item_group_member_portrait);

        if ("add_add".equals(userName)) {
            //添加按钮
            ImageLoader.loadImage(mContext, R.drawable.icon_add_group_member, (ImageView) helper.getView(R.id.iv_item_group_member_portrait));

            // Both text views are cleared because cells are reused, and a former member's name
            // would otherwise stay on the button.
            helper.setText(R.id.tv_item_group_member_name_on_portrait, "");

            helper.setText(R.id.tv_item_group_member_name, "");
            // Returns early so the sentinel cell never reaches the member icon and name logic
            // below.
            return;
        }

        if ("remove_remove".equals(userName)) {
            //删除按钮
            ImageLoader.loadImage(mContext, R.drawable.icon_delete_group_member, (ImageView) helper.getView(R.id.iv_item_group_member_portrait));

            helper.setText(R.id.tv_item_group_member_name_on_portrait, "");

            helper.setText(R.id.tv_item_group_member_name, "");
            return;
        }


        String userIcon = item.getFriendIcon();
        if (userIcon != null && userIcon.length() > 0) {
            //头像
            ImageLoader.loadImage(mContext, userIcon, (ImageView) helper.getView(R.id.iv_item_group_member_portrait));

            helper.setText(R.id.tv_item_group_member_name_on_portrait, "");
        } else {
            // Without an icon, the default portrait shows the last two characters of the name. The
            // overlay is cleared when an icon exists.
            ImageLoader.loadImage(mContext,
                    R.drawable.bg_default_portrait,
                    (ImageView) helper.getView(R.id.iv_item_group_member_portrait));

            helper.setText(R.id.tv_item_group_member_name_on_portrait, userName.length() <= 2 ? userName : userName.substring(userName.length() - 2));

        }

        helper.setText(R.id.tv_item_group_member_name, userName);

    }
}
