/*
 * Callbacks for the pen drawing screen: submitting a paper book, loading a cloud book and its
 * pages, and refreshing in-memory strokes and the canvas. It also reports the results of marking,
 * deleting point codes, sealing a page, saving a write icon and uploading eraser data.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.NoteCloudBookBean;
import com.qualezo.note.bean.ShareDataBean;
import com.qualezo.note.room.DrawDot;

import java.util.ArrayList;
import java.util.List;

/**
 * View of DrawActivity; its presenter calls these on the main thread.
 */
public interface DrawView extends IBaseView {

    void submitPaperBookSuccess();

    void submitPaperBookFailure(String msg);

    void getNoteCloudBookSuccess(String bookId, NoteCloudBookBean NoteCloudBookBean, boolean reopen);

    void getNoteCloudBookPageSuccess(String bookId, String pageId);

    /**
     * Hands over a DrawDot list together with its book id, page tag and flags for first or pending
     * data, forcing and completion.
     */
    void refreshMemoryCache(String bookId, String clickPageTag, boolean firstDataOrPending, boolean force, boolean refreshComplete, ArrayList<DrawDot> list);

    void refreshCanvas(boolean refreshComplete);

    void showError();

    void markBookSuccess(boolean isMark);

    void markBookFailure(String msg);

    void deletedPointCodeSuccess(List<String> success);

    void deletedPointCodeFailure(String msg);

    void onSealedPageSuccess();

    void onSealedPageFailure();

    void saveWriteIconSuccess(ShareDataBean shareDataBean);

    void saveWriteIconFailure(String errorMessage);

    void uploadEraserDataFailure(String errorMessage);

    void uploadEraserDataSuccess(BaseBooleanBean success);
}
