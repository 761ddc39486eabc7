/*
 * Fetches all team info for a user through FriendJoinTeamModel. It gives the FriendJoinTeamBean,
 * or the error message, to the view if the view is still attached.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.FriendJoinTeamBean;
import com.qualezo.note.model.FriendJoinTeamModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.FriendJoinTeamView;

/**
 * Presenter of the FriendJoinTeam screen: sends its requests through FriendJoinTeamModel and
 * hands each result to the view while it is attached.
 */
public class FriendJoinTeamPresenter extends BasePresenter<FriendJoinTeamView, FriendJoinTeamModel> {

    public FriendJoinTeamPresenter(FriendJoinTeamView view) {
        super(view);
    }

    @Override
    public FriendJoinTeamModel getModel() {
        return new FriendJoinTeamModel();
    }

    /**
     * userId goes to the model as given. Nothing is checked here, so an empty or null id is passed
     * straight through.
     */
    public void getAllTeamInfo(String userId) {
        mModel.getAllTeamInfo(userId, new IResponseView<FriendJoinTeamBean>() {
            @Override
            public void onSuccess(FriendJoinTeamBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getAllTeamInfoSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // The failure code is dropped; the view gets only the message.
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getAllTeamInfoFailure(errorMsg);
                }
            }
        });
    }
}
