/*
 * Backs a user's personal page. It pages through that user's activity, loads books shared with a
 * friend and adds to them, deletes a friend, and changes a friend's remark. Every call hands its
 * ids to PersonalPageModel with a callback that reports success or the failure message, but only
 * if the view is still attached. Both shared-book calls report failure through the same view
 * method.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.GroupSharedBooksBean;
import com.qualezo.note.bean.PersonalDynamicBean;
import com.qualezo.note.model.PersonalPageModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.PersonalPageView;

/**
 * Presenter of the PersonalPage screen: sends its requests through PersonalPageModel and hands
 * each result to the view while it is attached.
 */
public class PersonalPagePresenter extends BasePresenter<PersonalPageView, PersonalPageModel> {

    public PersonalPagePresenter(PersonalPageView view) {
        super(view);
    }

    @Override
    public PersonalPageModel getModel() {
        return new PersonalPageModel();
    }

    /**
     * page and size are passed through as strings without checks. The paging state lives with the
     * caller, which must send each next page number itself.
     */
    public void getDynamic(String userId, String page, String size) {
        mModel.getDynamic(userId, page, size, new IResponseView<PersonalDynamicBean>() {
            @Override
            public void onSuccess(PersonalDynamicBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getPersonDynamicSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getPersonDynamicFailure(errorMsg);
                }
            }
        });
    }

    /**
     * The success result goes to the view as the whole bean.
     */
    public void getSharedBooks(String friendId) {
        mModel.getSharedBooks(friendId, new IResponseView<GroupSharedBooksBean>() {
            @Override
            public void onSuccess(GroupSharedBooksBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.onGetSharedNotBookSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.onGetSharedNotBookFail(errorMsg);
                }
            }
        });
    }

    public void deleteFriend(String friendId) {
        mModel.deleteFriend(friendId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.deleteFriendSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.deleteFriendFailure(errorMsg);
                }
            }
        });
    }

    public void updateRemarks(String friendId, String remark) {
        mModel.updateRemarks(friendId, remark, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.updateRemarksSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.updateRemarksFailure(errorMsg);
                }
            }
        });
    }

    public void addSharedBooks(String groupId, String bookId, String friendId) {
        mModel.addSharedBooks(groupId, bookId, friendId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // Unlike the other calls in this class, only the data field of the reply is
                    // passed on.
                    mView.onAddSharedNotBookSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    // This is the same failure method that getSharedBooks uses, so the view cannot
                    // tell from the callback which of the two requests failed.
                    mView.onGetSharedNotBookFail(errorMsg);
                }
            }
        });
    }
}
