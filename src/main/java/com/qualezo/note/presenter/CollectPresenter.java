/*
 * Loads one page of collected items through CollectModel and forwards the CollectBean or the error
 * message to CollectView while it stays attached.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.CollectBean;
import com.qualezo.note.model.CollectModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.CollectView;

/**
 * Presenter of the Collect screen: sends its requests through CollectModel and hands each result
 * to the view while it is attached.
 */
public class CollectPresenter extends BasePresenter<CollectView, CollectModel> {

    public CollectPresenter(CollectView view) {
        super(view);
    }

    @Override
    public CollectModel getModel() {
        return new CollectModel();
    }

    /**
     * Page and size are strings passed through unchanged; each call is its own request and ends in
     * a getDataSuccess or getDataFailure, and in neither once the view is detached.
     */
    public void getData(String page, String size) {
        mModel.getData(page, size, new IResponseView<CollectBean>() {
            @Override
            public void onSuccess(CollectBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getDataSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // The code goes only to super.onFailure; the view sees just the message.
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getDataFailure(errorMsg);
                }
            }
        });
    }
}
