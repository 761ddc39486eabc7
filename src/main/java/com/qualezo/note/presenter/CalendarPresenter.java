/*
 * Fetches one month of calendar data through CalendarModel and forwards the CalendarServerBean or
 * the failure message to CalendarView, skipping both once the view is detached.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.CalendarServerBean;
import com.qualezo.note.model.CalendarModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.CalendarView;

/**
 * Presenter of the Calendar screen: sends its requests through CalendarModel and hands each
 * result to the view while it is attached.
 */
public class CalendarPresenter extends BasePresenter<CalendarView, CalendarModel> {

    public CalendarPresenter(CalendarView view) {
        super(view);
    }

    @Override
    public CalendarModel getModel() {
        return new CalendarModel();
    }

    /**
     * Year and month pass to the model exactly as the caller formatted them; this method does no
     * parsing or checking.
     */
    public void getCalendarData(String year, String month, boolean refresh) {
        mModel.getCalendarData(year, month, new IResponseView<CalendarServerBean>() {
            @Override
            public void onSuccess(CalendarServerBean result) {
                super.onSuccess(result);
                // A null mView means detachView() has run, and the result is then discarded.
                if (mView != null) {
                    mView.getDataSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getDataFailure(errorMsg);
                }
            }
        });
    }
}
