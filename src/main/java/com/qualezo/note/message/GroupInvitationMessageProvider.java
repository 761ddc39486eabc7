/*
 * Shows a group invitation card with a title, a time and a confirm button, and lets the user
 * accept it once. At creation the button's layout label is saved as a view tag, so a recycled
 * holder can restore it for an unconfirmed message. Clicking posts the content id to the
 * agree-apply API. On success, "已确认" is written as the message extra in the IM client store, and
 * then to the UiMessage and the button. The message extra is the only record of the confirmed
 * state, and a one-element array shares it between bind and the click listener.
 */
package com.qualezo.note.message;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualezo.note.bean.BaseBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.util.ToastUtil;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import top.renrero.note.R;

/**审核*/
public class GroupInvitationMessageProvider  extends BaseMessageItemProvider<GroupInvitationMessage> {
    public GroupInvitationMessageProvider(){
        mConfig.showReadState = true;
        mConfig.showPortrait = true;
        mConfig.showContentBubble = false;
        mConfig.showProgress = true;
        mConfig.showWarning = true;
    }
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_group_invitation, viewGroup, false);
        TextView tvSubmit = view.findViewById(R.id.tv_item_message_group_invatition_submit);
        // Keyed by the view's own id, so bind can read back the original label after setText has
        // replaced it.
        tvSubmit.setTag(R.id.tv_item_message_group_invatition_submit, tvSubmit.getText());
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, GroupInvitationMessage groupInvitationMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView tvTheme=viewHolder.getView(R.id.tv_item_message_group_invatition_theme);
        TextView tvTime=viewHolder.getView(R.id.tv_item_message_group_invatition_time);
        TextView tvSubmit=viewHolder.getView(R.id.tv_item_message_group_invatition_submit);

        // The views are fetched before this check, but nothing is bound or cleared when the
        // message is null.
        if(groupInvitationMessage==null)return;

        tvTheme.setText(groupInvitationMessage.getMsgTitle());
        // Label prefix plus msgDate exactly as returned, with no date formatting.
        tvTime.setText("邀请时间："+groupInvitationMessage.getMsgDate());
        int id=groupInvitationMessage.getContentId();
        // A one-element array, because the lambda and nested callbacks need effectively final
        // captures yet must update the value the click guard reads.
        final String[] state = {uiMessage.getExtra()};
        // Any non-empty extra counts as confirmed; otherwise the layout's original label, kept in
        // the view tag, is restored.
        if (!TextUtils.isEmpty(state[0])){
            tvSubmit.setText("已确认");
        } else {
            tvSubmit.setText((CharSequence) tvSubmit.getTag(R.id.tv_item_message_group_invatition_submit));
        }
        // Each bind replaces the listener, so a recycled button acts only for the message bound
        // last.
        tvSubmit.setOnClickListener(v -> {
            // Once confirmed, further clicks send no request.
            if (!TextUtils.isEmpty(state[0]))return;
            AgreeJoin(id, new IResponseView<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    super.onSuccess(baseBean);
                    // The button, the guard and the cached UiMessage change only after the store
                    // reports success. The error branch does nothing, so after a failed write the
                    // state stays empty and the button can be clicked again.
                    RongIMClient.getInstance().setMessageExtra(uiMessage.getMessageId(), "已确认", new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            tvSubmit.setText("已确认");
                            state[0] = "已确认";
                            uiMessage.setExtra("已确认");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });

                }

                @Override
                public void onFailure(String message, String s1) {
                    super.onFailure(message, s1);
                    // Shows the second failure argument as a toast; the first goes only to the
                    // super call.
                    ToastUtil.showToast(s1);
                }
            });
        });


    }
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof GroupInvitationMessage&&!messageContent.isDestruct();
    }



    /**
     * Builds a JSON POST to the agree-apply path on the app API base URL, with the id as its only
     * parameter. The reply is parsed as BaseBean and handed to the given callback.
     */
    public void AgreeJoin(int id, IResponseView iResponse) {
        new RequestParams().setUrl(GlobalUrl.API_AGREE_APPLY)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("id", id)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    @Override
    public Spannable getSummarySpannable(Context context, GroupInvitationMessage groupInvitationMessage) {
        // No summary text is supplied for this message type.
        return null;
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, GroupInvitationMessage groupInvitationMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }
}
