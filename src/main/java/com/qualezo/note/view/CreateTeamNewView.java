/*
 * Reports the created team as a ServerUserGroupBean, or a failure with an error code and message.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.ServerUserGroupBean;

/**
 * View of CreateTeamNewActivity; its presenter calls these on the main thread.
 */
public interface CreateTeamNewView extends IBaseView {

    void createTeamSuccess(ServerUserGroupBean bean);

    void createTeamFailure(String code, String msg);
}
