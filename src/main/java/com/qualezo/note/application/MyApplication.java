/*
 * Sets up the app process and acts as the single listener for the smart pen. onCreate initialises
 * the libraries, activity tracking and the two dot DAOs, and the chat SDK starts only once privacy
 * consent is stored. Each pen dot reaches onReceiveDot, which uses the static run flags that
 * screens toggle to decide whether to open DrawActivity, store the dot and rebroadcast it through
 * EventBus. Incoming chat messages are mapped to EventBus events and local broadcasts. Connection
 * state lives in mDeviceAddress and mDeviceName, which must be set before the agent reports
 * onConnected. The writing popup is driven by delayed messages 3 and 4 on the shared handler.
 */
package com.qualezo.note.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.multidex.MultiDex;

import com.qualezo.note.activity.DrawActivity;
import com.qualezo.note.activity.LoginActivity;
import com.qualezo.note.activity.MyConversationActivity;
import com.qualezo.note.activity.WebActivity;
import com.qualezo.note.bean.BookQrCodeBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.EventPentBean;
import com.qualezo.note.bean.MessageGroupInfoBean;
import com.qualezo.note.bean.MessageNTFBean;
import com.qualezo.note.bean.PenBean;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.bean.UserInfoBean;
import com.qualezo.note.book.BookPointDBRebuildUtil;
import com.qualezo.note.book.PaperPointDBRebuildUtil;
import com.qualezo.note.book.PaperPointTeacherDBRebuildUtil;
import com.qualezo.note.broadcast.NetWorkBroadCastReceiver;
import com.qualezo.note.common.ICallBack;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.helper.CrashHelper;
import com.qualezo.note.message.AdminGroupInvitationMessage;
import com.qualezo.note.message.BubbleCountsMessage;
import com.qualezo.note.message.BuyNoticeMessage;
import com.qualezo.note.message.BuyNoticeMessageProvider;
import com.qualezo.note.message.CalendarMessage;
import com.qualezo.note.message.CalendarMessageProvider;
import com.qualezo.note.message.CommandMessageMessage;
import com.qualezo.note.message.CustomConversationProvider;
import com.qualezo.note.message.ErrorBookMessage;
import com.qualezo.note.message.ErrorBookMessageProvider;
import com.qualezo.note.message.FormulaMessage;
import com.qualezo.note.message.FormulaMessageProvider;
import com.qualezo.note.message.GroupInvitationMessage;
import com.qualezo.note.message.GroupInvitationMessageProvider;
import com.qualezo.note.message.GroupSystemInvitationMessage;
import com.qualezo.note.message.GroupSystemInvitationMessageProvider;
import com.qualezo.note.message.ImageVoiceMessage;
import com.qualezo.note.message.ImageVoiceMessageProvider;
import com.qualezo.note.message.LiveMessage;
import com.qualezo.note.message.LiveMessageProvider;
import com.qualezo.note.message.ServeNoticeMessage;
import com.qualezo.note.message.TopicAnswerMessage;
import com.qualezo.note.message.TopicAnswerMessageProvider;
import com.qualezo.note.message.TopicCorrectingMessage;
import com.qualezo.note.message.TopicCorrectingMessageProvider;
import com.qualezo.note.message.TopicMessage;
import com.qualezo.note.message.TopicMessageProvider;
import com.qualezo.note.message.WorkImageMessage;
import com.qualezo.note.message.WorkImageMessageProvider;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.plugin.MyExtensionConfig;
import com.qualezo.note.popup.KickedPopup;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.room.BookLibrary;
import com.qualezo.note.room.DrawDotDao;
import com.qualezo.note.room.MyBook;
import com.qualezo.note.room.PaperDotDao;
import com.qualezo.note.service.CreateNoteService;
import com.qualezo.note.util.ActivityManager;
import com.qualezo.note.util.ActivityRunUtil;
import com.qualezo.note.util.EventTrack;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.QRCodeHelper;
import com.qualezo.note.util.SharedUtils.SharedPreferenceUtils;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.widget.ImageViewWithText;
import com.qualezo.note.widget.broadcast.LocalBroadcastUtil;
import com.qualezo.note.widget.chat.CustomClickActions;
import com.qualezo.note.widget.chat.CustomNotificationInterceptor;
import com.qualezo.note.widget.pop.SimpleXPopupCallback;
import com.qualezo.note.widget.pop.WriteAnimPop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tqltech.tqlpencomm.BLEException;
import com.tqltech.tqlpencomm.PenCommAgent;
import com.tqltech.tqlpencomm.bean.Dot;
import com.tqltech.tqlpencomm.bean.ElementCode;
import com.tqltech.tqlpencomm.bean.PenStatus;
import com.tqltech.tqlpencomm.listener.TQLPenSignal;
import com.tqltech.tqlpencomm.pen.PenUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import io.rong.calllib.RongCallClient;
import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageItemLongClickAction;
import io.rong.imkit.MessageItemLongClickActionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.moreaction.IClickActions;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.feature.forward.ForwardClickActions;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.scilab.forge.jlatexmath.core.AjLatexMath;

import top.renrero.note.R;

/**
 * The pen agent's callbacks land on this class, so every connection, dot and offline-sync event
 * from the pen arrives here, as well as the app lifecycle hooks.
 */
public class MyApplication extends Application implements TQLPenSignal {
    /**
     * Becomes true only in onConnected. onDisconnected, onConnectFailed, deviceConnect and
     * deviceDisConnect reset it to false, so it stays false while a connection is still pending.
     */
    private boolean mDeviceConnected;
    /**
     * Static, so screens can read the pen name. It is set by deviceConnect or by the
     * auto-reconnect in onActivityStarted, and onConnected saves it as the last pen name.
     */
    public static String mDeviceName;
    /**
     * The address of the connection in progress. onConnected copies it into TemporaryEntity and
     * currentPenId, so it must be assigned before mPenAgent.connect is called.
     */
    private String mDeviceAddress;
    /**
     * Created in initSdk with this object as its listener. It is public so other classes can issue
     * pen commands through the same agent.
     */
    public PenCommAgent mPenAgent;
    /**
     * Assigned at the start of onCreate. getInstance returns null before the process has created
     * the application.
     */
    private static MyApplication instance;
    private final String TAG = MyApplication.class.getSimpleName();
    /**
     * onConnected clears it and adds one connected PenBean, so after a connection it holds exactly
     * that pen. removeUnConnectedDevice may replace the list object.
     */
    public List<PenBean> mListPen = new ArrayList<>();
    /**
     * Set to mDeviceAddress on connect. getConnectedPen compares it with PenBean ids.
     */
    public String currentPenId;
    /**
     * Limits the "log in to write" toast to one per burst. onReceiveDot clears it and sends
     * message 1, and message 2 sets it back two seconds later.
     */
    private boolean isWrite = true;
    private DrawDotDao dotDao;
    private PaperDotDao paperDao;
    /**
     * The number of paper dots waiting for upload. It starts at paperDao.getCount(), grows by one
     * in dealWritePaper and returns to 0 when an upload callback succeeds.
     */
    private int paperCountCache;
    /**
     * Static so the handler and the popup callbacks share it. onShow sets it and onDismiss sets it
     * back to null, and message 3 dismisses it.
     */
    public static WriteAnimPop writeAnimPop;


    public MyApplication() {
    }

    /**
     * Returns the instance stored in onCreate, so callers running before the application exists
     * get null.
     */
    public static MyApplication getInstance() {
        return instance;
    }


    @Override
    public Resources getResources() {

        // If the user changed the system font size, fontScale is reset to 1.0 and pushed back into
        // the resources on every call, so text keeps its designed size. For example, a scale of
        // 1.3 becomes 1.0. When the scale is already 1.0, nothing is updated.
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration() != null
                && resources.getConfiguration().fontScale != 1.0f) {//非默认值
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onCreate() {
        // instance is set before any init step, so code reached during initSdk or initDataBase
        // that calls getInstance gets a live object. The DAOs are read last.
        super.onCreate();
        instance = this;

        initSdk();
        initActivityLifeCycle();
        initDataBase();
    }

    private void initDataBase() {
        // Both DAOs come from the AppDatabase singleton. paperCountCache is seeded from the stored
        // row count, so dots saved in an earlier session still count toward the next upload.
        dotDao = AppDatabase.getInstance().drawDotDao();
        paperDao = AppDatabase.getInstance().paperDotDao();
        paperCountCache = paperDao.getCount();
    }


    /**
     * Order matters: the crash helper and local broadcast utility start first, then the network
     * receiver and the pen agent. The chat and analytics stack starts only when privacy consent is
     * already stored; otherwise initRongSdk has to be called later from outside.
     */
    private void initSdk() {
        //LaTeX
        AjLatexMath.init(this);
        //添加crash监听后，当signal crash时捕获该错误信息
        new CrashHelper().init(this);
        LocalBroadcastUtil.init(this);

        // The receiver is registered for both Wi-Fi state and connectivity changes, and it stays
        // registered for the whole life of the process.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(new NetWorkBroadCastReceiver(), intentFilter);

        // The agent singleton is bound to the application context, and setting this class as its
        // listener routes every TQLPenSignal callback to the methods below.
        mPenAgent = PenCommAgent.GetInstance(this);
        mPenAgent.setTQLPenSignalListener(this);

        if (SharedPreferenceUtils.isAgreePrivacy(this)) {
            initRongSdk();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        // Only trim levels of 60 and above clear Glide's memory cache, so lighter trim signals
        // keep cached images. Disk caches are not touched.
        super.onTrimMemory(level);
        //TRIM_MEMORY_MODERATE 及以上时清理图片内存缓存
        if (level >= 60) {
            Glide.get(this).clearMemory();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs right after the base context is attached, before onCreate, so that
        // classes in secondary dex files can load when onCreate uses them.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    /**
     * Public so a consent screen can call it later. It does nothing outside the main process,
     * which keeps push and IM setup from running in any service processes. The push config must be
     * set before RongIM.init reads it.
     */
    public void initRongSdk() {
        if (!Utils.inMainProcess()) {
            return;
        }
        PushConfig config = new PushConfig
                .Builder()
                .enableHWPush(true)//开启华为推送
                .enableMiPush("YOUR_MI_PUSH_APP_ID",
                        "YOUR_MI_PUSH_APP_KEY")
                .enableOppoPush("YOUR_OPPO_PUSH_APP_KEY",
                        "YOUR_OPPO_PUSH_APP_SECRET")
                .enableVivoPush(true)
                .build();
        RongPushClient.setPushConfig(config);
        //推送代码 结束
        RongIM.init(this, "YOUR_RONG_APP_KEY", true);
        // Overrides portrait loading. The default load runs first, then the portrait is reloaded
        // as a circle-cropped image. Robot sender ids are swapped for bundled raw images: 666666,
        // 888888, 999999 and 999999999 map to robot, robot2, robot3 and robot4. Any other id keeps
        // the URL it was given.
        RongConfigCenter.featureConfig().setKitImageEngine(new GlideKitImageEngine() {
            @Override
            public void loadConversationPortrait(Context context, String url, ImageView imageView, io.rong.imlib.model.Message message) {
                super.loadConversationPortrait(context, url, imageView, message);
                String senderUserId = message.getSenderUserId();
                if (Utils.isRobot(senderUserId)) {
                    switch (NumberUtil.parseInt(senderUserId)) {
                        case 666666://通知
                            url = "android.resource://" + getPackageName() + "/raw/robot";
                            break;
                        case 888888://错题本
                            url = "android.resource://" + getPackageName() + "/raw/robot2";
                            break;
                        case 999999://公式机器人
                            url = "android.resource://" + getPackageName() + "/raw/robot3";
                            break;
                        case 999999999://自助错题
                            url = "android.resource://" + getPackageName() + "/raw/robot4";
                            break;
                    }
                }
                // For ImageViewWithText, a failed load shows the blue circle with the sender's
                // cached name as text, and a successful load sets the drawable as the background.
                // Both listeners return false, so Glide still delivers the result to the target as
                // usual.
                if (imageView instanceof ImageViewWithText) {
                    final ImageViewWithText img = (ImageViewWithText) imageView;
                    final String finalUrl = url;
                    Glide.with(img).load(finalUrl).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(
                                GlideException e,
                                Object model,
                                Target<Drawable> target,
                                boolean isFirstResource) {
                            img.setBackgroundResource(R.drawable.shape_solid_blue_circle);
                            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(senderUserId);
                            if (userInfo != null) {
                                img.setText(userInfo.getName());
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(
                                Drawable resource,
                                Object model,
                                Target<Drawable> target,
                                DataSource dataSource,
                                boolean isFirstResource) {
                            img.setBackground(resource);
                            return false;
                        }
                    }).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
                } else {
                    // Plain ImageViews use the blue circle as both placeholder and error image,
                    // with the same circle crop.
                    Glide.with(imageView).load(url).placeholder(R.drawable.shape_solid_blue_circle).error(R.drawable.shape_solid_blue_circle)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
                }
            }
        });
        //移除转发操作
        List<IClickActions> moreClickActions = RongConfigCenter.conversationConfig().getMoreClickActions();
        // Removes the forward action from the "more" menu. The break right after remove is needed:
        // continuing a for-each over a list that has just been changed would throw
        // ConcurrentModificationException.
        for (IClickActions moreClickAction : moreClickActions) {
            if (moreClickAction instanceof ForwardClickActions) {
                moreClickActions.remove(moreClickAction);
                break;
            }
        }
        //长按消息添加菜单栏
        //1.长按图片添加扫描二维码
        MessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(new MessageItemLongClickAction.Builder()
                .title(getString(R.string.recognizer_qr_code))
                .priority(100)
                .showFilter(uiMessage -> uiMessage.getContent() instanceof ImageMessage)
                .actionListener((context, message) -> {
                    // showFilter already limits this action to image messages, and the type is
                    // checked again before the cast. The image is fetched as a bitmap in the
                    // background and passed to QRCodeHelper. Returning true marks the long-click
                    // as handled.
                    if (message.getContent() instanceof ImageMessage) {
                        ImageMessage content = (ImageMessage) message.getContent();
                        Glide.with(getApplicationContext()).asBitmap().load(content.getMediaUrl()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                QRCodeHelper.recognizerQRCode(context, resource);
                            }
                        });
                        return true;
                    }
                    return false;
                })
                .build());
        //扩展按钮添加自定义操作
        RongConfigCenter.conversationConfig().addMoreClickAction(0, new CustomClickActions());
        //会话界面
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, MyConversationActivity.class);
        // Along with the conversation screen above, the SDK's web view route opens the app's
        // WebActivity, so links in chat use the app's own page.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.RongWebViewActivity, WebActivity.class);
        // Installs the app's extension config on the conversation input bar.
        RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionConfig());
        //友盟
        UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APP_KEY", "Umeng");
        // preInit must come before init. Both use the same key and channel, and logging is turned
        // on for the analytics SDK.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        // Turns on automatic event tracking, which depends on the analytics SDK initialised just
        // above.
        EventTrack.auto();
        //微信分享
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        // This authority must match the FileProvider declared for the app, or sharing files
        // through the share SDK cannot build content URIs.
        PlatformConfig.setWXFileProvider("top.renrero.note.fileprovider");
        // The custom message types and providers are registered last, after RongIM.init has run.
        initRongCloud();
    }

    /**
     * Message classes are registered before their providers. A received custom type with no
     * registered class cannot be turned into its content object.
     */
    private void initRongCloud() {
        //注册自定义消息
        List<Class<? extends MessageContent>> list = new ArrayList<>();
        list.add(TopicMessage.class);
        list.add(TopicAnswerMessage.class);
        list.add(TopicCorrectingMessage.class);
        list.add(CalendarMessage.class);
        list.add(WorkImageMessage.class);
        list.add(ImageVoiceMessage.class);
        list.add(CommandMessageMessage.class);
        list.add(BubbleCountsMessage.class);
        list.add(GroupInvitationMessage.class);
        list.add(LiveMessage.class);
        list.add(FormulaMessage.class);
        list.add(ErrorBookMessage.class);
        list.add(ServeNoticeMessage.class);
        list.add(BuyNoticeMessage.class);
        list.add(GroupSystemInvitationMessage.class);
        list.add(AdminGroupInvitationMessage.class);
        // The list includes types such as CommandMessageMessage and BubbleCountsMessage that get
        // no provider below. These are handled in the receive listener rather than shown as chat
        // bubbles.
        RongIMClient.registerMessageType(list);
        //题目消息
        RongConfigCenter.conversationConfig().addMessageProvider(new TopicMessageProvider());
        //回答消息
        RongConfigCenter.conversationConfig().addMessageProvider(new TopicAnswerMessageProvider());
        //讲题消息
        RongConfigCenter.conversationConfig().addMessageProvider(new TopicCorrectingMessageProvider());
        //日程消息
        RongConfigCenter.conversationConfig().addMessageProvider(new CalendarMessageProvider());
        //作业消息
        RongConfigCenter.conversationConfig().addMessageProvider(new WorkImageMessageProvider());
        //语音消息
        RongConfigCenter.conversationConfig().addMessageProvider(new ImageVoiceMessageProvider());
        //购书消息
        RongConfigCenter.conversationConfig().addMessageProvider(new BuyNoticeMessageProvider());
        //群成员邀请入群消息
        RongConfigCenter.conversationConfig().addMessageProvider(new GroupSystemInvitationMessageProvider());
        //群组邀请消息
        RongConfigCenter.conversationConfig().addMessageProvider(new GroupInvitationMessageProvider());
        //直播消息
        RongConfigCenter.conversationConfig().addMessageProvider(new LiveMessageProvider());
        //公式消息
        RongConfigCenter.conversationConfig().addMessageProvider(new FormulaMessageProvider());
        //错题本消息
        RongConfigCenter.conversationConfig().addMessageProvider(new ErrorBookMessageProvider());
        //替换掉会话列表
        RongConfigCenter.conversationListConfig().getProviderManager().replaceProvider(PrivateConversationProvider.class, new CustomConversationProvider());
        //关闭已读回执
        RongConfigCenter.conversationConfig().setEnableReadReceipt(false);
        // Installs the app's interceptor on chat notifications.
        RongConfigCenter.notificationConfig().setInterceptor(new CustomNotificationInterceptor());
        // Ids like "123_abc" are looked up with only the part before the first underscore ("123").
        // The system user returns null with no request. Every other id also returns null at once,
        // and getCollectInfo later fills the cache under the full original id.
        RongUserInfoManager.getInstance().setUserInfoProvider(userId -> {
            String realId = userId;
            if (userId.contains("_")) {
                realId = userId.split("_")[0];
            }
            if ("RONG_SYSTEM_USER".equals(realId)) {
                return null;
            }
            getCollectInfo(realId, userId);
            return null;
        }, true);
        // Seeds the cache with the four robot identities and their bundled avatars, so their names
        // and portraits come from here rather than from a server lookup.
        UserInfo userInfo = new UserInfo("666666", "系统通知", Uri.parse("android.resource://" + getPackageName() + "/raw/robot"));
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);

        UserInfo userInfo2 = new UserInfo("888888", "错题本", Uri.parse("android.resource://" + getPackageName() + "/raw/robot2"));
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo2);

        UserInfo userInfo3 = new UserInfo("999999", "公式机器人", Uri.parse("android.resource://" + getPackageName() + "/raw/robot3"));
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo3);

        UserInfo userInfo4 = new UserInfo("999999999", "自助错题", Uri.parse("android.resource://" + getPackageName() + "/raw/robot4"));
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo4);

        // Dispatches each incoming message on its object name. Every branch returns false, so the
        // SDK's own handling of the message goes on as normal.
        IMCenter.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(io.rong.imlib.model.Message message, int left, boolean hasPackage, boolean offline) {
                try {
                    // If building the detailed log line throws, for example while serialising the
                    // message or reading its received status, a short fallback line is logged so
                    // receipt is still recorded.
                    HLog.e(TAG + " : onReceived : " + left + "收到" + (offline ? (message.getReceivedStatus().isRetrieved() ? "补偿" : "离线") : "") + "消息：" + message.getObjectName() + " extra:" + GsonUtil.toJson(message));
                } catch (Exception e) {
                    HLog.e(TAG + " : onReceived : " + left + "收到消息");
                }
                // An info notification posts EventBean(10) only when its extra is "helloExtra".
                // Errors while reading the content are ignored.
                if ("RC:InfoNtf".equals(message.getObjectName())) {
                    try {
                        if ("helloExtra".equals(message.getContent().getExtra())) {
                            EventBus.getDefault().post(new EventBean(10));
                        }
                    } catch (Exception e) {

                    }
                } else if ("RZ:CommandMessageNtf".equals(message.getObjectName())) {
                    // The command message carries a JSON string that is parsed into
                    // MessageNTFBean. If parsing gives null, or the bean has an empty extra, the
                    // message is ignored.
                    CommandMessageMessage content = (CommandMessageMessage) message.getContent();
                    String content1 = content.getContent();
                    MessageNTFBean ntfBean = GsonUtil.fromJson(content1, MessageNTFBean.class);
                    if (ntfBean == null || TextUtils.isEmpty(ntfBean.getExtra())) {
                        return false;
                    }
                    String extra = ntfBean.getExtra();
                    switch (extra) {
                        case "beyExtra":
                            EventBus.getDefault().post(new EventBean(1));
                            EventBus.getDefault().post(new EventBean(10));
                            break;
                        case "sendSchedule":
                            LocalBroadcastUtil.sendBroadcast("CODE_CALENDAR_MESSAGE");
                            break;
                        // Updates the unread count of a cached recent group. An empty message
                        // gives 0, and "5" gives 5. The ReceiveGroupNum event is posted even when
                        // the group is not cached.
                        case "groupNumEdit":
                            String groupId = ntfBean.getGroupId();
                            EventBus.getDefault().post(new EventBean(1));
                            EventBus.getDefault().post(new EventBean(10));
                            MessageGroupInfoBean.DataBean mapRecentContact = TemporaryEntity.getInstance().getMapRecentContact(groupId);
                            if (mapRecentContact != null) {
                                String num = ntfBean.getMessage();
                                Integer total = 0;
                                if (TextUtils.isEmpty(num)) {
                                    total = 0;
                                } else {
                                    total = Integer.parseInt(num);
                                }
                                mapRecentContact.getUserInfo().setMsgNum(total);
                            }
                            EventBus.getDefault().post(new Events.ReceiveGroupNum(ntfBean.getMessage(), groupId));
                            break;
                        // Builds a group bean from the id and posts ReceiveDeleteGroup. switchTeam
                        // is true only when the removed group is the user's current group, so
                        // listeners know to pick another one.
                        case "leaveGroup":
                            //踢出群
                            String groupId1 = ntfBean.getGroupId();
                            Events.ReceiveDeleteGroup receiveDeleteGroup = new Events.ReceiveDeleteGroup();
                            UserGroupBean userGroupBean = new UserGroupBean();
                            userGroupBean.setId(Long.parseLong(groupId1));
                            receiveDeleteGroup.setGroupBean(userGroupBean);
                            receiveDeleteGroup.setSwitchTeam(TextUtils.equals(groupId1, UserManager.getCurrentGroupId()));
                            EventBus.getDefault().post(receiveDeleteGroup);
                            break;
                        // The notification's message field is used as the user id. On success, the
                        // group nickname cache is refreshed with the user's name and EventBean(47)
                        // is posted. A null response or missing data changes nothing.
                        case "groupNickNameEdit":
                            MyApplication.getInstance().getGroupUserInfo(ntfBean.getGroupId(), ntfBean.getMessage(), new IResponseView<UserInfoBean>() {
                                @Override
                                public void onSuccess(UserInfoBean userInfoBean) {
                                    if (userInfoBean != null && userInfoBean.getData() != null) {
                                        GroupUserInfo userInfo = new GroupUserInfo(ntfBean.getGroupId(), ntfBean.getMessage(), userInfoBean.getData().getUserName());
                                        RongUserInfoManager.getInstance().refreshGroupUserInfoCache(userInfo);
                                        EventBus.getDefault().post(new EventBean(47));
                                    }
                                }

                                @Override
                                public void onFailure(String e_code, String errorMsg) {
                                    super.onFailure(e_code, errorMsg);
                                }
                            });
                            break;
                        case "welcomeJoinGroup":
                            Events.ReceiveAddTeam addTeam = new Events.ReceiveAddTeam(ntfBean.getGroupName(), ntfBean.getGroupId());
                            EventBus.getDefault().post(addTeam);
                            break;
                        case "bookShare":
                            EventBus.getDefault().post(new EventBean(20));
                            break;
                    }
                } else if ("RZ:RZGroupInvitation".equals(message.getObjectName())) {
                    // The content is sent through JSON to turn the SDK message object into the
                    // event's own Content type, which works as long as the field names match.
                    Events.ReceiveInvitationMsg.Content receiveInvitationMsg = GsonUtil.fromJson(GsonUtil.toJson(message.getContent()), Events.ReceiveInvitationMsg.Content.class);
                    EventBus.getDefault().post(new Events.ReceiveInvitationMsg(receiveInvitationMsg));
                } else if ("RZ:RZAdminGroupInvitation".equals(message.getObjectName())) {
                    Events.ReceiveAdminInvitationMsg.Content receiveAdminInvitationMsg = GsonUtil.fromJson(GsonUtil.toJson(message.getContent()), Events.ReceiveAdminInvitationMsg.Content.class);
                    EventBus.getDefault().post(new Events.ReceiveAdminInvitationMsg(receiveAdminInvitationMsg));
                } else if ("RZ:RZBubbleCount".equals(message.getObjectName())) {
                    // Offline bubble-count messages are dropped, so only live counts post
                    // EventBean(42).
                    if (offline) {
                        return false;
                    }
                    EventBus.getDefault().post(new EventBean(42));
                } else {
                    // Any other object name, including ordinary chat messages, posts EventBean(1).
                    EventBus.getDefault().post(new EventBean(1));
                }
                return false;
            }
        });
    }

    /**
     * Looks up the user by the stripped realId but caches the result under the original userId,
     * which matches the key the provider was asked for. A failed request or empty data leaves the
     * cache unchanged.
     */
    private void getCollectInfo(String realId, String userId) {
        getUserInfo(realId, new IResponseView<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (userInfoBean == null || userInfoBean.getData() == null) {
                    return;
                }
                UserInfo userInfo = new UserInfo(userId, userInfoBean.getData().getName(), Uri.parse(userInfoBean.getData().getUserIcon()));
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
            }

            @Override
            public void onFailure(String e_code, String errorMsg) {
                super.onFailure(e_code, errorMsg);
            }
        });
    }

    /**
     * A POST with a JSON body to the app API base, sending userId. The response is parsed as
     * UserInfoBean and passed to iResponse.
     */
    private void getUserInfo(String userId, IResponseView iResponse) {
        new RequestParams().setUrl(GlobalUrl.API_GET_USER_INFO_BY_ID)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("userId", userId)
                .setOnResponseClass(UserInfoBean.class)
                .setOnResponse(iResponse).request();

    }

    /**
     * Same request style as getUserInfo, but sends both groupId and userId to fetch a member's
     * group-specific profile.
     */
    private void getGroupUserInfo(String groupId, String userId, IResponseView iResponse) {
        new RequestParams().setUrl(GlobalUrl.API_GET_GROUP_USER_INFO_BY_ID)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("userId", userId)
                .setOnResponseClass(UserInfoBean.class)
                .setOnResponse(iResponse).request();
    }


    /**
     * Screens set these static flags to say what they are doing. onReceiveDot reads them on every
     * dot to choose between opening DrawActivity, saving the dot and only forwarding it.
     */
    public static volatile boolean runAssistSeearchFlag = false;//辅助查询
    public static volatile boolean runConversationFlag = false;// 聊天
    public static volatile boolean runReplyFlag = false;//讲题
    public static boolean isUploadData = false;//保存上送
    public static volatile boolean scanFlag = false;//扫描位图标
    public static volatile boolean runDrawFlag = false;//书本手写
    public static volatile boolean runVoideDrawFlag = false;//视频手写
    public static volatile boolean sealFlag = false;//回调信令

    public void showKickedPopup() {
        // Logout happens before the activity check, so the chat session ends even when there is no
        // activity to show the popup on. In that case local user data, files and the database stay
        // as they are.
        RongIM.getInstance().logout();
        Activity activity = ActivityManager.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        // Clears the user, files, database and cached contacts before showing the popup, so
        // nothing from the removed session stays behind. The background is dimmed to 0.5 alpha
        // while the popup is showing.
        UserManager.cleanUser();
        FileManager.cleanFile();
        AppDatabase.getInstance().clear();
        TemporaryEntity.getInstance().clearMapContact();
        TemporaryEntity.getInstance().clearMapRecentContact();
        WindowUtil.setBgAlpha(activity, 0.5f);
        KickedPopup popup = new KickedPopup(activity);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The button opens login, finishes the current activity and posts EventBean(17).
        // Dismissing the popup in any way restores full window alpha.
        popup.setClickListener(() -> {
            LoginActivity.startActivity(activity);
            //结束当前界面
            activity.finish();
            EventBus.getDefault().post(new EventBean(17));
        });
        popup.setOnDismissListener(() -> {
            WindowUtil.setBgAlpha(activity, 1f);
        });
    }

    /**
     * activity生命周期回调监听，在回调中获取当前应用程序运行的activity
     */
    private void initActivityLifeCycle() {
        // Ties the pen connection to app visibility. Starting any activity reconnects to the saved
        // pen if none is connected. Stopping an activity disconnects only when the whole app has
        // left the foreground. Each resumed activity is recorded as the current one.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // A reconnect needs a saved MAC. The saved name and MAC go into the fields first
                // so that onConnected saves the same values again.
                if (!isDeviceConnected()) {
                    String lastMac = TemporaryEntity.getInstance().getLastMac();
                    if (!TextUtils.isEmpty(lastMac)) {
                        mDeviceAddress = lastMac;
                        mDeviceName = TemporaryEntity.getInstance().getLastPenName();
                        mPenAgent.connect(lastMac);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                //记录当前activity
                ActivityManager.getInstance().pushActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The check runs on every stopped activity, but the disconnect happens only when
                // the saved pen is connected and no activity of the app is in the foreground, so
                // moving between screens keeps the link.
                String lastMac = TemporaryEntity.getInstance().getLastMac();
                if (!TextUtils.isEmpty(lastMac) && mPenAgent.isConnect(lastMac)) {
                    if (!ActivityRunUtil.isAppOnForeground(getApplicationContext())) {
                        mPenAgent.disconnect(lastMac);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Reflects only completed connections. A connection that is still in progress reads as false.
     */
    public boolean isDeviceConnected() {
        return mDeviceConnected;
    }

    @Override
    public void onConnected() {
        // Saves the address and name so onActivityStarted can reconnect later, makes this pen
        // currentPenId, resets mListPen to a single connected entry and posts EventPentBean(true).
        mDeviceConnected = true;
        TemporaryEntity.getInstance().setLastMac(mDeviceAddress);
        TemporaryEntity.getInstance().setLastPenName(mDeviceName);
        mListPen.clear();
        currentPenId = mDeviceAddress;
        PenBean penBean = new PenBean(mDeviceAddress, mDeviceName);
        penBean.setConnect(true);
        mListPen.add(penBean);
        EventBus.getDefault().post(new EventPentBean(true));
        HLog.e("连接成功");
    }

    @Override
    public void onDisconnected() {
        // The saved MAC is kept, so the next activity start tries to reconnect. Only
        // deviceDisConnect clears it.
        mDeviceConnected = false;
        mListPen.clear();
        EventBus.getDefault().post(new EventPentBean(false));
        HLog.e("断开成功");
    }

    @Override
    public void onConnectFailed() {
        // A failed connection is handled the same as a disconnect: the flag is cleared, the list
        // emptied and EventPentBean(false) posted.
        onDisconnected();
        HLog.e("连接失败");
    }

    /**
     * Message codes: 1 shows the login toast and schedules 2 after 2000 ms, and 2 allows the toast
     * again. 3 fires after 3 seconds with no writing, 4 fires 1 second after a pen-up, and 5 ends
     * an active call.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ToastUtil.showToast("请登录后书写");
                handler.sendEmptyMessageDelayed(2, 2000);
            } else if (msg.what == 2) {
                isWrite = true;
            } else if (msg.what == 3) {
                if (writeAnimPop != null) {
                    writeAnimPop.dismiss();
                }
                post(() -> {
                    Activity mActivity = ActivityManager.getInstance().currentActivity();
                    if (mActivity == null) {
                        return;
                    }
                    // Teacher and student accounts use different upload utilities. The teacher
                    // path only resets the counter; the student path also saves the write icon
                    // after a successful upload.
                    if (UserManager.isTeacher()) {
                        PaperPointTeacherDBRebuildUtil.identityAndUpload(mActivity, 999, resultWrap -> {
                            paperCountCache = 0;
                        });
                    } else {
                        PaperPointDBRebuildUtil.setCurrentCacheCountAndUpload(mActivity, 999, new ICallBack() {
                            @Override
                            public void onSuccess() {
                                paperCountCache = 0;
                                PaperPointDBRebuildUtil.saveWriteIcon(mActivity);
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }
                });
            } else if (msg.what == 4) {
                // Stops the animation but keeps the popup open until message 3 arrives.
                if (writeAnimPop != null) {
                    writeAnimPop.stopAnimation();
                }
            } else if (msg.what == 5) {
                // Hangs up the current call and tells the user it ended automatically.
                RongCallClient.getInstance().hangUpCall();
                ToastUtil.showToast(R.string.audio_call_auto_hangup);
            }
        }
    };

    /**
     * Set between building the popup and its onShow callback, so dots that arrive in that gap do
     * not create a second popup.
     */
    public  static  boolean isWritePopCreating = false;
    /**
     * Stores the dot, adds one to paperCountCache and then does all UI work on the activity's UI
     * thread. The first dot opens the write animation popup. Later dots restart the idle timers,
     * and each dot starts an upload check with the current count.
     */
    private  void dealWritePaper(Activity mActivity, Dot dot) {
        paperDao.insertWrap(dot);
        paperCountCache++;
        mActivity.runOnUiThread(() -> {
            if (writeAnimPop == null && !isWritePopCreating) {
                isWritePopCreating = true;
                XPopup.Builder builder = new XPopup.Builder(mActivity)
                        .keepScreenOn(true)
                        .setPopupCallback(new SimpleXPopupCallback() {
                            // On dismissal, both the popup reference and the creating flag are
                            // reset and pending 3 and 4 messages are dropped, so the next dot
                            // builds a fresh popup.
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                                super.onDismiss(popupView);
                                writeAnimPop = null;
                                isWritePopCreating = false;
                                handler.removeMessages(3);
                                handler.removeMessages(4);
                            }

                            @Override
                            public void onShow(BasePopupView popupView) {
                                super.onShow(popupView);
                                writeAnimPop = (WriteAnimPop) popupView;
                                writeAnimPop.startAnimation();
                                handler.removeMessages(3);
                                handler.removeMessages(4);
                                handler.sendEmptyMessageDelayed(3, 3 * 1000);
                            }
                        }).dismissOnTouchOutside(false).dismissOnBackPressed(false);
                builder.asCustom(new WriteAnimPop(mActivity)).show();
            } else {
                // Pen-down and move restart the 3-second timer and restart the animation if it
                // stopped. Pen-up sets both timers. For example, pen-up at t=0 stops the animation
                // at 1s and closes the popup at 3s, unless a pen-down at t=2s cancels both.
                if (dot.type == Dot.DotType.PEN_DOWN || dot.type == Dot.DotType.PEN_MOVE) {
                    handler.removeMessages(3);
                    handler.removeMessages(4);
                    handler.sendEmptyMessageDelayed(3, 3 * 1000);
                    if (writeAnimPop == null || writeAnimPop.isAnimationRunning()) {
                        return;
                    }
                    writeAnimPop.startAnimation();
                } else if (dot.type == Dot.DotType.PEN_UP) {
                    handler.removeMessages(3);
                    handler.removeMessages(4);
                    handler.sendEmptyMessageDelayed(3, 3 * 1000);
                    handler.sendEmptyMessageDelayed(4, 1000);
                }
            }
            // The upload check runs for every dot with the running count. Each utility decides
            // from the count whether to upload, and a successful upload resets the counter to 0.
            if (UserManager.isTeacher()) {
                PaperPointTeacherDBRebuildUtil.identityAndUpload(mActivity, paperCountCache, resultWrap -> {
                    paperCountCache = 0;
                });
            } else {
                PaperPointDBRebuildUtil.setCurrentCacheCountAndUpload(mActivity, paperCountCache, new ICallBack() {
                    @Override
                    public void onSuccess() {
                        paperCountCache = 0;
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }

        });
    }


    @Override
    public void onReceiveDot(Dot dot) {
        // While scanning is active, all dots are dropped before any other check.
        if (scanFlag) {
            return;
        }
        // Dots that arrive while the app is in the background are ignored. In the foreground, a
        // missing chat token means the user is not logged in: the dot is dropped and the toast
        // shows at most once per two-second window.
        if (ActivityRunUtil.isAppOnForeground(this)) {
            if (TextUtils.isEmpty(UserManager.getRongToken())) {
                if (isWrite) {
                    isWrite = false;
                    handler.sendEmptyMessage(1);
                }
                return;
            } else {
                isWrite = true;
            }

            // Dots from books listed as unsupported are dropped after a toast. The toast is posted
            // to the main looper because this callback may not run on the UI thread.
            if (AppDatabase.getInstance().bookLibraryDao().notSupportedBook(dot.BookID, dot.PageID)) {
                new Handler(getMainLooper()).post(()-> ToastUtil.showToast(getString(R.string.book_not_supported)));
                return;
            }

            //打开书写页面
            if (!runReplyFlag && !runConversationFlag && !isUploadData
                    && !runVoideDrawFlag && !runAssistSeearchFlag && !runDrawFlag) {
                // The flag is set before launching, so the following dots of the same stroke do
                // not launch DrawActivity again. If the user has no note for this book,
                // CreateNoteService is started with the book's QR data, unless it is already
                // running.
                runDrawFlag = true;
                Intent startIntent = new Intent(this, DrawActivity.class);
                startIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                BookLibrary bookLibrary = AppDatabase.getInstance().bookLibraryDao().getTargetBookLibrary(dot.BookID, dot.PageID);
                MyBook book = AppDatabase.getInstance().myBookDao().getTargetBookWithExerciseId(bookLibrary.sBookId);
                if (book == null) {
                    BookQrCodeBean codeBean = new Gson().fromJson(bookLibrary.qrCode, BookQrCodeBean.class);
                    Intent intent = new Intent(this, CreateNoteService.class)
                            .putExtra("data", codeBean)
                            .putExtra("dotBookID", dot.BookID)
                            .putExtra("dotPageID", dot.PageID)
                            .putExtra("bookId", bookLibrary.sBookId);
                    boolean isRunning = WindowUtil.isServiceRunning(this, intent.getComponent().getClassName());
                    if (!isRunning) {
                        Utils.startService(this, intent);
                    }
                } else {
                    startIntent.putExtra("bookId", book.sBookId);
                    // The page key joins book and page with a dot, so BookID 12 and PageID 3 give
                    // "12.3". startType 1 tells DrawActivity it was opened by pen input.
                    startIntent.putExtra("pageId", dot.BookID + "." + dot.PageID);
                    startIntent.putExtra("startType", 1);
                    startActivity(startIntent);
                }
            }
            //保存数据
            if (!isUploadData && !runReplyFlag && !runVoideDrawFlag) {
                //聊天、回调信令、辅助查询时不保存
                if (!runConversationFlag && !sealFlag && !runAssistSeearchFlag) {
                    // The current pen colour is stamped on the dot before it is stored. Dots are
                    // not stored during chat, signalling or assist search, but they are still
                    // forwarded below.
                    dot.setColor(BookPointDBRebuildUtil.currentColor);
                    dotDao.insertWrap(dot);
                }
                // Posted as a sticky event, so a DrawActivity that is still starting gets the
                // latest dot as soon as it subscribes.
                EventBus.getDefault().postSticky(new Events.ReceiveDot(dot));
            } else {
                //视频手写的数据发送给对应页面， 不保存
                if (!isUploadData && runVoideDrawFlag) {
                    // During video handwriting, dots are only forwarded, never stored. While
                    // isUploadData is set, they are neither stored nor forwarded.
                    EventBus.getDefault().postSticky(new Events.ReceiveDot(dot));
                }
            }
        }
    }

    @Override
    public void onReceiveOfflineStrokes(Dot dot) {
        HLog.e("onReceiveOfflineStrokes");
        BookPointDBRebuildUtil.receiveOfflineDot(dot);
    }

    @Override
    public void onOfflineDataList(int dataLen) {
        HLog.e("onOfflineDataList " + dataLen);
        // The broadcast goes out only when the pen reports stored data. A length of 0 is logged
        // and nothing more.
        if (dataLen > 0)
            LocalBroadcastUtil.sendBroadcast("CODE_RECEIVE_OFFLINE_DATA");
    }

    @Override
    public void onStartOfflineDownload(boolean result) {
        HLog.e("onStartOfflineDownload");
        // The result flag is ignored, and the start broadcast is sent either way.
        LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_DOWNLOAD_START");
    }

    @Override
    public void onStopOfflineDownload(boolean result) {
        HLog.e("onStopOfflineDownload");
        // The result flag is ignored here too, and the stop broadcast is sent either way.
        LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_DOWNLOAD_STOP");
    }

    @Override
    public void onFinishedOfflineDownload(boolean result) {
        HLog.e("onFinishedOfflineDownload");
        // The success broadcast is sent whatever the result flag says.
        LocalBroadcastUtil.sendBroadcast("CODE_OFFLINE_DATA_DOWNLOAD_SUCCESS");
    }

    @Override
    public void onReceiveOfflineProgress(int progress) {
        HLog.e("onReceiveOfflineProgress " + progress);
        // Each progress value is sent as the "progress" extra of a local broadcast, so the sync
        // screen can update.
        LocalBroadcastUtil.sendBroadcast(new Intent("CODE_OFFLINE_DATA_DOWNLOAD_PROGRESS").putExtra("progress", progress));
    }

    @Override
    public void onReceivePenName(String name) {
        HLog.e("PenName = " + name);
    }

    @Override
    public void onReceivePenMac(String mac) {
        HLog.e("PenMac = " + mac);
    }

    @Override
    public void onReceivePenBattery(int battery, boolean charging) {
        HLog.e("PenBattery = " + battery + "(" + charging + ")");
    }

    @Override
    public void onReceivePenTime(long time) {
        // The pen's time value is shifted by the fixed constant and multiplied by 1000 to give the
        // millisecond value that convertTimestampDate formats. It is only logged.
        HLog.e("PenTime = " + Utils.convertTimestampDate((time + 1262275200L) * 1000L));
    }

    @Override
    public void onReceivePenDotType(int dotType) {
        String dotTypeStandard = "Unknown";
        // Types 1, 2, 3, 18 and 19 are labelled "12*12", and 35 and 51 "16*16". Any other value
        // stays "Unknown", so 35 logs as "16*16" and 4 as "Unknown". The label is used only in the
        // log.
        if (Arrays.asList(1, 2, 3, 18, 19).contains(dotType)) {
            dotTypeStandard = "12*12";
        } else if (Arrays.asList(35, 51).contains(dotType)) {
            dotTypeStandard = "16*16";
        }
        HLog.e("PenDotType = " + dotType + " ,规格 = " + dotTypeStandard);
        HLog.e("PenDotType = " + PenUtils.penDotType);
    }

    @Override
    public void onReceivePenAllStatus(PenStatus penStatus) {
        HLog.e("状态：" + GsonUtil.toJson(penStatus));
    }

    @Override
    public void onReceivePenTypeInt(int type) {
        // Once the pen type is known, the dot type is requested. The answer arrives through
        // onReceivePenDotType.
        HLog.e("PenTypeInt = " + type);
        if (mPenAgent != null) {
            mPenAgent.getPenDotType();
        }
    }

    @Override
    public void onReceivePenType(String type) {
        HLog.e("PenType = " + type);
    }

    /**
     * These pen responses and readings arrive here but are not acted on. To react to any of them,
     * put the handling in that callback.
     */
    @Override
    public void onPenDotTypeResponse(boolean result) {

    }

    @Override
    public void onReceivePenCustomer(String customerID) {

    }

    @Override
    public void onWriteCmdResult(int cmd) {

    }

    @Override
    public void onPenFactoryResetSetUpResponse(boolean result) {
    }

    @Override
    public void onReceivePenMemory(int memory) {
    }

    /**
     * 删除笔迹信息
     */
    @Override
    public void onPenDeleteOfflineDataResponse(boolean result) {
    }

    @Override
    public void onPenWriteCustomerIDResponse(boolean result) {
    }

    @Override
    public void onPenNameSetupResponse(boolean result) {

    }

    @Override
    public void onPenChangeLedColorResponse(boolean result) {
    }

    @Override
    public void onReceivePresssureValue(int pressureValue, int maxpressureValue) {

    }

    @Override
    public void onPenTimetickSetupResponse(boolean result) {

    }

    @Override
    public void onReceivePenMcuVersion(String mcuVersion) {

    }

    @Override
    public void onPenSensitivitySetUpResponse(boolean result) {

    }

    @Override
    public void onReceivePenSensitivity(int sensitivity) {

    }

    @Override
    public void onPenAutoPowerOnSetUpResponse(boolean result) {

    }

    @Override
    public void onReceivePenAutoPowerOnModel(boolean enOrDis) {

    }

    @Override
    public void onPenAutoShutdownSetUpResponse(boolean result) {

    }

    @Override
    public void onReceivePenAutoOffTime(int minutes) {

    }

    @Override
    public void onException(BLEException bleException) {

    }

    @Override
    public void onReceivePenDataType(byte dataTypeValue) {

    }

    @Override
    public void onPenContinueOfflineDataTransferResponse(boolean result) {

    }

    @Override
    public void onPenPauseOfflineDataTransferResponse(boolean result) {

    }

    @Override
    public void onPenBeepSetUpResponse(boolean result) {

    }

    @Override
    public void onReceivePenBeepModel(boolean enOrDis) {

    }

    @Override
    public void onReceivePenEnableLed(boolean result) {

    }

    @Override
    public void onReceivePenHandwritingColor(int handwritingColor) {

    }

    @Override
    public void onReceivePenBtFirmware(String firmwareInfo) {

    }

    @Override
    public void onReceiveElementCode(ElementCode elementCode) {

    }

    @Override
    public void onPenLedConfigResponse(boolean result) {

    }

    @Override
    public void onReceivePenLedConfig(int LedConfig) {

    }

    /**
     * Holds the application only through a WeakReference. Its handleMessage adds nothing to
     * Handler's default behaviour.
     */
    public static class MyHandler extends Handler {

        private final WeakReference<MyApplication> mapp;

        public MyHandler(MyApplication app) {
            mapp = new WeakReference<>(app);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    public void removeUnConnectedDevice() {
        // Keeps only the connected pen. With currentPenId "AA" and entries "AA" and "BB", only
        // "AA" stays. A fresh list object is assigned, so earlier references keep the old entries.
        // When no pen is connected, the list is cleared in place.
        if (mListPen == null || mListPen.size() == 0) {
            return;
        }
        if (isDeviceConnected()) {
            PenBean connectedPen = getConnectedPen();
            mListPen = new ArrayList<>();
            if (connectedPen != null) {
                mListPen.add(connectedPen);
            }
        } else {
            mListPen.clear();
        }
    }

    /**
     * Returns the entry whose id equals currentPenId, or null when the list or the id is empty or
     * nothing matches.
     */
    private PenBean getConnectedPen() {
        if (mListPen == null || mListPen.size() == 0) {
            return null;
        }
        if (TextUtils.isEmpty(currentPenId)) {
            return null;
        }
        for (PenBean pen : mListPen) {
            if (currentPenId.equals(pen.getId())) {
                return pen;
            }
        }
        return null;
    }

    public final void deviceConnect(String penName, String address) {
        // Marks the link as not connected and posts a connecting event first. An empty name
        // becomes "SmartPen". The fields are set before connecting so onConnected saves them. If
        // the agent already reports this address as connected, no connect call is made.
        mDeviceConnected = false;
        EventBus.getDefault().post(new Events.DeviceConnecting(penName, address));
        mDeviceName = TextUtils.isEmpty(penName) ? "SmartPen" : penName;
        mDeviceAddress = address;
        if (!mPenAgent.isConnect(address)) {
            mPenAgent.connect(mDeviceAddress);
        }
    }

    public final void deviceDisConnect(String address) {
        // Clearing the saved MAC and name stops onActivityStarted from reconnecting automatically.
        // mListPen is updated later, when the agent reports onDisconnected.
        mDeviceConnected = false;
        TemporaryEntity.getInstance().setLastMac("");
        TemporaryEntity.getInstance().setLastPenName("");
        mPenAgent.disconnect(address);
    }
}
