/*
 * Adds a friend by phone number through ContactListModel and reports success or failure to
 * ContactListView, unless the view has been detached first.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.model.ContactListModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.ContactListView;

/**
 * Presenter of the ContactList screen: sends its requests through ContactListModel and hands
 * each result to the view while it is attached.
 */
public class ContactListPresenter extends BasePresenter<ContactListView, ContactListModel> {

    public ContactListPresenter(ContactListView view) {
        super(view);
    }

    @Override
    public ContactListModel getModel() {
        return new ContactListModel();
    }

    /**
     * The phone string goes to the model exactly as given; this method neither trims nor validates
     * it.
     */
    public void addFriendsByPhone(String phone) {
        mModel.addFriendsByPhone(phone, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // The raw BaseStringBean is handed over, and the view decides what to show
                    // from it.
                    mView.addFriendsByPhoneSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                // Only the message is forwarded, not the code.
                if (mView != null) {
                    mView.addFriendsByPhoneFailure(errorMsg);
                }
            }
        });
    }
}
