/*
 * Shows a horizontal strip of page numbers for a notebook and keeps it in step with the page the
 * host is showing. setData turns the page list into strip labels and puts a NO_PAGE marker
 * wherever the page numbers skip. It also fills two maps, from page position to page number and
 * from page position to page id. The move and click methods use those maps to turn a page
 * position, id or label into a strip index, select and scroll to it, and report page positions
 * back through ClickListener. Until setData runs the maps are empty, so lookups fall back to index
 * 0.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.note.adapter.PageMenuAdapter;
import com.qualezo.note.bean.NoteCloudBookBean;
import com.qualezo.note.global.GlobalNoteBook;
import com.qualezo.note.util.HLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.renrero.note.databinding.LayoutPageMenuBinding;

public class LayoutPageMenu extends ConstraintLayout {

    private final Context mContext;
    private final LayoutPageMenuBinding mBinding;
    private PageMenuAdapter mAdapter;
    private List<String> mList = new ArrayList<>();
    /**
     * The strip index last selected; it is kept as it is when a lookup finds nothing.
     */
    private int showIndex;
    /**
     * Page number of the previous item while labels are built. It carries over between setData
     * calls, but it is only read for items after the first.
     */
    private int lastPage = -1;
    private CenterLayoutManager manager;
    /**
     * Maps page position to its page number as a label string; the keys run from 0 to size minus
     * 1.
     */
    private final Map<Integer, String> mapIndex = new ArrayMap<>();

    /**
     * Maps page position to page id, with the same keys as mapIndex.
     */
    private final Map<Integer, String> mapPageIdAndIndex = new ArrayMap<>();
    private ClickListener mListener;

    public LayoutPageMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.mBinding = LayoutPageMenuBinding.inflate(LayoutInflater.from(mContext), this, true);
        // initData has to run before setListener, because setListener attaches to mAdapter.
        initData();
        setListener();
    }

    private void setListener() {
        // Items are looked up by their page label; taps on a NO_PAGE gap are ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (TextUtils.equals(mList.get(position), GlobalNoteBook.NO_PAGE)) return;
            // The tapped label is mapped back to a page position for the host, then the strip's
            // selection and scroll follow it.
            clickExercisePageThumbnail(mList.get(position));
            mAdapter.setSelectPosition(position);
            manager.smoothScrollToPosition(mBinding.rvLayoutPageMenu, new RecyclerView.State(), position);

        });
    }

    /**
     * Builds the labels and selects the page at position. For example, pages 1, 2 and 5 of an
     * 8-page book give ["1", "2", NO_PAGE, "5", NO_PAGE]. There is no gap between 1 and 2, a
     * marker before 5, and a trailing marker because 5 is not the last page.
     */
    public void setData(List<NoteCloudBookBean.DataBean> pageData, int position) {
        if (pageData == null) return;
        mList = new ArrayList<>();
        mapIndex.clear();
        mapPageIdAndIndex.clear();

        for (int i = 0; i < pageData.size(); i++) {
            NoteCloudBookBean.DataBean itemBean = pageData.get(i);
            int exercisePage = itemBean.getExercisePage();

            // For the first item, a leading marker is added when the book does not start at page
            // 1. A lone item always gets a trailing marker, even when it is the book's last page.
            if (i == 0) {
                if (exercisePage == 1) {
                    mList.add("1");
                } else {
                    mList.add(GlobalNoteBook.NO_PAGE);
                    mList.add(exercisePage + "");
                }

                if (pageData.size() == 1) {
                    mList.add(GlobalNoteBook.NO_PAGE);
                }
            } else {
                // Consecutive pages sit side by side. Any other step, including a repeated or
                // lower page number, adds a marker first.
                if (lastPage == exercisePage - 1) {
                    mList.add(exercisePage + "");
                } else {
                    mList.add(GlobalNoteBook.NO_PAGE);
                    mList.add(exercisePage + "");
                }
                if (i == pageData.size() - 1) {
                    if (exercisePage != itemBean.getPageTotalNum()) {
                        mList.add(GlobalNoteBook.NO_PAGE);
                    }
                }
            }
            lastPage = exercisePage;

            mapIndex.put(i, exercisePage + "");
            mapPageIdAndIndex.put(i, itemBean.getPageId());
        }
        mAdapter.setNewData(mList);


        // Looks up the label for position, then the first equal strip entry. If position is not in
        // the map, the label is null, nothing matches, and the previous showIndex is used again.
        String s = mapIndex.get(position);

        for (int j = 0; j < mList.size(); j++) {
            if (TextUtils.equals(s, mList.get(j))) {
                showIndex = j;
                break;
            }
        }
        mAdapter.setSelectPosition(showIndex);
        manager.smoothScrollToPosition(mBinding.rvLayoutPageMenu, new RecyclerView.State(), showIndex);

        HLog.e("switch target page success " + position + ".." + s);
    }

    /**
     * Empties only the strip. mList and both maps keep the last data, so the move methods still
     * resolve against it.
     */
    public void setNoData() {
        mAdapter.setNewData(null);
    }

    /**
     * Uses the same lookup as the end of setData: page position to label to strip index, then
     * selects and scrolls.
     */
    public void onMoveLeft(int pagePosition) {
        String s = mapIndex.get(pagePosition);
        for (int j = 0; j < mList.size(); j++) {
            if (TextUtils.equals(s, mList.get(j))) {
                showIndex = j;
                break;
            }
        }

        mAdapter.setSelectPosition(showIndex);
        manager.smoothScrollToPosition(mBinding.rvLayoutPageMenu, new RecyclerView.State(), showIndex);

        HLog.e("switch per page success " + pagePosition + ".." + s);
    }

    /**
     * Identical to onMoveLeft except for the log text.
     */
    public void onMoveRight(int pagePosition) {
        String s = mapIndex.get(pagePosition);
        for (int j = 0; j < mList.size(); j++) {
            if (TextUtils.equals(s, mList.get(j))) {
                showIndex = j;
                break;
            }
        }

        mAdapter.setSelectPosition(showIndex);
        manager.smoothScrollToPosition(mBinding.rvLayoutPageMenu, new RecyclerView.State(), showIndex);

        HLog.e("switch next page success " + pagePosition + ".." + s);
    }


    /**
     * Finds the page position for a page id, using 0 when the id is absent. It selects that page
     * in the strip without scrolling, then reports the position to the listener.
     */
    public void clickThumbnail(String pageId) {

        int pos = 0;

        for (int i = 0; i < mapPageIdAndIndex.size(); i++) {
            if (TextUtils.equals(mapPageIdAndIndex.get(i), pageId)) {
                pos = i;
                break;
            }
        }

        String s = mapIndex.get(pos);

        for (int j = 0; j < mList.size(); j++) {
            if (TextUtils.equals(s, mList.get(j))) {
                showIndex = j;
                break;
            }
        }
        mAdapter.setSelectPosition(showIndex);
        if (mListener != null) {
            mListener.onClickPosition(pos);
        }

    }

    /**
     * Finds the first page position whose label equals the given text, or 0 if none does, and
     * reports it. It does not change the selection itself.
     */
    public void clickExercisePageThumbnail(String exercisePageInt) {

        int pos = 0;

        for (int i = 0; i < mapIndex.size(); i++) {
            if (TextUtils.equals(mapIndex.get(i), exercisePageInt)) {
                pos = i;
                break;
            }
        }

        if (mListener != null) {
            mListener.onClickPosition(pos);
        }
    }

    /**
     * The adapter starts on the empty mList, and setData later replaces its contents through
     * setNewData.
     */
    private void initData() {
        mAdapter = new PageMenuAdapter(mContext, mList);
        manager = new CenterLayoutManager(mContext);

        manager.setOrientation(RecyclerView.HORIZONTAL);

        mBinding.rvLayoutPageMenu.setLayoutManager(manager);
        mBinding.rvLayoutPageMenu.setAdapter(mAdapter);
    }


    public void setClickListener(ClickListener listener) {
        this.mListener = listener;
    }

    public interface ClickListener {

        void onClickPosition(int position);

    }
}
