/*
 * Shows bookmarks as a picture with its page number, plus a select marker that appears only in
 * selection mode. Each bookmark's selected flag lives on the item itself, and the picture tap goes
 * to the child-click listener.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qualezo.note.bean.BookMarkBean;
import com.qualezo.note.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

/**
 * 书签
 *
 */
public class MarkAdapter extends BaseQuickAdapter<BookMarkBean.DataBean, BaseViewHolder> {

    /**
     * Selection mode; while false the select marker is not visible.
     */
    private boolean selectType = false;

    private final Context mContext;

    public MarkAdapter(Context context, List<BookMarkBean.DataBean> list) {
        super(R.layout.item_mark, list);
        this.mContext = context;
    }

    public void setSelectType(boolean selectType) {
        this.selectType = selectType;

        // Rebinds every row so each marker follows the new mode at once.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BookMarkBean.DataBean item) {

        ImageLoader.loadImage(mContext, item.getShrinkIcon(),
                (ImageView) helper.getView(R.id.iv_item_mark_pic));

        //选择状态
        ImageView ivItemMarkSelect = helper.getView(R.id.iv_item_mark_select);
        ivItemMarkSelect.setVisibility(selectType ? View.VISIBLE : View.GONE);

        helper.setVisible(R.id.iv_item_mark_select, selectType);

        // The page_index string resource is used as a format pattern for the bookmark's page
        // number.
        helper.setText(R.id.tv_item_mark_page, String.format(mContext.getString(R.string.page_index), item.getExercisePage()));

        // The selected look comes from the bookmark's own flag, so whoever toggles it must refresh
        // the row.
        ivItemMarkSelect.setSelected(item.isSelected());

        helper.addOnClickListener(R.id.iv_item_mark_pic);

    }
}
