/*
 * Loads the contact list and the unread new-apply count through ContactModel and forwards each to
 * ContactView while it is attached.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.model.ContactModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.ContactView;

/**
 * Presenter of the Contact screen: sends its requests through ContactModel and hands each result
 * to the view while it is attached.
 */
public class ContactPresenter extends BasePresenter<ContactView, ContactModel> {

    public ContactPresenter(ContactView view) {
        super(view);
    }

    @Override
    public ContactModel getModel() {
        return new ContactModel();
    }

    /**
     * Takes no arguments; the whole ContactBean is forwarded to getContactSuccess.
     */
    public void getContactList() {
        mModel.getContactList(new IResponseView<ContactBean>() {
            @Override
            public void onSuccess(ContactBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getContactSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getContactFailure(errorMsg);
                }
            }
        });
    }

    /**
     * Each call sends a fresh request; nothing here tracks or cancels earlier ones, so repeated
     * calls each produce their own callback.
     */
    public void getNewApplyUnRead() {
        mModel.getNewApplyUnRead(new IResponseView<ContactModel.CountBean>() {
            @Override
            public void onSuccess(ContactModel.CountBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // Unlike the other callbacks, only the payload from result.getData() reaches
                    // the view, not the wrapper bean.
                    mView.getNewContactApplyUnReadSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getNewContactApplyUnReadFailure(errorMsg);
                }
            }
        });
    }
}
