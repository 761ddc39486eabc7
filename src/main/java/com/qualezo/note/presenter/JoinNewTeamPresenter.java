/*
 * Looks up a group from a code and joins a team by id, both through JoinNewTeamModel. Each bean or
 * error message is passed to the view while the view is still attached.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.JoinTeamGetGroupInfoBean;
import com.qualezo.note.bean.ServerUserGroupBean;
import com.qualezo.note.model.JoinNewTeamModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.JoinNewTeamView;

/**
 * Presenter of the JoinNewTeam screen: sends its requests through JoinNewTeamModel and hands
 * each result to the view while it is attached.
 */
public class JoinNewTeamPresenter extends BasePresenter<JoinNewTeamView, JoinNewTeamModel> {

    public JoinNewTeamPresenter(JoinNewTeamView view) {
        super(view);
    }

    @Override
    public JoinNewTeamModel getModel() {
        return new JoinNewTeamModel();
    }

    /**
     * code is sent to the model unchanged and is not kept. The view gets only the returned group
     * info.
     */
    public void getGroupInfo(String code) {
        mModel.getGroupInfo(code, new IResponseView<JoinTeamGetGroupInfoBean>() {
            @Override
            public void onSuccess(JoinTeamGetGroupInfoBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getGroupInfoSuccess(result);
                }
            }

            // This code parameter is the response's failure code and hides the lookup code passed
            // to getGroupInfo. Neither is forwarded; only errorMsg is.
            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getGroupInfoFailure(errorMsg);
                }
            }
        });
    }

    /**
     * teamId goes to the model as given. The resulting ServerUserGroupBean is handed whole to
     * joinNewTeamSuccess.
     */
    public void joinNewTeam(String teamId) {
        mModel.joinNewTeam(teamId, new IResponseView<ServerUserGroupBean>() {
            @Override
            public void onSuccess(ServerUserGroupBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.joinNewTeamSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.joinNewTeamFailure(errorMsg);
                }
            }
        });
    }
}
