/*
 * Callbacks for a group chat's settings screen: team info, team icon upload, user setting update,
 * adding members and leaving the group.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.GroupInfoBean;

/**
 * View of ConversationSettingGroupActivity; its presenter calls these on the main thread.
 */
public interface ConversationSettingGroupView extends IBaseView {

    void getTeamInfoSuccess(GroupInfoBean infoBean);

    /**
     * Team info failures also pass an error code, so cases can be told apart by code.
     */
    void getTeamInfoFailure(String code, String errorMsg);

    void uploadTeamIconSuccess(BaseStringBean bean, String groupIcon);

    void uploadTeamIconFailure(String errorMsg);

    void onUpdateUserInfoSettingSuccess();

    void addGroupMemberSuccess(BaseStringBean bean);

    void addGroupMemberFailure(String errorMsg);

    void quitGroupSuccess(BaseStringBean bean);

    void quitGroupFailure(String errorMsg);
}
