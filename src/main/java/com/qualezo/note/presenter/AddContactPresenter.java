/*
 * Three request flows (adding a friend, looking up a group by code, and joining a team) each pass
 * an anonymous IResponseView to AddContactModel. Each forwards the outcome to the matching
 * AddContactView method. Failures give the view only the message, while the super call logs code
 * and message.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.JoinTeamGetGroupInfoBean;
import com.qualezo.note.bean.ServerUserGroupBean;
import com.qualezo.note.model.AddContactModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.AddContactView;

/**
 * Presenter of the AddContact screen: sends its requests through AddContactModel and hands each
 * result to the view while it is attached.
 */
public class AddContactPresenter extends BasePresenter<AddContactView, AddContactModel> {

    public AddContactPresenter(AddContactView view) {
        super(view);
    }

    @Override
    public AddContactModel getModel() {
        return new AddContactModel();
    }

    public void addContact(String friendId, String content, String remark) {
        mModel.addContact(friendId, content, remark, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                // super.onSuccess does nothing; the call keeps the hierarchy in step if the base
                // class gains behaviour.
                super.onSuccess(result);
                // With a null mView the result is dropped without any other effect.
                if (mView != null) {
                    mView.addContactSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // super.onFailure logs the code and message through HLog; the view then receives
                // only the message.
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.addContactFailure(errorMsg);
                }
            }
        });
    }

    /**
     * This code is the lookup value passed to the model. Inside onFailure, the parameter of the
     * same name is the response code and shadows it.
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

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getGroupInfoFailure(errorMsg);
                }
            }
        });
    }

    public void joinNewTeam(String teamId) {
        // The joined group comes back as ServerUserGroupBean and is passed to the view unchanged.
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
