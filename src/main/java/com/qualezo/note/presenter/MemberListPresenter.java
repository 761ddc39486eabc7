/*
 * Loads a group's member list and removes members, both through MemberListModel. Each bean or
 * error message goes to the view only while mView is non-null.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.MemberListBean;
import com.qualezo.note.model.MemberListModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.MemberListView;

/**
 * Presenter of the MemberList screen: sends its requests through MemberListModel and hands each
 * result to the view while it is attached.
 */
public class MemberListPresenter extends BasePresenter<MemberListView, MemberListModel> {

    public MemberListPresenter(MemberListView view) {
        super(view);
    }

    @Override
    public MemberListModel getModel() {
        return new MemberListModel();
    }

    /**
     * groupId is sent unchanged, and the whole MemberListBean goes to getDataSuccess.
     */
    public void getData(String groupId) {
        mModel.getData(groupId, new IResponseView<MemberListBean>() {
            @Override
            public void onSuccess(MemberListBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getDataSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getDataFailure(errorMsg);
                }
            }
        });
    }

    /**
     * The argument is already a JSON string and is passed to the model as is. The caller must
     * build it; nothing here parses or checks it.
     */
    public void removeGroupMember(String json) {
        mModel.removeGroupMember(json, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // The view gets only the string result. The json argument is not echoed back,
                    // so the reply does not say which members were removed.
                    mView.removeGroupMemberSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.removeGroupMemberFailure(errorMsg);
                }
            }
        });
    }
}
