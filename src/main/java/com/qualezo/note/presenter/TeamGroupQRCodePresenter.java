/*
 * Asks for a code to be created for a group and forwards either the code bean or the error text to
 * the view.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.CreateTeamCodeBean;
import com.qualezo.note.model.TeamGroupQRCodeModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.TeamGroupQRCodeView;

/**
 * Presenter of the TeamGroupQRCode screen: sends its requests through TeamGroupQRCodeModel and
 * hands each result to the view while it is attached.
 */
public class TeamGroupQRCodePresenter extends BasePresenter<TeamGroupQRCodeView, TeamGroupQRCodeModel> {

    public TeamGroupQRCodePresenter(TeamGroupQRCodeView view) {
        super(view);
    }

    @Override
    public TeamGroupQRCodeModel getModel() {
        return new TeamGroupQRCodeModel();
    }

    /**
     * The request has the same shape as in TeamCodePresenter, but the results go to this view's
     * onCodeSuccess and onCodeFail.
     */
    public void createTeamCode(String groupId) {
        mModel.createTeamCode(groupId, new IResponseView<CreateTeamCodeBean>() {
            @Override
            public void onSuccess(CreateTeamCodeBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.onCodeSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.onCodeFail(errorMsg);
                }
            }
        });
    }
}
