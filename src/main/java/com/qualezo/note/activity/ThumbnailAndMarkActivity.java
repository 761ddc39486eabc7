/*
 * Loads two lists for the book named by the "bookId" extra and shows them in tabs: pages grouped
 * by day, drawn as one LayoutThumbnail per day inside llThumbnail, and bookmarked pages, shown in
 * a MarkAdapter grid. Two requests fill mThumbnails and mMarks independently, and each reply
 * replaces its list. markTab decides which list is visible and which one publishSelected reads.
 * selectMode decides whether a tap toggles a page or opens it. Leaving select mode clears every
 * selected flag in both lists and rebuilds the day views. Opening a page posts an EventBus event
 * and closes this screen.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qualezo.note.adapter.MarkAdapter;
import com.qualezo.note.bean.BookMarkBean;
import com.qualezo.note.bean.BookThumbnailBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.widget.LayoutThumbnail;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityThumbnailAndMarkBinding;

/**
 * The written pages of a book as thumbnails grouped by day, and its bookmarked pages. A tap opens
 * the page in DrawActivity (EventBean 21); in select mode pages are picked and "next" publishes
 * them.
 */
public class ThumbnailAndMarkActivity extends BaseActivity<IBasePresenter, ActivityThumbnailAndMarkBinding> {

    /**
     * Sent as "bookId" in both requests and passed on to CommitPublishActivity; null when the
     * starter gave no extra.
     */
    private String bookId;
    /**
     * While true, taps toggle pages, the title bar leaves select mode instead of closing, and the
     * bottom button publishes instead of entering select mode.
     */
    private boolean selectMode;
    /**
     * Which tab is shown; publishSelected collects selections from this tab only, so picks on the
     * hidden tab are kept but not sent.
     */
    private boolean markTab;
    /**
     * Days from the thumbnail reply, replaced as a whole by each reply; setSelectMode(false)
     * clears the selected flag of every page in it.
     */
    private final List<BookThumbnailBean.DataBean> mThumbnails = new ArrayList<>();
    /**
     * The same list object is handed to MarkAdapter at construction, so loadMarks refills it in
     * place; click positions index into it.
     */
    private final List<BookMarkBean.DataBean> mMarks = new ArrayList<>();
    private MarkAdapter mMarkAdapter;

    public static void startActivity(Context mContext, String bookId) {
        mContext.startActivity(new Intent(mContext, ThumbnailAndMarkActivity.class).putExtra("bookId", bookId));
    }

    /** Answer of API_GET_BOOK_THUMBNAIL: the days with their pages. */
    static class ThumbnailListBean {
        /**
         * Filled from the reply; may be null, which onSuccess treats as no days.
         */
        private List<BookThumbnailBean.DataBean> data;

        List<BookThumbnailBean.DataBean> getData() {
            return data;
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        bookId = getIntent().getStringExtra("bookId");
        mBinding.layoutTitleThumbnailAndMark.setTitle(getString(R.string.thumbnail_title));
        mBinding.tvThumbnail.setText(R.string.thumbnail_tab);
        mBinding.tvMark.setText(R.string.thumbnail_mark_tab);
        mMarkAdapter = new MarkAdapter(this, mMarks);
        // Six columns in box mode, four otherwise.
        mBinding.rvMark.setLayoutManager(new GridLayoutManager(this, WindowUtil.boxMode() ? 6 : 4));
        mBinding.rvMark.setAdapter(mMarkAdapter);
        // Must run after mMarkAdapter is created, because setSelectMode calls setSelectType on it;
        // the screen starts on the thumbnail tab, outside select mode.
        showTab(false);
        setSelectMode(false);
        // Both requests go out together and may answer in either order; each one only touches its
        // own list.
        loadThumbnails();
        loadMarks();
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleThumbnailAndMark.setOnClickListener(() -> {
            if (selectMode) {
                setSelectMode(false);
            } else {
                finish();
            }
        });
        mBinding.tvThumbnail.setOnClickListener(v -> showTab(false));
        mBinding.tvMark.setOnClickListener(v -> showTab(true));
        mBinding.tvThumbnailNext.setOnClickListener(v -> {
            if (selectMode) {
                publishSelected();
            } else {
                setSelectMode(true);
            }
        });
        mMarkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores a position past the end, such as a click on a stale cell after mMarks was
            // refilled with fewer items.
            if (position >= mMarks.size()) return;
            BookMarkBean.DataBean mark = mMarks.get(position);
            if (selectMode) {
                // Toggles one bookmark and redraws only that cell.
                mark.setSelected(!mark.isSelected());
                mMarkAdapter.notifyItemChanged(position);
            } else {
                // Outside select mode a bookmark opens its page, like a tap on a thumbnail.
                clickSelectThumbnail(mark.getPageId());
            }
        });
    }

    /**
     * Swaps the tab labels' selected state and the indicator lines (INVISIBLE keeps their space),
     * and swaps the two content areas with GONE; selection and select mode are left as they are.
     */
    private void showTab(boolean mark) {
        markTab = mark;
        mBinding.tvThumbnail.setSelected(!mark);
        mBinding.tvMark.setSelected(mark);
        mBinding.viewThumbnail.setVisibility(mark ? View.INVISIBLE : View.VISIBLE);
        mBinding.viewMark.setVisibility(mark ? View.VISIBLE : View.INVISIBLE);
        mBinding.llThumbnail.setVisibility(mark ? View.GONE : View.VISIBLE);
        mBinding.rvMark.setVisibility(mark ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the mode and the bottom button's label ("select" or "next"); when leaving, it clears
     * all selected flags before redrawing, so re-entering starts with nothing picked.
     */
    private void setSelectMode(boolean select) {
        selectMode = select;
        mBinding.tvThumbnailNext.setText(select ? R.string.thumbnail_next : R.string.thumbnail_select);
        if (!select) {
            for (BookThumbnailBean.DataBean day : mThumbnails) {
                // Days without a page list are skipped here and in publishSelected.
                if (day.getBookMarks() == null) continue;
                for (BookThumbnailBean.BookMarkBean page : day.getBookMarks()) {
                    page.setSelected(false);
                }
            }
            for (BookMarkBean.DataBean mark : mMarks) {
                mark.setSelected(false);
            }
        }
        // Rebuilds the day views so they show the new mode, then switches the mark grid to match.
        showThumbnails();
        mMarkAdapter.setSelectType(select);
    }

    /** One LayoutThumbnail per day. */
    private void showThumbnails() {
        // Clears the old day views first, so repeated calls replace them rather than stacking
        // duplicates.
        mBinding.llThumbnail.removeAllViews();
        for (BookThumbnailBean.DataBean day : mThumbnails) {
            LayoutThumbnail layout = new LayoutThumbnail(this);
            layout.setData(day, selectMode);
            mBinding.llThumbnail.addView(layout);
        }
    }

    /**
     * Builds the page id list from the visible tab. On the thumbnail tab it walks the
     * LayoutThumbnail children in display order, day by day: with day 1 pages A (selected) and B,
     * and day 2 page C (selected), the result is [A, C].
     */
    private void publishSelected() {
        ArrayList<String> pageIds = new ArrayList<>();
        if (markTab) {
            for (BookMarkBean.DataBean mark : mMarks) {
                if (mark.isSelected()) pageIds.add(mark.getPageId());
            }
        } else {
            for (int i = 0; i < mBinding.llThumbnail.getChildCount(); i++) {
                List<BookThumbnailBean.BookMarkBean> pages = ((LayoutThumbnail) mBinding.llThumbnail.getChildAt(i)).getData();
                if (pages == null) continue;
                for (BookThumbnailBean.BookMarkBean page : pages) {
                    if (page.isSelected()) pageIds.add(page.getPageId());
                }
            }
        }
        // With nothing picked, shows a toast and stays in select mode.
        if (pageIds.isEmpty()) {
            ToastUtil.showToast(getString(R.string.thumbnail_select_none));
            return;
        }
        CommitPublishActivity.startActivity(mActivity, pageIds, bookId);
    }

    /** Called by LayoutThumbnail: shows the page in the drawing screen below. */
    public void clickSelectThumbnail(String pageId) {
        EventBean event = new EventBean(21);
        event.setPageId(pageId);
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Asks for the book's days and pages; a success rebuilds the thumbnail area, and a failure
     * shows the server's message and keeps the current list.
     */
    private void loadThumbnails() {
        new RequestParams().setUrl(GlobalUrl.API_GET_BOOK_THUMBNAIL)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .setOnResponseClass(ThumbnailListBean.class)
                .setOnResponse(new IResponseView<ThumbnailListBean>() {
                    @Override
                    public void onSuccess(ThumbnailListBean bean) {
                        super.onSuccess(bean);
                        // Clearing first makes a reply replace the list rather than append to it;
                        // a null reply or null data leaves the thumbnail area empty.
                        mThumbnails.clear();
                        if (bean != null && bean.getData() != null) {
                            mThumbnails.addAll(bean.getData());
                        }
                        // Redraws using whatever selectMode is current when the reply arrives.
                        showThumbnails();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    /**
     * Asks for the book's bookmarks; only the success path is handled here.
     */
    private void loadMarks() {
        new RequestParams().setUrl(GlobalUrl.API_GET_MARK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .setOnResponseClass(BookMarkBean.class)
                .setOnResponse(new IResponseView<BookMarkBean>() {
                    @Override
                    public void onSuccess(BookMarkBean bean) {
                        super.onSuccess(bean);
                        mMarks.clear();
                        if (bean != null && bean.getData() != null) {
                            mMarks.addAll(bean.getData());
                        }
                        // Passes back the same list object the adapter already holds, after it has
                        // been refilled.
                        mMarkAdapter.setNewData(mMarks);
                    }
                }).request();
    }
}
