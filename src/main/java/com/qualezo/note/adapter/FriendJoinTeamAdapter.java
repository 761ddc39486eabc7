/*
 * Lists rows that show only a group name, with no click listeners registered on any view.
 */
package com.qualezo.note.adapter;

import com.qualezo.note.bean.FriendJoinTeamBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class FriendJoinTeamAdapter extends BaseQuickAdapter<FriendJoinTeamBean.DataBean, BaseViewHolder> {


    public FriendJoinTeamAdapter(List<FriendJoinTeamBean.DataBean> data) {
        super(R.layout.item_friend_joint_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendJoinTeamBean.DataBean item) {
        // Only the group name text is bound; the rest of the layout keeps its defaults.
        helper.setText(R.id.tv_item_friend_join_team_name, item.getGroupName());
    }
}
