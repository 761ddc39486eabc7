package com.qualezo.note.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qualezo.note.application.MyApplication;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.ApplyGroupBean;
import com.qualezo.note.bean.BubbleCountBean;
import com.qualezo.note.bean.CreateTeamCodeBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.EventPentBean;
import com.qualezo.note.bean.JoinTeamGetGroupInfoBean;
import com.qualezo.note.bean.MyTeamBean;
import com.qualezo.note.bean.QRBean;
import com.qualezo.note.bean.ServerUserGroupBean;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.bean.UserInfoBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.fragment.CalendarFragment;
import com.qualezo.note.fragment.ContactFragment;
import com.qualezo.note.fragment.MessageFragment;
import com.qualezo.note.fragment.NoteFragment;
import com.qualezo.note.fragment.WindowFragment;
import com.qualezo.note.global.GlobalNoteBook;
import com.qualezo.note.popup.JoinTeamPopup;
import com.qualezo.note.presenter.MainPresenter;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.room.MyBook;
import com.qualezo.note.service.CheckUpdateService;
import com.qualezo.note.util.EventTrack;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.Exit;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.PathUtil;
import com.qualezo.note.util.RongCloudLoginUtil;
import com.qualezo.note.util.StatusBarUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.MainView;
import com.qualezo.note.widget.LayoutLeftMenu;
import com.qualezo.note.widget.MainMenuLayout;
import com.qualezo.note.widget.pop.ShareBookPop;
import com.qualezo.note.widget.pop.TeamInvitationPop;
import com.lxj.xpopup.XPopup;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityMainBinding;

/**
 * Main screen: hosts five tab fragments in one container and shows one at a time, tracked by
 * navigationPostion (0 message, 1 calendar, 2 window, 3 note, 4 contact). It also reacts to
 * EventBus events about teams, sharing and login state.
 */
public class MainActivity extends BaseActivity<MainPresenter, ActivityMainBinding> implements MainView {
    private MessageFragment mMessageFragment;
    private CalendarFragment mCalendarFragment;
    private WindowFragment mWindowFragment;
    private NoteFragment mNoteFragment;
    private ContactFragment mContactFragment;
    private String path;
    /**
     * Guards against a second logout request when event 30 arrives more than once. It is reset to
     * true in onResume.
     */
    private boolean doLoginOut = true;
    private final Exit exit = new Exit();

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
    }

    public static void startActivity(Context mContext, QRBean qrBean) {
        Intent intent = new Intent(mContext, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", qrBean.getCode());
        bundle.putString("classifyType", qrBean.getClassifyType());
        bundle.putString("editionId", qrBean.getEditionId());
        bundle.putString("materialsName", qrBean.getMaterialsName());
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent replaces the stored one so getToYunJi, run from onResume, reads the
        // latest request rather than the intent the activity was launched with.
        setIntent(intent);
        super.onNewIntent(intent);
        Utils.startService(this, new Intent(MainActivity.this, CheckUpdateService.class));
    }

    /**
     * Handles a shared file or a jump / book-creation request carried by the launch intent.
     */
    private void getToYunJi() {
        // Reads the intent from onResume and then clears it with setIntent(null), so each request
        // is handled only once. Later resumes see a null intent and return early.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        if (TextUtils.equals(intent.getAction(), "android.intent.action.SEND")) {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            // The resolved path is kept in a field because sendMessage uses it later, after the
            // contact picker returns with request code 11.
            path = PathUtil.getFileAbsolutePath(this, uri);

            if (TextUtils.isEmpty(path)) {
                ToastUtil.showToast(R.string.resource_path_not_found);
            } else {
                LastContactActivity.startActivity(MainActivity.this);
            }
            setIntent(null);
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Jump values 0 and 1 switch to the message or calendar tab. Returning here leaves the
            // intent in place, but the next resume finds the tab already selected, so the jump
            // does not repeat.
            int jump = bundle.getInt("jump", -1);
            if (jump != -1 && navigationPostion != jump) {
                if (jump == 0) {
                    mBinding.layoutMainMenu.toMessageList();
                } else if (jump == 1) {
                    mBinding.layoutMainMenu.toCalendar();
                }
                return;
            }
            String code = bundle.getString("code");
            String classify = bundle.getString("classifyType");
            String edition = bundle.getString("editionId");
            String materialsName = bundle.getString("materialsName");
            // A book request needs both classifyType and editionId. Without them the intent is
            // left as it is and nothing is posted.
            if (TextUtils.isEmpty(classify) || TextUtils.isEmpty(edition)) {
                return;
            }
            if (navigationPostion != 3) {
                mBinding.layoutMainMenu.toNote();
            }
            QRBean qrBean = new QRBean();
            qrBean.setClassifyType(classify);
            qrBean.setMaterialsName(materialsName);
            qrBean.setEditionId(edition);
            qrBean.setCode(code);
            // Posted sticky so the note fragment still gets the request even if it subscribes
            // after the tab switch.
            EventBus.getDefault().postSticky(new Events.ReceiveCodeCreatBookMsg(qrBean));
        }
        setIntent(null);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    void setStatusBarColor(int color) {
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // In box mode the content is not padded for the status bar.
        if (!WindowUtil.boxMode()) {
            StatusBarUtil.setPaddingSmart(this, mBinding.flMain);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        mMessageFragment = new MessageFragment();
        mCalendarFragment = new CalendarFragment();
        mWindowFragment = new WindowFragment();
        mNoteFragment = new NoteFragment();
        mContactFragment = new ContactFragment();
        // All five fragments are added once and afterwards only hidden or shown, so each keeps its
        // state across tab switches.
        transaction.add(R.id.fl_main, mMessageFragment);
        transaction.add(R.id.fl_main, mCalendarFragment);
        transaction.add(R.id.fl_main, mWindowFragment);
        transaction.add(R.id.fl_main, mNoteFragment);
        transaction.add(R.id.fl_main, mContactFragment);
        hideAllFragment(transaction);
        transaction.show(mMessageFragment);
        transaction.commit();
        navigationPostion = 0;
        // Registers after the fragments exist. A pending sticky event 26 can be delivered during
        // this call, and it needs the layout and presenter to be ready.
        EventBus.getDefault().register(this);
        // Code 23 comes straight back to receiveLoadFriend, which fills in the VIP level on the
        // left menu.
        EventBus.getDefault().post(new EventBean(23));
        getApply();
        getMyTeam();
        applyNotification();
        unReadGroup();
        mBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            // The apply list and bubble counts are fetched again each time the drawer opens, so
            // the badges stay current.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                getApply();
                unReadGroup();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        mBinding.floatAttachView.setBackground(R.mipmap.tryout_float).setOnClickCallback(() -> {
            mBinding.floatAttachView.setVisibility(View.GONE);
            // Category 5037 is sent only when the tryout is invalid, otherwise 0. Request code
            // 10001 makes onActivityResult show the float view again.
            startActivityForResult(new Intent(MainActivity.this, DialogActivity.class)
                    .putExtra("type", 3).putExtra("category", UserManager.isUserTryoutInvalidate() ? 5037 : 0)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP), 10001);
        });
        Utils.startService(this, new Intent(MainActivity.this, CheckUpdateService.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeSlideMenu();
    }

    @Override
    public void onBackPressed() {
        // The first back press only arms the exit flag and shows a toast. A second press while the
        // flag is set moves the task behind the home screen instead of finishing it.
        if (exit.isExit()) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } else {
            exit.doExitInOneSecond();
            ToastUtil.showToast(getString(R.string.quit));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.layoutLeftMenu.checkPanBinding();
        mBinding.layoutMainMenu.findViewById(R.id.iv_icon_pen).setSelected(MyApplication.getInstance().isDeviceConnected());
        doLoginOut = true;
        getToYunJi();
        termOfUse();
    }

    /**
     * Tryout users see the float view on every tab except the window tab (2). A new tryout login
     * opens it once through performClick, and the flag is cleared first so this happens only one
     * time.
     */
    private void termOfUse() {
        if (UserManager.isUserTryout()) {
            if (GlobalNoteBook.LOGIN_NEW_USER) {
                GlobalNoteBook.LOGIN_NEW_USER = false;
                mBinding.floatAttachView.performClick();
            } else {
                mBinding.floatAttachView.setVisibility(navigationPostion != 2 ? View.VISIBLE : View.GONE);
            }
        } else {
            mBinding.floatAttachView.setVisibility(View.GONE);
        }
    }

    private void applyNotification() {
        if (!WindowUtil.areNotificationsEnabled(this)) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.notification_msg)
                    .setMessage(R.string.notification_msg_permission)
                    .setNegativeButton(R.string.ignore, null)
                    .setPositiveButton(R.string.permission_go_setting, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WindowUtil.notificationSetting(MainActivity.this);
                        }
                    }).show();
        }
    }

    /**
     * Uri.parse throws on a null portrait string, so callers must pass a value that is not null.
     */
    public void updateUserInfo(String userId, String userName, String userPortUri) {
        UserInfo userInfo = new UserInfo(userId, userName, Uri.parse(userPortUri));
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    public void setUnRead(int count) {
        mBinding.layoutMainMenu.setUnReadCount(count);
    }

    public void setUnReadPrompt(int count) {
        mBinding.layoutMainMenu.setUnReadPromptCount(count);
    }

    @Override
    public void setListener() {
        mBinding.layoutMainMenu.findViewById(R.id.group_pen).setOnClickListener(view -> {
            MenuActivity.startActivity(mActivity);
        });
        mBinding.layoutMainMenu.setClickListener(new MainMenuLayout.ClickListener() {
            @Override
            public void onClickMessage() {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                hideAllFragment(transaction);
                transaction.show(mMessageFragment);
                transaction.commit();
                navigationPostion = 0;
                termOfUse();
                EventTrack.event("main_tab_module", "module_name", "消息");
            }

            @Override
            public void onClickCalendar() {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                hideAllFragment(transaction);
                transaction.show(mCalendarFragment);
                transaction.commit();
                navigationPostion = 1;
                termOfUse();
                EventTrack.event("main_tab_module", "module_name", "日历");
            }

            @Override
            public void onClickWindow() {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                hideAllFragment(transaction);
                transaction.show(mWindowFragment);
                transaction.commit();
                navigationPostion = 2;
                termOfUse();
                EventTrack.event("main_tab_module", "module_name", "窗口");
            }

            @Override
            public void onClickCloudNote() {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                hideAllFragment(transaction);
                transaction.show(mNoteFragment);
                transaction.commit();
                navigationPostion = 3;
                termOfUse();
                EventTrack.event("main_tab_module", "module_name", "云记");
            }

            @Override
            public void onClickContact() {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                hideAllFragment(transaction);
                transaction.show(mContactFragment);
                transaction.commit();
                navigationPostion = 4;
                termOfUse();
                EventTrack.event("main_tab_module", "module_name", "联系人");
            }
        });
        mBinding.layoutLeftMenu.setOnClickListener(new LayoutLeftMenu.OnClickListener() {


            @Override
            public void onClickQRCode() {
                HLog.e("点击了扫码");
                QRCodeActivity.startActivitySelfCode(mActivity);
                closeSlideMenu();
            }

            @Override
            public void onClickEdit() {
                HLog.e("点击了编辑");
                EditPersonalInfoActivity.startActivity(mActivity);
                closeSlideMenu();
            }

            @Override
            public void onClickPaint() {
                HLog.e("点击了笔");
                PenActivity.startActivity(mActivity);
                closeSlideMenu();
            }

            @Override
            public void onClickCollect() {
                HLog.e("点击了收藏");
                CollectActivity.startActivity(mActivity);
                closeSlideMenu();
            }

            @Override
            public void onClickTeam() {
                HLog.e("点击了团队");
                CreateOrJoinTeamActivity.startActivity(mActivity);
                closeSlideMenu();
            }

            @Override
            public void onClickFeedback() {
                HLog.e("点击了意见与反馈");
                FeedBackActivity.startActivity(mActivity);
                closeSlideMenu();
            }

            @Override
            public void onClickSetting() {
                HLog.e("点击了设置");
                SystemSettingActivity.startActivity(mContext);
                closeSlideMenu();
            }

            @Override
            public void changeTeam(UserGroupBean infoBean) {
                // Selecting the active team does nothing. A temporary team is turned into an
                // invitation popup instead of a switch.
                if (infoBean.isActive()) {
                    return;
                }
                if (infoBean.isTemp()) {
                    closeSlideMenu();
                    EventBus.getDefault().post(new Events.ReceiveInvitationTempMsg(infoBean));
                    return;
                }
                mPresenter.changeTeam(infoBean, false);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveInvitationMsg(Events.ReceiveInvitationTempMsg msg) {
        if (WindowUtil.boxMode()) {
            return;
        }
        new XPopup.Builder(this).asCustom(new TeamInvitationPop(this, msg.message)).show();
    }

    private void hideAllFragment(FragmentTransaction transaction) {
        transaction.hide(mMessageFragment);
        transaction.hide(mCalendarFragment);
        transaction.hide(mWindowFragment);
        transaction.hide(mNoteFragment);
        transaction.hide(mContactFragment);
    }

    @Override
    public void getNewGroupListSuccess(ApplyGroupBean applyGroupBean) {
        List<ApplyGroupBean.DataBean> data = applyGroupBean.getData();
        // Each pending application is added to the left menu as a temporary group. A null data
        // list would throw here.
        for (ApplyGroupBean.DataBean datum : data) {
            Events.ReceiveInvitationMsg.Content content = new Events.ReceiveInvitationMsg.Content();
            content.contentId = datum.getApplyId();
            content.groupIcon = datum.getIcon();
            content.groupId = datum.getId();
            content.groupName = datum.getTeamName();
            mBinding.layoutLeftMenu.addTempGroup(
                    new Events.ReceiveInvitationMsg(content).message);
        }
    }

    @Override
    public void getNewGroupListFailure(String message) {
    }

    @Override
    public void joinNewTeamSuccess(ServerUserGroupBean data) {
        hideLoading();
        ToastUtil.showToast("加入团队成功");
        if (data != null && data.getData() != null) {
            UserManager.updateUserGroupInfo(data.getData());
            // Team type 2 also replaces the stored user id with the team id. onTeamChangeSuccess
            // and deleteGroup follow the same rule.
            if (data.getData().getTeamType() == 2) {
                UserManager.saveUserId("" + data.getData().getId());
            }
            UserManager.saveRongToken(data.getData().getRongToken());
            FileManager.saveCurreatUserId("" + data.getData().getId());
            // Code 26 makes the sticky handler run changeTeam. The share-book event then offers to
            // share local books with the new group.
            EventBus.getDefault().post(new EventBean(26));
            EventBus.getDefault().post(new Events.ReceiveShareBookGroupId(data.getData().getId()));
        }
    }

    @Override
    public void joinNewTeamFailure(String message) {
        hideLoading();
        if (message == null) {
            return;
        }
        ToastUtil.showToast(message);
    }

    @Override
    public void getGroupInfoSuccess(JoinTeamGetGroupInfoBean data) {
        showJoinPop(data);
    }

    @Override
    public void getGroupInfoFailure(String message) {
        hideLoading();
        if (message == null) {
            return;
        }
        ToastUtil.showToast(message);
    }

    @Override
    public void createTeamCodeSuccess(CreateTeamCodeBean data) {
        mPresenter.getGroupInfo(data.getData().getTeamCode());
    }

    @Override
    public void createTeamCodeFailure(String message) {
        hideLoading();
        if (message == null) {
            return;
        }
        ToastUtil.showToast(message);
    }

    @Override
    public void onTeamChangeSuccess(ServerUserGroupBean userGroupBean, boolean compulsiveShareBook) {
        if (userGroupBean != null) {
            UserGroupBean data = userGroupBean.getData();
            UserManager.updateUserGroupInfo(data);
            if (userGroupBean.getData().getTeamType() == 2) {
                UserManager.saveUserId("" + data.getId());
            }
            UserManager.saveRongToken(data.getRongToken());
            FileManager.saveCurreatUserId("" + data.getId());
            changeTeam();
            closeSlideMenu();
            // The share prompt is posted only when the local database holds at least one book.
            if (compulsiveShareBook) {
                List<MyBook> books = AppDatabase.getInstance().myBookDao().getBooks();
                if (books != null && !books.isEmpty()) {
                    EventBus.getDefault().post(new Events.ReceiveShareBookGroupId(data.getId()));
                }
            }
        }
    }

    @Override
    public void onTeamChangeFail(String code, String msg, UserGroupBean groupBean) {
        ToastUtil.showToast(msg);
        // Server code "218" removes the group locally without switching team.
        if ("218".equals(code)) {
            deleteGroup(groupBean, false);
        }
    }

    @Override
    public void loginOutSuccess() {
        hideLoading();
        ToastUtil.showToast(getString(R.string.logout_success));
        // Local user, file and database state is cleared before the login screen starts. Event 22
        // then finishes this and any other listening screens.
        UserManager.cleanUser();
        FileManager.cleanFile();
        AppDatabase.getInstance().clear();
        TemporaryEntity.getInstance().clearMapContact();
        TemporaryEntity.getInstance().clearMapRecentContact();
        LoginActivity.startActivity(mActivity);
        RongIM.getInstance().logout();
        EventBus.getDefault().post(new EventBean(22));
        finish();
    }


    @Override
    public void getBubbleCountSuccess(BubbleCountBean bubbleCountBean) {
        List<BubbleCountBean.DataBean> data = bubbleCountBean.getData();
        mBinding.layoutLeftMenu.bubbleCount(data);
        mBinding.layoutMainMenu.setAllUnReadCount(data);
    }

    @Override
    public void getMyTeamSuccess(MyTeamBean myTeamBean) {
        UserManager.saveUserGroups(myTeamBean.getData());
        mBinding.layoutLeftMenu.updateGroupInfo();
        getApply();
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
    }

    /**
     * Index of the visible tab, 0 to 4, matching the order of the onClick handlers in setListener.
     * getToYunJi, termOfUse and the "book" QR branch compare against it, so the numbering must
     * stay in step with those handlers.
     */
    private int navigationPostion = 0;

    /**
     * Clears cached contacts and badges, then logs the IM client out and back in with the token
     * saved for the new team. The refresh events are posted only after the login succeeds.
     */
    private void changeTeam() {
        TemporaryEntity.getInstance().clearMapContact();
        TemporaryEntity.getInstance().clearMapRecentContact();
        mBinding.layoutMainMenu.clearAllUnReadCount();
        unReadGroup();
        mBinding.layoutLeftMenu.updateGroupInfo();
        RongCloudLoginUtil.logoutRongCloud();
        RongCloudLoginUtil.loginRongCloud(UserManager.getRongToken(), new RongCloudLoginUtil.RongCloudLoginListener() {
            @Override
            public void onLoginSuccess() {
                EventBus.getDefault().post(new EventBean(10));
                EventBus.getDefault().post(new EventBean(24));
                EventBus.getDefault().post(new EventBean(3));
                EventBus.getDefault().post(new EventBean(5));
                getApply();
                EventBus.getDefault().post(new EventBean(0));
            }

            @Override
            public void onError() {
            }

            @Override
            public void onLoginFailure() {
            }
        });
        runOnUiThread(() -> {
            closeSlideMenu();
        });
    }

    private void setWindowsType() {
        boolean showWindow = FileManager.getWindowShow();
        mBinding.layoutMainMenu.checkShowWindow(showWindow);
        if (!showWindow && mBinding.layoutMainMenu.isSelectWindow()) {
            mBinding.layoutMainMenu.clickNote();
            mBinding.layoutMainMenu.unSelectShowWindow();
        }
    }

    private void getApply() {
        mPresenter.getNoteApply();
        mPresenter.getActivationStatus();
    }

    private void showJoinPop(JoinTeamGetGroupInfoBean data) {
        JoinTeamGetGroupInfoBean.DataBean dataBean = data.getData();
        boolean isIn = dataBean.isIn();
        String iconName = "";
        int start = 0;
        int end = 0;
        // getIsTeam() must not be null, or this call throws.
        if (dataBean.getIsTeam().equals("1")) {
            iconName = "团队";
        } else {
            iconName = "群组";
        }
        String prompt = "";
        if (isIn) {
            prompt = "您已加入\"" + dataBean.getGroupName() + "\"" + iconName;
            // start is the length of the fixed prefix before the group name. "您已加入\"" is 5
            // characters, so for the name "AB" the colored span is 5 to 7.
            start = 5;
            end = dataBean.getGroupName().length() + start;
        } else {
            prompt = "是否申请加入\"" + dataBean.getGroupName() + "\"" + iconName;
            // "是否申请加入\"" is 7 characters, so the name starts at index 7.
            start = 7;
            end = dataBean.getGroupName().length() + start;
        }

        // The window is dimmed while the popup is open, and the dismiss listener restores it to
        // full alpha.
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        JoinTeamPopup joinTeamPopup = new JoinTeamPopup(mActivity);
        joinTeamPopup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        String finalPrompt = prompt;
        int finalStart = start;
        int finalEnd = end;
        joinTeamPopup.setTipColor(finalPrompt, finalStart, finalEnd);
        joinTeamPopup.setOnDismissListener(() -> {
            WindowUtil.setBgAlpha(mActivity, 1.0f);
        });
        joinTeamPopup.setClickListener(() -> {
            // The confirm button sends a join request only when the user is not already a member.
            if (!isIn) {
                mPresenter.joinNewTeam(dataBean.getId());
                showLoading();
            }
        });
    }

    public void showSlideMenu() {
        // Exceptions from the drawer are swallowed, so a call made before or after the layout is
        // usable does nothing.
        try {
            mBinding.drawerLayout.openDrawer(Gravity.START);
        } catch (Exception ignored) {
        }

    }

    public void closeSlideMenu() {
        try {
            mBinding.drawerLayout.closeDrawer(Gravity.START, false);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request 11 is the contact picker for a shared file. Nothing is sent when the selection
        // or the path is empty.
        if (requestCode == 11) {
            List<Conversation> selectItems = data.getParcelableArrayListExtra("select");
            if (selectItems == null || selectItems.size() <= 0 || TextUtils.isEmpty(path)) {
                return;
            }
            sendMessage(selectItems);
        } else if (requestCode == 1010) {
            String retStr = data.getStringExtra("SCAN_RESULT");
            QRBean qrBean = GsonUtil.fromJson(retStr, QRBean.class);
            if (qrBean == null) {
                Toast.makeText(this, "识别二维码失败", Toast.LENGTH_SHORT).show();
                return;
            }
            String qrCode = qrBean.getCode();
            // A QR code with no type is ignored. Unknown types fall through the switch without any
            // action.
            if (qrBean.getCodeType() == null) {
                return;
            }
            switch (qrBean.getCodeType()) {
                case "personal":
                    // The profile opens in add mode only when the scanned user is not yet in the
                    // cached contacts.
                    if (TemporaryEntity.getInstance().getMapContact().containsKey(qrCode)) {
                        PersonalPageActivity.startActivity(mActivity, qrCode, "");
                    } else {
                        PersonalPageActivity.startActivity(mActivity, qrCode, "type_add");
                    }
                    break;
                case "group":
                    mPresenter.getGroupInfo(qrCode);
                    break;
                case "book":
                    if (navigationPostion != 3) {
                        mBinding.layoutMainMenu.toNote();
                    }
                    EventBus.getDefault().postSticky(new Events.ReceiveCodeCreatBookMsg(qrBean));
                    break;
            }

        } else if (requestCode == 10001) {
            mBinding.floatAttachView.setVisibility(View.VISIBLE);
        }
    }

    private void sendMessage(List<Conversation> mList) {
        // One ImageMessage object is built and reused for every selected conversation.
        Uri uri = Uri.parse("file://" + path);
        ImageMessage imageMessage = ImageMessage.obtain(uri);
        imageMessage.setIsFull(true);
        imageMessage.setThumUri(uri);
        String currentGroupId = UserManager.getCurrentGroupId();

        for (Conversation conversation : mList) {
            String targetId = conversation.getTargetId();
            if (TextUtils.isEmpty(currentGroupId)) {
                targetId = conversation.getTargetId();
            } else {
                // While a group is current, private chats with ids that have no "_" get "_groupId"
                // appended, except for robots. For example, "u5" in group 9 becomes "u5_9". Ids
                // that already contain "_" and group chats are left as they are.
                if (!targetId.contains("_")) {
                    //添加
                    if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE && !Utils.isRobot(targetId)) {
                        targetId = conversation.getTargetId() + "_" + currentGroupId;
                    } else {
                        targetId = conversation.getTargetId();
                    }
                } else {
                    targetId = conversation.getTargetId();
                }
            }

            Message message = Message.obtain(targetId, conversation.getConversationType(), imageMessage);
            IMCenter.getInstance().sendMediaMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback) null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveInvitationMsg(Events.ReceiveInvitationMsg msg) {
        if (WindowUtil.boxMode()) {
            return;
        }
        mBinding.layoutLeftMenu.addTempGroup(msg.message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAdminInvitationMsg(Events.ReceiveAdminInvitationMsg msg) {
        if (WindowUtil.boxMode()) {
            return;
        }
        mBinding.layoutLeftMenu.addGroup(msg.message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveInvitationTempMsg(Events.ReceiveInvitationTempMsg2 msg) {
        if (WindowUtil.boxMode()) {
            return;
        }
        if (msg.isAgree) {
            EventBus.getDefault().post(new Events.ReceiveShareBookGroupId(msg.message.getId()));
        }
        UserGroupBean userGroupBean = msg.message;
        mBinding.layoutLeftMenu.removeAdapter(userGroupBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveShareBook(Events.ReceiveShareBookGroupId msg) {
        if (WindowUtil.boxMode()) {
            return;
        }
        List<MyBook> books = AppDatabase.getInstance().myBookDao().getBooks();
        if (books != null && !books.isEmpty()) {
            new XPopup.Builder(this).asCustom(new ShareBookPop(this, String.valueOf(msg.groupId))).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveAddTeam(Events.ReceiveAddTeam msg) {
        if (WindowUtil.boxMode()) {
            return;
        }
        UserGroupBean userGroupBean = new UserGroupBean();
        userGroupBean.setActive(false);
        userGroupBean.setTemp(false);
        // parseLong throws if groupId is not numeric.
        userGroupBean.setId(Long.parseLong(msg.groupId));
        userGroupBean.setContentId("");
        userGroupBean.setIcon("");
        userGroupBean.setTeamName(msg.groupName);
        // The placeholder entry is inactive team type 1. getMyTeam then replaces it with the
        // server list.
        userGroupBean.setTeamType(1);
        userGroupBean.setUnRead(0);
        mBinding.layoutLeftMenu.addAdapter(userGroupBean);
        getMyTeam();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveDeleteGroup(Events.ReceiveDeleteGroup msg) {
        deleteGroup(msg.getGroupBean(), msg.isSwitchTeam());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePenType(EventPentBean events) {
        if (events == null) {
            return;
        }
        mBinding.layoutLeftMenu.checkPanBinding();
        mBinding.layoutMainMenu.findViewById(R.id.iv_icon_pen).setSelected(MyApplication.getInstance().isDeviceConnected());
    }

    /**
     * Priority 1 and sticky, so a code 26 posted before this activity registered is still handled
     * after it registers.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveStickyEvent(EventBean events) {
        // Removed before the null check so a sticky event is delivered only once and is not
        // replayed on the next register.
        EventBus.getDefault().removeStickyEvent(events);
        if (events == null) {
            return;
        }
        // Code 26 is also posted by joinNewTeamSuccess and deleteGroup, so a team switch from any
        // of those paths ends in changeTeam here.
        if (events.getCode() == 26) {
            runOnUiThread(() -> {
                changeTeam();
            });
        }
    }

    /**
     * The same EventBean type also reaches receiveStickyEvent. Codes handled here must not collide
     * with 26, or both handlers would act on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean events) {
        if (events == null) {
            return;
        }
        switch (events.getCode()) {
            case 17:
            case 22:
                finish();
                break;
            // Only the first code 30 since the last onResume triggers a logout request. Later ones
            // are dropped until the screen resumes again.
            case 30:
                if (doLoginOut) {
                    doLoginOut = false;
                    mPresenter.loginOut();
                }
                break;
            case 40:
                mBinding.layoutLeftMenu.updateGroupInfo();
                break;
            case 42:
                unReadGroup();
                break;
            // The 200 ms delay lets pending UI work finish before the menu is reset to the message
            // tab.
            case 2:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.layoutMainMenu.setUnSelect();
                        mBinding.layoutMainMenu.clickMessage();
                    }
                }, 200);
                break;
            // The extra braces only scope the case. Control goes to the break that follows them.
            case 23: {
                runOnUiThread(() -> {
                    mBinding.layoutLeftMenu.setVipLevel(UserManager.getUserVip().getType());
                });
            }
            break;
            // After 3 seconds, compares the cached IM profile with the locally stored name and
            // icon, and refreshes the cache if either differs. The IM id is the user id, or
            // "userId_groupId" when a group is current. For example, user 7 in group 3 gives
            // "7_3".
            case 44: {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String currentGroupId = UserManager.getCurrentGroupId();
                        String infoId = "";
                        if (TextUtils.isEmpty(currentGroupId)) {
                            infoId = UserManager.getUserId();
                        } else {
                            infoId = UserManager.getUserId() + "_" + currentGroupId;
                        }
                        UserInfo mRongYunUserInfo = RongUserInfoManager.getInstance().getUserInfo(infoId);
                        if (mRongYunUserInfo != null && (!TextUtils.equals(mRongYunUserInfo.getName(), UserManager.getUserName()) ||
                                mRongYunUserInfo.getPortraitUri() == null ||
                                !TextUtils.equals(mRongYunUserInfo.getPortraitUri().toString(), UserManager.getUserIcon()))) {
                            HLog.e("userinfo refresh icon " + UserManager.getUserIcon() + " --- name " + UserManager.getUserName());
                            updateUserInfo(infoId, UserManager.getUserName(), UserManager.getUserIcon());
                        }
                    }
                }, 3 * 1000);
            }
            break;
            // Codes 13 and 14 both remove the conversation named in the event. Nothing happens
            // when the friend id is null.
            case 13:
            case 14:
                String friendId = events.getFriendId();
                Conversation.ConversationType type = events.getConversationType();
                if (friendId != null) {
                    IMCenter.getInstance().removeConversation(type, friendId, null);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void deleteGroup(UserGroupBean groupBean, boolean switchTeam) {
        // When the removed group was current and a switch is requested, the returned group becomes
        // the new identity. Event 26 then triggers changeTeam. If nothing is returned, the method
        // stops.
        UserGroupBean gBean = UserManager.removeUserGroupInfo(groupBean);
        if (!switchTeam) {
            mBinding.layoutLeftMenu.updateGroupInfo();
        } else {
            if (gBean == null) {
                return;
            }
            if (gBean.getTeamType() == 2) {
                UserManager.saveUserId("" + gBean.getId());
            }
            UserManager.saveUserIcon(gBean.getIcon());
            UserManager.saveRongToken(gBean.getRongToken());
            FileManager.saveCurreatUserId("" + gBean.getId());
            EventBus.getDefault().post(new EventBean(28));
            EventBus.getDefault().post(new EventBean(26));
        }
    }

    private void unReadGroup() {
        mPresenter.getBubbleCount();
    }

    private void getMyTeam() {
        mPresenter.getMyTeam();
    }

    /**
     * Counts unread private and group messages, updates the tab badge, and then tries to set
     * launcher badge counts.
     */
    public void unReadMessage() {
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
        RongIMClient.getInstance().getUnreadCount(conversationTypes, false, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                setUnRead(data);
                //华为角标
                try {
                    String className = "com.qualezo.note.activity.SplashActivity";
                    Bundle bundle = new Bundle();
                    bundle.putString("package", "top.renrero.note");
                    bundle.putString("class", className);
                    bundle.putInt("badgenumber", data);

                    // Sets the Huawei launcher badge through its content provider. If this throws,
                    // the Xiaomi steps after it in the same try are skipped.
                    Uri uri = Uri.parse("content://com.huawei.android.launcher.settings/badge/");
                    MainActivity.this.getContentResolver().call(uri, "change_badge", null, bundle);
                    //小米角标
                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On API 26 and later, the notification needs this channel, and badges are
                        // turned on for it.
                        NotificationChannel mChannel = new NotificationChannel("badge", "badge", NotificationManager.IMPORTANCE_NONE);
                        mChannel.setShowBadge(true);
                        manager.createNotificationChannel(mChannel);
                    }

                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    PendingIntent pendingIntent = PendingIntent.getActivity(MainActivity.this, 0, intent, 0);
                    Notification notification = new NotificationCompat.Builder(MainActivity.this, "badge")
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent)
                            .setChannelId("badge")
                            .setNumber(data)
                            .build();
                    // Reads a field that only exists on some vendor Notification builds. Elsewhere
                    // it throws, the catch swallows the error, and no notification is posted.
                    Field mnl = notification.getClass().getDeclaredField("extraNotification");
                    Object extraNotification = mnl.get(notification);
                    Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                    method.invoke(extraNotification, data);
                    // The fixed id 1 means each new count replaces the previous badge
                    // notification.
                    manager.notify(1, notification);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

}
