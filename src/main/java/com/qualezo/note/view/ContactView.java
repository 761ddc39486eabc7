/*
 * Delivers the contact list and the unread count of new contact applications, each with a failure
 * callback carrying error text.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.ContactBean;

/**
 * View of ContactFragment; its presenter calls these on the main thread.
 */
public interface ContactView extends IBaseView {

    void getContactSuccess(ContactBean page);

    void getContactFailure(String err);

    void getNewContactApplyUnReadSuccess(Integer dataBean);

    void getNewContactApplyUnReadFailure(String err);
}
