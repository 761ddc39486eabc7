/*
 * Delivers the member list and the result of transferring the group, each as a bean on success or
 * message text on failure.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.GroupMemberBean;

/**
 * View of GroupMemberActivity; its presenter calls these on the main thread.
 */
public interface GroupMemberView extends IBaseView {

    void getGroupMemberSuccess(GroupMemberBean bean);

    void getGroupMemberFailure(String errorMsg);

    void transferGroupSuccess(BaseStringBean bean);

    void transferGroupFailure(String errorMsg);
}
