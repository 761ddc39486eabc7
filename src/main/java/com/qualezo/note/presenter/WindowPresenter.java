/*
 * Two separate requests for the Window screen go through WindowModel: the window data, paged by
 * page and size, and the unread contact count. Each request gets an anonymous callback that
 * forwards the outcome to the matching view method. mModel and mView are held by BasePresenter.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.ContactUnReadBean;
import com.qualezo.note.bean.WindowBean;
import com.qualezo.note.model.WindowModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.WindowView;

/**
 * Presenter of the Window screen: sends its requests through WindowModel and hands each result
 * to the view while it is attached.
 */
public class WindowPresenter extends BasePresenter<WindowView, WindowModel> {

    public WindowPresenter(WindowView view) {
        super(view);
    }

    @Override
    public WindowModel getModel() {
        // Each call returns a new WindowModel instance.
        return new WindowModel();
    }

    /**
     * page and size go to the model as text, unchanged. No paging state is kept here, so the
     * caller tracks which page comes next.
     */
    public void getWindowData(String page, String size) {
        mModel.getWindowData(page, size, new IResponseView<WindowBean>() {
            @Override
            public void onSuccess(WindowBean result) {
                super.onSuccess(result);
                // The view may be gone by the time the reply arrives. The null check then drops
                // the result, after the base callback has already run.
                if (mView != null) {
                    mView.getWindowDataSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    // Only the message reaches the view; the code goes to the base callback alone.
                    mView.getWindowDataFailure(errorMsg);
                }
            }
        });
    }

    public void getUnReadData() {
        mModel.getUnReadData(new IResponseView<ContactUnReadBean>() {
            @Override
            public void onSuccess(ContactUnReadBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getUnReadDataSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getUnReadDataFailure(errorMsg);
                }
            }
        });
    }
}
