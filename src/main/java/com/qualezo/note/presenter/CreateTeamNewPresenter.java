/*
 * Creates a team through CreateTeamNewModel and hands the new group or the failure to
 * CreateTeamNewView while it is attached.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.ServerUserGroupBean;
import com.qualezo.note.model.CreateTeamNewModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.CreateTeamNewView;

/**
 * Presenter of the CreateTeamNew screen: sends its requests through CreateTeamNewModel and hands
 * each result to the view while it is attached.
 */
public class CreateTeamNewPresenter extends BasePresenter<CreateTeamNewView, CreateTeamNewModel> {

    public CreateTeamNewPresenter(CreateTeamNewView view) {
        super(view);
    }

    @Override
    public CreateTeamNewModel getModel() {
        return new CreateTeamNewModel();
    }

    /**
     * Name, trade and scale are passed as strings in that order; success returns a
     * ServerUserGroupBean for the created group.
     */
    public void createTeam(String teamName, String trade, String scale) {
        mModel.createTeam(teamName, trade, scale, new IResponseView<ServerUserGroupBean>() {
            @Override
            public void onSuccess(ServerUserGroupBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.createTeamSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    // The failure code travels with the message, so the view can tell kinds of
                    // failure apart.
                    mView.createTeamFailure(code, errorMsg);
                }
            }
        });
    }
}
