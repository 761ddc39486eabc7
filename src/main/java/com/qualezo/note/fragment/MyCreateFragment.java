/*
 * Shows the list of teams the presenter returns for request type "1" as rows of team items. The
 * list is loaded when the fragment initializes and again whenever getData is called. A successful
 * result clears the container before it adds one item per team. Tapping an item opens that team's
 * group conversation, passing the team's name and id as extras. A failure is ignored.
 */
package com.qualezo.note.fragment;

import android.os.Bundle;
import android.view.View;

import com.qualezo.note.bean.MyCreateJoinTeamBean;
import com.qualezo.note.presenter.MyTeamPresenter;
import com.qualezo.note.view.MyTeamView;
import com.qualezo.note.widget.ItemCreateTeam;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.List;

import top.renrero.note.databinding.FragmentMyCreateBinding;

public class MyCreateFragment extends BaseFragment<MyTeamPresenter, FragmentMyCreateBinding> implements MyTeamView {

    /**
     * Holds the last non-empty result. An empty or null response leaves it unchanged, even though
     * the views are cleared.
     */
    private List<MyCreateJoinTeamBean.DataBean> mList;

    @Override
    protected MyTeamPresenter createPresenter() {
        return new MyTeamPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The request differs from the join screen only in this argument: "1" here versus "2"
        // there.
        mPresenter.getMyTeamData("1");
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void onClick(View v) {

    }

    public void getData() {
        mPresenter.getMyTeamData("1");
    }

    @Override
    public void getMyTeamSuccess(MyCreateJoinTeamBean bean) {
        // Clearing comes first, so a null or empty response leaves an empty container rather than
        // stale rows.
        mBinding.llMyCreate.removeAllViews();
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
            mBinding.llMyCreate.addView(itemCreateTeam);
            // The lambda captures this loop's item. The id extra and the routed target id are the
            // same value.
            itemCreateTeam.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("name", item.getGroupName());
                bundle.putString("id", id);
                RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.GROUP, item.getId(), bundle);
            });
        }
    }
}
