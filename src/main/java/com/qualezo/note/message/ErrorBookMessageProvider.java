/*
 * Renders ErrorBookMessage items in the conversation list as a card with name, date, subject and
 * grade, plus a link whose text and colour follow the message's generate flag. Tapping the link
 * first checks expiry. If the message is not yet generated and has a URL, the tap opens a popup on
 * the main thread. When the popup's callback runs, the flag becomes 1, the card is rebound, and
 * the stored message is deleted and reinserted as incoming with its original sent time, so the new
 * flag is what gets kept.
 */
package com.qualezo.note.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.widget.pop.GeneratePaperPop;
import com.lxj.xpopup.XPopup;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import top.renrero.note.R;

public class ErrorBookMessageProvider extends BaseMessageItemProvider<ErrorBookMessage> {

    public ErrorBookMessageProvider() {
        //显示已读未读状态
        mConfig.showReadState = true;
        //选择聊天消息布局中的头像是否可见
        mConfig.showPortrait = true;
        //选择聊天消息布局中的气泡是否可见
        mConfig.showContentBubble = false;
        //选择聊天消息中的发送进度可见
        mConfig.showProgress = true;
        //选择聊天消息布局中的失败警告是否可见
        mConfig.showWarning = true;

    }

    @Override
    public Spannable getSummarySpannable(Context context, ErrorBookMessage message) {
        return null;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the list adapter attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_error_book, parent, false);
        return new ViewHolder(parent.getContext(), view);

    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ErrorBookMessage errorbookMessage, UiMessage message, int position, final List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The name view is looked up with an id from the io.rong.callkit resource class, not the
        // app's R, so the item layout must contain a view with that id.
        TextView name = holder.getView(io.rong.callkit.R.id.name);
        TextView date = holder.getView(R.id.date);
        TextView subject = holder.getView(R.id.subject);
        TextView grade = holder.getView(R.id.grade);
        TextView link = holder.getView(R.id.link);
        name.setText(errorbookMessage.getBookName());
        date.setText(errorbookMessage.getBookDate());
        subject.setText(errorbookMessage.getBookSubject());
        grade.setText(errorbookMessage.getBookGrade());
        // A generate value of 0 picks the "get" string and the first colour. Any other value, such
        // as 1 after generation, picks the "finish" string and the grey colour.
        link.setText(errorbookMessage.getGenerate() == 0 ? R.string.error_book_link_get : R.string.error_book_link_finish);
        link.setTextColor(holder.getContext().getResources().getColor(errorbookMessage.getGenerate() == 0 ? R.color.color_668cff : R.color.color_a3a3a3));
        link.setOnClickListener(v -> {
            // Expiry is compared in epoch milliseconds, and an expire time equal to now already
            // counts as expired. This check comes before the generate check, so finished items
            // that have expired also show the toast.
            if (errorbookMessage.getExpireTime() <= System.currentTimeMillis()) {
                ToastUtil.showToast(R.string.error_book_link_expire);
                return;
            }
            // Clicks on generated items, or on items with an empty URL, do nothing past the expiry
            // check.
            if (errorbookMessage.getGenerate() == 0 && !TextUtils.isEmpty(errorbookMessage.getBookUrl())) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    GeneratePaperPop pop = new GeneratePaperPop(holder.getContext(),
                            errorbookMessage.getBookUrl(),
                            () -> {
                                try {
                                    // The flag is set before rebinding, so the rebind shows the
                                    // finished text and colour and later clicks skip the popup.
                                    // The same holder is passed as both holder and parentHolder.
                                    errorbookMessage.setGenerate(1);
                                    bindMessageContentViewHolder(holder, holder, errorbookMessage, message, position, list, listener);
                                    // Both calls pass null callbacks, so their results are not
                                    // observed. Any exception thrown in this block is only
                                    // printed.
                                    RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                                    RongIMClient.getInstance().insertIncomingMessage(message.getConversationType(),
                                            message.getTargetId(),
                                            message.getSenderUserId(),
                                            message.getReceivedStatus(),
                                            errorbookMessage,
                                            message.getSentTime(), null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                    // The popup is scheduled to close after 30000 ms, which is 30 seconds.
                    pop.delayDismiss(30000);
                    // View mode, with back presses and outside touches both disabled, means the
                    // user cannot dismiss the popup by hand.
                    new XPopup.Builder(link.getContext())
                            .isViewMode(true).
                                    dismissOnBackPressed(false)//按返回键不消失
                            .dismissOnTouchOutside(false)
                            .asCustom(pop)
                            .show();
                });
            }
        });
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ErrorBookMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false leaves item taps unhandled here; the link's listener does the work.
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Messages whose isDestruct is true are not matched, so this provider never renders them.
        return messageContent instanceof ErrorBookMessage && !messageContent.isDestruct();
    }
}
