/*
 * Reports the outcome of creating a team code: the CreateTeamCodeBean on success, an error text
 * otherwise.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.CreateTeamCodeBean;

/**
 * View of TeamCodeActivity; its presenter calls these on the main thread.
 */
public interface TeamCodeView extends IBaseView {

    void createTeamCodeSuccess(CreateTeamCodeBean teamCodeBean);

    void createTeamCodeFailure(String errorMsg);
}
