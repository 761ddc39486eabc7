/*
 * Lets the contact picker either start a new group chat from a list of user ids or add members to
 * an existing group from a JSON string. Both requests go to SelectContactModel with a callback
 * that forwards the result, or the error text, to the view when one is attached.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.CreateGroupCatBean;
import com.qualezo.note.model.SelectContactModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.SelectContactView;

import java.util.List;

/**
 * Presenter of the SelectContact screen: sends its requests through SelectContactModel and hands
 * each result to the view while it is attached.
 */
public class SelectContactPresenter extends BasePresenter<SelectContactView, SelectContactModel> {

    public SelectContactPresenter(SelectContactView view) {
        super(view);
    }

    @Override
    public SelectContactModel getModel() {
        return new SelectContactModel();
    }

    /**
     * The id list is passed on as given; an empty list or duplicate ids are not checked here.
     */
    public void createGroupCat(List<String> userIds) {
        mModel.createGroupCat(userIds, new IResponseView<CreateGroupCatBean>() {
            @Override
            public void onSuccess(CreateGroupCatBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.createGroupCatSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.createGroupCatFailure(errorMsg);
                }
            }
        });
    }

    /**
     * The caller builds the JSON body, and this method passes it on unparsed. Its shape must
     * therefore match what the model expects.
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
