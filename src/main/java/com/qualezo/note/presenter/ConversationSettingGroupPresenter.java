/*
 * Backs the group conversation settings screen: loading group info, a per-user setting update,
 * leaving the group, changing its icon and adding members each go through
 * ConversationSettingGroupModel. Every request owns an IResponseView that reports to
 * ConversationSettingGroupView only while mView is set, so replies after detachView() are dropped.
 * Most results pass through unchanged; a few callbacks add the request's own arguments or the
 * failure code.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.GroupInfoBean;
import com.qualezo.note.model.ConversationSettingGroupModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.ConversationSettingGroupView;

/**
 * Presenter of the ConversationSettingGroup screen: sends its requests through
 * ConversationSettingGroupModel and hands each result to the view while it is attached.
 */
public class ConversationSettingGroupPresenter extends BasePresenter<ConversationSettingGroupView, ConversationSettingGroupModel> {

    public ConversationSettingGroupPresenter(ConversationSettingGroupView view) {
        super(view);
    }

    @Override
    public ConversationSettingGroupModel getModel() {
        return new ConversationSettingGroupModel();
    }

    /**
     * Loads the info of one group by id and forwards the GroupInfoBean unchanged.
     */
    public void getGroupInfo(String groupId) {
        mModel.getGroupInfo(groupId, new IResponseView<GroupInfoBean>() {
            @Override
            public void onSuccess(GroupInfoBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getTeamInfoSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    // The failure code is passed on here with the message, so the view can react
                    // to specific codes rather than only show text.
                    mView.getTeamInfoFailure(code, errorMsg);
                }
            }
        });
    }

    /**
     * Sends the setting change named by type for the group; success carries no payload, only the
     * fact that it happened.
     */
    public void updateUserInfoSetting(String groupId, String type) {
        mModel.updateUserInfoSetting(groupId, type, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.onUpdateUserInfoSettingSuccess();
                }
            }

            // Failure stops at super.onFailure; the view gets no call and hears nothing when the
            // update fails.
            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
            }
        });
    }

    /**
     * Leaves the group with this id; on success the BaseStringBean is forwarded.
     */
    public void quitGroup(String groupId) {
        mModel.quitGroup(groupId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.quitGroupSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.quitGroupFailure(errorMsg);
                }
            }
        });
    }

    public void uploadGroupIcon(String groupId, String icon) {
        mModel.uploadGroupIcon(groupId, icon, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // The icon that was sent is echoed back with the result, so the view can show
                    // the new icon without reading it from the response.
                    mView.uploadTeamIconSuccess(result, icon);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.uploadTeamIconFailure(errorMsg);
                }
            }
        });
    }

    /**
     * The members to add come as one prebuilt JSON string, passed to the model untouched; this
     * method neither builds nor checks it.
     */
    public void addGroupMember(String json) {
        mModel.addGroupMember(json, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.addGroupMemberSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.addGroupMemberFailure(errorMsg);
                }
            }
        });
    }
}
