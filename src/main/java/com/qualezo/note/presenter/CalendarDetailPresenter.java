/*
 * Drives the calendar detail screen: load, delete and refuse requests for one entry id each go to
 * CalendarDetailModel. Each anonymous IResponseView routes success or failure to a matching pair
 * of view methods. The view is read when the callback runs, not captured at call time, so a
 * response that arrives after detachView() is dropped without error.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.CalendarDetailBean;
import com.qualezo.note.model.CalendarDetailModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.CalendarDetailView;

/**
 * Presenter of the CalendarDetail screen: sends its requests through CalendarDetailModel and
 * hands each result to the view while it is attached.
 */
public class CalendarDetailPresenter extends BasePresenter<CalendarDetailView, CalendarDetailModel> {

    public CalendarDetailPresenter(CalendarDetailView view) {
        super(view);
    }

    @Override
    public CalendarDetailModel getModel() {
        return new CalendarDetailModel();
    }

    /**
     * Loads one entry by id; on failure only the message reaches the view, and the code goes no
     * further than super.onFailure.
     */
    public void getCalendarDetailData(int id) {
        mModel.getCalendarDetailData(id, new IResponseView<CalendarDetailBean>() {
            @Override
            public void onSuccess(CalendarDetailBean result) {
                super.onSuccess(result);
                // Checked inside the callback because the reply comes later, and the view may have
                // been detached in the meantime.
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

    /**
     * Deletes the entry with this id; on success the whole BaseStringBean is passed to
     * deleteSuccess.
     */
    public void deleteCalendar(int id) {
        mModel.deleteCalendar(id, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.deleteSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.deleteFailure(errorMsg);
                }
            }
        });
    }

    /**
     * Refuses the schedule with this id; the outcome arrives through rejectSuccess or
     * rejectFailure rather than through a refuse-named pair.
     */
    public void toRefuseSchedule(int id) {
        mModel.toRefuseSchedule(id, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.rejectSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.rejectFailure(errorMsg);
                }
            }
        });
    }
}
