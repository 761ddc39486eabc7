/*
 * Delivers the window feed data and the contact unread counts to the window screen; each has a
 * failure callback taking an error text.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.ContactUnReadBean;
import com.qualezo.note.bean.WindowBean;

/**
 * View of WindowFragment; its presenter calls these on the main thread.
 */
public interface WindowView extends IBaseView {

    void getWindowDataSuccess(WindowBean bean);

    void getWindowDataFailure(String failureMsg);

    void getUnReadDataSuccess(ContactUnReadBean obj);

    void getUnReadDataFailure(String failureMsg);
}
