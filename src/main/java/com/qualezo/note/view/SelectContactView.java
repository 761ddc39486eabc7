/*
 * Success and failure callbacks for two actions after picking contacts: adding members to a group
 * and creating a group category.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.CreateGroupCatBean;

/**
 * View of SelectContactActivity; its presenter calls these on the main thread.
 */
public interface SelectContactView extends IBaseView {

    void addGroupMemberSuccess(BaseStringBean bean);

    void addGroupMemberFailure(String msg);

    void createGroupCatSuccess(CreateGroupCatBean bean);

    void createGroupCatFailure(String msg);
}
