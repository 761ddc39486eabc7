/*
 * Callbacks for a person's page: loading their dynamic feed, updating remarks, deleting a friend,
 * adding a contact, and getting or adding shared notebooks. Results arrive on success methods and
 * errors as text on failure methods. Adding a shared notebook has a success callback only, and it
 * takes a plain string.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.GroupSharedBooksBean;
import com.qualezo.note.bean.PersonalDynamicBean;

/**
 * View of PersonalPageActivity; its presenter calls these on the main thread.
 */
public interface PersonalPageView extends IBaseView {

    void getPersonDynamicSuccess(PersonalDynamicBean bean);

    void getPersonDynamicFailure(String msg);

    void updateRemarksSuccess(BaseStringBean bean);

    void updateRemarksFailure(String msg);

    void deleteFriendSuccess(BaseStringBean bean);

    void deleteFriendFailure(String msg);

    void addContactSuccess(BaseStringBean bean);

    void addContactFailure(String msg);

    void onAddSharedNotBookSuccess(String bean);

    void onGetSharedNotBookFail(String msg);

    void onGetSharedNotBookSuccess(GroupSharedBooksBean bean);
}
