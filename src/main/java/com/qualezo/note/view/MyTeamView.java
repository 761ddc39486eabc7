/*
 * One success and one failure callback for loading the user's created or joined teams, shared by
 * several screens.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.MyCreateJoinTeamBean;

/**
 * View of MyCreateFragment, MyJoinFragment, SelectTeamActivity and
 * SelectTeamContactFragment; its presenter calls these on the main thread.
 */
public interface MyTeamView extends IBaseView {

    void getMyTeamSuccess(MyCreateJoinTeamBean bean);

    void getMyTeamFailure(String e);
}
