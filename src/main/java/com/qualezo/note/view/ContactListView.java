/*
 * Reports the result of adding friends by phone number: a server bean or an error message.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;

/**
 * View of ContactListActivity; its presenter calls these on the main thread.
 */
public interface ContactListView extends IBaseView {

    void addFriendsByPhoneSuccess(BaseStringBean bean);

    void addFriendsByPhoneFailure(String errorMsg);
}
