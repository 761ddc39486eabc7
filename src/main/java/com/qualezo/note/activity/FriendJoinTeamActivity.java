/*
 * Loads the teams linked to another user and lists them vertically. The user id arrives through
 * the launching intent and goes to the presenter, whose success callback builds the list adapter
 * from the response.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.FriendJoinTeamAdapter;
import com.qualezo.note.bean.FriendJoinTeamBean;
import com.qualezo.note.presenter.FriendJoinTeamPresenter;
import com.qualezo.note.view.FriendJoinTeamView;

import top.renrero.note.databinding.ActivityFriendJoinTeamBinding;

/**
 * 共享他人的教学圈页面
 */
public class FriendJoinTeamActivity extends BaseActivity<FriendJoinTeamPresenter , ActivityFriendJoinTeamBinding> implements FriendJoinTeamView {

    private String userId;
    private FriendJoinTeamAdapter mAdapter;

    /**
     * Launching through this helper guarantees the "userId" extra that initData reads back.
     */
    public static void startActivity (Context mContext,String userId) {
        Intent intent = new Intent(mContext,FriendJoinTeamActivity.class);
        intent.putExtra("userId",userId);
        mContext.startActivity(intent);
    }


    @Override
    protected FriendJoinTeamPresenter createPresenter() {
        return new FriendJoinTeamPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        // The request starts as soon as the id is read, so the list stays empty until
        // getAllTeamInfoSuccess arrives.
        mPresenter.getAllTeamInfo(userId);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleFriendJoinTeam.setOnClickListener(() -> {
            finish();
        });
    }

    @Override
    public void getAllTeamInfoSuccess(FriendJoinTeamBean bean) {
        // A null response leaves the list as it was. Otherwise a fresh adapter replaces any
        // earlier one on every success, instead of the old one being updated.
        if (bean == null) return;
        mAdapter = new FriendJoinTeamAdapter(bean.getData());
        mBinding.rvFriendJoinTeam.setAdapter(mAdapter);
        mBinding.rvFriendJoinTeam.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAllTeamInfoFailure(String errorMsg) {

    }

}
