/*
 * Callbacks for the main and menu screens: pending group applications, team lookup and joining,
 * team codes, switching teams, logging out, bubble counts, the team list and user info. Several of
 * the later ones report success only.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.ApplyGroupBean;
import com.qualezo.note.bean.BubbleCountBean;
import com.qualezo.note.bean.CreateTeamCodeBean;
import com.qualezo.note.bean.JoinTeamGetGroupInfoBean;
import com.qualezo.note.bean.MyTeamBean;
import com.qualezo.note.bean.ServerUserGroupBean;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.bean.UserInfoBean;

/**
 * View of MainActivity and MenuActivity; its presenter calls these on the main thread.
 */
public interface MainView extends IBaseView {

    void getNewGroupListSuccess(ApplyGroupBean applyGroupBean);

    void getNewGroupListFailure(String message);

    void joinNewTeamSuccess(ServerUserGroupBean data);

    void joinNewTeamFailure(String message);

    void getGroupInfoSuccess(JoinTeamGetGroupInfoBean data);

    void getGroupInfoFailure(String message);

    void createTeamCodeSuccess(CreateTeamCodeBean data);

    void createTeamCodeFailure(String message);

    void onTeamChangeSuccess(ServerUserGroupBean userGroupBean, boolean compulsiveShareBook);

    /**
     * A failed team switch passes back the group it was for and an error code, so the screen can
     * act on that specific group.
     */
    void onTeamChangeFail(String code, String msg, UserGroupBean groupBean);

    void loginOutSuccess();

    void getBubbleCountSuccess(BubbleCountBean bubbleCountBean);

    void getMyTeamSuccess(MyTeamBean myTeamBean);

    void getUserInfoSuccess(UserInfoBean userInfoBean);
}
