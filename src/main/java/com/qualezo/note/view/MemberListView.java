/*
 * Callbacks that report the outcome of loading a member list and of removing a group member, each
 * as a success and failure pair.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.MemberListBean;

/**
 * View of MemberListActivity; its presenter calls these on the main thread.
 */
public interface MemberListView extends IBaseView {

    void getDataSuccess(MemberListBean bean);

    void getDataFailure(String errorMsg);

    /**
     * Removing a member reports back a BaseStringBean, while loading delivers the whole
     * MemberListBean.
     */
    void removeGroupMemberSuccess(BaseStringBean bean);

    void removeGroupMemberFailure(String errorMsg);
}
