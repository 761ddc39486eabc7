/*
 * Renders a calendar message in the chat list as a card and opens the matching detail screen when
 * it is tapped. The message content is a JSON CalendarMessageBean, which
 * bindMessageContentViewHolder and onItemClick each parse on their own. When a holder is created,
 * the button's layout-defined background is stored as a tag on the button itself. Binding then
 * switches between that stored background for an ended event and a blue stroke resource for an
 * upcoming one, which keeps recycled holders correct. The button is hidden for messages this user
 * sent.
 */
package com.qualezo.note.message;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualezo.note.activity.CalendarDetailActivity;
import com.qualezo.note.activity.CalendarDetailCommentActivity;
import com.qualezo.note.activity.CalendarDetailWkActivity;
import com.qualezo.note.bean.CalendarMessageBean;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.StringUtil;
import com.qualezo.note.util.Utils;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import top.renrero.note.R;

/**
 * 自定义消息样式，日程消息
 */
public class CalendarMessageProvider extends BaseMessageItemProvider<CalendarMessage> {
    public CalendarMessageProvider() {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_calendar, parent, false);
        View btn = view.findViewById(R.id.tv_btn);
        // The tag is keyed by the button's own id and read back in the ended branch of binding.
        // Once setBackgroundResource has replaced the background for an upcoming event, this tag
        // is the only way a recycled holder can restore the original for an ended one.
        btn.setTag(R.id.tv_btn, btn.getBackground());
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * 该方法用于为Item加载数据。
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, CalendarMessage s, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView theme = (TextView) viewHolder.getView(R.id.tv_item_message_calendar_theme);
        TextView time = (TextView) viewHolder.getView(R.id.tv_item_message_calendar_time);
        TextView position = (TextView) viewHolder.getView(R.id.tv_item_message_calendar_position);
        View ll_describe = viewHolder.getView(R.id.ll_describe);
        TextView describe = (TextView) viewHolder.getView(R.id.tv_item_message_calendar_describe);
        ImageView describeOrImg = (ImageView) viewHolder.getView(R.id.iv_item_message_calendar_describe);
        TextView tv_btn = (TextView) viewHolder.getView(R.id.tv_btn);
        
        // Content is a JSON string of CalendarMessageBean; when it is empty or not valid, only the
        // button visibility below is updated and the other views keep recycled values.
        String content = s.getContent();
        CalendarMessageBean calendarMessageBean = TextUtils.isEmpty(content) ? null : GsonUtil.fromJson(content, CalendarMessageBean.class);
        if (calendarMessageBean != null) {
            theme.setText("主题：" + calendarMessageBean.getTheme());
            time.setText("时间：" + calendarMessageBean.getStartTime());
            // The text is still set when the view is hidden, so an empty position leaves a hidden
            // label holding whatever the getter returned.
            position.setVisibility(TextUtils.isEmpty(calendarMessageBean.getPosition()) ? View.GONE : View.VISIBLE);
            position.setText("位置：" + calendarMessageBean.getPosition());
            if (TextUtils.isEmpty(calendarMessageBean.getDescribe())) {
                // A non-empty image value that fails isWebUrl counts as no image, so the whole
                // description area is hidden.
                if (TextUtils.isEmpty(calendarMessageBean.getDescribeImg()) || !StringUtil.isWebUrl(calendarMessageBean.getDescribeImg())) {
                    //完全没有描述
                    ll_describe.setVisibility(View.GONE);
                } else {
                    //有个图片描述
                    ll_describe.setVisibility(View.VISIBLE);
                    describe.setVisibility(View.GONE);
                    describeOrImg.setVisibility(View.VISIBLE);
                    describeOrImg.setVisibility(View.VISIBLE);
                    // The image is loaded with the holder's context each time the item is bound;
                    // any previous text description stays in the hidden text view.
                    ImageLoader.loadImage(viewHolder.getContext(), calendarMessageBean.getDescribeImg(), describeOrImg);
                }
            } else {
                //有个文本描述
                ll_describe.setVisibility(View.VISIBLE);
                describe.setVisibility(View.VISIBLE);
                describeOrImg.setVisibility(View.GONE);
                // Text wins over an image: when both are present, only the text is shown and no
                // image is loaded.
                describe.setText(calendarMessageBean.getDescribe());
            }

            //判断时间是否已过
            long currentTimeMillis = System.currentTimeMillis();
            // The end time may be a numeric string, which is parsed directly and compared with
            // currentTimeMillis as milliseconds. Any other form is first passed through
            // Utils.normalizeTime.
            long end = NumberUtil.isNumeric(calendarMessageBean.getEndTime())
                    ? NumberUtil.parseLong(calendarMessageBean.getEndTime())
                    : Utils.normalizeTime(calendarMessageBean.getEndTime());
            // Equality counts as ended: if end equals the current millisecond, the button shows
            // the ended text.
            if (currentTimeMillis >= end) {
                tv_btn.setText(R.string.end2);
                tv_btn.setBackground((Drawable) tv_btn.getTag(R.id.tv_btn));
                // This tint is cleared in the upcoming branch, so a recycled holder that once
                // showed an ended event does not carry the tint over.
                tv_btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#C9CDDA")));
                tv_btn.setTextColor(Color.WHITE);
            } else {
                tv_btn.setText(R.string.see);
                tv_btn.setBackgroundResource(R.drawable.shape_stroke_blue_circle);
                tv_btn.setBackgroundTintList(null);
                tv_btn.setTextColor(Color.parseColor("#688cff"));
            }
        }
        //判断消息是否为我发送的，我发送的不需要显示查看按钮
        tv_btn.setVisibility(uiMessage.getMessageDirection() == Message.MessageDirection.SEND ? View.GONE : View.VISIBLE);
    }

    /**
     * 该方法用于定义在会话列表的展示
     */
    @Override
    public Spannable getSummarySpannable(Context context, CalendarMessage s) {
        return null;
    }

    /**
     * 当Item被点击的时候被调用
     */
    @Override
    protected boolean onItemClick(ViewHolder viewHolder, CalendarMessage s, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        String content = s.getContent();
        if (!TextUtils.isEmpty(content)) {
            CalendarMessageBean calendarMessageBean = GsonUtil.fromJson(content, CalendarMessageBean.class);
            if (calendarMessageBean != null) {
                // With no type, the general detail screen opens. Otherwise the parsed type number
                // chooses the WK screen (0) or the multi-comment screen (1). Any other number
                // opens nothing.
                if (TextUtils.isEmpty(calendarMessageBean.getType())) {
                    //无type时打开普通日程详情
                    CalendarDetailActivity.startActivity(viewHolder.getContext(), NumberUtil.parseInt(calendarMessageBean.getId()));
                    return false;
                }
                String type = calendarMessageBean.getType();
                // The id is parsed separately in each branch, and all three screens receive it as
                // an int.
                switch (NumberUtil.parseInt(type)) {
                    case 0:
                        //WK互动
                        CalendarDetailWkActivity.startActivity(viewHolder.getContext(), NumberUtil.parseInt(calendarMessageBean.getId()));
                        break;
                    case 1:
                        //多评互动
                        CalendarDetailCommentActivity.startActivity(viewHolder.getContext(), NumberUtil.parseInt(calendarMessageBean.getId()));
                        break;
                    default:
                        return false;
                }
            }
        }
        // Every path returns false, including the paths that started an activity.
        return false;
    }

    /**
     * 该方法用于判断这个Item展示哪类数据
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // As in the other provider, a CalendarMessage flagged as destruct is rejected here and
        // never rendered by this provider.
        return messageContent instanceof CalendarMessage && !messageContent.isDestruct();
    }
}
