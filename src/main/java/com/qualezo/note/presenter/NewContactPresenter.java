/*
 * Drives the new-contact list. One call loads the list, and two others act on a single entry by
 * id: agreeing to an apply and deleting a notice. The list position given to each per-entry call
 * is held by its callback and handed back on success, so the view learns which row the reply
 * belongs to.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.NewContactBean;
import com.qualezo.note.model.NewContactModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.NewContactView;

/**
 * Presenter of the NewContact screen: sends its requests through NewContactModel and hands each
 * result to the view while it is attached.
 */
public class NewContactPresenter extends BasePresenter<NewContactView, NewContactModel> {

    public NewContactPresenter(NewContactView view) {
        super(view);
    }

    @Override
    public NewContactModel getModel() {
        return new NewContactModel();
    }

    public void getNewContactList() {
        mModel.getNewContactList(new IResponseView<NewContactBean>() {
            @Override
            public void onSuccess(NewContactBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getNewContactListSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getNewContactListFailure(errorMsg);
                }
            }
        });
    }

    /**
     * The position is never sent to the model; the callback captures it and returns it with the
     * result. For example, agreeApply("42", 3) ends in agreeApplySuccess(result, 3). On failure
     * the position is not reported back.
     */
    public void agreeApply(String id, int position) {
        mModel.agreeApply(id, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.agreeApplySuccess(result, position);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.agreeApplyFailure(errorMsg);
                }
            }
        });
    }

    /**
     * Works like agreeApply: only the id reaches the model, and the position comes back to the
     * view on success alone.
     */
    public void deletedNotice(String id, int position) {
        mModel.deletedNotice(id, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.deletedNoticeSuccess(result, position);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.deletedNoticeFailure(errorMsg);
                }
            }
        });
    }
}
