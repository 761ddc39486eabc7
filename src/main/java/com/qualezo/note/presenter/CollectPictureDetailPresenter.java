/*
 * Removes a collected picture by task id through CollectPictureDetailModel and reports the outcome
 * to CollectPictureDetailView with a delete-collect success or failure call, unless the view has
 * been detached.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.model.CollectPictureDetailModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.CollectPictureDetailView;

/**
 * Presenter of the CollectPictureDetail screen: sends its requests through
 * CollectPictureDetailModel and hands each result to the view while it is attached.
 */
public class CollectPictureDetailPresenter extends BasePresenter<CollectPictureDetailView, CollectPictureDetailModel> {

    public CollectPictureDetailPresenter(CollectPictureDetailView view) {
        super(view);
    }

    @Override
    public CollectPictureDetailModel getModel() {
        return new CollectPictureDetailModel();
    }

    /**
     * The task id is sent as given; success passes the raw BaseStringBean on, while failure passes
     * only the message and drops the code.
     */
    public void deleteCollect(String taskId) {
        mModel.deleteCollect(taskId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                // Skipped after detachView(), so no call lands on a closed screen.
                if (mView != null) {
                    mView.deleteCollectSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.deleteCollectFailure(errorMsg);
                }
            }
        });
    }
}
