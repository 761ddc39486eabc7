/*
 * Turns sharing of a notebook with a whole group on or off. Both calls send the book and group ids
 * to ShareNoteModel, and a failure of either lands in the same view method.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.model.ShareNoteModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.ShareNoteView;

/**
 * Presenter of the ShareNote screen: sends its requests through ShareNoteModel and hands each
 * result to the view while it is attached.
 */
public class ShareNotePresenter extends BasePresenter<ShareNoteView, ShareNoteModel> {

    public ShareNotePresenter(ShareNoteView view) {
        super(view);
    }

    @Override
    public ShareNoteModel getModel() {
        return new ShareNoteModel();
    }

    /**
     * type is passed to the model unchanged, and no value is checked here. Success passes nothing
     * to the view.
     */
    public void shareNoteBook2Group(String bookId, String groupId, int type) {
        mModel.shareNoteBook2Group(bookId, groupId, type, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.onShareAllGroupSuceess();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.onShareAllGroupFail(errorMsg);
                }
            }
        });
    }

    public void closeShareNoteBook2Group(String bookId, String groupId) {
        mModel.closeShareNoteBook2Group(bookId, groupId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.onCloseShareGroupSuceess();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    // Closing reuses onShareAllGroupFail, so the view has a single failure path
                    // for both opening and closing a share.
                    mView.onShareAllGroupFail(errorMsg);
                }
            }
        });
    }
}
