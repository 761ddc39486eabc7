/*
 * Callbacks for group management: reading and setting status switches, and disbanding the group.
 * Setting success echoes the new state and its type; disbanding echoes the group id.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.GroupManagerStatusBean;

/**
 * View of GroupManagerActivity; its presenter calls these on the main thread.
 */
public interface GroupManagerView extends IBaseView {

    void getGroupManagerStatusSuccess(GroupManagerStatusBean bean);

    void getGroupManagerStatusFailure(String errorMsg);

    void setGroupManagerStatusSuccess(boolean isOpen, String type);

    void setGroupManagerStatusFailure(String errorMsg);

    void disbandGroupSuccess(BaseStringBean bean, String groupId);

    void disbandGroupFailure(String errorMsg);
}
