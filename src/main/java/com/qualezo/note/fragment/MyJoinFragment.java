/*
 * Shows the list of teams the presenter returns for request type "2" as rows of team items. The
 * list is loaded when the fragment initializes and again whenever getData is called. A successful
 * result clears the container and adds one clickable item per team, and tapping an item opens that
 * team's group conversation with its name and id as extras. A separate fixed item opens the screen
 * for joining a new team. A failure is ignored.
 */
package com.qualezo.note.fragment;

import android.os.Bundle;
import android.view.View;

import com.qualezo.note.activity.JoinNewTeamActivity;
import com.qualezo.note.bean.MyCreateJoinTeamBean;
import com.qualezo.note.presenter.MyTeamPresenter;
import com.qualezo.note.view.MyTeamView;
import com.qualezo.note.widget.ItemCreateTeam;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.List;

import top.renrero.note.databinding.FragmentMyJoinBinding;

public class MyJoinFragment extends BaseFragment<MyTeamPresenter, FragmentMyJoinBinding> implements MyTeamView {
    /**
     * Holds the last non-empty result. An empty or null response leaves it unchanged while the
     * rows are removed.
     */
    private List<MyCreateJoinTeamBean.DataBean> mList;

    @Override
    protected MyTeamPresenter createPresenter() {
        return new MyTeamPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Same presenter call as the create screen, but with "2" instead of "1".
        mPresenter.getMyTeamData("2");
    }

    @Override
    public void setListener() {
        super.setListener();
        // The join entry is a fixed view in the layout, not part of the container that is cleared
        // on each load. It therefore survives reloads.
        mBinding.itemMyJoinTeam.setOnClickListener(v -> JoinNewTeamActivity.startActivity(mContext));
    }

    @Override
    public void onClick(View v) {

    }

    public void getData() {
        mPresenter.getMyTeamData("2");
    }

    @Override
    public void getMyTeamSuccess(MyCreateJoinTeamBean bean) {
        // Clearing comes first, so a null or empty response leaves no stale rows.
        mBinding.llMyJoin.removeAllViews();
        if (bean == null || bean.getData().size() == 0) {
            return;
        }
        mList = bean.getData();
        parseData();
    }

    @Override
    public void getMyTeamFailure(String e) {

    }

    private void parseData() {
        for (MyCreateJoinTeamBean.DataBean item : mList) {
            ItemCreateTeam itemCreateTeam = new ItemCreateTeam(mContext);
            itemCreateTeam.setData(item);
            String id = item.getId();
            mBinding.llMyJoin.addView(itemCreateTeam);
            // Each listener captures its own item. The id extra and the routed target id are both
            // that item's id.
            itemCreateTeam.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("name", item.getGroupName());
                bundle.putString("id", id);
                RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.GROUP, item.getId(), bundle);
            });
        }
    }
}
