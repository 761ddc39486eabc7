/*
 * Callbacks for one calendar entry: loading its detail, deleting it and rejecting it, each ending
 * in success with a bean or failure with message text.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.CalendarDetailBean;

/**
 * View of CalendarDetailActivity; its presenter calls these on the main thread.
 */
public interface CalendarDetailView extends IBaseView {

    void getDataSuccess(CalendarDetailBean bean);

    void getDataFailure(String errorMsg);

    void deleteSuccess(BaseStringBean bean);

    void deleteFailure(String errorMsg);

    void rejectSuccess(BaseStringBean bean);

    void rejectFailure(String errorMsg);
}
