/*
 * Delivers all teams as a FriendJoinTeamBean, or an error message when loading fails.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.FriendJoinTeamBean;

/**
 * View of FriendJoinTeamActivity; its presenter calls these on the main thread.
 */
public interface FriendJoinTeamView extends IBaseView {

    void getAllTeamInfoSuccess(FriendJoinTeamBean bean);

    void getAllTeamInfoFailure(String errorMsg);
}
