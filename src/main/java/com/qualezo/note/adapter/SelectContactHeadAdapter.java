/*
 * Shows the chosen contacts as a row of portraits. Each contact shows its friend icon when one is
 * present, otherwise the default portrait with a short name label over it.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class SelectContactHeadAdapter extends BaseQuickAdapter<ContactBean.DataBean, BaseViewHolder> {

    private final Context mContext;

    public SelectContactHeadAdapter(Context context, List<ContactBean.DataBean> datas) {
        super(R.layout.item_select_contact_head, datas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean.DataBean bean) {
        String headUrl = bean.getFriendIcon();
        String name = bean.getName();
        // An icon URL that is null or empty counts as missing, and the name label is hidden when
        // an icon loads.
        if (headUrl != null && headUrl.length() > 0) {
            ImageLoader.loadImage(mContext, headUrl, (ImageView) helper.getView(R.id.iv_item_select_contact_head_portrait));
            helper.setVisible(R.id.tv_item_select_contact_head_name, false);
        } else {
            ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, (ImageView) helper.getView(R.id.iv_item_select_contact_head_portrait));
            helper.setVisible(R.id.tv_item_select_contact_head_name, true);
            // The label keeps the last two characters of the name, so a three-character name shows
            // its final two and shorter names show whole.
            helper.setText(R.id.tv_item_select_contact_head_name, name.length() > 2 ? name.substring(name.length() - 2) : name);
        }
    }

}
