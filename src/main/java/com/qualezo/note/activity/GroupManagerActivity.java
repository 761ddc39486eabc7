/*
 * Shows a group's admin settings and lets the owner toggle four group flags, transfer ownership or
 * disband the group. initData reads the group id and name from the intent and asks the presenter
 * for the current flags, which getGroupManagerStatusSuccess turns into switch states. A row tap
 * sends a type code "1" to "4" through the presenter, and the matching switch changes only when
 * setGroupManagerStatusSuccess reports the new state. The screen registers on EventBus in
 * initData, unregisters in onDestroy, and closes itself when an event with code 7 arrives, which
 * the member screen posts after a successful ownership transfer.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.GroupManagerStatusBean;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.popup.TipPopup;
import com.qualezo.note.presenter.GroupManagerPresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.GroupManagerView;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityGroupManagerBinding;

/**
 * 群管理页面的实现类
 *
 */

public class GroupManagerActivity extends BaseActivity<GroupManagerPresenter, ActivityGroupManagerBinding>
        implements GroupManagerView {
    /**
     * 群id
     */
    private String groupId;
    /**
     * 群名称
     */
    private String groupName;

    /**
     * @param mContext  上下文
     * @param groupId   群id
     * @param groupName 群名称
     */
    public static void startActivity(Context mContext, String groupId, String groupName) {
        // The extra keys "groupId" and "groupName" must match the keys initData reads back.
        Intent intent = new Intent(mContext, GroupManagerActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        mContext.startActivity(intent);
    }

    @Override
    protected GroupManagerPresenter createPresenter() {
        return new GroupManagerPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy; without it receiveLoadFriend
        // would never get the code 7 event.
        EventBus.getDefault().register(this);
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        // groupId must be read from the intent before this call, because the status request is
        // made for that id.
        mPresenter.getGroupManagerStatus(groupId);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleGroupManager.setOnClickListener(()->{finish();});
        mBinding.layoutTitleGroupManager.setTitle(groupName);
        // A row tap does not toggle the switch here; it only sends the type code, and the switch
        // follows the server result in setGroupManagerStatusSuccess.
        mBinding.itemSettingOnlyOwner.setOnClickListener((view) -> {
            setStatus("1");
        });
        mBinding.itemSettingAllowSharedGroup.setOnClickListener((view) -> {
            setStatus("2");
        });
        mBinding.itemSettingGroupVerification.setOnClickListener((view) -> {
            setStatus("3");
        });
        mBinding.itemSettingAllMute.setOnClickListener((view) -> {
            setStatus("4");
        });
        mBinding.itemSettingOnlyOwner.setSwitchUnClick();
        mBinding.itemSettingAllowSharedGroup.setSwitchUnClick();
        mBinding.itemSettingGroupVerification.setSwitchUnClick();
        mBinding.itemSettingAllMute.setSwitchUnClick();
        mBinding.itemSettingTransferOwner.setOnClickListener((view) -> {
            // Opens the member screen in mode 1, where tapping a member asks to transfer ownership
            // to them.
            GroupMemberActivity.startActivity(mActivity,groupId,1);
        });
        mBinding.tvDisbandGroup.setOnClickListener((view) -> {
            showPopQuitGroup();
        });
    }

    /**
     * 显示解散群组的弹窗
     */
    private void showPopQuitGroup() {
        // Dims the window to half opacity while the popup is up; the dismiss listener below
        // restores it to 1.0.
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        TipPopup popup = new TipPopup(mActivity);
        popup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popup.setTip("是否确认解散群组", "");
        popup.setButton("取消", "解散");
        popup.setButtonColor(0, ContextCompat.getColor(mContext, R.color.color_e63f3f));
        popup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1.0F));
        popup.setClickListener(new TipPopup.ClickListener() {
            @Override
            public void onClickSure() {
                // Loading is shown after the request is sent; disbandGroupSuccess and
                // disbandGroupFailure both hide it.
                mPresenter.disbandGroup(groupId);
                showLoading();
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    /**
     * 设置群属性
     *
     * @param type :
     *             1 只允许群主和管理员操作
     *             2 允许群成员分享群名片
     *             3 进群是否需要验证
     *             4 是否开启全体禁言
     */
    private void setStatus(String type) {
        // The type string goes to the presenter and comes back in setGroupManagerStatusSuccess,
        // where it picks the switch to update.
        mPresenter.setGroupManagerStatus(groupId, type);
    }

    @Override
    public void getGroupManagerStatusSuccess(GroupManagerStatusBean bean) {
        // A null bean leaves all switches unchanged. Each flag counts as on only when it equals
        // exactly 1, so getIsExamine() returning 0 or 2 shows the verification switch off.
        if (bean != null) {
            GroupManagerStatusBean.DataBean data = bean.getData();
            // 该变 Switch 的开关状态, 值为 1 时开启
            //  1 只允许群主和管理员操作
            mBinding.itemSettingOnlyOwner.setSwitch(data.getOnlyLeaderOperation() == 1);
            //  2 允许群成员分享群名片
            mBinding.itemSettingAllowSharedGroup.setSwitch(data.getIsMemberSharing() == 1);
            //  3 进群是否需要验证
            mBinding.itemSettingGroupVerification.setSwitch(data.getIsExamine() == 1);
            //  4 是否开启全体禁言
            mBinding.itemSettingAllMute.setSwitch(data.getAllProhibitionsSpeak() == 1);
        }
    }

    @Override
    public void getGroupManagerStatusFailure(String errorMsg) {
        // A null message shows no toast.
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void setGroupManagerStatusSuccess(boolean isOpen, String type) {
        // The codes match those passed to setStatus; a type outside "1" to "4" changes no switch.
        if ("1".equals(type)) {
            mBinding.itemSettingOnlyOwner.setSwitch(isOpen);
        } else if ("2".equals(type)) {
            mBinding.itemSettingAllowSharedGroup.setSwitch(isOpen);
        } else if ("3".equals(type)) {
            mBinding.itemSettingGroupVerification.setSwitch(isOpen);
        } else if ("4".equals(type)) {
            mBinding.itemSettingAllMute.setSwitch(isOpen);
        }
    }

    @Override
    public void setGroupManagerStatusFailure(String errorMsg) {
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void disbandGroupSuccess(BaseStringBean bean, String groupId) {
        hideLoading();
        // Code 9 is posted before the local group list is updated.
        EventBus.getDefault().post(new EventBean(9));

        hideLoading();
        UserGroupBean userGroupBean = null;
        // The group is found by comparing its numeric id as text, e.g. id 42 becomes "42" and
        // matches a groupId of "42". If no group matches, null is passed to removeUserGroupInfo.
        for (UserGroupBean item : UserManager.getUserGroups()) {
            if (("" + item.getId()).equals(groupId)) {
                userGroupBean = item;
                break;
            }
        }
        // 返回值不为空时切换到返回的身份
        userGroupBean = UserManager.removeUserGroupInfo(userGroupBean);
        // A non-null result is the identity to switch to. Its id is saved as the user id only when
        // its team type is 2, while its icon, Rong token and current-user id are always saved, and
        // code 26 is posted.
        if (userGroupBean != null) {
            ToastUtil.showToast(getResources().getString(R.string.quit_team_quite_sucess));
            if (userGroupBean.getTeamType() == 2) {
                UserManager.saveUserId("" + userGroupBean.getId());
            }
            UserManager.saveUserIcon(userGroupBean.getIcon());
            UserManager.saveRongToken(userGroupBean.getRongToken());
            FileManager.saveCurreatUserId("" + userGroupBean.getId());
            EventBus.getDefault().post(new EventBean(26));
        } else {
            // With no identity to switch to, the disband message is shown and code 14 is posted
            // with this groupId and the GROUP conversation type.
            ToastUtil.showToast(getResources().getString(R.string.disband_group_success));
            EventBean eventBean = new EventBean(14);
            eventBean.setFriendId(groupId);
            eventBean.setConversationType(Conversation.ConversationType.GROUP);
            EventBus.getDefault().post(eventBean);
        }

        // The screen closes in both branches.
        finish();
    }

    @Override
    public void disbandGroupFailure(String errorMsg) {
        // Loading is hidden before the null check, so it is cleared even when there is no message
        // to show.
        hideLoading();

        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean events) {
        if (events == null) return;
        // Code 7 is posted by the member screen after a successful transfer, so this screen closes
        // once ownership has moved.
        if (events.getCode() == 7) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to the destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
