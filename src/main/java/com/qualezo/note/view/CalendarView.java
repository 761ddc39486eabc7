/*
 * Delivers the calendar data loaded from the server, or the failure message.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.CalendarServerBean;

/**
 * View of CalendarFragment; its presenter calls these on the main thread.
 */
public interface CalendarView extends IBaseView {

    void getDataSuccess(CalendarServerBean entity);

    void getDataFailure(String msg);
}
