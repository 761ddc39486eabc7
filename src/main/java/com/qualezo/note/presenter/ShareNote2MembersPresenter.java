/*
 * Shares one notebook with chosen members of a group. getShareInfos loads the current sharing
 * state, and doShareNote sends the selected user ids. Both pass the book and group ids to
 * ShareNote2MembersModel and report back through a callback that checks the view first.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.ShareNoteGroupBean;
import com.qualezo.note.model.ShareNote2MembersModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.ShareNote2MembersView;

import java.util.List;

/**
 * Presenter of the ShareNote2Members screen: sends its requests through ShareNote2MembersModel
 * and hands each result to the view while it is attached.
 */
public class ShareNote2MembersPresenter extends BasePresenter<ShareNote2MembersView, ShareNote2MembersModel> {

    public ShareNote2MembersPresenter(ShareNote2MembersView view) {
        super(view);
    }

    @Override
    public ShareNote2MembersModel getModel() {
        return new ShareNote2MembersModel();
    }

    /**
     * The argument order is book id, then group id, and the model receives them in that same
     * order.
     */
    public void getShareInfos(String bookId, String groupId) {
        mModel.getShareInfos(bookId, groupId, new IResponseView<ShareNoteGroupBean>() {
            @Override
            public void onSuccess(ShareNoteGroupBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.onGetShareUsersSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.onGetShareUsersFail(errorMsg);
                }
            }
        });
    }

    /**
     * Here the user ids come first, then the group id, then the book id, unlike getShareInfos.
     * Both ids are strings, so swapping them would not be caught by the compiler. Success passes
     * nothing to the view.
     */
    public void doShareNote(List<String> userIds, String groupId, String bookId) {
        mModel.doShareNote(userIds, groupId, bookId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.onDoShareSuccess();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.onDoShareFail(errorMsg);
                }
            }
        });
    }
}
