/*
 * Builds each row of the interactive-message list: the note cover, the sender's avatar, name, time
 * and a styled operation text. convert fills the row, and getOperation turns the operation code
 * and reply fields into that text. Both use the context passed to the constructor. Taps on the
 * content area and the delete view are only registered here and reach the adapter's child-click
 * listener.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.qualezo.note.bean.InteractiveMessageBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

/**
 * 我的互动消息适配器
 *
 */
public class InteractiveMessageAdapter extends BaseQuickAdapter<InteractiveMessageBean.DataBean, BaseViewHolder> {

    /**
     * Context passed to the constructor; image loading, resource colors and span colors all read
     * this field.
     */
    private final Context mContext;

    public InteractiveMessageAdapter(Context context, List<InteractiveMessageBean.DataBean> list) {
        super(R.layout.item_interactive_message, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractiveMessageBean.DataBean item) {
        //笔记封面
        ImageLoader.loadImage(mContext, item.getCommentIcon(), (ImageView) helper.getView(R.id.iv_item_interactive_message_pic));

        String userIcon = item.getUserIcon();
        String userName = item.getUserName();

        // With no icon, a default portrait is shown, overlaid with the last two characters of the
        // name; for example "Zhang Wei" (length 9) shows "ei", while "Li" is shown whole. The
        // overlay is hidden again when an icon exists, so a reused row does not keep an old name.
        if (userIcon != null && userIcon.length() > 0) {
            //头像
            ImageLoader.loadImage(mContext, userIcon, (ImageView) helper.getView(R.id.iv_item_interactive_message_portrait));
            //隐藏名字头像
            helper.setVisible(R.id.tv_item_interactive_message_name_on_portrait, false);
        } else {
            ImageLoader.loadImage(mContext,
                    R.drawable.bg_default_portrait,
                    (ImageView) helper.getView(R.id.iv_item_interactive_message_portrait));
            //显示名字头像
            helper.setVisible(R.id.tv_item_interactive_message_name_on_portrait, true);
            //头像上用户名称
            helper.setText(R.id.tv_item_interactive_message_name_on_portrait,
                    userName.length() <= 2 ? userName : userName.substring(userName.length() - 2));
        }
        //用户名称
        helper.setText(R.id.tv_item_interactive_message_name, userName);

        //评论时间
        helper.setText(R.id.tv_item_interactive_message_time, item.getCommitTime());

        // Codes "0" and "1" take color_668cff; every other code, including "2", takes
        // color_212121. Both branches set a color because row views are reused.
        if (TextUtils.equals(item.getOperation(), "0") || TextUtils.equals(item.getOperation(), "1")) {
            //类型颜色
            helper.setTextColor(R.id.tv_item_interactive_message_operation, mContext.getResources().getColor(R.color.color_668cff));
        } else {
            //类型颜色
            helper.setTextColor(R.id.tv_item_interactive_message_operation, mContext.getResources().getColor(R.color.color_212121));
        }
        //互动的类型
        helper.setText(R.id.tv_item_interactive_message_operation, getOperation(item));

        //点击事件
        helper.addOnClickListener(R.id.cl_item_message_content, R.id.tv_item_message_delete);

    }

    /**
     * Picks the operation text by code. "0" and "1" are fixed phrases, and "2" is either the plain
     * comment or a styled reply line.
     */
    private SpannableStringBuilder getOperation(InteractiveMessageBean.DataBean item) {

        // Any code not matched below returns this empty builder, so the operation view shows
        // nothing.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        //0点赞 1-收藏 2-留言

        String operation = item.getOperation();
        switch (operation) {
            case "0":
                //点赞
                spannableStringBuilder = new SpannableStringBuilder("\u8d5e\u4e86\u4f60\u7684\u7b14\u8bb0");
                break;
            case "1":
                //收藏
                spannableStringBuilder = new SpannableStringBuilder("\u6536\u85cf\u4e86\u4f60\u7684\u7b14\u8bb0");
                break;
            case "2":
                // With an empty reply name, the comment content is shown as is, with no color
                // spans.
                if (item.getReplyName().length() == 0) {
                    spannableStringBuilder = new SpannableStringBuilder(item.getContent());
                } else {
                    ForegroundColorSpan styleTw = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_212121));
                    ForegroundColorSpan styleBl = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_668cff));

                    // The prefix is three escaped characters plus a space, 4 characters in all.
                    // Next come the reply name and one escaped separator character, so the content
                    // starts at replyName.length() + 5.
                    String s = "\u56de\u590d\u4e86 " + item.getReplyName() + "\uff1a" + item.getContent();
                    spannableStringBuilder = new SpannableStringBuilder(s);

                    spannableStringBuilder.setSpan(styleTw, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // For reply name "Amy" (length 3), this range is 4 to 8: the name takes
                    // indices 4–6 and the separator index 7. The next range then starts at index 8
                    // and covers the content.
                    spannableStringBuilder.setSpan(styleBl, 4, item.getReplyName().length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(styleTw, item.getReplyName().length() + 5, item.getReplyName().length() + 5 + item.getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
                break;
        }
        return spannableStringBuilder;
    }
}
