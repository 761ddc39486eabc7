/*
 * Shows an invitation to join a team, built from a UserGroupBean: a portrait image or short
 * fallback text, a name line, and reject and agree buttons. Reject posts contentId as noticeId to
 * the delete-apply endpoint, and agree posts the same value as id to the agree-apply endpoint. On
 * success, either path posts a ReceiveInvitationTempMsg2 event through EventBus with the bean and
 * false for reject or true for agree, then dismisses. On failure, it toasts the server message and
 * the popup stays open, so the user can tap again.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.widget.CircleImageView;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;

/**
 * 班级邀请
 */
public class TeamInvitationPop extends CenterPopupView {


    private Context context;
    /**
     * Given at construction; its contentId feeds both requests, and the same object is sent back
     * in the result event.
     */
    private UserGroupBean msg;

    public TeamInvitationPop(Context context, UserGroupBean msg) {
        super(context);
        this.context = context;
        this.msg = msg;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_team_invitation;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        CircleImageView iv = findViewById(R.id.iv_portrait_bg);
        TextView nameOnPortrait = findViewById(R.id.tv_name_on_portrait);
        TextView tvName = findViewById(R.id.tv_name_team);
        try {
            String hanziName = "";
            // With an icon URL the image is loaded and the text overlay is hidden; INVISIBLE keeps
            // the overlay's space in the layout.
            if (!TextUtils.isEmpty(msg.getIcon())) {
                nameOnPortrait.setVisibility(View.INVISIBLE);
                ImageLoader.loadImage(context, msg.getIcon(), iv);
            } else {
                if (!TextUtils.isEmpty(msg.getTeamName()))
                    hanziName = msg.getTeamName().length() <= 2 ? msg.getTeamName() : msg.getTeamName().substring(msg.getTeamName().length() - 2);
                nameOnPortrait.setVisibility(View.VISIBLE);
                nameOnPortrait.setText(hanziName);
            }
            tvName.setText(String.format("%s 邀请你加入",msg.getTeamName()));

            // Reject and agree use the same request shape with different endpoints and key names,
            // so changing one does not change the other.
            findViewById(R.id.reject).setOnClickListener(v -> {
                //拒绝
                new RequestParams()
                        .setUrl(GlobalUrl.API_DELETE_APPLY)
                        .setMethod(RequestMethod.POST_JSON)
                        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                        .addParams("noticeId", msg.getContentId())
                        .setOnResponseClass(BaseStringBean.class)
                        .setOnResponse(new IResponseView<BaseStringBean>() {
                            @Override
                            public void onSuccess(BaseStringBean bean) {
                                super.onSuccess(bean);
                                // false tells subscribers the invitation was declined.
                                EventBus.getDefault().post(new Events.ReceiveInvitationTempMsg2(msg, false));
                                dismiss();
                            }

                            @Override
                            public void onFailure(String code, String errorMsg) {
                                super.onFailure(code, errorMsg);
                                ToastUtil.showToast(errorMsg);
                            }
                        })
                        .request();
            });

            findViewById(R.id.agree).setOnClickListener(v -> {

                new RequestParams()
                        .setUrl(GlobalUrl.API_AGREE_APPLY)
                        .setMethod(RequestMethod.POST_JSON)
                        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                        .addParams("id", msg.getContentId())
                        .setOnResponseClass(BaseStringBean.class)
                        .setOnResponse(new IResponseView<BaseStringBean>() {
                            @Override
                            public void onSuccess(BaseStringBean bean) {
                                super.onSuccess(bean);
                                // true tells subscribers the invitation was accepted.
                                EventBus.getDefault().post(new Events.ReceiveInvitationTempMsg2(msg, true));
                                dismiss();
                            }

                            @Override
                            public void onFailure(String code, String errorMsg) {
                                super.onFailure(code, errorMsg);
                                ToastUtil.showToast(errorMsg);
                            }
                        })
                        .request();

            });
        } catch (Exception e) {
        }
    }


}
