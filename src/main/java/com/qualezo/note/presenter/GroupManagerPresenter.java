/*
 * Handles a group's management screen through GroupManagerModel. It reads the group's manager
 * status, sets that status to a given type, and disbands the group. Replies go to paired success
 * and failure callbacks on the view and are dropped once mView is null.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.GroupManagerStatusBean;
import com.qualezo.note.model.GroupManagerModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.GroupManagerView;

/**
 * Presenter of the GroupManager screen: sends its requests through GroupManagerModel and hands
 * each result to the view while it is attached.
 */
public class GroupManagerPresenter extends BasePresenter<GroupManagerView, GroupManagerModel> {

    public GroupManagerPresenter(GroupManagerView view) {
        super(view);
    }

    @Override
    public GroupManagerModel getModel() {
        return new GroupManagerModel();
    }

    public void getGroupManagerStatus(String groupId) {
        mModel.getGroupManagerStatus(groupId, new IResponseView<GroupManagerStatusBean>() {
            @Override
            public void onSuccess(GroupManagerStatusBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getGroupManagerStatusSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getGroupManagerStatusFailure(errorMsg);
                }
            }
        });
    }

    /**
     * groupId is captured, so disbandGroupSuccess learns which group was disbanded along with the
     * server's string result.
     */
    public void disbandGroup(String groupId) {
        mModel.disbandGroup(groupId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.disbandGroupSuccess(result, groupId);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.disbandGroupFailure(errorMsg);
                }
            }
        });
    }

    /**
     * type is sent to the model and also captured for the reply. The view therefore gets both the
     * outcome and the type it asked for.
     */
    public void setGroupManagerStatus(String groupId, String type) {
        mModel.setGroupManagerStatus(groupId, type, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // The bean is unwrapped here with isData, so the view receives the value
                    // rather than the bean. A false value still arrives through the success path.
                    mView.setGroupManagerStatusSuccess(result.isData(), type);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.setGroupManagerStatusFailure(errorMsg);
                }
            }
        });
    }
}
