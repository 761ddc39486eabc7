/*
 * Shows another user's profile page. It asks PersonalPagePresenter for the person's dynamic data
 * and shared notebooks, and the presenter answers through the PersonalPageView callbacks below.
 * The profile callback fills the portrait, name and publicity list, and also pushes the fresh name
 * and icon into the RongCloud user cache, the group-member cache and the recent-contact cache.
 * initData settles which of the chat, add and more controls are visible, from the intent extras,
 * the signed-in user, the current group and the contact map. The rename, delete and add-notebook
 * popups dim the window and restore it on dismiss.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.GroupSharedBooksBean;
import com.qualezo.note.bean.LayoutPersonalPageShareNoteBook;
import com.qualezo.note.bean.LookPictureBean;
import com.qualezo.note.bean.MessageGroupInfoBean;
import com.qualezo.note.bean.MessageTeamBean;
import com.qualezo.note.bean.PersonalDynamicBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.popup.EditNamePopup;
import com.qualezo.note.popup.PersonalPagePop;
import com.qualezo.note.popup.TipPopup;
import com.qualezo.note.presenter.PersonalPagePresenter;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.StatusBarUtil;
import com.qualezo.note.util.StringUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.PersonalPageView;
import com.qualezo.note.widget.LayoutPersonalPageContent;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityPersonalPageBinding;

public class PersonalPageActivity extends BaseActivity<PersonalPagePresenter, ActivityPersonalPageBinding> implements PersonalPageView {
    /**
     * User id of the page owner, with any '_' suffix cut off in initData.
     */
    private String id;
    /**
     * Profile data from the last successful dynamic load. It is null until then, so the start-chat
     * button does nothing before the data arrives.
     */
    private PersonalDynamicBean.DataBean bean;
    public static final String TYPE_ADD = "type_add";
    /**
     * Starts as the intent's type extra. initData clears it to empty when TYPE_ADD is passed for
     * someone already in the contact map.
     */
    private String type;

    /**
     * Portrait URL from the loaded profile. A portrait click opens a preview only when this is a
     * web URL.
     */
    private String userIcon;

    /**
     * When true, initData hides the chat icon, the more button and the start-chat button, whatever
     * was decided before.
     */
    private boolean onlyShow;

    /**
     * The publicity views that the last profile load added to llPersonalPage, kept so the next
     * load can remove exactly these before adding new ones.
     */
    private final List<View> publicityViews = new ArrayList<>();

    /**
     * onlyShow is optional and only its first value is sent. When none is given the extra is
     * absent, so initData reads false.
     */
    public static void startActivity(Context mContext, String id, String type, boolean... onlyShow) {
        Intent intent = new Intent(mContext, PersonalPageActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        if (onlyShow!=null&&onlyShow.length>0)intent.putExtra("onlyShow",onlyShow[0]);
        mContext.startActivity(intent);
    }

    @Override
    protected PersonalPagePresenter createPresenter() {
        return new PersonalPagePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Status bar padding for the back and more icons is applied only outside box mode.
        if (!WindowUtil.boxMode()) {
            StatusBarUtil.setPaddingSmart(this, mBinding.ivLayoutTitleBack);
            StatusBarUtil.setPaddingSmart(this, mBinding.ivPersonalPageMore);
        }
        id = getIntent().getStringExtra("id");
        // A composite id such as "u1_g7" is cut to "u1", so requests, lookups and the own-page
        // check all use the bare user id.
        if (id.contains("_")) {
            id = id.split("_")[0];
        }
        HLog.e(id);
        type = getIntent().getStringExtra("type");
        onlyShow = getIntent().getBooleanExtra("onlyShow",false);
        //获取个人动态
        mPresenter.getDynamic(id, "0", "100");
        //获取好友的共享笔记本
        mPresenter.getSharedBooks(id);

        // On one's own page the start-chat and more buttons are hidden.
        if (id.equals(UserManager.getUserId())) {
            mBinding.tvPersonalPageStartChat.setVisibility(View.GONE);
            mBinding.ivPersonalPageMore.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(UserManager.getCurrentGroupId())) {
            //有当前群组时隐藏更多按钮
            mBinding.ivPersonalPageMore.setVisibility(View.GONE);
        }
        // In add mode, a person not yet in the contact map keeps add mode, with chat and more
        // hidden. A person already in it drops to normal mode, so the button starts a chat
        // instead.
        if (TYPE_ADD.equals(type)) {
            if (!TemporaryEntity.getInstance().getMapContact().containsKey(id)) {
                // 不显示会话按钮
                mBinding.ivIconChat.setVisibility(View.GONE);
                mBinding.ivPersonalPageMore.setVisibility(View.GONE);
            } else {
                type = "";
            }
        }
        // Runs after the check above, so the add-contact label appears only when add mode
        // survived.
        if (TYPE_ADD.equals(type)) {
            mBinding.tvPersonalPageStartChat.setText("添加联系人");
        }
        mBinding.ivLayoutTitleBack.setOnClickListener(v -> finish());

        // Applied last, so it overrides the visibility set above.
        if (onlyShow){
            mBinding.ivIconChat.setVisibility(View.GONE);
            mBinding.ivPersonalPageMore.setVisibility(View.GONE);
            mBinding.tvPersonalPageStartChat.setVisibility(View.GONE);
        }
    }

    /**
     * On an event with code 1, the shown name is reset from the contact map entry, or to empty
     * when there is none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveCreateCalender(EventBean events) {
        if (events == null) {
            return;
        }
        if (events.getCode() == 1) {
            if (!id.contains("_")) {
                ContactBean.DataBean mapContact = TemporaryEntity.getInstance().getMapContact(id);
                String remark = "";
                if (null != mapContact) {
                    remark = mapContact.getName();
                }
                mBinding.tvPersonalPageName.setText(remark);
            }
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // In add mode this opens the add-contact confirmation; otherwise it opens a private
        // conversation. With a current group the target becomes id plus '_' plus group id, e.g.
        // "u1" in group "g7" chats with "u1_g7".
        mBinding.tvPersonalPageStartChat.setOnClickListener(v -> {
            if (null == bean) {
                return;
            }
            if (TYPE_ADD.equals(type)) {
                AddContactSureActivity.startActivity(mActivity, bean, id);
            } else {
                String targetId = id;
                String groupId = UserManager.getCurrentGroupId();
                if (!TextUtils.isEmpty(groupId) && !id.contains("_")) {
                    targetId = id + "_" + groupId;
                }
                Bundle bundle = new Bundle();
                bundle.putString("name", bean.getUserName());
                bundle.putString("id", targetId);
                bundle.putString("icon", bean.getUserIcon());
                RouteUtils.routeToConversationActivity(mContext,
                        Conversation.ConversationType.PRIVATE, targetId, bundle);
            }
        });
        mBinding.ivPersonalPageMore.setOnClickListener(v -> showPopup());
        mBinding.ivPersonalPagePortrait.setOnClickListener(v -> {
            //真实网络图片点击预览，默认图片不响应
            if (!StringUtil.isWebUrl(userIcon)) {
                return;
            }
            ArrayList<LookPictureBean> list = new ArrayList<>();
            LookPictureBean bean = new LookPictureBean();
            bean.setPath(userIcon);
            list.add(bean);
            // The picture list is handed over through a static field on
            // LookPictureMessageActivity, so it must be set before the activity starts; index 0 is
            // the single picture.
            LookPictureMessageActivity.mList = list;
            LookPictureMessageActivity.startActivity(this, 0);
        });
    }

    /**
     * Dims the window to half alpha, shows the bottom menu and restores full alpha on dismiss.
     * Delete shows the loading indicator, which deleteFriendSuccess or deleteFriendFailure hides.
     */
    private void showPopup() {
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        PersonalPagePop personalPop = new PersonalPagePop(mActivity);
        personalPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0,
                0);
        personalPop.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1.0F));
        personalPop.setClickListener(new PersonalPagePop.ClickListener() {
            @Override
            public void onClickEditName() {
                showEditNamePopup();
            }

            @Override
            public void onClickDelete() {
                showLoading();
                mPresenter.deleteFriend(id);
            }
        });
    }

    /**
     * Prefills the rename popup with the loaded user name, or empty when no profile has loaded.
     * Saving sends the remarks to the presenter, and updateRemarksSuccess then reloads the
     * profile.
     */
    private void showEditNamePopup() {
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        String name = "";
        if (null != bean) {
            if (!TextUtils.isEmpty(bean.getUserName())) {
                name = bean.getUserName();
            }
        }
        EditNamePopup editNamePopup = new EditNamePopup(mActivity, name);
        editNamePopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0,
                0);
        editNamePopup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1.0F));
        editNamePopup.setEditNameListener(remarks -> {
            mPresenter.updateRemarks(id, remarks);
            showLoading();
        });
    }

    @Override
    public void getPersonDynamicSuccess(PersonalDynamicBean bean) {
        // Replaces the stored profile, so later chat, rename and portrait actions use this data.
        this.bean = bean.getData();
        userIcon = this.bean.getUserIcon();
        String userName = this.bean.getUserName();

        // 个人头像
        if (userIcon.length() > 0) {
            ImageLoader.loadImage(mContext, userIcon, mBinding.ivPersonalPagePortrait);
            mBinding.tvPersonalPageNameOnPortrait.setText(null);
        } else {
            mBinding.ivPersonalPagePortrait.setBackgroundResource(R.drawable.bg_default_portrait);
            // With no icon, the portrait shows the last two characters of the name: "Alice" gives
            // "ce". A name of two characters or fewer is shown whole.
            String portrait = userName.length() <= 2 ? userName : userName.substring(userName.length() - 2);
            mBinding.tvPersonalPageNameOnPortrait.setText(portrait);
        }
        //更新融云缓存中用户信息
        String groupId = UserManager.getCurrentGroupId();
        // Group-scoped user id used by the RongCloud caches and the recent-contact map. "u1" with
        // group "g7" gives "u1_g7"; with no group it is just "u1".
        String groupInfoUserId = id + (TextUtils.isEmpty(groupId) ? "" : ("_" + groupId));
        // A cached entry is refreshed only when it exists and its name or portrait differs, so
        // unchanged data triggers no refresh.
        if (!TextUtils.isEmpty(groupId)) {
            UserInfo userGroupInfo = RongUserInfoManager.getInstance().getUserInfo(groupInfoUserId);
            if (userGroupInfo != null &&
                    (
                            !TextUtils.equals(userGroupInfo.getName(), userName)
                                    || userGroupInfo.getPortraitUri() == null
                                    || !TextUtils.equals(userGroupInfo.getPortraitUri().toString(), userIcon)
                    )
            ) {
                userGroupInfo.setName(userName);
                userGroupInfo.setPortraitUri(Uri.parse(userIcon));
                RongUserInfoManager.getInstance().refreshUserInfoCache(userGroupInfo);
            }
        }
        // The bare-id entry is refreshed the same way, so both the plain and the group-scoped
        // identity show the new name and icon.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(id);
        if (userInfo != null &&
                (
                        !TextUtils.equals(userInfo.getName(), userName)
                                || userInfo.getPortraitUri() == null
                                || !TextUtils.equals(userInfo.getPortraitUri().toString(), userIcon)
                )
        ) {
            userInfo.setName(userName);
            userInfo.setPortraitUri(Uri.parse(userIcon));
            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
        }
        // Asynchronously walks the group conversations and writes the user name into each group's
        // member cache. Errors from the lookup are ignored.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null) {
                    return;
                }
                for (Conversation conversation : conversations) {
                    if (conversation.getConversationType() != Conversation.ConversationType.GROUP) {
                        continue;
                    }
                    // 群内已有昵称则停止，否则以用户名刷新群成员缓存
                    GroupUserInfo groupUserInfo = RongUserInfoManager.getInstance().getGroupUserInfo(conversation.getTargetId(), groupInfoUserId);
                    if (groupUserInfo != null && !TextUtils.isEmpty(groupUserInfo.getNickname())) {
                        return;
                    }
                    RongUserInfoManager.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(conversation.getTargetId(), groupInfoUserId, userName));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
        // Updates or creates the recent-contact entry for groupInfoUserId, then saves the whole
        // recent-contact map as JSON through FileManager. Any exception is caught and ignored, so
        // the name and list below are still set.
        try {
            // 更新最近消息session缓存
            MessageGroupInfoBean.DataBean messageContact = TemporaryEntity.getInstance().getMapRecentContact(groupInfoUserId);
            if (messageContact != null) {
                messageContact.setUserIcon(userIcon);
                messageContact.setName(userName);
            } else {
                messageContact = new MessageGroupInfoBean.DataBean();
                messageContact.setName(userName);
                messageContact.setUserIcon(userIcon);
                TemporaryEntity.getInstance().addMapRecentContact(groupInfoUserId, messageContact);
            }

            MessageTeamBean messageTeam = new MessageTeamBean();
            messageTeam.setMapBean(TemporaryEntity.getInstance().getMapRecentContact());
            String messageSession = GsonUtil.toJson(messageTeam);
            FileManager.saveMessageList(messageSession);
        } catch (Exception e) {
        }

        //姓名
        mBinding.tvPersonalPageName.setText(this.bean.getUserName());
        //职务
        mBinding.tvPersonalPageGroupName.setText(this.bean.getGroupName());
        //添加个人展示动态
        List<PersonalDynamicBean.PublicityMsgListBean> list = this.bean.getPublicityMsgList();
        // Only views recorded in publicityViews are removed, so the other children of
        // llPersonalPage stay in place.
        for (View old : publicityViews) {
            mBinding.llPersonalPage.removeView(old);
        }
        publicityViews.clear();
        if (list.size() > 0) {
            // Each publicity item adds a new view; this runs again after a remark update, after
            // the earlier ones are removed.
            for (int i = 0; i < list.size(); i++) {
                LayoutPersonalPageContent pageContent = new LayoutPersonalPageContent(mContext);
                pageContent.setData(list.get(i));
                mBinding.llPersonalPage.addView(pageContent);
                publicityViews.add(pageContent);
            }
        }
    }

    @Override
    public void getPersonDynamicFailure(String msg) {
        // A null message is skipped silently; otherwise it is shown as a toast. The two failure
        // callbacks below follow the same rule after hiding the loading indicator.
        if (null == msg) {
            return;
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void updateRemarksSuccess(BaseStringBean bean) {
        hideLoading();
        // Reloads the profile so the new remark appears, then posts event code 10, which
        // deleteFriendSuccess also posts.
        mPresenter.getDynamic(id, "0", "100");
        EventBus.getDefault().post(new EventBean(10));
    }

    @Override
    public void updateRemarksFailure(String msg) {
        hideLoading();
        if (null == msg) {
            return;
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void deleteFriendSuccess(BaseStringBean bean) {
        //刷新通讯录列表
        hideLoading();
        // Posts code 10, then code 13 carrying the removed friend's id, and closes the page.
        EventBus.getDefault().post(new EventBean(10));
        EventBean eventBean = new EventBean(13);
        eventBean.setFriendId(id);
        EventBus.getDefault().post(eventBean);
        finish();
    }

    @Override
    public void deleteFriendFailure(String msg) {
        hideLoading();
        if (null == msg) {
            return;
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void addContactSuccess(BaseStringBean bean) {

    }

    @Override
    public void addContactFailure(String msg) {

    }

    @Override
    public void onAddSharedNotBookSuccess(String bean) {
        // Shows the server's message string as a toast, then posts event code 20.
        ToastUtil.showToast(bean);
        EventBus.getDefault().post(new EventBean(20));
    }

    @Override
    public void onGetSharedNotBookFail(String msg) {

    }

    @Override
    void setAndroidNativeLightStatusBar(boolean dark) {
    }

    /**
     * Ignores the requested colour and makes the status bar immersive; the light-status-bar
     * override above does nothing.
     */
    @Override
    void setStatusBarColor(int statusBarColor) {
        StatusBarUtil.immersive(this);
    }

    @Override
    public void onGetSharedNotBookSuccess(GroupSharedBooksBean bean) {
        if (bean == null) {
            return;
        }
        // Only the first data entry's book list is shown. Null or empty data leaves the section
        // unchanged.
        if (bean.getData() == null || bean.getData().size() <= 0) {
            return;
        }
        List<GroupSharedBooksBean.SharedNoteBook> data = bean.getData().get(0).getBookList();
        if (data == null || data.size() <= 0) {
            return;
        }
        // 每4本笔记本为一行
        List<GroupSharedBooksBean.SharedNoteBook> groupList=null;
        // Splits the books into rows of four. With 10 books, new rows start at i=0, 4 and 8; rows
        // are added at i=3, at i=7 and at the last index 9, the last row holding two books.
        for (int i = 0; i < data.size(); i++) {
            if(i%4==0){
                groupList = new ArrayList<>();
            }
            groupList.add(data.get(i));
            if (groupList.size()==4||(i == data.size() - 1)){
                LayoutPersonalPageShareNoteBook layoutPersonalPageShareNoteBook = new LayoutPersonalPageShareNoteBook(mContext);
                layoutPersonalPageShareNoteBook.setData(groupList);
                layoutPersonalPageShareNoteBook.setOnItemClickedListener(new LayoutPersonalPageShareNoteBook.OnNoteClickListener() {
                    @Override
                    public void onItemClicked(GroupSharedBooksBean.SharedNoteBook book) {
                        // A tap opens the book detail, passing the page owner's id along with the
                        // book's group id, its id as a string, its name and its friend name.
                        GroupBookDetailActivity.startBookDetailActivity(mContext, id, book.getGroupId(), book.getBookId() + "", book.getBookName(), book.getFriendName());
                    }

                    @Override
                    public void onItemLongClicked(GroupSharedBooksBean.SharedNoteBook book) {
                        // A long press asks for confirmation. Confirm passes the book's group id,
                        // its book id as a string and its friend id to the presenter's add
                        // request.
                        WindowUtil.setBgAlpha(PersonalPageActivity.this, 0.5f);
                        TipPopup tipPopup = new TipPopup(PersonalPageActivity.this);
                        tipPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        tipPopup.setTip("是否添加此本到云记", "");
                        tipPopup.setButton("取消", "确认");
                        tipPopup.setButtonColor(0, ContextCompat.getColor(PersonalPageActivity.this, R.color.color_e94949));
                        tipPopup.setOnDismissListener(() -> WindowUtil.setBgAlpha(PersonalPageActivity.this, 1.0f));
                        tipPopup.setClickListener(new TipPopup.ClickListener() {
                            @Override
                            public void onClickSure() {
                                mPresenter.addSharedBooks(book.getGroupId(), book.getBookId() + "", book.getFriendId());
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });
                    }
                });
                // Rows are appended to llFriendSharedBooks in book order.
                mBinding.llFriendSharedBooks.addView(layoutPersonalPageShareNoteBook);
            }
        }
    }
}
