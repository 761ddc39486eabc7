/*
 * Shows a notebook's page thumbnails and marks pages that were submitted. When the adapter is
 * built in selection mode, each page also shows a check state read from its bean. Taps on the
 * picture go to the adapter's child click listener.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qualezo.note.bean.BookThumbnailBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class ThumbnailAdapter extends BaseQuickAdapter<BookThumbnailBean.BookMarkBean, BaseViewHolder> {

    private final Context mContext;
    /**
     * Fixed at construction; when false, the check view is GONE on every row.
     */
    private boolean selectType = false;

    public ThumbnailAdapter(Context context, List<BookThumbnailBean.BookMarkBean> bookBeanList, boolean setSelect) {
        super(R.layout.item_thumbnail, bookBeanList);
        mContext = context;
        selectType = setSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookThumbnailBean.BookMarkBean item) {
        ImageLoader.loadImage(mContext, item.getShrinkIcon(), (ImageView) helper.getView(R.id.iv_item_thumbnail_pic));

        // The submit marker shows only when the flag equals 1.
        helper.setVisible(R.id.iv_item_thumbnail_submit, item.getIsSubmit() == 1);

        ImageView selectView = helper.getView(R.id.iv_item_thumbnail_select);
        selectView.setVisibility(selectType ? View.VISIBLE: View.GONE);
        // The checked look comes from the bean, so it stays correct when views are recycled.
        selectView.setSelected(item.isSelected());

        helper.addOnClickListener(R.id.iv_item_thumbnail_pic);
    }
}
