/*
 * Publishes a new calendar entry through CreateCalendarModel and tells CreateCalendarView whether
 * it worked, unless the view has been detached.
 */
package com.qualezo.note.presenter;

import android.content.Context;

import com.qualezo.note.bean.BaseBean;
import com.qualezo.note.model.CreateCalendarModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.CreateCalendarView;

/**
 * Presenter of the CreateCalendar screen: sends its requests through CreateCalendarModel and
 * hands each result to the view while it is attached.
 */
public class CreateCalendarPresenter extends BasePresenter<CreateCalendarView, CreateCalendarModel> {

    public CreateCalendarPresenter(CreateCalendarView view) {
        super(view);
    }

    @Override
    public CreateCalendarModel getModel() {
        return new CreateCalendarModel();
    }

    /**
     * The entry comes as a ready JSON string and goes to the model untouched; this method neither
     * builds nor validates it.
     */
    public void publishCalendar(String json, Context context) {
        mModel.publishCalendar(json, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // The BaseBean result is forwarded whole; on failure only the message text
                    // reaches the view.
                    mView.publishCalendarSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // super.onFailure always runs first, even when the view is gone.
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.publishCalendarFailure(errorMsg);
                }
            }
        });
    }
}
