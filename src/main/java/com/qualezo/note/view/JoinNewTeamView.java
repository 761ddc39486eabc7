/*
 * Callbacks for joining a team: looking up its group info and joining, each with a success bean or
 * a failure message.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.JoinTeamGetGroupInfoBean;
import com.qualezo.note.bean.ServerUserGroupBean;

/**
 * View of JoinNewTeamActivity; its presenter calls these on the main thread.
 */
public interface JoinNewTeamView extends IBaseView {

    void joinNewTeamSuccess(ServerUserGroupBean bean);

    void joinNewTeamFailure(String errorMsg);

    void getGroupInfoSuccess(JoinTeamGetGroupInfoBean bean);

    void getGroupInfoFailure(String errorMsg);
}
