/*
 * Two flows: looking a user up by phone within a type and group, then inviting that user into a
 * group. Each passes an anonymous IResponseView to AddFriendByPhoneModel and forwards the result
 * to AddFriendByPhoneView only if the view is still set.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.UserInfoByPhoneBean;
import com.qualezo.note.model.AddFriendByPhoneModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.AddFriendByPhoneView;

/**
 * Presenter of the AddFriendByPhone screen: sends its requests through AddFriendByPhoneModel and
 * hands each result to the view while it is attached.
 */
public class AddFriendByPhonePresenter extends BasePresenter<AddFriendByPhoneView, AddFriendByPhoneModel> {

    public AddFriendByPhonePresenter(AddFriendByPhoneView view) {
        super(view);
    }

    @Override
    public AddFriendByPhoneModel getModel() {
        return new AddFriendByPhoneModel();
    }

    public void getUserInfoByPhone(String phone, String type, String groupId) {
        // type and groupId are passed to the model as they are; a failure gives the view only
        // errorMsg.
        mModel.getUserInfoByPhone(phone, type, groupId, new IResponseView<UserInfoByPhoneBean>() {
            @Override
            public void onSuccess(UserInfoByPhoneBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getUserInfoByPhoneSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // super.onFailure logs the code and message; the code goes no further than the
                // log.
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getUserInfoByPhoneFailure(errorMsg);
                }
            }
        });
    }

    public void inviteGroupMemberById(String groupId, UserInfoByPhoneBean.DataBean user) {
        // user is expected to be a DataBean from an earlier getUserInfoByPhone result.
        mModel.inviteGroupMemberById(groupId, user, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // The BaseStringBean is not passed on; the view only learns that the invite
                    // went through.
                    mView.onInviteGroupMemberSuccess();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.onInviteGroupMemberFail(errorMsg);
                }
            }
        });
    }
}
