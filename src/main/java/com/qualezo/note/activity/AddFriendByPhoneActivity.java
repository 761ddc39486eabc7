/*
 * Looks up users by the phone number typed in the search field and lists them. A tapped row is
 * handled by the mode read from the launching intent. In mode 2, the default, it opens
 * AddContactSureActivity to confirm a friend request. In mode 1 it asks the presenter to invite
 * the user into the team given by groupId. Requests go through AddFriendByPhonePresenter, which
 * answers through the view callbacks below, and each callback hides the loading indicator shown
 * before the request.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualezo.note.adapter.AddFriendByPhoneAdapter;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.PersonalDynamicBean;
import com.qualezo.note.bean.UserInfoByPhoneBean;
import com.qualezo.note.presenter.AddFriendByPhonePresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.view.AddFriendByPhoneView;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityAddFriendByPhoneBinding;

/**
 * @describe: 通过手机号添加好友
 */
public class AddFriendByPhoneActivity extends BaseActivity<AddFriendByPhonePresenter, ActivityAddFriendByPhoneBinding>
        implements AddFriendByPhoneView {

    // 1:团队成员添加    2：添加好友
    private int type = 2;

    /**
     * Rows shown by the adapter; each search result replaces this list, and a row's flag marks it
     * as already handled.
     */
    private List<UserInfoByPhoneBean.DataBean> mList;
    private AddFriendByPhoneAdapter mAdapter;
    private String groupId; //团队id

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, AddFriendByPhoneActivity.class));
    }

    /**
     * AddTeamMemberActivity passes mode 1 with its team id; the one-argument overload sets neither
     * extra, so initData falls back to mode 2 and a null groupId.
     */
    public static void startActivity(Context mContext, int type, String groupId) {
        Intent intent = new Intent(mContext, AddFriendByPhoneActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected AddFriendByPhonePresenter createPresenter() {
        return new AddFriendByPhonePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 2);
        groupId = getIntent().getStringExtra("groupId");
        // A mode other than 1 or 2 leaves the title unset, and the tap handler then does nothing
        // for unflagged rows.
        if (type == 1) {
            mBinding.layoutTitleAddFriendByPhone.setTitle(getString(R.string.qr_code_title_add_team_member));
        } else if (type == 2) {
            mBinding.layoutTitleAddFriendByPhone.setTitle(getString(R.string.phone_number_add));
        }
        mList = new ArrayList<>();
        mAdapter = new AddFriendByPhoneAdapter(mContext, mList);
        mBinding.rvAddFriendByPhone.setAdapter(mAdapter);
        mBinding.rvAddFriendByPhone.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleAddFriendByPhone.setOnClickListener(this::finish);
        mBinding.etAddFriendByPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.etAddFriendByPhone.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showLoading();
                hideKeyboard();
                // The mode is sent as a string, e.g. 1 becomes "1", along with the raw field text,
                // which gets no length or format check here.
                mPresenter.getUserInfoByPhone(mBinding.etAddFriendByPhone.getText().toString(),
                        type + "", groupId);
            }
            // Returning false reports the action as not consumed, so the editor still applies its
            // default handling after the search starts.
            return false;
        });

        // The flag check runs before either mode's branch, so a row marked handled in
        // addFriendsByPhoneSuccess ignores every later tap.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 已处理过的条目不再响应
            if (mList.get(position).isFlag()) {
                return;
            }
            // 点击添加
            if (type == 2) {
                UserInfoByPhoneBean.DataBean tmpBean = (UserInfoByPhoneBean.DataBean) mAdapter.getData().get(position);
                // Copies icon, name and team name into a PersonalDynamicBean for the confirm
                // screen; the user id travels as a separate argument.
                PersonalDynamicBean.DataBean bean = new PersonalDynamicBean.DataBean();
                bean.setUserIcon(tmpBean.getUserIcon());
                bean.setUserName(tmpBean.getName());
                bean.setGroupName(tmpBean.getTeamName());
                AddContactSureActivity.startActivity(this, bean, tmpBean.getId());
            } else if (type == 1) {
                showLoading();
                //邀请团队成员
                mPresenter.inviteGroupMemberById(groupId, mList.get(position));
            }
        });
    }

    @Override
    public void getUserInfoByPhoneSuccess(UserInfoByPhoneBean bean) {
        hideLoading();
        // The result's list becomes mList itself, so later flag checks and the flagging on a
        // successful add read this list, not the one built in initData.
        mList = bean.getData();
        mAdapter.setNewData(mList);
    }

    @Override
    public void getUserInfoByPhoneFailure(String errorMsg) {
        hideLoading();
        // A null message only skips the toast; the loading indicator is already hidden.
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onInviteGroupMemberSuccess() {
        hideLoading();
        ToastUtil.showToast(getResources().getString(R.string.invite_member_join_success));
    }

    @Override
    public void onInviteGroupMemberFail(String errorMsg) {
        hideLoading();
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void addFriendsByPhoneSuccess(BaseStringBean bean) {
        hideLoading();
        ToastUtil.showToast(bean.getData());
        // Only the row at index 0 is marked handled; the null and size checks stop an empty or
        // missing list from throwing.
        if (mList != null && mList.size() > 0) {
            mList.get(0).setFlag(true);
        }
        // Handing the list back to the adapter makes it rebind the rows after the flag change.
        mAdapter.setNewData(mList);
    }

    @Override
    public void addFriendsByPhoneFailure(String errorMsg) {
        hideLoading();
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

}
