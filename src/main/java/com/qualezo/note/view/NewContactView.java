/*
 * Callbacks for the new contact list and for two actions on its entries: agreeing to an
 * application and deleting a notice. Both action successes carry an int position along with the
 * result bean.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.NewContactBean;

/**
 * View of NewContactActivity; its presenter calls these on the main thread.
 */
public interface NewContactView extends IBaseView {

    void getNewContactListSuccess(NewContactBean bean);

    void getNewContactListFailure(String errorMsg);

    void agreeApplySuccess(BaseStringBean bean, int position);

    void agreeApplyFailure(String errorMsg);

    void deletedNoticeSuccess(BaseStringBean bean, int position);

    void deletedNoticeFailure(String errorMsg);
}
