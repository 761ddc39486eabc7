/*
 * Fetches team data for the team screen. It passes a type string to the model and forwards the
 * reply to the view's success or failure method.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.MyCreateJoinTeamBean;
import com.qualezo.note.model.MyTeamModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.MyTeamView;

/**
 * Presenter of the MyTeam screen: sends its requests through MyTeamModel and hands each result
 * to the view while it is attached.
 */
public class MyTeamPresenter extends BasePresenter<MyTeamView, MyTeamModel> {

    public MyTeamPresenter(MyTeamView view) {
        super(view);
    }

    @Override
    public MyTeamModel getModel() {
        return new MyTeamModel();
    }

    /**
     * The type string goes to the model unchanged and is not checked here. The callback tests
     * mView when the response arrives, because the view may have been cleared while the request
     * was pending.
     */
    public void getMyTeamData(String type) {
        mModel.getMyTeamData(type, new IResponseView<MyCreateJoinTeamBean>() {
            @Override
            public void onSuccess(MyCreateJoinTeamBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getMyTeamSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getMyTeamFailure(errorMsg);
                }
            }
        });
    }
}
