/*
 * Runs a chat screen for a private or group conversation and lets a smart pen draw into an
 * overlay. The strokes are sent either as a cropped image or, for one fixed conversation id, as
 * recognised formula text. initData takes the target id and title from the launch intent, mounts
 * the chat fragment and installs user-info providers that fetch names over the network into the IM
 * kit's cache. Pen dots arrive through EventBus and are filtered, mapped into view coordinates,
 * drawn and added to a bounding box; in formula mode they are also kept as pointer events until
 * the circle button sends them.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.qualezo.note.application.MyApplication;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.MessageGroupInfoBean;
import com.qualezo.note.bean.UserInfoBean;
import com.qualezo.note.bean.WrongQuestionBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.fragment.MyConversationFragment;
import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.iink.FormulaRecognition;
import com.qualezo.note.message.FormulaMessage;
import com.qualezo.note.message.SimpleISendMediaMessageCallback;
import com.qualezo.note.message.SimpleISendMessageCallback;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.play.VoicePlayerManager;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.room.BookLibrary;
import com.qualezo.note.util.DotUtils;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.SharedUtils.SharedPreferenceUtils;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.lxj.xpopup.XPopup;
import com.myscript.iink.PointerEvent;
import com.tqltech.tqlpencomm.bean.Dot;

import io.rong.callkit.R;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.processor.ConversationProcessorFactory;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.event.uievent.ScrollEvent;
import io.rong.imkit.feature.mention.IMentionedInputListener;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.databinding.ActivityMyConversationBinding;

public class MyConversationActivity extends BaseActivity<IBasePresenter, ActivityMyConversationBinding> {
    /**
     * True once a stroke has started after a reset. While false, the next dot clears the canvas
     * and bounds and shows the three pen buttons; the reset and circle buttons and onPause set it
     * back to false.
     */
    private boolean showCircle = false;
    /**
     * Guards the one-time size capture in the layout listener, which also removes itself after its
     * first call.
     */
    private boolean hasMeasured = false;
    /**
     * Set to the running instance in initData; the title bar's scan handler uses it as the context
     * for starting the settings screens.
     */
    public static MyConversationActivity mActivity;
    /**
     * Static, so every instance shares it. Value 1 is read by the circle button and value 2 by
     * uploadPicAndSyncFormula, and both apply only in formula mode.
     */
    public static int recognitionType = 1; // 1-笔迹直接识别公式, 2-上传截图
    /**
     * While true, receiveDot drops every incoming dot; it is set in onPause and cleared in
     * onResume.
     */
    private boolean onPause = false;

    /**
     * Bounding box of drawn points in pen-view coordinates, used by cutBitmap. The minima start at
     * 10000 and the maxima at 0, so real points replace all four; initCoordinate restores these
     * start values.
     */
    private float minX = 10000;
    private float minY = 10000;
    private float maxX;
    private float maxY;
    /**
     * Filled once from the pen view's measured size by the layout listener in initData.
     */
    private int BG_HEIGHT;
    private int BG_WIDTH;

    private String name = "";
    private String id;
    private String conversationType;
    String groupPeoplenum = "";// 群成员数量
    private String messageTargetId;//会话id_当前群id,用于@提醒
    /**
     * Lets processDots look up the page scale only for the first dot this activity receives; later
     * dots from other books or pages keep that scale.
     */
    private boolean isFirstIn = true;
    private MyConversationFragment conversationFragment;
    /**
     * Pen strokes kept as down, move and up events, only in formula mode. The circle button hands
     * them to the recognizer, and both pen buttons clear them.
     */
    private final ArrayList<PointerEvent> pointerEvents = new ArrayList<>();

    // 笔迹的缩放
    private float scaleX = 1f, scaleY = 1f;
    private String msgICon;
    private String msgName;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration is needed before receiveDot, ReceiveGroupNum and receiveLoadFriend can
        // fire; onDestroy unregisters.
        EventBus.getDefault().register(this);
        MyApplication.runConversationFlag = true;

        conversationFragment = new MyConversationFragment();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, conversationFragment);
        transaction.commit();

        boolean isSearch = false;

        // The id and name come from the id and name extras when present; otherwise the targetId
        // extra is used and the name is read from the kit's user cache.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            name = extras.getString("name");
            id = extras.getString("id");
            isSearch = extras.getBoolean("search");
        }
        conversationType = getIntent().getStringExtra("ConversationType");

        if (TextUtils.isEmpty(id)) {
            id = getIntent().getStringExtra("targetId");
            try {
                // Any exception thrown by the lookup or by getName leaves the name empty instead
                // of failing the screen.
                name = RongUserInfoManager.getInstance().getUserInfo(id).getName();
            } catch (Exception e) {
                name = "";
            }
            // In a private chat an id such as a_b is cut to a, and the name is looked up again for
            // that shorter id.
            if (BaseConstant.TYPE_PRIVATE.equals(conversationType) && !TextUtils.isEmpty(id) && id.contains("_")) {
                id = id.split("_")[0];
                try {
                    name = RongUserInfoManager.getInstance().getUserInfo(id).getName();
                } catch (Exception e) {
                    name = "";
                }
            }
        }

        // messageTargetId scopes mentions. For example, id u1 with current group g7 gives u1_g7.
        // An id that already contains an underscore is kept as is, and with no current group the
        // plain id is used.
        String groupId = UserManager.getCurrentGroupId();
        if (!TextUtils.isEmpty(groupId)) {
            if (id.contains("_")) {
                messageTargetId = id;
            } else {
                messageTargetId = id + "_" + groupId;
            }
        } else {
            messageTargetId = id;
        }

        mBinding.layoutTitleMyConversation.setTitle(name);
        // The more icon is set only when the screen was not opened from search, and robot ids also
        // lose the scan icon that opens settings.
        if (!isSearch) {
            mBinding.layoutTitleMyConversation.setIcon(top.renrero.note.R.drawable.bg_bottom_menu_more);
        }
        if (Utils.isRobot(id)) {
            mBinding.layoutTitleMyConversation.hideScanIcon();
        }
        mActivity = this;
        // setMyTitle may replace the intent name with the recent-contact name and adds the count
        // suffix.
        setMyTitle();
        // Captures the pen view's size once after its first layout pass, then detaches so later
        // layouts cost nothing.
        mBinding.penViewConversation.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (!hasMeasured) {
                    hasMeasured = true;
                    BG_WIDTH = mBinding.penViewConversation.getMeasuredWidth();//控件宽度
                    BG_HEIGHT = mBinding.penViewConversation.getMeasuredHeight();//控件高度
                }
                mBinding.penViewConversation.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Only the provider matching the conversation type is installed. Each returns null at
        // once, so the kit has no data yet; getUserInfos fetches the user and refreshes the cache
        // on success, which is how names appear later. The system user id is skipped without a
        // request.
        if (BaseConstant.TYPE_PRIVATE.equals(conversationType)) {
            RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
                @Override
                public UserInfo getUserInfo(final String userId) {
                    HLog.e("" + userId);
                    if ("RONG_SYSTEM_USER".equals(userId)) {
                        return null;
                    }
                    getUserInfos(userId, "");
                    return null;
                }
            }, true);
        } else if (BaseConstant.TYPE_GROUP.equals(conversationType)) {
            RongUserInfoManager.getInstance().setGroupUserInfoProvider(new UserDataProvider.GroupUserInfoProvider() {
                @Override
                public GroupUserInfo getGroupUserInfo(final String groupId, final String userId) {
                    HLog.e("" + userId);
                    if ("RONG_SYSTEM_USER".equals(userId)) {
                        return null;
                    }
                    getUserInfos(userId, groupId);
                    return null;
                }
            }, true);
        }
    }

    /**
     * 设置标题
     */
    private void setTitle(String title) {
        mBinding.layoutTitleMyConversation.setTitle(title);
    }

    /**
     * A null response is ignored. For private chats, the fetched name and icon go into the user
     * cache. For groups, only the name is written as a group nickname, and it stops if the cache
     * already holds a non-empty nickname, so an existing nickname is not replaced.
     */
    private void getUserInfos(String userId, String groupId) {
        getUserInfo(userId, new IResponseView<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (userInfoBean == null) {
                    return;
                }
                if (BaseConstant.TYPE_PRIVATE.equals(conversationType)) {
                    UserInfo userInfo = new UserInfo(userId, userInfoBean.getData().getName(), Uri.parse(userInfoBean.getData().getUserIcon()));
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                } else if (BaseConstant.TYPE_GROUP.equals(conversationType)) {
                    GroupUserInfo groupUserInfo = RongUserInfoManager.getInstance().getGroupUserInfo(groupId, userId);
                    if (groupUserInfo != null && !TextUtils.isEmpty(groupUserInfo.getNickname())) {
                        return;
                    }
                    groupUserInfo = new GroupUserInfo(groupId, userId, userInfoBean.getData().getName());
                    RongUserInfoManager.getInstance().refreshGroupUserInfoCache(groupUserInfo);
                }
            }
        });
    }

    /**
     * Posts the user id as JSON to the user-info endpoint and passes the parsed UserInfoBean to
     * the given callback.
     */
    private void getUserInfo(String userId, IResponseView iResponse) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_USER_INFO_BY_ID)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("userId", userId)
                .setOnResponseClass(UserInfoBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag lets receiveDot handle pen dots again; the fragment's onResume is also
        // called directly from here.
        onPause = false;
        conversationFragment.onResume();
        // The flag is true while this screen is resumed; onPause and onDestroy set it false.
        MyApplication.runConversationFlag = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReceiveGroupNum(final Events.ReceiveGroupNum event) {
        String num = event.num;
        String groupId = event.groupId;
        // Applies only when the event's group id matches this conversation. A count of 5 gives the
        // suffix (5), and an empty count removes it.
        if (groupId.equals(id)) {
            if (!TextUtils.isEmpty(num)) {
                groupPeoplenum = "(" + num + ")";
            } else {
                groupPeoplenum = "";
            }
            // Names over 10 characters are cut: ABCDEFGHIJKL becomes ABCDEFGHIJ... Because the
            // field keeps the cut form, repeated calls yield the same text.
            if (!TextUtils.isEmpty(name)
                    && name.length() > 10) {
                name = name.substring(0, 10) + "...";
            }
            setTitle(name + groupPeoplenum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoadFriend(EventBean event) {
        if (event == null) return;
        // Codes 1 and 8 rebuild the title, and codes 9, 11, 16 and 29 close the screen; other
        // codes are ignored.
        switch (event.getCode()) {
            case 1:
                setMyTitle();
                break;
            case 47: // 刷新当前列表中的群昵称
                // Runs only for non-private chats. Each loaded message takes the sender's cached
                // group nickname when one exists, and every message row is refreshed, with or
                // without a new nickname.
                if (conversationFragment != null && !BaseConstant.TYPE_PRIVATE.equals(conversationType)) {
                    MessageViewModel messageViewModel = conversationFragment.getMessageViewModel();
                    if (messageViewModel == null) return;
                    List<UiMessage> uiMessageList = messageViewModel.getUiMessages();
                    for (UiMessage uiMessage : uiMessageList) {
                        GroupUserInfo groupUserInfo = RongUserInfoManager.getInstance().getGroupUserInfo(uiMessage.getTargetId(), uiMessage.getSenderUserId());
                        if (groupUserInfo != null) {
                            uiMessage.setNickname(groupUserInfo.getNickname());
                        }
                        messageViewModel.refreshSingleMessage(uiMessage);
                    }
                }
                break;
            case 8:
                setMyTitle();
                break;
            case 9:
            case 11:
            case 16:
            case 29:
                finish();
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleMyConversation.setOnClickListener(() -> finish());

        mBinding.layoutTitleMyConversation.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickSave() {

            }

            @Override
            public void onClickScan() {
                // The scan icon opens the personal settings for a private chat and the group
                // settings for any other type.
                if (BaseConstant.TYPE_PRIVATE.equals(conversationType)) {
                    ConversationSettingPersonalActivity.startActivity(mActivity, id);
                } else {
                    ConversationSettingGroupActivity.startActivity(mActivity, id);
                }
            }
        });

        // Reset hides the buttons and drops collected formula events but leaves the drawing on
        // screen. Because showCircle is now false, the next dot clears it.
        mBinding.ivWriteReset.setOnClickListener(view -> {
            showCircle = false;
            mBinding.ivWritePen.setVisibility(View.GONE);
            mBinding.ivWriteCircle.setVisibility(View.GONE);
            mBinding.ivWriteReset.setVisibility(View.GONE);
            pointerEvents.clear();
        });

        mBinding.ivWriteCircle.setOnClickListener(view -> {
            showCircle = false;
            mBinding.ivWritePen.setVisibility(View.GONE);
            mBinding.ivWriteCircle.setVisibility(View.GONE);
            mBinding.ivWriteReset.setVisibility(View.GONE);
            // The stroke goes to the recognizer only in formula mode with type 1 and at least one
            // event. An empty result shows an error toast; otherwise the LaTeX is sent as a
            // formula message.
            if (isFormulaMode() && recognitionType == 1 && !pointerEvents.isEmpty()) {// 会话内公式识别
                String latex = FormulaRecognition.getInstance().recognition(MyConversationActivity.this, pointerEvents.toArray(new PointerEvent[0]));
                pointerEvents.clear();
                if (TextUtils.isEmpty(latex)) {
                    ToastUtil.showToast(top.renrero.note.R.string.formula_recognition_error);
                } else {
                    sendLatexMessage(latex);
                }
            } else {
                pointerEvents.clear();
                // Otherwise the view is captured on a white background, cropped to the stroke
                // bounds, saved and sent as an image; a save failure is only logged.
                Bitmap bitmapNew = cutBitmap(mBinding.penViewConversation.getScreenshotWithWhiteBg());
                if (bitmapNew != null) {
                    ImageLoader.saveBitmap(bitmapNew, "pageId", new ImageLoader.saveBitmapListener() {
                        @Override
                        public void onSaveSuccess(File file) {
                            sendMessage(file.getPath());
                        }

                        @Override
                        public void onSaveFailure() {
                            HLog.e("保存失败");
                        }
                    });
                }
            }
        });

        initEditListener();

        // Every callback returns false, so no message is blocked. The only effect is hiding the
        // soft keyboard once a send has completed.
        RongIM.getInstance().setMessageInterceptor(new MessageInterceptor() {

            @Override
            public boolean interceptOnSendMessage(Message message) {
                return false;
            }

            @Override
            public boolean interceptOnSentMessage(Message message) {
                View view = MyConversationActivity.this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }

            @Override
            public boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline) {
                return false;
            }
        });

        IMCenter.setConversationClickListener(new ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                // Clicks on robot portraits return true, consuming the click without opening any
                // page.
                boolean robot = Utils.isRobot(userInfo.getUserId());
                if (robot) {
                    return true; //直接拦截点击事件
                }
                HLog.e("userinfo " + userInfo.getUserId());
                String type = "";
                // Users missing from the contact map open the personal page with type_add. The
                // method then returns false, leaving the click unconsumed.
                if (!TemporaryEntity.getInstance().getMapContact().containsKey(userInfo.getUserId())) {
                    type = "type_add";
                }
                HLog.e("type:" + type);
                PersonalPageActivity.startActivity(mContext, userInfo.getUserId(), type, conversationType == Conversation.ConversationType.PRIVATE);
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                // For call-termination messages, non-teachers get a notice and the click is
                // consumed. Teachers without the stored flag get a confirm dialog; confirming
                // stores the flag and replays the click through the conversation's processor. Once
                // the flag is stored, the click falls through with false.
                if (message.getContent() instanceof CallSTerminateMessage) {
                    if (!UserManager.isTeacher()) {
                        new XPopup.Builder(MyConversationActivity.this)
                                .asConfirm(getString(top.renrero.note.R.string.audio_call_limit_title), getString(top.renrero.note.R.string.audio_call_limit_user), null, getString(top.renrero.note.R.string.sure), null, null, true)
                                .show();
                        return true;
                    }
                    if (!SharedPreferenceUtils.audioCallLimit(context)) {
                        new XPopup.Builder(MyConversationActivity.this)
                                .asConfirm(context.getString(top.renrero.note.R.string.audio_call_limit_title), context.getString(top.renrero.note.R.string.audio_call_limit_content), null, getString(top.renrero.note.R.string.sure), () -> {
                                    SharedPreferenceUtils.setAudioCallLimit(context, true);
                                    ConversationProcessorFactory.getInstance().getProcessor(message.getConversationType()).onMessageItemClick(new UiMessage(message));
                                }, null, true)
                                .show();
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                // Link clicks in the conversation with target id 888888 open the paper screen
                // built from the message's extra text; all others return false.
                if (TextUtils.equals(message.getTargetId(), "888888")) {
                    WrongQuestionPaperActivity.startActivity(context, new WrongQuestionBean.DataBean(message.getContent().getExtra()));
                    return true;
                }
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onReadReceiptStateClick(Context context, Message message) {
                return false;
            }
        });
    }

    /**
     * A new EditText, never added to the layout, is registered with the mention manager under
     * messageTargetId. Mentions are enabled in the kit's shared config only for group chats.
     * Typing a mention opens SelectRemindActivity with request code 1010, and onActivityResult
     * turns the choice into a mention.
     */
    private void initEditListener() {
        EditText edit = new EditText(this);
        Conversation.ConversationType type;
        if (BaseConstant.TYPE_PRIVATE.equals(conversationType)) {
            type = Conversation.ConversationType.PRIVATE;
            RongConfigCenter.conversationConfig().rc_enable_mentioned_message = false;
        } else {
            type = Conversation.ConversationType.GROUP;
            RongConfigCenter.conversationConfig().rc_enable_mentioned_message = true;
        }
        RongMentionManager.getInstance().createInstance(type, messageTargetId, edit);
        RongMentionManager.getInstance().setMentionedInputListener(new IMentionedInputListener() {
            @Override
            public boolean onMentionedInput(Conversation.ConversationType conversationType, String s) {
                SelectRemindActivity.startActivity(MyConversationActivity.this, id, 1010);
                return true;
            }
        });
    }

    // 发送图片消息
    private void sendMessage(String picPath) {
        if (picPath == null) {
            return;
        }
        String filename = picPath;
        // The same file URI serves as both the full image and the thumbnail, and the image is
        // marked as full size.
        final Uri localImageUri = Uri.parse("file://" + filename);
        ImageMessage imageMessage = ImageMessage.obtain(localImageUri);
        imageMessage.setIsFull(true);
        imageMessage.setThumUri(localImageUri);
        Conversation.ConversationType type;
        if (BaseConstant.TYPE_PRIVATE.equals(conversationType)) {
            type = Conversation.ConversationType.PRIVATE;
            final Message messagePrivate = Message.obtain(id, type, imageMessage);
            // On a successful send, uploadPicAndSyncFormula may upload the file; it only acts in
            // formula mode with type 2.
            IMCenter.getInstance().sendMediaMessage(messagePrivate, null, null, new SimpleISendMediaMessageCallback() {
                @Override
                public void onSuccess(Message message) {
                    super.onSuccess(message);
                    uploadPicAndSyncFormula(filename);
                }
            });
        } else {
            type = Conversation.ConversationType.GROUP;
            final Message messageGroup = Message.obtain(id, type, imageMessage);
            IMCenter.getInstance().sendMediaMessage(messageGroup, null, null, new SimpleISendMediaMessageCallback() {
                @Override
                public void onSuccess(Message message) {
                    super.onSuccess(message);
                    uploadPicAndSyncFormula(filename);
                }
            });
        }
        // Private chats also send an image typing status right after the send is started, without
        // waiting for it to succeed.
        if (type == Conversation.ConversationType.PRIVATE)
            RongIMClient.getInstance().sendTypingStatus(type, id, "RC:ImgMsg");
    }

    // 发送公式消息
    private void sendLatexMessage(String latex) {
        // Any type other than private is sent as a group message. Only after a successful send is
        // the LaTeX text reported to the server as type 1.
        Conversation.ConversationType type = BaseConstant.TYPE_PRIVATE.equals(conversationType) ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
        FormulaMessage message = FormulaMessage.obtain(latex);
        Message messagePrivate = Message.obtain(id, type, message);
        IMCenter.getInstance().sendMessage(messagePrivate, "公式", "", new SimpleISendMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                super.onSuccess(message);
                syncFormula(1, latex);
            }
        });
    }

    private void uploadPicAndSyncFormula(String picPath) {
        if (TextUtils.isEmpty(picPath)) return;
        // Only in formula mode with type 2 is the saved screenshot uploaded, and the returned URL
        // is reported as type 2. An upload failure is ignored, so nothing is reported.
        if (isFormulaMode() && recognitionType == 2) {
            FileManager.uploadFile(new File(picPath), new FileManager.UploadFileListener() {
                @Override
                public void uploadSuccess(String url) {
                    syncFormula(2, url);
                }

                @Override
                public void uploadFailure(String msg) {

                }
            });
        }
    }

    // type: 1-latex, 2-image
    private void syncFormula(int type, String data) {
        // No response handler is set, so the outcome of the report is not observed here.
        new RequestParams()
                .setUrl(GlobalUrl.API_USER_FORMULA_PICTURE_SEND)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("type", type)
                .addParams("data", data)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(null)
                .request();
    }

    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveDot(Events.ReceiveDot event) {
        // The sticky event is removed first, so it is not delivered again to subscribers that
        // register later. It is removed even while paused, so a dot dropped then is lost.
        EventBus.getDefault().removeStickyEvent(event);
        if (onPause) return;
        Dot dot = event.dot;
        // The first dot after a reset clears the canvas and the bounds before the buttons appear,
        // and is then drawn, so the crop starts from it.
        if (!showCircle) {
            mBinding.penViewConversation.reset();
            showCircle = true;
            initCoordinate();
            mBinding.ivWriteCircle.setVisibility(View.VISIBLE);
            mBinding.ivWritePen.setVisibility(View.VISIBLE);
            mBinding.ivWriteReset.setVisibility(View.VISIBLE);
        }
        processDots(dot);
    }

    private void processDots(Dot dot) {
        if (isFirstIn) {
            isFirstIn = false;
            // The scale lookup runs before the force and id checks, so even a dot that is then
            // dropped fixes the scale.
            resizeScale(dot.BookID, dot.PageID);
        }

        // Dots with negative force, page or book ids are dropped before they reach the bounds or
        // the canvas.
        if (dot.force < 0) return;

        int pageId = dot.PageID;
        int BookId = dot.BookID;
        if (pageId < 0 || BookId < 0) return;

        int force = dot.force;

        //小尺寸白板部分
        if (dot.SectionID == 2 && dot.OwnerID == 200) {
            if (dot.x > 405 && dot.y > 20 && dot.x < 615 && dot.y < 175) {//小尺寸板
                HLog.e("processEachDot: 小尺寸板");
                dot.x -= 405;
                dot.y -= 20;
            } else if (dot.x > 0 && dot.y > 200 && dot.x < 260 && dot.y < 390) {//大尺寸部分
                HLog.e("processEachDot: 大尺寸板");
                dot.x -= 0;
                dot.y -= 200;
            } else return;//点在指定白板区域外,停止处理
        }

        // Each axis joins its integer and fraction fields through DotUtils. Then x is multiplied
        // by 1% of the pen view's width and y by 0.703% of its height; with a width of 1000, a
        // joined x of 50 gives 500.
        float pointX = DotUtils.joiningTogether(dot.x, dot.fx);
        float pointY = DotUtils.joiningTogether(dot.y, dot.fy);

        pointX = pointX * (mBinding.penViewConversation.getBG_WIDTH() * 0.010f);
        pointY = pointY * (mBinding.penViewConversation.getBG_HEIGHT() * 0.00703f);

        // Bounds are updated before the force checks, so zero-force dots that are never drawn
        // still widen the crop.
        checkXY(pointX, pointY);

        // With positive force, down draws with action 0 and move with action 1; with zero force,
        // only up draws, with action 2. Formula events mirror these three cases.
        if (force > 0) {
            if (dot.type == Dot.DotType.PEN_DOWN) {
                if (pageId < 0 || BookId < 0) return;
                if (isFormulaMode()) {
                    pointerEvents.add(new PointerEvent().down(pointX, pointY));
                }
                mBinding.penViewConversation.processDot(pointX, pointY, force, 0, dot.color);
            }
            if (dot.type == Dot.DotType.PEN_MOVE) {
                if (isFormulaMode()) {
                    pointerEvents.add(new PointerEvent().move(pointX, pointY));
                }
                mBinding.penViewConversation.processDot(pointX, pointY, force, 1, dot.color);
            }
        } else {
            if (dot.type == Dot.DotType.PEN_UP) {
                if (isFormulaMode()) {
                    pointerEvents.add(new PointerEvent().up(pointX, pointY));
                }
                mBinding.penViewConversation.processDot(pointX, pointY, force, 2, dot.color);
            }
        }
    }

    private boolean isFormulaMode() {
        // Formula mode holds only when the conversation id equals this fixed string.
        return TextUtils.equals("999999", id);
    }

    /**
     * 用于框选判断x，y的上下限，防止剪切界面时超出屏幕
     */
    private void checkXY(float pointX, float pointY) {
        if (pointX < minX) minX = pointX;
        if (pointX > maxX) maxX = pointX;
        if (pointY < minY) minY = pointY;
        if (pointY > maxY) maxY = pointY;
    }

    /**
     * 根据点阵的BookID等信息，从数据库中获取笔迹的宽，高，计算缩放的比例
     */
    private void resizeScale(int bookId, int pageId) {
        // The scale comes from the stored page size: a width of 445.5 gives scaleX 891 / 445.5 =
        // 2. With no stored row, the previous scale stays, which is 1 at first.
        BookLibrary targetBookLibrary = AppDatabase.getInstance().bookLibraryDao().getTargetBookLibrary(bookId, pageId);
        if (targetBookLibrary != null) {
            scaleX = 891f / targetBookLibrary.width;
            scaleY = 1275f / targetBookLibrary.height;
            mBinding.penViewConversation.setScale(scaleX, scaleY);
        }
    }

    private void initCoordinate() {
        // These start values let the next checkXY call replace all four bounds.
        minX = 10000;
        minY = 10000;
        maxX = 0;
        maxY = 0;
    }

    private Bitmap cutBitmap(Bitmap bitmap) {
        // The crop adds 20 pixels around the bounds and is clamped to the bitmap. For example,
        // with a 1000 by 800 bitmap and bounds x 100 to 300, y 50 to 200, it gives left 80, top
        // 30, width 240, height 190. If maxX reaches 990, the width runs to the edge: 1000 - 80 =
        // 920.
        int left = (int) (minX - 20 > 0 ? minX - 20 : 0);
        int top = (int) (minY - 20 > 0 ? minY - 20 : 0);
        int width = (int) (maxX + 20 - bitmap.getWidth() > 0 ? bitmap.getWidth() - left : maxX + 20 - left);
        int height = (int) (maxY + 20 - bitmap.getHeight() > 0 ? bitmap.getHeight() - top : maxY + 20 - top);
        try {
            return Bitmap.createBitmap(bitmap, left, top, width, height);
        } catch (Exception e) {
            // If no point was recorded, the start values give an invalid rectangle; createBitmap
            // throws, and the whole uncropped bitmap is returned.
            return bitmap;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Setting the flag makes receiveDot drop dots while the screen is not in front.
        onPause = true;
        MyApplication.runConversationFlag = false;
        VoicePlayerManager.getInstance().stop();
        // This activity is still registered, and the post comes from the main thread, so its own
        // receiveLoadFriend runs case 1 and rebuilds the title too.
        EventBus.getDefault().post(new EventBean(1));
        // An unfinished stroke is discarded: the canvas, bounds and pen buttons are all reset.
        if (showCircle) {
            showCircle = false;
            initCoordinate();
            mBinding.penViewConversation.reset();
            mBinding.ivWritePen.setVisibility(View.GONE);
            mBinding.ivWriteCircle.setVisibility(View.GONE);
            mBinding.ivWriteReset.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.runConversationFlag = false;
        // Unregistering here pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected IBasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 207 closes the screen whatever the request code was.
        if (resultCode == 207) {
            finish();
        } else if (requestCode == 1010 && resultCode == RESULT_OK) {
            // The member picked in SelectRemindActivity is inserted as a mention using the
            // returned name and id.
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            UserInfo userInfo = new UserInfo(id, name, null);
            RongMentionManager.getInstance().mentionMember(userInfo);
        } else if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getExtras() != null && conversationFragment != null) {
            // For request 1, the list scrolls to the message whose send time matches the returned
            // indexTime.
            MessageViewModel viewModel = new ViewModelProvider(conversationFragment).get(MessageViewModel.class);
            int targetMessagePosition = viewModel.findPositionBySendTime(data.getExtras().getLong("indexTime"));
            viewModel.executePageEvent(new ScrollEvent(targetMessagePosition));
        }
    }


    private void setMyTitle() {
        // With a recent-contact entry, its name is used, and a message count above 1 shows as (3),
        // for example. A null user info leaves the count suffix unchanged. Without an entry, the
        // current name is kept and the count is cleared.
        if (TemporaryEntity.getInstance().getMapRecentContact().containsKey(id)) {
            MessageGroupInfoBean.DataBean bean = (MessageGroupInfoBean.DataBean) TemporaryEntity.getInstance().getMapRecentContact().get(id);

            name = bean.getName();
            MessageGroupInfoBean.UserInfoBean userInfo = bean.getUserInfo();
            if (userInfo != null) {
                Integer i = userInfo.getMsgNum();
                if (i != null && i > 1) {//数量大于1时显示(数量),否则不展示
                    groupPeoplenum = "(" + i + ")";
                } else groupPeoplenum = "";
            }
        } else groupPeoplenum = "";
        //设置标题
        if (!TextUtils.isEmpty(name)
                && name.length() > 10) {
            name = name.substring(0, 10) + "...";
        }
        setTitle(name + groupPeoplenum);
    }

}
