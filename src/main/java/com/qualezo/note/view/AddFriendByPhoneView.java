/*
 * Callbacks for three phone-number flows: looking up a user, inviting a group member and adding a
 * friend. Invite success carries no data; the other results carry a bean or an error message.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.UserInfoByPhoneBean;

/**
 * View of AddFriendByPhoneActivity; its presenter calls these on the main thread.
 */
public interface AddFriendByPhoneView extends IBaseView {

    void getUserInfoByPhoneSuccess(UserInfoByPhoneBean bean);

    void getUserInfoByPhoneFailure(String errorMsg);

    void onInviteGroupMemberSuccess();

    void onInviteGroupMemberFail(String errorMsg);

    void addFriendsByPhoneSuccess(BaseStringBean bean);

    void addFriendsByPhoneFailure(String errorMsg);
}
