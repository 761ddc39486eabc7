/*
 * Shows a system group invitation on the same layout and views as the member invitation card, with
 * a title, an invitation time and a confirm button. The button's original label is stored as a tag
 * when the holder is created, so bind can put it back. A click sends the content id to the same
 * agree-apply endpoint. On success, "已确认" is saved as the message extra through RongIMClient and
 * mirrored into the UiMessage, the button and a captured one-element state. That extra decides on
 * every later bind whether the card shows as confirmed.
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

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import top.renrero.note.R;

/**邀请*/
public class GroupSystemInvitationMessageProvider  extends BaseMessageItemProvider<GroupSystemInvitationMessage> {
    public GroupSystemInvitationMessageProvider(){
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
        // Restored at bind for unconfirmed messages, since a reused holder may still show the
        // confirmed text.
        tvSubmit.setTag(R.id.tv_item_message_group_invatition_submit, tvSubmit.getText());
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, GroupSystemInvitationMessage groupInvitationMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView tvTheme=viewHolder.getView(R.id.tv_item_message_group_invatition_theme);
        TextView tvTime=viewHolder.getView(R.id.tv_item_message_group_invatition_time);
        TextView tvSubmit=viewHolder.getView(R.id.tv_item_message_group_invatition_submit);

        // A null message returns before any view is set, leaving the previous binding's text in
        // place.
        if(groupInvitationMessage==null)return;

        tvTheme.setText(groupInvitationMessage.getMsgTitle());
        // The date is appended raw after the fixed label.
        tvTime.setText("邀请时间："+groupInvitationMessage.getMsgDate());
        int id=groupInvitationMessage.getContentId();

        // Holds the extra in an array so the click lambda and callbacks can both read and write
        // it.
        final String[] state = {uiMessage.getExtra()};
        // Any non-empty extra means already confirmed; otherwise the label is restored to the
        // layout's original text.
        if (!TextUtils.isEmpty(state[0])){
            tvSubmit.setText("已确认");
        } else {
            tvSubmit.setText((CharSequence) tvSubmit.getTag(R.id.tv_item_message_group_invatition_submit));
        }

        // Rebinding installs a fresh listener, so the old message's id and state are dropped from
        // this button.
        tvSubmit.setOnClickListener(v -> {
            // Any non-empty state blocks the request.
            if (!TextUtils.isEmpty(state[0]))return;
            AgreeJoin(id, new IResponseView<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    super.onSuccess(baseBean);
                    // Local state changes only after the client confirms the extra was stored. On
                    // error nothing changes and the click stays available.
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
                    // Failure is passed only to the base callback, with no toast here.
                    super.onFailure(message, s1);
                }
            });

        });

    }
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct messages are excluded from this view type.
        return messageContent instanceof GroupSystemInvitationMessage&&!messageContent.isDestruct();
    }



    /**
     * Posts {"id": id} as JSON to the agree-apply path on the app API base URL and reports a
     * BaseBean result to the callback.
     */
    public void AgreeJoin(int id,IResponseView iResponse){
        new RequestParams().setUrl(GlobalUrl.API_AGREE_APPLY)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("id",id)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    @Override
    public Spannable getSummarySpannable(Context context, GroupSystemInvitationMessage groupInvitationMessage) {
        return null;
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, GroupSystemInvitationMessage groupInvitationMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }
}
