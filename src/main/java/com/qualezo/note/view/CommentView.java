/*
 * Delivers comments as a CommentBean together with an int type, or an error message.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.CommentBean;

/**
 * View of CommentActivity; its presenter calls these on the main thread.
 */
public interface CommentView extends IBaseView {

    void getDataSuccess(CommentBean bean, int type);

    void getDataFailure(String errorMsg);
}
