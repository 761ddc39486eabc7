/*
 * Gathers the main screen's server calls through MainModel: switching and joining teams, looking
 * up a group by code, reading pending join applications, bubble counts and the user's team,
 * reading module activation flags, and signing out. Most calls pass the reply to a view callback
 * only while mView is non-null. getActivationStatus instead writes into UserManager and never
 * touches the view. getBubbleCount and getMyTeam report only success, so the view hears nothing
 * when they fail.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.ApplyGroupBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.BubbleCountBean;
import com.qualezo.note.bean.JoinTeamGetGroupInfoBean;
import com.qualezo.note.bean.MyTeamBean;
import com.qualezo.note.bean.ServerUserGroupBean;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.model.MainModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.MainView;

import java.util.Map;

/**
 * Presenter of the Main screen: sends its requests through MainModel and hands each result to
 * the view while it is attached.
 */
public class MainPresenter extends BasePresenter<MainView, MainModel> {

    public MainPresenter(MainView view) {
        super(view);
    }

    @Override
    public MainModel getModel() {
        return new MainModel();
    }

    /**
     * Only the group's id is sent. The whole groupBean and the compulsiveShareBook flag stay in
     * the callback: the flag is returned on success and the bean on failure.
     */
    public void changeTeam(UserGroupBean groupBean, boolean compulsiveShareBook) {
        mModel.changeTeam(groupBean.getId(), new IResponseView<ServerUserGroupBean>() {
            @Override
            public void onSuccess(ServerUserGroupBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.onTeamChangeSuccess(result, compulsiveShareBook);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    // Unlike the other failures here, this one also forwards the failure code. The
                    // view therefore gets the code and the group it tried to switch to, as well as
                    // the message.
                    mView.onTeamChangeFail(code, errorMsg, groupBean);
                }
            }
        });
    }

    public void getGroupInfo(String code) {
        mModel.getGroupInfo(code, new IResponseView<JoinTeamGetGroupInfoBean>() {
            @Override
            public void onSuccess(JoinTeamGetGroupInfoBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getGroupInfoSuccess(result);
                }
            }

            // Here code is the response's failure code, which shadows the lookup code argument of
            // getGroupInfo.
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
     * Takes no arguments. The ApplyGroupBean it returns is passed to getNewGroupListSuccess.
     */
    public void getNoteApply() {
        mModel.getNoteApply(new IResponseView<ApplyGroupBean>() {
            @Override
            public void onSuccess(ApplyGroupBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getNewGroupListSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getNewGroupListFailure(errorMsg);
                }
            }
        });
    }

    /**
     * Stores the server's activation status of each module, which the module screens read from
     * UserManager.
     */
    public void getActivationStatus() {
        // There is no onFailure override and no mView check. Statuses are written whether or not
        // the view is still attached, and a failure runs only the callback's inherited onFailure.
        mModel.getActivationStatus(new IResponseView<MainModel.ModuleStatusBean>() {
            @Override
            public void onSuccess(MainModel.ModuleStatusBean result) {
                super.onSuccess(result);
                Map<String, Integer> data = result.getData();
                // When the map is missing, nothing is written, so this call changes no saved
                // status.
                if (data == null) return;
                for (Map.Entry<String, Integer> e : data.entrySet()) {
                    // Null values are skipped. For data {a=1, b=null}, only a is saved, with the
                    // value 1, and nothing is written for b.
                    if (e.getValue() != null) {
                        UserManager.saveModuleActivationStatus(e.getKey(), e.getValue());
                    }
                }
            }
        });
    }

    /**
     * Runs the join request through MainModel, with results going to MainView's own joinNewTeam
     * callbacks.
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

    /**
     * Ends the session on the server. The local sign-out follows either way, so a user can always
     * sign out, even offline.
     */
    public void loginOut() {
        mModel.loginOut(new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.loginOutSuccess();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.loginOutSuccess();
                }
            }
        });
    }

    public void getBubbleCount() {
        mModel.getBubbleCount(new IResponseView<BubbleCountBean>() {
            @Override
            public void onSuccess(BubbleCountBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getBubbleCountSuccess(result);
                }
            }

            // The failure is not forwarded; the view gets no call at all.
            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
            }
        });
    }

    public void getMyTeam() {
        mModel.getMyTeam(new IResponseView<MyTeamBean>() {
            @Override
            public void onSuccess(MyTeamBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getMyTeamSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // As with the bubble count, a failure ends here without any view callback.
                super.onFailure(code, errorMsg);
            }
        });
    }
}
