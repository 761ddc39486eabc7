/*
 * Renders a BuyNoticeMessage in the chat list as a card showing its title, order time and
 * membership end time. The framework's base class drives the provider: the constructor sets its
 * display flags, onCreateMessageContentViewHolder inflates the card layout for each new holder,
 * and bindMessageContentViewHolder fills that holder for each message shown. isMessageViewType
 * decides which messages reach this provider at all.
 */
package com.qualezo.note.message;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import top.renrero.note.R;

/**
 * 自定义消息样式，购买会员提示
 */
public class BuyNoticeMessageProvider extends BaseMessageItemProvider<BuyNoticeMessage> {
    public BuyNoticeMessageProvider() {
        /**
         * 构造方法必须初始化 Config
         */
        mConfig.showReadState = true;
        mConfig.showPortrait = true;
        mConfig.showContentBubble = false;
        mConfig.showProgress = true;
        mConfig.showWarning = true;
    }

    /**
     * 该方法用于加载Provider中每个Item的样式
     */
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_buy_notice, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * 该方法用于为Item加载数据。
     */
    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder viewHolder,
            ViewHolder viewHolder1,
            BuyNoticeMessage s,
            UiMessage uiMessage,
            int i,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> iViewProviderListener
    ) {
        TextView tv_theme = (TextView) viewHolder.getView(R.id.tv_item_message_buy_notice_theme);
        TextView tv_time = (TextView) viewHolder.getView(R.id.tv_item_message_buy_notice_time);
        TextView tv_endtime = (TextView) viewHolder.getView(R.id.tv_item_message_buy_notice_endtime);
        // The views are looked up before this check, so on a null message they keep whatever text
        // a recycled holder last showed.
        if (s == null) {
            return;
        }

        tv_theme.setText(s.getMsgTitle());
        // The dates are appended exactly as the getters return them, after fixed labels, with no
        // formatting applied here.
        tv_time.setText("下单时间：" + s.getMsgBuyDate());
        tv_endtime.setText("会员有效期至：" + s.getMsgEndDate());
    }

    /**
     * 该方法用于判断这个Item展示哪类数据，在产生的MessageContent之中
     * 将会搜索对应的 MessageItemProvider
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // A BuyNoticeMessage flagged as destruct is rejected, so this provider never renders it.
        return messageContent instanceof BuyNoticeMessage && !messageContent.isDestruct();
    }

    /**
     * 该方法用于定义在会话列表的展示
     */
    @Override
    public Spannable getSummarySpannable(Context context, BuyNoticeMessage s) {
        return null;
    }

    /**
     * 当Item被点击的时候被调用
     */
    @Override
    protected boolean onItemClick(
            ViewHolder viewHolder,
            BuyNoticeMessage s,
            UiMessage uiMessage,
            int i,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> iViewProviderListener
    ) {
        // A tap on the card starts nothing; false is returned.
        return false;
    }
}
