/*
 * Delivers the outcome of a group information request: the loaded bean on success, an error text
 * on failure.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.MessageGroupInfoBean;

/**
 * View of MessageFragment; its presenter calls these on the main thread.
 */
public interface MessageView extends IBaseView {

    void getGroupInfoSuccess(MessageGroupInfoBean page);

    void getGroupInfoFailure(String err);
}
