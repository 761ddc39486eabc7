/*
 * Shows one timed group of bookmarked page thumbnails in a grid, 6 columns in box mode or 4
 * otherwise, inside a ThumbnailAndMarkActivity. setData rebuilds the adapter over the group's
 * bookmarks and then binds the click handler. The setSelect flag is fixed per setData call and is
 * also given to the adapter. It switches taps between toggling a bookmark's selected flag in place
 * and asking the activity to open the tapped page. getData returns the same list, so callers can
 * read the selections.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualezo.note.activity.ThumbnailAndMarkActivity;
import com.qualezo.note.adapter.ThumbnailAdapter;
import com.qualezo.note.bean.BookThumbnailBean;
import com.qualezo.note.util.WindowUtil;

import java.util.List;

import top.renrero.note.databinding.LayoutThumbnailBinding;

public class LayoutThumbnail extends ConstraintLayout {
    private final LayoutThumbnailBinding mBinding;
    private final ThumbnailAndMarkActivity mActivity;
    private final Context mContext;
    private List<BookThumbnailBean.BookMarkBean> mList;
    private ThumbnailAdapter mAdapter;
    private boolean setSelect;

    public LayoutThumbnail(Context context) {
        super(context);
        mContext = context;
        mActivity = (ThumbnailAndMarkActivity) context;
        mBinding = LayoutThumbnailBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public List<BookThumbnailBean.BookMarkBean> getData() {
        return mList;
    }

    /**
     * The flag stored here is read by the click handler at tap time, so a later setData with a
     * different flag switches the mode.
     */
    public void setData(BookThumbnailBean.DataBean bean, boolean setSelect) {
        mBinding.tvThumbnailTime.setText(bean.getTime());
        mList = bean.getBookMarks();

        this.setSelect = setSelect;
        mAdapter = new ThumbnailAdapter(mContext, mList, setSelect);
        mBinding.rvLayoutThumbnail.setLayoutManager(new GridLayoutManager(mContext, (WindowUtil.boxMode()) ? 6 :4));
        mBinding.rvLayoutThumbnail.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();

        setListener();
    }

    private void setListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (setSelect) {
                // Flips the flag on the shared bean and redraws only that row. For example,
                // tapping position 2 twice leaves it as it started.
                mList.get(position).setSelected(!mList.get(position).isSelected());
                mAdapter.notifyItemChanged(position);
            } else {
                // Outside select mode, only the page id is passed on.
                mActivity.clickSelectThumbnail(mList.get(position).getPageId());
            }
        });
    }
}
