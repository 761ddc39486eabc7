/*
 * Lists group members so the user can pick admins to add or to remove; the intent's type string is
 * "add_add" or "remove_remove". In add mode, the friend ids of current managers go into
 * mListIsManager, which the adapter receives and the click handler uses to ignore those rows. In
 * remove mode, the member list is cut down to the members who are managers. The search box filters
 * mListMember by name, and Save collects the ids marked true in the adapter's selection map and
 * sends them to the presenter with "1" to add or "2" to remove. The screen closes once the
 * presenter reports success.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.GroupManagerListAdapter;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.GroupInfoBean;
import com.qualezo.note.presenter.GroupManagerListPresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.view.GroupManagerListView;
import com.qualezo.note.widget.LayoutTitleActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import top.renrero.note.databinding.ActivityGroupManagerListBinding;

/**
 * 群管理(添加管理员/删除管理员 都用的是这个页面)
 *
 */

public class GroupManagerListActivity extends BaseActivity<GroupManagerListPresenter, ActivityGroupManagerListBinding>
        implements GroupManagerListView {
    /**
     * 页面类型
     */
    private String type;
    /**
     * 群id
     */
    private String groupId;
    /**
     * 管理员的List
     */
    private List<GroupInfoBean.TeamUserBean> mListManager;

    /**
     * 成员的List
     */
    private List<GroupInfoBean.TeamUserBean> mListMember;
    /**
     * adapter
     */
    private GroupManagerListAdapter mAdapter;
    /**
     * Friend ids of members who are already admins. The list is filled only in add mode, so in
     * remove mode it stays empty and every row can be selected.
     */
    private final List<String> mListIsManager = new ArrayList<>();

    /**
     * @param mContext     上下文
     * @param groupId      群id
     * @param type         类型
     * @param mListMember  成员的
     * @param mListManager 管理员的List
     */
    public static void startActivity(Context mContext, String groupId, String type, List<GroupInfoBean.TeamUserBean> mListMember, List<GroupInfoBean.TeamUserBean> mListManager) {
        // The extra keys must match the ones initData reads back.
        Intent intent = new Intent(mContext, GroupManagerListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("groupId", groupId);
        intent.putExtra("mListManager", (Serializable) mListManager);
        intent.putExtra("mListMember", (Serializable) mListMember);
        mContext.startActivity(intent);
    }

    @Override
    protected GroupManagerListPresenter createPresenter() {
        return new GroupManagerListPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        groupId = getIntent().getStringExtra("groupId");
        mListManager = getIntent().getParcelableArrayListExtra("mListManager");
        mListMember = getIntent().getParcelableArrayListExtra("mListMember");

        // In add mode, existing managers stay in the list, and their ids are recorded so their
        // rows cannot be toggled.
        if ("add_add".equals(type)) {
            for (GroupInfoBean.TeamUserBean bean : mListManager) {
                mListIsManager.add(bean.getFriendId());
            }
        } else if ("remove_remove".equals(type)) {
            // The manager ids are collected first so that each member can be checked against them.
            List<String> mListRemove = new ArrayList<>();
            for (GroupInfoBean.TeamUserBean bean : mListManager) {
                mListRemove.add(bean.getFriendId());
            }
            // The iterator's remove is used because removing during a for-each would throw. For
            // example, members A, B and C with manager B leave only [B].
            for (Iterator<GroupInfoBean.TeamUserBean> iterator = mListMember.iterator(); iterator.hasNext(); ) {
                if (!mListRemove.contains(iterator.next().getFriendId())) {
                    iterator.remove();
                }
            }
        }

        // The adapter gets the same list object that the search filter reads.
        mAdapter = new GroupManagerListAdapter(mListMember, mListIsManager);


        mBinding.rvGroupMemberList.setAdapter(mAdapter);
        mBinding.rvGroupMemberList.setLayoutManager(new LinearLayoutManager(this));

        mAdapter.notifyDataSetChanged();


    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleGroupManagerList.setOnClickListener(this::finish);

        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query restores the full member list.
                if (TextUtils.isEmpty(s.toString())) {
                    mAdapter.setNewData(mListMember);
                } else {
                    List<GroupInfoBean.TeamUserBean> searchList = new ArrayList<>();
                    for (GroupInfoBean.TeamUserBean bean : mListMember) {
                        // The match is a case-sensitive substring test on the member's name.
                        if (bean.getName().contains(s.toString())) {
                            searchList.add(bean);
                        }
                    }
                    mAdapter.setNewData(searchList);
                }
            }
        });


        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 搜索时列表已被过滤, 按当前显示的数据取成员
            GroupInfoBean.TeamUserBean bean = mAdapter.getData().get(position);
            // Rows of members who are already admins ignore taps.
            if (mListIsManager.contains(bean.getFriendId())) {
                return;
            }
            // The selection is keyed by friendId, so it stays correct when the visible list is
            // filtered.
            mAdapter.click(bean.getFriendId());
        });

        mBinding.layoutTitleGroupManagerList.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickSave() {
                Map<String, Boolean> mapSelect = mAdapter.getMapSelect();
                List<String> list = new ArrayList<>();
                for (Map.Entry<String, Boolean> entry : mapSelect.entrySet()) {
                    if (entry == null) continue;
                    // Only ids whose entry is true are sent; null entries are skipped.
                    if (entry.getValue()) {
                        list.add(entry.getKey());
                    }
                }
                // With nothing selected, no request is sent and no loading is shown.
                if (list.size() == 0) return;

                // Any type other than "add_add" is sent as "2", the remove action.
                String ty = "add_add".equals(type) ? "1" : "2";

                mPresenter.addOrDeletedAdminister(groupId, list, ty, mActivity);
                // Loading stays up until addOrDeleteSuccess or addOrDeleteFailure hides it.
                showLoading();
            }

            @Override
            public void onClickScan() {

            }
        });
    }


    @Override
    public void addOrDeleteSuccess(BaseStringBean bean) {
        hideLoading();
        // The screen closes only after the server accepts the change.
        finish();
    }

    @Override
    public void addOrDeleteFailure(String errorMsg) {
        // Loading is hidden before the null check, so it clears even when there is no message.
        hideLoading();
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }
}
