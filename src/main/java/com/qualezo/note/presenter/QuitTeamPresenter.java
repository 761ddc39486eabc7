/*
 * Leaves a team. quitTeam sends the group's id to the model and, on success, gives the view back
 * the same group bean it started with.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.model.QuitTeamModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.QuitTeamView;

/**
 * Presenter of the QuitTeam screen: sends its requests through QuitTeamModel and hands each
 * result to the view while it is attached.
 */
public class QuitTeamPresenter extends BasePresenter<QuitTeamView, QuitTeamModel> {

    public QuitTeamPresenter(QuitTeamView view) {
        super(view);
    }

    @Override
    public QuitTeamModel getModel() {
        return new QuitTeamModel();
    }

    /**
     * groupBean must not be null, since getId is called on it at once. Only the id is sent; the
     * whole bean is kept in the callback, so the view receives the full group object that was quit
     * rather than just a flag.
     */
    public void quitTeam(UserGroupBean groupBean) {
        mModel.quitTeam(groupBean.getId(), new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.quitTeamSuccess(groupBean);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.quitTeamFail(errorMsg);
                }
            }
        });
    }
}
