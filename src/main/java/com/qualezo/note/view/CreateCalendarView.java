/*
 * Reports whether publishing a calendar entry succeeded, with the returned BaseBean or an error
 * message.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseBean;

/**
 * View of CreateCalendarActivity; its presenter calls these on the main thread.
 */
public interface CreateCalendarView extends IBaseView {

    void publishCalendarSuccess(BaseBean baseBean);

    void publishCalendarFailure(String errorMsg);
}
