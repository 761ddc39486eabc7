/*
 * Requests a team code for a group and passes the created code bean, or the error text, to the
 * view.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.CreateTeamCodeBean;
import com.qualezo.note.model.TeamCodeModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.TeamCodeView;

/**
 * Presenter of the TeamCode screen: sends its requests through TeamCodeModel and hands each
 * result to the view while it is attached.
 */
public class TeamCodePresenter extends BasePresenter<TeamCodeView, TeamCodeModel> {

    public TeamCodePresenter(TeamCodeView view) {
        super(view);
    }

    @Override
    public TeamCodeModel getModel() {
        return new TeamCodeModel();
    }

    /**
     * Every call sends a new create request. Nothing here caches an earlier code, so calling twice
     * makes two requests.
     */
    public void createTeamCode(String groupId) {
        mModel.createTeamCode(groupId, new IResponseView<CreateTeamCodeBean>() {
            @Override
            public void onSuccess(CreateTeamCodeBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.createTeamCodeSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.createTeamCodeFailure(errorMsg);
                }
            }
        });
    }
}
