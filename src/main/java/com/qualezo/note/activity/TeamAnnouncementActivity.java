/*
 * Lists a group's announcements in a RecyclerView and lets the user add, edit, pin or unpin, and
 * delete them. The list is fetched through the presenter on every resume, so coming back from the
 * add or edit screen reloads it. A successful pin or delete triggers another fetch and an event
 * post. The fetch callback replaces the list and hands it to the adapter, and row clicks index
 * into that current list.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.TeamAnnouncementAdapter;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.TeamAnnouncementBean;
import com.qualezo.note.presenter.TeamAnnouncementPresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.view.TeamAnnouncementView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityTeamAnnouncementBinding;

public class TeamAnnouncementActivity extends BaseActivity<TeamAnnouncementPresenter, ActivityTeamAnnouncementBinding> implements TeamAnnouncementView {

    private String groupId;
    private TeamAnnouncementAdapter mAdapter;
    /**
     * This backing list is given to the adapter and reassigned on each successful fetch, so
     * position lookups in the click listener match the rows the adapter shows.
     */
    private List<TeamAnnouncementBean.DataBean> mList;

    public static void startActivity(Context mContext, String groupId) {
        Intent intent = new Intent(mContext, TeamAnnouncementActivity.class);
        intent.putExtra("groupId", groupId);
        mContext.startActivity(intent);
    }

    @Override
    protected TeamAnnouncementPresenter createPresenter() {
        return new TeamAnnouncementPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read from the extra set by startActivity; every presenter call and both add and edit
        // launches use it.
        groupId = getIntent().getStringExtra("groupId");
        mList = new ArrayList<>();
        mAdapter = new TeamAnnouncementAdapter(mActivity, mList);
        mBinding.rvTeamAnnouncement.setAdapter(mAdapter);
        mBinding.rvTeamAnnouncement.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getTeamAnnouncement(groupId);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivLayoutTitleBack.setOnClickListener(view -> finish());
        // Adding passes an empty id and empty content with TYPE_ADD, while editing below passes
        // the row's id and text with TYPE_EDIT.
        mBinding.tvAdd.setOnClickListener(view -> AddTeamAnnouncementActivity.startActivity(mActivity, groupId, "", "", AddTeamAnnouncementActivity.TYPE_ADD));
        mBinding.ivAdd.setOnClickListener(view -> AddTeamAnnouncementActivity.startActivity(mActivity, groupId, "", "", AddTeamAnnouncementActivity.TYPE_ADD));
        // 编辑，置顶，删除点击
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_item_announcement_top:
                    // 置顶
                    int isTop = mList.get(position).getIsTop();
                    // Ids are sent as strings by concatenating them onto an empty string.
                    mPresenter.topTeamAnnouncement("" + mList.get(position).getId(), isTop == 1 ? 0 : 1);
                    break;
                case R.id.cl_item_announcement_content:
                    // 编辑
                    TeamAnnouncementBean.DataBean bean = mList.get(position);
                    AddTeamAnnouncementActivity.startActivity(mActivity, groupId, "" + bean.getId(), bean.getNoticeContent(), AddTeamAnnouncementActivity.TYPE_EDIT);
                    break;
                case R.id.tv_item_announcement_delete:
                    // 删除
                    mPresenter.deleteTeamAnnouncement("" + mList.get(position).getId());
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void getTeamAnnouncementSuccess(TeamAnnouncementBean bean) {
        // A null bean leaves the current list and the adapter unchanged.
        if (bean != null) {
            mList = bean.getData();
            mAdapter.setNewData(mList);
        }
    }

    @Override
    public void getTeamAnnouncementFailure(String errorMsg) {
        // A null message is dropped without a toast; only non-null text is shown.
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void topTeamAnnouncementSuccess(BaseStringBean bean) {
        // 置顶成功，刷新列表
        mPresenter.getTeamAnnouncement(groupId);
        // Posts an EventBean with code 6 so other subscribers can refresh; a delete posts the same
        // code.
        EventBus.getDefault().post(new EventBean(6));
    }

    @Override
    public void topTeamAnnouncementFailure(String errorMsg) {
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void deleteTeamAnnouncementSuccess(BaseStringBean bean) {
        // 删除成功，刷新列表
        mPresenter.getTeamAnnouncement(groupId);
        EventBus.getDefault().post(new EventBean(6));
    }

    @Override
    public void deleteTeamAnnouncementFailure(String errorMsg) {
        if (errorMsg == null) {
            return;
        }
        ToastUtil.showToast(errorMsg);
    }
}
