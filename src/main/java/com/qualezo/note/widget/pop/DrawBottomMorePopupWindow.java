/*
 * Offers a bottom sheet of actions for a drawn page. onCreate wires click handling for six views
 * and shows either the send block or the share block, chosen by showSend. Each handled tap first
 * dismisses the sheet. It then calls the ClickListener given through setClickListener, except the
 * send icon, which opens the recent-contact screen with the stored activity.
 */
package com.qualezo.note.widget.pop;

import android.app.Activity;
import android.view.View;

import com.qualezo.note.activity.LastContactActivity;
import com.lxj.xpopup.core.BottomPopupView;

import top.renrero.note.R;

public class DrawBottomMorePopupWindow extends BottomPopupView implements View.OnClickListener {

    /**
     * Kept as an Activity because LastContactActivity.startActivity is given this context.
     */
    private final Activity mContext;
    private final String bookId;
    private final String pageId;
    private final boolean showSend;

    public DrawBottomMorePopupWindow(Activity context, String pageId, String bookId, boolean showSend) {
        super(context);
        this.mContext = context;
        this.bookId = bookId;
        this.pageId = pageId;
        this.showSend = showSend;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setListener();
        // The two lines below are opposites, so exactly one of the send and share blocks is
        // visible.
        findViewById(R.id.cl_popup_draw_bottom_send).setVisibility(showSend?View.VISIBLE:View.GONE);
        findViewById(R.id.cl_popup_draw_bottom_shared).setVisibility(showSend?View.GONE:View.VISIBLE);
    }

    private void setListener() {
        findViewById(R.id.iv_popup_more_shared_pic).setOnClickListener(this);
        findViewById(R.id.iv_popup_more_delete).setOnClickListener(this);
        findViewById(R.id.tv_popup_more_node_info).setOnClickListener(this);
        findViewById(R.id.tv_popup_more_replay).setOnClickListener(this);
        findViewById(R.id.iv_popup_more_shared1).setOnClickListener(this);
        findViewById(R.id.iv_popup_more_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every tap is ignored, including the send icon, and the sheet stays
        // open.
        if (mListener == null) {
            return;
        }
        switch (v.getId()) {
            // Both share icons lead to the same onClickSend callback.
            case R.id.iv_popup_more_shared_pic:
            case R.id.iv_popup_more_shared1:
                // The sheet is dismissed before the callback so any screen or popup the callback
                // opens is not covered by it.
                dismiss();
                mListener.onClickSend();
                break;
            case R.id.iv_popup_more_delete:
                dismiss();
                mListener.onClickDelete();
                break;
            case R.id.tv_popup_more_node_info:
                dismiss();
                mListener.onClickNoteInfo();
                break;
            case R.id.tv_popup_more_replay:
                dismiss();
                mListener.onClickReplay();
                break;
            case R.id.iv_popup_more_send:
                dismiss();
                LastContactActivity.startActivity(mContext);
                break;
        }
    }

    /**
     * Returns this so the listener can be set in a chain after construction.
     */
    public DrawBottomMorePopupWindow setClickListener(ClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_draw_bottom_more;
    }

    private ClickListener mListener;

    public interface ClickListener {
        /**
         * 删除笔迹
         */
        void onClickDelete();

        /**
         * 点击发布到讨论区或指定学生
         */
        void onClickSend();

        /**
         * 回放
         */
        void onClickReplay();

        /**
         * 笔迹信息
         */
        void onClickNoteInfo();
    }

    public DrawBottomMorePopupWindow showSend() {


        return this;
    }
}
