/*
 * Reports whether quitting a team worked: the group bean on success, an error text on failure.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.UserGroupBean;

/**
 * View of QuitTeamActivity; its presenter calls these on the main thread.
 */
public interface QuitTeamView extends IBaseView {

    void quitTeamSuccess(UserGroupBean groupBean);

    void quitTeamFail(String errorMsg);
}
