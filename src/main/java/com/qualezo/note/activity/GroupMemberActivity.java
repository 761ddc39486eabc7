/*
 * Shows a group's members in a five-column grid loaded through the presenter. The intent type
 * picks the mode: in mode 0 a tap opens the member's personal page, and in mode 1 the search box
 * is shown and a tap asks to transfer ownership. currentBean holds the tapped member from the
 * click until the confirmation popup sends the transfer. A successful transfer posts EventBus code
 * 7, which the group settings screen uses to close itself.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qualezo.note.adapter.GroupMemberAdapter;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.GroupMemberBean;
import com.qualezo.note.popup.TipPopup;
import com.qualezo.note.presenter.GroupMemberPresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.GroupMemberView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityGroupMemberBinding;

public class GroupMemberActivity extends BaseActivity<GroupMemberPresenter, ActivityGroupMemberBinding>
        implements GroupMemberView {
    /**
     * 适配器
     */
    private GroupMemberAdapter mAdapter;
    /**
     * 成员列表数据
     */
    private List<GroupMemberBean.DataBean> mList;
    /**
     * 群id
     */
    private String groupId;
    /**
     * 当前点击的Bean
     */
    private GroupMemberBean.DataBean currentBean;
    /**
     * 当前的adapter状态
     * 0 无特殊操作,1:转让群主
     */
    private int type;

    /**
     * @param mContext 上下文
     * @param groupId  群id
     * @param type     0 查看成员,1 转让群主
     */
    public static void startActivity(Context mContext, String groupId, int type) {
        Intent intent = new Intent(mContext, GroupMemberActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected GroupMemberPresenter createPresenter() {
        return new GroupMemberPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mList = new ArrayList<>();
        // The adapter starts with an empty list, which getGroupMemberSuccess replaces with the
        // loaded members.
        mAdapter = new GroupMemberAdapter(mList);
        mBinding.rvGroupMember.setAdapter(mAdapter);
        mBinding.rvGroupMember.setLayoutManager(new GridLayoutManager(this, 5));
        // Without a "type" extra the mode defaults to 0, which only views members.
        type = getIntent().getIntExtra("type", 0);
        // Search and the transfer title are shown only in transfer mode.
        if (type == 1) {
            mBinding.search.setVisibility(View.VISIBLE);
            mBinding.searchIcon.setVisibility(View.VISIBLE);
            mBinding.layoutTitleGroupMember.setTitle(getString(R.string.transfer_owner));
        }
        groupId = getIntent().getStringExtra("groupId");
        // The member request is made for the groupId read just above.
        mPresenter.getGroupMember(groupId);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleGroupMember.setOnClickListener(this::finish);
        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    // An empty query restores mList, which after loading holds the server's member
                    // list.
                    mAdapter.setNewData(mList);
                } else {
                    List<GroupMemberBean.DataBean> searchList = new ArrayList<>();
                    for (GroupMemberBean.DataBean bean : mList) {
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
            currentBean = mAdapter.getData().get(position);
            // Mode 0 opens the profile; any other mode value shows the transfer confirmation.
            if (type == 0) {
                PersonalPageActivity.startActivity(mContext, currentBean.getFriendId(), "");
            } else {
                // 点击后,显示确认转让的popup
                showPop();
            }

        });
    }

    /**
     * 显示确认转让的popup
     */
    private void showPop() {
        // Dims the window to half opacity; the dismiss listener restores it to 1.0.
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        TipPopup popup = new TipPopup(mActivity);
        popup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The prompt names the tapped member so the user can confirm the right one.
        popup.setTip("是否转让群主给“" + currentBean.getName() + "”", "");
        popup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1.0F));
        popup.setClickListener(new TipPopup.ClickListener() {
            @Override
            public void onClickSure() {
                // The transfer uses currentBean as set by the most recent tap.
                mPresenter.transferGroup(groupId, currentBean.getFriendId());
                showLoading();
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    @Override
    public void getGroupMemberSuccess(GroupMemberBean bean) {
        if (bean != null) {
            // mList is replaced as well, so later searches filter the fresh data; a null bean
            // keeps the previous list.
            mList = bean.getData();
            mAdapter.setNewData(mList);
        }
    }

    @Override
    public void getGroupMemberFailure(String errorMsg) {
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void transferGroupSuccess(BaseStringBean bean) {

        // Code 7 makes the group settings screen finish, but this screen stays open.
        EventBus.getDefault().post(new EventBean(7));
        ToastUtil.showToast("转让成功");
        hideLoading();
    }

    @Override
    public void transferGroupFailure(String errorMsg) {
        // Loading is hidden before the null check, so it clears even when there is no message.
        hideLoading();
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }
}
