/*
 * Adds or removes group administrators through GroupManagerListModel. It hands the string result,
 * or the error message, to the view while the view is attached.
 */
package com.qualezo.note.presenter;

import android.content.Context;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.model.GroupManagerListModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.GroupManagerListView;

import java.util.List;

/**
 * Presenter of the GroupManagerList screen: sends its requests through GroupManagerListModel and
 * hands each result to the view while it is attached.
 */
public class GroupManagerListPresenter extends BasePresenter<GroupManagerListView, GroupManagerListModel> {

    public GroupManagerListPresenter(GroupManagerListView view) {
        super(view);
    }

    @Override
    public GroupManagerListModel getModel() {
        return new GroupManagerListModel();
    }

    /**
     * The whole userIds list goes out in one request. The view gets one addOrDeleteSuccess or
     * addOrDeleteFailure for it, not one per user.
     */
    public void addOrDeletedAdminister(String groupId, List<String> userIds, String type, Context context) {
        mModel.addOrDeletedAdminister(groupId, userIds, type, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.addOrDeleteSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // The failure code is not forwarded; only errorMsg reaches the view.
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.addOrDeleteFailure(errorMsg);
                }
            }
        });
    }
}
