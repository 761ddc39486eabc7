/*
 * Shows a book's bookmarks in a 560dp bottom sheet as a three-column grid and lets the user jump
 * to a bookmarked page. The constructor builds the window, attaches the adapter to mListMark and
 * at once requests the bookmarks for bookId. A successful reply replaces the list and refreshes
 * the adapter. Tapping an item child posts the page id on the default EventBus and closes the
 * window.
 */
package com.qualezo.note.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.note.adapter.MarkAdapter;
import com.qualezo.note.bean.BookMarkBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.util.WindowUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.PopupBottomBookmarkBinding;

public class BottomBookMarkPopupWindow extends PopupWindow implements View.OnClickListener {

    private final Context mContext;
    private final PopupBottomBookmarkBinding mBinding;
    private ClickListener mListener;

    private String bookId;

    private MarkAdapter mAdapterMark;
    /**
     * Backing list for the grid. It starts empty and is swapped for the server's list on a
     * successful reply, so click lookups read the same list the adapter shows.
     */
    private List<BookMarkBean.DataBean> mListMark;
    private RecyclerView mBookMarkList;

    public BottomBookMarkPopupWindow(Activity context, String bookId) {
        mContext = context;
        this.bookId = bookId;
        mBinding = PopupBottomBookmarkBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(WindowUtil.dp2px(context, 560));
        setFocusable(true);
        setAnimationStyle(R.style.popup_window_bottom_enter);
        setListener();

        mBinding.ivBottomBookmarkClose.setOnClickListener(v -> {
            dismiss();
        });
        //绑定界面
        mListMark = new ArrayList<>();
        mAdapterMark = new MarkAdapter(context,mListMark);
        //绑定点击事件

        mBinding.rvMark.setLayoutManager(new GridLayoutManager(context, 3));
        mBinding.rvMark.setAdapter(mAdapterMark);

        mAdapterMark.setOnItemChildClickListener((adapter, view, position) -> {
            // Skips positions at or past the end of the current list; for example, with two
            // bookmarks a position of 2 does nothing.
            if(mListMark.size()>position){
                clickStartDrawActivity(mListMark.get(position).getPageId());
            }
        });
        // The request starts during construction, so the reply may arrive before or after the
        // window is shown; either way the adapter is updated in place.
        getBookMarkInfo(bookId, new IResponseView<BookMarkBean>() {
            @Override
            public void onSuccess(BookMarkBean bookMarkBean) {
                super.onSuccess(bookMarkBean);

                // A null reply keeps the empty list and leaves the grid empty.
                if (bookMarkBean != null) {
                    mListMark = bookMarkBean.getData();
                    mAdapterMark.setNewData(mListMark);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
            }
        });
    }
    /**
     * 开始查看书本内容
     */
    private void clickStartDrawActivity(String pageId) {
        // Posts an event carrying the page id for subscribers to handle instead of opening a
        // screen here, then closes the sheet.
        EventBean pageIdEvent = new EventBean(21);
        pageIdEvent.setPageId(pageId);
        EventBus.getDefault().post(pageIdEvent);
        this.dismiss();
    }
    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        switch (v.getId()) {
        }
    }

    public void setClickListener(ClickListener l) {
        mListener = l;
    }

    public interface ClickListener {

    }

    private void setListener() {

    }

    /**
     * Sends bookId in a JSON POST to the bookmark endpoint on the app API base URL and parses the
     * reply as BookMarkBean before calling iResponseView.
     */
    private void getBookMarkInfo(String bookId, IResponseView iResponseView) {
        (new RequestParams()).setUrl(GlobalUrl.API_GET_MARK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .setOnResponseClass(BookMarkBean.class)
                .setOnResponse(iResponseView).request();
    }


}
