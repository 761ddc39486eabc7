/*
 * Receives the outcomes of four team requests: making a team code, adding a contact, looking up a
 * group and joining it. Each outcome is a success carrying its bean or a failure carrying message
 * text.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.CreateTeamCodeBean;
import com.qualezo.note.bean.JoinTeamGetGroupInfoBean;
import com.qualezo.note.bean.ServerUserGroupBean;

/**
 * View of AddContactActivity and AddContactSureActivity; its presenter calls these on the main
 * thread.
 */
public interface AddContactView extends IBaseView {

    void createTeamCodeSuccess(CreateTeamCodeBean createTeamCodeBean);

    void createTeamCodeFailure(String errorMsg);

    void addContactSuccess(BaseStringBean baseStringBean);

    void addContactFailure(String errorMsg);

    void getGroupInfoSuccess(JoinTeamGetGroupInfoBean joinTeamGetGroupInfoBean);

    void getGroupInfoFailure(String errorMsg);

    void joinNewTeamSuccess(ServerUserGroupBean serverUserGroupBean);

    void joinNewTeamFailure(String errorMsg);
}
