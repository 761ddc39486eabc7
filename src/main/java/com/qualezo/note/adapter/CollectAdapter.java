/*
 * Binds one collected entry: the collector's avatar or a fallback with the last two characters of
 * their name, their name, the collection time, a source label and the collected picture. The whole
 * item is registered for clicks through the adapter's child-click listener.
 */
package com.qualezo.note.adapter;

import android.widget.ImageView;

import com.qualezo.note.bean.CollectBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

/**
 * 收集列表适配器
 */
public class CollectAdapter extends BaseQuickAdapter<CollectBean.DataBean, BaseViewHolder> {

    public CollectAdapter(List<CollectBean.DataBean> data) {
        super(R.layout.item_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.DataBean item) {
        // 头像
        String userIcon = item.getUserIcon();
        // 姓名
        String userName = item.getUserName();
        // Without an icon URL, the default portrait is loaded and the last two characters of the
        // name are drawn over it. For example, "ABCDE" shows "DE", while names of two characters
        // or fewer show in full; the name must be non-null in this branch.
        if (userIcon != null && userIcon.length() > 0) {
            ImageLoader.loadImage(mContext, userIcon, (ImageView) helper.getView(R.id.iv_item_collect_portrait));
            helper.setVisible(R.id.tv_item_collect_name_on_portrait, false);
        } else {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, (ImageView) helper.getView(R.id.iv_item_collect_portrait));
            helper.setVisible(R.id.tv_item_collect_name_on_portrait, true);
            helper.setText(R.id.tv_item_collect_name_on_portrait, userName.length() <= 2 ? userName : userName.substring(userName.length() - 2));
        }
        helper.setText(R.id.tv_item_collect_name, userName);
        // 时间
        helper.setText(R.id.tv_item_collect_time, item.getCollectionTime());
        // 来源
        helper.setText(R.id.tv_item_collect_from, "来源：" + item.getSource());
        // 图片
        String collectionIcon = item.getCollectionIcon();
        ImageLoader.loadImage(mContext, collectionIcon, (ImageView) helper.getView(R.id.iv_item_collect_pic));

        helper.addOnClickListener(R.id.cl_item_collect);
    }
}
