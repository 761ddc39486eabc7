/*
 * Shows and edits the settings of one group chat whose id arrives in the "id" extra. initData
 * registers with EventBus and reads the id. onResume asks the presenter for group info, and
 * getTeamInfoSuccess then fills the rows, decides which rows the current user may see or change,
 * refreshes the IM group nickname cache and rewrites the locally kept group and recent-contact
 * data. Click handlers open other activities or popups, and the presenter reports quit, member-add
 * and icon-upload results through the view callbacks. The fields id, bean and inTeam are shared by
 * all handlers, and bean stays null until the first successful fetch.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.AddGroupPeopleBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.GroupInfoBean;
import com.qualezo.note.bean.MessageGroupInfoBean;
import com.qualezo.note.bean.MessageTeamBean;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.popup.PopupPic;
import com.qualezo.note.popup.TipPopup;
import com.qualezo.note.presenter.ConversationSettingGroupPresenter;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.GlideEngine;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.ImageFileCropEngine;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.ConversationSettingGroupView;
import com.qualezo.note.widget.ItemSettingSwitch;
import com.qualezo.note.widget.pop.ReportPop;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import io.rong.imkit.IMCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityConversationSettingGroupBinding;

/**
 * The presenter does the network calls and answers through the ConversationSettingGroupView
 * methods implemented below.
 */
public class ConversationSettingGroupActivity extends BaseActivity<ConversationSettingGroupPresenter, ActivityConversationSettingGroupBinding>
        implements ConversationSettingGroupView {
    /**
     * Read once in initData and used by every presenter, IM SDK and navigation call on this
     * screen.
     */
    private String id;//群id
    /**
     * Latest group data from getTeamInfoSuccess, replaced on every fetch; handlers that read it
     * check for null because clicks can arrive before the first response.
     */
    private GroupInfoBean.DataBean bean;
    /**
     * Starts true and is overwritten from bean.isTeam() on each fetch; it chooses the labels in
     * initDefaultText and is passed on to EditDataActivity and both member lists.
     */
    private boolean inTeam = true;//是否在群组

    /**
     * Uses request code 1, so the caller gets back whatever this screen sets with setResult, such
     * as 207 when the group is gone or RESULT_OK with a forwarded intent.
     */
    public static void startActivity(Activity mContext, String id) {
        Intent intent = new Intent(mContext, ConversationSettingGroupActivity.class);
        intent.putExtra("id", id);
        mContext.startActivityForResult(intent, 1);
    }

    @Override
    protected ConversationSettingGroupPresenter createPresenter() {
        return new ConversationSettingGroupPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy, so receiveLoadFriend only gets events while the
        // activity exists.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        //默认隐藏群名称
        mBinding.itemTeamName.setVisibility(View.GONE);
        //默认隐藏群内名称
        mBinding.itemConversationGroupMyName.setVisibility(View.GONE);
    }

    /**
     * Only runs at the end of getTeamInfoSuccess, after inTeam holds the server value; the in-team
     * branch leaves the labels as they are.
     */
    private void initDefaultText() {
        if (inTeam) {
            //加入了群聊
        } else {
            //没有加入群聊
            mBinding.itemTeamName.setTip1("群名称");
            mBinding.itemTeamQrCode.setTip1("群二维码");
            mBinding.itemTeamVerificationCode.setTip1("群邀请码");
            mBinding.tvGroupAnnouncementFlag.setText("群公告");
            mBinding.itemConversationGroupMyName.setTip1(getString(R.string.my_name_in_this_group));
            mBinding.itemConversationGroupManagement.setTip1("群管理");
            mBinding.tvConversationGroupExit.setText(getString(R.string.exit_group));//退出群
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads the screen each time it comes back to the
        // front, so edits made in child screens (name, announcement, members) show up.
        mPresenter.getGroupInfo(id);
    }

    /**
     * Called from getTeamInfoSuccess after the switches get their server values. Each change first
     * updates the IM SDK locally, then tells the server which setting changed, "1" for pinning and
     * "2" for do-not-disturb.
     */
    private void setCheckListener() {
        mBinding.itemConversationGroupToTop.setSwitchChangeListener(new ItemSettingSwitch.SwitchChangeListener() {
            @Override
            public void onChange(boolean isCheck) {
                IMCenter.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, id, isCheck, false, null);
                mPresenter.updateUserInfoSetting(id, "1");
            }
        });
        mBinding.itemConversationGroupMessageDoNotDisturb.setSwitchChangeListener(new ItemSettingSwitch.SwitchChangeListener() {
            @Override
            public void onChange(boolean isCheck) {
                // A checked switch maps to DO_NOT_DISTURB and an unchecked one to NOTIFY.
                IMCenter.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, id, isCheck ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY, null);
                mPresenter.updateUserInfoSetting(id, "2");
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        // Picking a reason in the report popup only shows a success toast; nothing else is called
        // from this screen.
        mBinding.itemConversationGroupReport.setOnClickListener(view -> {
            new XPopup.Builder(this).asCustom(
                    new ReportPop(this).setOnItemClickListener(
                            () ->
                                    ToastUtil.showToast(R.string.report_success)
                    )
            ).show();
        });
        //title
        mBinding.layoutTitleConversationGroup.setOnClickListener(() -> finish());
        //群二维码
        mBinding.itemTeamQrCode.setOnClickListener((view -> {
            // Before bean has loaded, an empty string is passed for the icon.
            TeamGroupQRCodeActivity.startActivity(mActivity, mBinding.itemTeamQrCode.getTip1(), mBinding.tvConversationGroupName.getText().toString(), bean != null ? bean.getGroupIcon() : "", id);
        }));
        //群邀请码
        mBinding.itemTeamVerificationCode.setOnClickListener((view -> {
            TeamCodeActivity.startActivity(mActivity, id, mBinding.itemTeamVerificationCode.getTip1());
        }));
        //群名称
        mBinding.itemTeamName.setOnClickListener(view -> {
            // Edit type 0 is used for the group name and type 1 below for the user's nickname in
            // the group.
            EditDataActivity.startActivity(mActivity, id, mBinding.tvConversationGroupName.getText().toString(), 0, inTeam);
        });
        //我在本组的昵称
        mBinding.itemConversationGroupMyName.setOnClickListener(view -> {
            if (bean != null) {
                // Needs bean because the current nickname comes from it; clicks before the first
                // fetch do nothing.
                EditDataActivity.startActivity(mActivity, id, bean.getGroupNick(), 1, inTeam);
            }
        });
        //群名称
        mBinding.itemTeamNameLand.setOnClickListener(v -> mBinding.itemTeamName.performClick());
        //群二维码
        mBinding.itemTeamQrCodeLand.setOnClickListener(v -> mBinding.itemTeamQrCode.performClick());
        //群组邀请码
        mBinding.itemTeamVerificationCodeLand.setOnClickListener(v -> mBinding.itemTeamVerificationCode.performClick());
        //群公告
        mBinding.tvGroupAnnouncement.setOnClickListener(view -> {
            // Only post 1 or 2 may edit the announcement. An empty noticeId opens the editor in
            // TYPE_ADD, otherwise TYPE_EDIT; for example post 1 with noticeId "" opens add mode.
            if (bean != null && (bean.getPost() == 2 || bean.getPost() == 1)) {
                AddTeamAnnouncementActivity.startActivity(mActivity, id, bean.getNoticeId(), bean.getNoticeContent(), TextUtils.isEmpty(bean.getNoticeId()) ? AddTeamAnnouncementActivity.TYPE_ADD : AddTeamAnnouncementActivity.TYPE_EDIT);
            }
        });
        //群头像，群名称
        mBinding.tvConversationGroupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same post check as the announcement; it matches the camera badge that
                // getTeamInfoSuccess shows only for post 1 or 2.
                if (bean != null && (bean.getPost() == 2 || bean.getPost() == 1)) {
                    showPicPopup();
                }
            }
        });

        //清空聊天记录
        mBinding.itemConversationGroupClearChatHistory.setOnClickListener(view -> {
            showPopCleanChat();
        });

        //查找聊天记录
        mBinding.itemConversationGroupSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindMessageActivity.startActivity(mActivity, BaseConstant.TYPE_GROUP, id, "2");
            }
        });
        //成员展开更多
        mBinding.tvConversationGroupMemberLookMore.setOnClickListener(view -> {
            // Opens the full member list with mode 0.
            GroupMemberActivity.startActivity(mActivity, id, 0);
        });
        //群管理
        mBinding.itemConversationGroupManagement.setOnClickListener(view -> {
            // Passes the row's current label through to the management screen.
            GroupManagerActivity.startActivity(mActivity, id, mBinding.itemConversationGroupManagement.getTip1());
        });
        //退出群
        mBinding.tvConversationGroupExit.setOnClickListener(view -> {
            showPopQuitGroup();
        });
    }

    //退出群组
    private void showPopQuitGroup() {
        // The background is dimmed to 0.5 while the popup is open and restored to 1.0 when it is
        // dismissed.
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        TipPopup popup = new TipPopup(mActivity);
        popup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popup.setTip("是否确认退出群组", "");
        popup.setButton("取消", "退出");
        popup.setButtonColor(0, ContextCompat.getColor(mContext, R.color.color_e63f3f));
        popup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1.0f));
        popup.setClickListener(new TipPopup.ClickListener() {
            @Override
            public void onClickSure() {
                // The loading state is cleared by either quitGroupSuccess or quitGroupFailure.
                showLoading();
                mPresenter.quitGroup(id);
            }

            @Override
            public void onClickCancel() {
            }
        });
    }

    //删除聊天记录
    private void showPopCleanChat() {
        // Clears the local message history through the IM SDK only; the presenter is not involved
        // and the outcome is only shown as a toast.
        TipPopup popup = new TipPopup(mContext);
        popup.setTip("是否清空聊天记录", "");
        popup.setButton("", "删除");
        popup.setButtonColor(0, ContextCompat.getColor(mContext, R.color.color_ff5757));
        popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1.0f));
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        popup.setClickListener(new TipPopup.ClickListener() {
            @Override
            public void onClickSure() {
                IMCenter.getInstance().deleteMessages(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {//删除成功
                        ToastUtil.showToast("删除成功");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {//删除失败
                        ToastUtil.showToast("删除失败");
                    }
                });
            }

            @Override
            public void onClickCancel() {
            }
        });
    }

    //上传头像
    private void showPicPopup() {
        // Both camera and album paths crop the image with ImageFileCropEngine, take the cropped
        // path of the first result, start the upload and at once show the local file as a preview
        // before the server confirms.
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        PopupPic pic = new PopupPic(mActivity);
        pic.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        pic.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1.0f));
        pic.setSelectPicListener(new PopupPic.SelectPicListener() {

            @Override
            public void onClickCamera() {
                // The camera path uses forResultActivity, while the album path below uses
                // forResult with single selection, direct return and no camera tile.
                PictureSelector.create(ConversationSettingGroupActivity.this).openCamera(SelectMimeType.ofImage()).setCropEngine(new ImageFileCropEngine()).forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String filePath;
                        filePath = result.get(0).getCutPath();//裁剪后的路径
                        filePortrait = new File(filePath);
                        // uploadGroupIcon reads the field, so it must be assigned on the line
                        // before.
                        uploadGroupIcon();
                        ImageLoader.loadImagePortrait(mActivity, filePath, mBinding.ivConversationGroupIcon);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onClickAlbum() {
                PictureSelector.create(ConversationSettingGroupActivity.this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).isDisplayCamera(false).setSelectionMode(SelectModeConfig.SINGLE).isDirectReturnSingle(true).setCropEngine(new ImageFileCropEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String filePath;
                        filePath = result.get(0).getCutPath();//裁剪后的路径
                        filePortrait = new File(filePath);
                        uploadGroupIcon();
                        ImageLoader.loadImagePortrait(mActivity, filePath, mBinding.ivConversationGroupIcon);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    /**
     * Last cropped image picked in showPicPopup; written by the picker callbacks and read by
     * uploadGroupIcon.
     */
    private File filePortrait;

    /**
     * Two steps: FileManager uploads the file and returns its path, then the presenter saves that
     * path as the group icon and answers in uploadTeamIconSuccess or uploadTeamIconFailure.
     */
    private void uploadGroupIcon() {
        FileManager.uploadFile(filePortrait, new FileManager.UploadFileListener() {
            @Override
            public void uploadSuccess(String path) {
                mPresenter.uploadGroupIcon(id, path);
            }

            @Override
            public void uploadFailure(String errorMsg) {
            }
        });
    }

    @Override
    public void getTeamInfoSuccess(GroupInfoBean infoBean) {
        // A null response returns early and keeps the previous bean and views.
        if (infoBean == null) {
            return;
        }
        bean = infoBean.getData();
        mBinding.tvConversationGroupName.setText(bean.getGroupName());//群组名称
        //群二维码和群邀请码可见效果
        if (bean.isAdmin()) {
            mBinding.itemTeamQrCode.setVisibility(View.VISIBLE);
            mBinding.itemTeamVerificationCode.setVisibility(View.VISIBLE);
        } else {
            if (bean.getIsMemberSharing() == 1) {//成员分享状态
                mBinding.itemTeamQrCode.setVisibility(View.GONE);
                mBinding.itemTeamVerificationCode.setVisibility(View.GONE);
            } else {
                mBinding.itemTeamQrCode.setVisibility(View.VISIBLE);
                mBinding.itemTeamVerificationCode.setVisibility(View.VISIBLE);
            }
        }
        //置顶
        mBinding.itemConversationGroupToTop.setSwitch(bean.getIsTopping() == 1);
        //免打扰
        mBinding.itemConversationGroupMessageDoNotDisturb.setSwitch(bean.getIsAlert() == 1);
        //设置监听
        setCheckListener();
        //是否在群内，决定能否修改置顶
        inTeam = bean.isTeam();
        // When the user is in the group, the pin switch is set on and enabled, overriding the
        // isTopping value applied above; otherwise it is locked.
        if (inTeam) {//本就在群内
            mBinding.itemConversationGroupToTop.setSwitch(true);
            mBinding.itemConversationGroupToTop.setProhibit(false);
            //同步本地缓存的群头像
            List<UserGroupBean> userGroups = UserManager.getUserGroups();
            boolean isChanged = false;
            for (UserGroupBean mGroup : userGroups) {
                if (TextUtils.equals(String.valueOf(mGroup.getId()), id)) {
                    if (!TextUtils.equals(mGroup.getIcon(), bean.getGroupIcon())) {
                        mGroup.setIcon(bean.getGroupIcon());
                        isChanged = true;
                        break;
                    }
                }
            }
            if (isChanged) {//群更新了
                UserManager.saveUserGroups(userGroups);
                EventBus.getDefault().post(new EventBean(40));
            }
        } else {//不在群内
            mBinding.itemConversationGroupToTop.setProhibit(true);//禁止修改设置
        }

        // Administrator friend ids let the checks below treat the current user as a manager by id,
        // in addition to bean.isAdmin().
        List<String> adminIds = new ArrayList<>(bean.getAdministratorList().size());//管理员的名单
        for (GroupInfoBean.TeamUserBean adminBean : bean.getAdministratorList()) {
            adminIds.add(adminBean.getFriendId());
        }
        //群头像修改-是否可见
        mBinding.ivConversationGroupCamera.setVisibility(bean.getPost() == 2 || bean.getPost() == 1 ? View.VISIBLE : View.GONE);
        //群名称修改可见
        if (!inTeam && (bean.isAdmin() || adminIds.contains(UserManager.getUserId()))) {//不在群内且有管理权限，则可以修改
            mBinding.itemTeamName.setVisibility(View.VISIBLE);
            mBinding.itemTeamNameLand.setVisibility(View.VISIBLE);
        } else {
            mBinding.itemTeamName.setVisibility(View.GONE);
            mBinding.itemTeamNameLand.setVisibility(View.GONE);
        }
        //群公告
        mBinding.tvGroupAnnouncement.setText(bean.getNoticeContent());

        mBinding.itemConversationGroupMyName.setTip2(bean.getGroupNick());//群内名称
        mBinding.tvGroupAnnouncement.setText(bean.getNoticeContent());


        //群成员群昵称
        List<ContactBean.UserBean> ltUser = new ArrayList<>();
        if (bean.getGroupUserList().size() > 0) {
            // The nickname cache key is friendId plus "_" and the current group id from
            // UserManager when that is not empty, else the bare friendId; for example friendId
            // "12" and identity "3" give "12_3". Event 47 is posted once after the loop, and only
            // when the list is not empty.
            String identity = UserManager.getCurrentGroupId();
            for (GroupInfoBean.TeamUserBean teamUserBean : bean.getGroupUserList()) {
                ContactBean.UserBean userBean = new ContactBean.UserBean();
                userBean.setUserName(teamUserBean.getName());
                userBean.setUserIcon(teamUserBean.getFriendIcon());
                ltUser.add(userBean);
                // 刷新群成员的群昵称缓存, key是群id-用户id_身份, value是群昵称
                RongUserInfoManager.getInstance().refreshGroupUserInfoCache(
                        new GroupUserInfo(id, teamUserBean.getFriendId() + (TextUtils.isEmpty(identity) ? "" : ("_" + identity)), teamUserBean.getName()));
            }
            // 发送群成员信息更新事件
            EventBus.getDefault().post(new EventBean(47));
        }

        //缓存到该群组
        MessageGroupInfoBean.DataBean mapRecentContact = TemporaryEntity.getInstance().getMapRecentContact(id);
        if (mapRecentContact != null) {
            mapRecentContact.setName(bean.getGroupName());
            mapRecentContact.setUserIcon(bean.getGroupIcon());
            MessageGroupInfoBean.UserInfoBean userInfo = mapRecentContact.getUserInfo();
            MessageGroupInfoBean.UserInfoBean info = new MessageGroupInfoBean.UserInfoBean();
            if (userInfo != null) {
                userInfo.setUserList(ltUser);
                userInfo.setMsgNum(bean.getGroupUserList().size());
            } else {
                info.setUserList(ltUser);
                info.setMsgNum(bean.getGroupUserList().size());
                mapRecentContact.setUserInfo(info);
            }
            MessageTeamBean messageTeamBean = new MessageTeamBean();
            messageTeamBean.setMapBean(TemporaryEntity.getInstance().getMapRecentContact());
            FileManager.saveMessageList(GsonUtil.toJson(messageTeamBean));
        }
        //群成员看更多
        //1.群成员达到上限时可见
        int maxNum = WindowUtil.boxMode() ? 16 : 20;
        boolean groupNumMax = bean.getGroupUserList().size() >= maxNum;
        //2.按权限计算可展示的成员数
        boolean isManager = bean.isAdmin() || adminIds.contains(UserManager.getUserId());
        int maxCurrentNum = 0;
        if (isManager) {
            maxCurrentNum = maxNum - 2;
        } else {
            if (bean.getOnlyLeaderOperation() == 0) {
                maxCurrentNum = maxNum - 1;
            } else {
                maxCurrentNum = maxNum;
            }
        }
        mBinding.tvConversationGroupMemberLookMore.setVisibility((groupNumMax && maxCurrentNum < maxNum) ? View.VISIBLE : View.GONE);
        // The member grid uses type 0 and the manager check by id; the administrator grid uses
        // type 1 and only bean.isAdmin().
        mBinding.rvLayoutGroupRecyclerGroupMember.setData(bean.getGroupUserList(), bean.getGroupUserList(), 0, inTeam, id, isManager, bean.getOnlyLeaderOperation(), bean.getIsMemberSharing());
        mBinding.rvLayoutGroupRecyclerManager.setData(bean.getAdministratorList(), bean.getGroupUserList(), 1, inTeam, id, bean.isAdmin(), bean.getOnlyLeaderOperation(), bean.getIsMemberSharing());
        //群头像
        String groupIcon = bean.getGroupIcon();
        // A non-empty icon URL shows the image; otherwise the grid view is filled from the member
        // list through getList.
        if (groupIcon != null && groupIcon.length() > 0) {//如果有
            ImageLoader.loadImage(mActivity, bean.getGroupIcon(), mBinding.ivConversationGroupIcon);
            mBinding.ivConversationGroupIcon.setVisibility(View.VISIBLE);
            mBinding.ivConversationGroupIconGroup.setVisibility(View.GONE);
        } else {//如果不存在则9宫格
            mBinding.ivConversationGroupIcon.setVisibility(View.GONE);
            mBinding.ivConversationGroupIconGroup.setVisibility(View.VISIBLE);
            List<ContactBean.UserBean> mList = getList(bean.getGroupUserList());
            mBinding.ivConversationGroupIconGroup.setList(mList);
        }
        //1.群管理，只有群主才可见
        mBinding.itemConversationGroupManagement.setVisibility(bean.isAdmin() ? View.VISIBLE : View.GONE);
        //2.退出群
        mBinding.tvConversationGroupExit.setVisibility(bean.isAdmin() ? View.GONE : View.VISIBLE);

        hideLoading();

        mBinding.itemConversationGroupMyName.setVisibility(View.VISIBLE);//群内名称

        // Must follow the inTeam update above so the labels match the fresh server value.
        initDefaultText();

        // Runs last, so for students these rows stay hidden whatever the earlier branches set.
        if (UserManager.isStudent()) {
            mBinding.divider.setVisibility(View.GONE);
            mBinding.itemTeamQrCode.setVisibility(View.GONE);
            mBinding.itemTeamQrCodeLand.setVisibility(View.GONE);
            mBinding.itemTeamVerificationCode.setVisibility(View.GONE);
            mBinding.itemTeamVerificationCodeLand.setVisibility(View.GONE);
            mBinding.itemConversationGroupToTop.setVisibility(View.GONE);
            mBinding.itemConversationGroupMessageDoNotDisturb.setVisibility(View.GONE);
            mBinding.itemConversationGroupManagement.setVisibility(View.GONE);
            mBinding.tvConversationGroupExit.setVisibility(View.GONE);
        }
    }

    //九宫格头像用的成员列表，跳过添加和移除按钮项
    private List<ContactBean.UserBean> getList(List<GroupInfoBean.TeamUserBean> mList) {
        // A null or empty input gives an empty list; names are compared exactly, so only those two
        // marker names are dropped.
        List<ContactBean.UserBean> list = new ArrayList<>();
        if (mList == null || mList.size() == 0) {
            return list;
        }
        for (GroupInfoBean.TeamUserBean teamUserBean : mList) {
            if ("add_add".equals(teamUserBean.getName()) || "remove_remove".equals(teamUserBean.getName())) {
                continue;
            }
            ContactBean.UserBean bean = new ContactBean.UserBean();
            bean.setUserName(teamUserBean.getName());
            bean.setUserIcon(teamUserBean.getFriendIcon());
            list.add(bean);
        }
        return list;
    }

    @Override
    public void getTeamInfoFailure(String code, String errorMsg) {
//        207	群组不存在或已解散
//        218	不是该群组的群成员
        if (TextUtils.equals(code, "207") || TextUtils.equals(code, "218")) {
            // Codes 207 and 218 both remove the conversation from the IM list, return result 207
            // to the caller and finish; the toast below still runs with the local message. Other
            // codes only show the server message and keep the screen open.
            IMCenter.getInstance().removeConversation(Conversation.ConversationType.GROUP, id, null);
            setResult(207);
            finish();
        }

        if (TextUtils.equals("207", code)) {//群组不存在或已解散
            errorMsg = "群组不存在或已解散";
        } else if (TextUtils.equals("218", code)) {//不是该群组的群成员
            errorMsg = "您已经不是该群成员";
        }
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void uploadTeamIconSuccess(BaseStringBean bean, String groupIcon) {
        // Updates only the in-memory recent-contact entry; the file copy is rewritten by
        // getTeamInfoSuccess, which runs again on resume.
        MessageGroupInfoBean.DataBean mapRecentContact = TemporaryEntity.getInstance().getMapRecentContact(id);
        if (mapRecentContact != null) {
            mapRecentContact.setUserIcon(groupIcon);
        }

        if (groupIcon != null && groupIcon.length() > 0) {//如果有
            ImageLoader.loadImage(mActivity, groupIcon, mBinding.ivConversationGroupIcon);
            mBinding.ivConversationGroupIcon.setVisibility(View.VISIBLE);
            mBinding.ivConversationGroupIconGroup.setVisibility(View.GONE);
        }
        // Posts event code 1 after the new icon is shown.
        EventBus.getDefault().post(new EventBean(1));
    }

    @Override
    public void uploadTeamIconFailure(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onUpdateUserInfoSettingSuccess() {

    }

    @Override
    public void addGroupMemberSuccess(BaseStringBean bean) {
        hideLoading();
        ToastUtil.showToast(bean.getMessage());
        // Fetches again so both member lists and the look-more link reflect the added members.
        mPresenter.getGroupInfo(id);
    }

    @Override
    public void addGroupMemberFailure(String errorMsg) {
        hideLoading();
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void quitGroupSuccess(BaseStringBean bean) {
        hideLoading();
        // Event 16 is posted first. If the group is in the user's stored group list, a
        // ReceiveDeleteGroup event with switchTeam set is posted; otherwise event 14 carries the
        // group id and GROUP type. Each branch shows its own success text before finishing.
        EventBus.getDefault().post(new EventBean(16));
        UserGroupBean userGroupByGroupId = UserManager.getUserGroupByGroupId(id);

        if (userGroupByGroupId != null) {
            ToastUtil.showToast(getResources().getString(R.string.quit_team_quite_sucess));
            Events.ReceiveDeleteGroup group = new Events.ReceiveDeleteGroup();
            group.setGroupBean(userGroupByGroupId);
            group.setSwitchTeam(true);
            EventBus.getDefault().post(group);
        } else {
            ToastUtil.showToast(getResources().getString(R.string.exit_group_success));
            EventBean eventBean = new EventBean(14);
            eventBean.setFriendId(id);
            eventBean.setConversationType(Conversation.ConversationType.GROUP);
            EventBus.getDefault().post(eventBean);
        }
        finish();
    }

    @Override
    public void quitGroupFailure(String errorMsg) {
        hideLoading();
        ToastUtil.showToast(errorMsg);
    }

    /**
     * Runs on the main thread: code 6 reloads the group info, codes 7 and 9 close the screen,
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean events) {
        if (events == null) {
            return;
        }
        switch (events.getCode()) {
            case 6:
                mPresenter.getGroupInfo(id);
                break;
            case 7:
            case 9:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored. Request 1 forwards the child's intent to this
        // screen's caller with RESULT_OK and finishes. Request 13 turns the selected
        // conversations' target ids and this group id into an AddGroupPeopleBean, sends it as JSON
        // and shows loading until an addGroupMember callback hides it; an empty selection does
        // nothing.
        if (data != null) {
            switch (requestCode) {
                case 1: {
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                }
                case 13: {
                    ArrayList<Conversation> arrayListExtra = data.getParcelableArrayListExtra("select");

                    if (arrayListExtra != null && arrayListExtra.size() > 0) {

                        List<String> list = new ArrayList<>();
                        for (Conversation select : arrayListExtra) {
                            list.add(select.getTargetId());
                        }
                        AddGroupPeopleBean bean = new AddGroupPeopleBean();
                        bean.setIds(list);
                        bean.setGroupId(id);

                        mPresenter.addGroupMember(GsonUtil.toJson(bean));
                        showLoading();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in initData.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
