/*
 * Sends a team-name edit to EditDataModel and reports the outcome to EditDataView. A reply that
 * arrives after the view has gone is dropped.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.model.EditDataModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.EditDataView;

/**
 * Presenter of the EditData screen: sends its requests through EditDataModel and hands each
 * result to the view while it is attached.
 */
public class EditDataPresenter extends BasePresenter<EditDataView, EditDataModel> {

    public EditDataPresenter(EditDataView view) {
        super(view);
    }

    @Override
    public EditDataModel getModel() {
        // Returns a new model on every call. Nothing here caches it.
        return new EditDataModel();
    }

    /**
     * editData and type go to the model unchanged. editData is also captured, so the view gets
     * back the value that was sent along with the server's reply.
     */
    public void editTeamName(String teamId, String editData, int type) {
        mModel.editTeamName(teamId, editData, type, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.editTeamNameSuccess(result, editData);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.editTeamNameFailure(errorMsg);
                }
            }
        });
    }
}
