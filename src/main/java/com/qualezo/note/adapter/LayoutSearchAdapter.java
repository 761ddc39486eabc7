/*
 * Binds search results: each row shows the user's avatar, or the default portrait with the last
 * two characters of the name, then the name and the matching message content. A tap anywhere on
 * the row is reported through the adapter's child-click listener.
 */
package com.qualezo.note.adapter;

import android.widget.ImageView;

import com.qualezo.note.bean.SearchBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class LayoutSearchAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

    public LayoutSearchAdapter(List<SearchBean> list) {
        super(R.layout.item_find_message, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {

        helper.addOnClickListener(R.id.cl_item_find_message);

        String userIcon = item.getUserIcon();
        String userName = item.getUserName();

        // A missing or empty icon takes the fallback; "Chen" shows "en" on the portrait. Otherwise
        // the overlay is hidden so a reused row loses old text.
        if (userIcon != null && userIcon.length() > 0) {
            //头像
            ImageLoader.loadImage(mContext, userIcon, (ImageView) helper.getView(R.id.iv_item_find_message_portrait));
            //隐藏名字头像
            helper.setVisible(R.id.tv_item_find_message_name_on_portrait, false);
        } else {
            ImageLoader.loadImage(mContext,
                    R.drawable.bg_default_portrait,
                    (ImageView) helper.getView(R.id.iv_item_find_message_portrait));
            //显示名字头像
            helper.setVisible(R.id.tv_item_find_message_name_on_portrait, true);
            //头像上用户名称
            helper.setText(R.id.tv_item_find_message_name_on_portrait,
                    userName.length() <= 2 ? userName : userName.substring(userName.length() - 2));
        }
        //用户名称
        helper.setText(R.id.tv_item_find_message_name, userName);
        //消息内容
        helper.setText(R.id.tv_item_find_message_content, item.getContent());

    }
}
