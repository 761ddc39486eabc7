/*
 * Fetches a student's stroke dots for one page of a book through WindowVideoModel. When the view
 * is still attached, it converts them with DrawModel and delivers the grid size, the dots and a
 * finished signal, in that order.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.model.DrawModel;
import com.qualezo.note.model.WindowVideoModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.room.DrawDot;
import com.qualezo.note.view.WindowVideoView;

import java.util.ArrayList;

/**
 * Presenter of the replay screens (record video and work image): loads the strokes of a page to
 * replay.
 */
public class WindowVideoPresenter extends BasePresenter<WindowVideoView, WindowVideoModel> {

    public WindowVideoPresenter(WindowVideoView view) {
        super(view);
    }

    @Override
    public WindowVideoModel getModel() {
        return new WindowVideoModel();
    }

    /**
     * Loads a user's strokes of one page and hands them over as one list of dots.
     */
    public void getBookPointCode(String pageId, String bookId, String studentId) {
        // The callback captures pageId because the grid size is worked out from it, not from the
        // reply.
        mModel.getBookPointCode(pageId, bookId, studentId, new IResponseView<DrawModel.PageDotsBean>() {
            @Override
            public void onSuccess(DrawModel.PageDotsBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // Conversion happens only when a view is there to take the dots, so a detached
                    // screen costs no work.
                    ArrayList<DrawDot> dots = DrawModel.toDrawDots(result.getData());
                    // The size comes first, so the view knows the page grid before it gets the
                    // dots; getBookPointFinished then marks the end of the load.
                    mView.getBookPointCountSize(DrawModel.countSizeOf(pageId));
                    mView.getBookPointCodeSuccess(dots);
                    mView.getBookPointFinished();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    // On failure no finished signal is sent; the view gets only the message.
                    mView.getBookPointCodeFailure(errorMsg);
                }
            }
        });
    }
}
