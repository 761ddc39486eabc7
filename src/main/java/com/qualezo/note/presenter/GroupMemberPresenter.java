/*
 * Loads a group's members and transfers the group to another member, both through
 * GroupMemberModel. Each reply goes to the view's matching success or failure callback, but only
 * while mView is non-null.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.GroupMemberBean;
import com.qualezo.note.model.GroupMemberModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.GroupMemberView;

/**
 * Presenter of the GroupMember screen: sends its requests through GroupMemberModel and hands
 * each result to the view while it is attached.
 */
public class GroupMemberPresenter extends BasePresenter<GroupMemberView, GroupMemberModel> {

    public GroupMemberPresenter(GroupMemberView view) {
        super(view);
    }

    @Override
    public GroupMemberModel getModel() {
        return new GroupMemberModel();
    }

    public void getGroupMember(String groupId) {
        // The whole GroupMemberBean is handed over as received. This presenter does no filtering
        // or sorting of members.
        mModel.getGroupMember(groupId, new IResponseView<GroupMemberBean>() {
            @Override
            public void onSuccess(GroupMemberBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getGroupMemberSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getGroupMemberFailure(errorMsg);
                }
            }
        });
    }

    /**
     * groupId and friendId go to the model unchanged. The view receives only the string result;
     * the ids are not echoed back.
     */
    public void transferGroup(String groupId, String friendId) {
        mModel.transferGroup(groupId, friendId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.transferGroupSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // Only errorMsg is passed on; the failure code stops here.
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.transferGroupFailure(errorMsg);
                }
            }
        });
    }
}
