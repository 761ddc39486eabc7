/*
 * Settings screen for a private chat with one person. It loads that person's pinned and
 * do-not-disturb flags, avatar and name from the server, and keeps the IM SDK's local conversation
 * state in step with those flags. The incoming targetId may carry a suffix after "_". The part
 * before the underscore, realId, is sent to the app server, and the full targetId is used with the
 * IM SDK and other screens. The two switch listeners are attached only once the initial load has
 * finished or failed. After that, each toggle updates the IM SDK locally and reports the change to
 * the server. The screen also offers search, report, clearing chat history, opening the profile,
 * and deleting the friend outside a group context.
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
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.ConversationSettingBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.MessageGroupInfoBean;
import com.qualezo.note.bean.UpdateStatusBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.popup.TipPopup;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.widget.ItemSettingSwitch;
import com.qualezo.note.widget.pop.ReportPop;
import com.lxj.xpopup.XPopup;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityConversationSettingPersonalBinding;

/**
 * 会话设置界面 私聊
 */

public class ConversationSettingPersonalActivity extends BaseActivity<IBasePresenter, ActivityConversationSettingPersonalBinding> {
    private String targetId;
    private String realId;

    /**
     * The caller receives whatever result this screen passes on from onActivityResult, under
     * request code 1.
     */
    public static void startActivity(Activity mContext, String targetId) {
        Intent intent = new Intent(mContext, ConversationSettingPersonalActivity.class);
        intent.putExtra("targetId", targetId);
        mContext.startActivityForResult(intent, 1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        targetId = getIntent().getStringExtra("targetId");
        realId = targetId;
        if (!TextUtils.isEmpty(targetId) && targetId.contains("_")) {
            // Only the text before the first underscore is kept, so "1024_abc" gives realId
            // "1024". A targetId without "_" is used unchanged.
            realId = targetId.split("_")[0];
        }
        getUserInfoSetting(realId, new IResponseView<ConversationSettingBean>() {
            @Override
            public void onSuccess(ConversationSettingBean bean) {
                super.onSuccess(bean);
                // A server value of 1 means on for both flags; any other value leaves the switch
                // off.
                mBinding.itemConversationPersonalToTop.setSwitch(bean.getData().getIsTopping() == 1);
                mBinding.itemConversationPersonalMessageDoNotDisturb.setSwitch(bean.getData().getIsAlert() == 1);
                String iconUrl = bean.getData().getUserIcon();
                String name = bean.getData().getName();
                if (iconUrl != null && iconUrl.length() > 0) {
                    ImageLoader.loadImage(mContext, iconUrl, mBinding.ivConversationPersonal);
                } else {
                    // Without an avatar URL, the portrait shows at most the last two characters of
                    // the name. For example, "王小明" gives "小明", and "Li" stays "Li".
                    String text = name.length() <= 2 ? name : name.substring(name.length() - 2);
                    mBinding.tvConversationPersonalNameOnPortrait.setText(text);
                }
                mBinding.tvConversationPersonalName.setText(name);
                // The server's pinned and do-not-disturb values are written into the IM SDK so
                // that the conversation list matches the switches.
                IMCenter.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE,
                        targetId, bean.getData().getIsTopping() == 1, false, null);
                IMCenter.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE,
                        targetId, bean.getData().getIsAlert() == 1 ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB :
                                Conversation.ConversationNotificationStatus.NOTIFY, null);
                // The listeners are attached after the setSwitch calls above, so those initial
                // values cannot reach the change handlers.
                setCheckListener();

                // The cached recent-contact entry for targetId, if there is one, is refreshed with
                // the avatar and name just loaded.
                MessageGroupInfoBean.DataBean dataBean = TemporaryEntity.getInstance().getMapRecentContact(targetId);
                if (dataBean != null) {
                    dataBean.setUserIcon(iconUrl);
                    dataBean.setName(name);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // When the server call fails, the do-not-disturb switch is taken from the IM SDK's
                // local status, and the pin switch keeps its default.
                RongIMClient.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        mBinding.itemConversationPersonalMessageDoNotDisturb.setSwitch(conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
                // Toggling is still enabled after a failed load, so changes can be made even
                // though the server values are unknown.
                setCheckListener();
            }
        });
    }

    private void setCheckListener() {
        mBinding.itemConversationPersonalToTop.setSwitchChangeListener(new ItemSettingSwitch.SwitchChangeListener() {
            @Override
            public void onChange(boolean isCheck) {
                // The IM SDK is updated before the server request and whatever its result. A
                // failed request leaves the switch and the local state as the user set them.
                IMCenter.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, isCheck, false, null);
                // Type "1" marks the pinned setting. Only realId and the type are sent, not the
                // new isCheck value.
                updateUserInfoSetting(realId, "1", new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean bean) {
                        super.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                    }
                });
            }
        });
        mBinding.itemConversationPersonalMessageDoNotDisturb.setSwitchChangeListener(new ItemSettingSwitch.SwitchChangeListener() {
            @Override
            public void onChange(boolean isCheck) {
                IMCenter.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE,
                        targetId, isCheck ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB :
                                Conversation.ConversationNotificationStatus.NOTIFY, null);
                // Type "2" marks the do-not-disturb setting and, like the pin request, carries no
                // on/off value.
                updateUserInfoSetting(realId, "2", new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean bean) {
                        super.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                    }
                });
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, and the screen stays open.
        if (data == null) return;

        if (requestCode == 1) {
            // Any result for request code 1 that carries data is forwarded unchanged to this
            // screen's caller, and then the screen closes.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.itemConversationPersonalReport.setOnClickListener(view -> new XPopup.Builder(this)
                .asCustom(new ReportPop(this).setOnItemClickListener(() ->
                        ToastUtil.showToast(R.string.report_success))).show());

        mBinding.layoutTitleConversationPersonal.setOnClickListener(this::finish);

        mBinding.itemConversationPersonalSearch.setOnClickListener(view -> {
            FindMessageActivity.startActivity(this, BaseConstant.TYPE_PRIVATE, targetId, "1");
        });

        mBinding.itemConversationPersonalClearChatHistory.setOnClickListener(view -> {
            HLog.e("清除聊天记录");
            showPopCleanChat();
        });

        // The delete button appears only when there is no current group id.
        if (TextUtils.isEmpty(UserManager.getCurrentGroupId())) {
            mBinding.tvConversationPersonalDeleteFriend.setVisibility(View.VISIBLE);
            mBinding.tvConversationPersonalDeleteFriend.setOnClickListener(view -> {
                HLog.e("删除");
                deleteFriend(realId, new IResponseView<UpdateStatusBean>() {
                    @Override
                    public void onSuccess(UpdateStatusBean updateStatusBean) {
                        super.onSuccess(updateStatusBean);
                        // Only a response with code 200 and isOk() counts as success. Anything
                        // else leaves the screen open and posts no events.
                        if (updateStatusBean != null && updateStatusBean.getCode() == 200 && updateStatusBean.isOk()) {
                            EventBus.getDefault().post(new EventBean(29));
                            EventBus.getDefault().post(new EventBean(10));
                            EventBean eventBean = new EventBean(13);
                            // Event 13 carries the full targetId and the private conversation
                            // type. Events 29 and 10 are posted without extra data before it.
                            eventBean.setFriendId(targetId);
                            eventBean.setConversationType(Conversation.ConversationType.PRIVATE);
                            EventBus.getDefault().post(eventBean);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                    }
                });
            });
        } else {
            mBinding.tvConversationPersonalDeleteFriend.setVisibility(View.GONE);
        }
        mBinding.tvConversationPersonalName.setOnClickListener(view -> {
            PersonalPageActivity.startActivity(mActivity, targetId, "", true);
        });
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used: every server call on this screen is built directly with
        // RequestParams in the methods below.
        return null;
    }


    /**
     * userID is sent as "friendId" in a JSON POST, and the response is parsed as UpdateStatusBean
     * before it reaches onResponse.
     */
    public void deleteFriend(String userID, IResponseView onResponse) {
        new RequestParams().setUrl(GlobalUrl.API_DELETE_FRIEND)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("friendId", userID)
                .setOnResponseClass(UpdateStatusBean.class)
                .setOnResponse(onResponse)
                .request();
    }

    /**
     * groupId is always sent as an empty string, which marks this as a one-to-one setting. type
     * selects which setting changes ("1" pinned, "2" do-not-disturb, as used in setCheckListener).
     */
    public void updateUserInfoSetting(String friendId, String type, IResponseView<BaseStringBean> onResponse) {
        new RequestParams().setUrl(GlobalUrl.API_UPDATE_USERINFO_SETTING)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", "")
                .addParams("friendId", friendId)
                .addParams("type", type)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(onResponse)
                .request();
    }

    /**
     * The response is parsed as ConversationSettingBean, whose data supplies the pinned and alert
     * flags, avatar URL and name read in initData.
     */
    public void getUserInfoSetting(String friendId, IResponseView<ConversationSettingBean> onResponse) {
        new RequestParams().setUrl(GlobalUrl.API_GET_USERINFO_SETTING)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("friendId", friendId)
                .setOnResponseClass(ConversationSettingBean.class)
                .setOnResponse(onResponse)
                .request();
    }


    /**
     * 清空聊天记录确认弹窗
     */
    private void showPopCleanChat() {
        TipPopup popup = new TipPopup(mContext);
        popup.setTip("是否清空聊天记录", "");
        popup.setButton("", "删除");
        // Index 0 is given the red color; "删除" is set as the confirm label just above.
        popup.setButtonColor(0, ContextCompat.getColor(mContext, R.color.color_ff5757));
        popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1f));

        // The window is dimmed while the popup is open, and the dismiss listener restores full
        // opacity.
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        popup.setClickListener(new TipPopup.ClickListener() {
            @Override
            public void onClickSure() {
                // Deletes the private conversation's messages for the full targetId through the IM
                // SDK, then reports the outcome with a toast. No server request is made.
                IMCenter.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, targetId,
                        new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                ToastUtil.showToast("删除成功");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                ToastUtil.showToast("删除失败");
                            }
                        });
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

}
