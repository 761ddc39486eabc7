/*
 * Serves the group book detail screen through GroupBookDetailModel. It loads a book's picture
 * details for a friend and group, deletes a correcting voice by id, and uploads a list of files as
 * a correcting task for one page. Each reply reaches the view only if mView is still non-null when
 * it arrives.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.GroupBookPicBean;
import com.qualezo.note.bean.VoiceBean;
import com.qualezo.note.model.GroupBookDetailModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.GroupBookDetailView;

import java.io.File;
import java.util.List;

/**
 * Presenter of the GroupBookDetail screen: sends its requests through GroupBookDetailModel and
 * hands each result to the view while it is attached.
 */
public class GroupBookDetailPresenter extends BasePresenter<GroupBookDetailView, GroupBookDetailModel> {

    public GroupBookDetailPresenter(GroupBookDetailView view) {
        super(view);
    }

    @Override
    public GroupBookDetailModel getModel() {
        return new GroupBookDetailModel();
    }

    public void getGroupBookDetails(String friendId, String groupId, String bookId) {
        mModel.getGroupBookDetails(friendId, groupId, bookId, new IResponseView<GroupBookPicBean>() {
            @Override
            public void onSuccess(GroupBookPicBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.onGetBookDetailSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.onGetBookDetailFail(errorMsg);
                }
            }
        });
    }

    /**
     * id is captured and returned with the result, so the view learns which voice the reply
     * belongs to. When several deletes are pending, each callback carries its own id.
     */
    public void deleteCorrectingVoice(String id) {
        mModel.deleteCorrectingVoice(id, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.deleteCorrectingSuccess(result, id);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    // This method and correctingTask share the view's generic failure callback.
                    // The view therefore receives only the message and cannot tell from it which
                    // request failed.
                    mView.failure(errorMsg);
                }
            }
        });
    }

    /**
     * files is passed to the model as given, along with the book, page and friend ids. The
     * resulting VoiceBean goes to correctingTaskSuccess.
     */
    public void correctingTask(String bookId, String pageId, String friendId, List<File> files) {
        mModel.correctingTask(bookId, pageId, friendId, files, new IResponseView<VoiceBean>() {
            @Override
            public void onSuccess(VoiceBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.correctingTaskSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.failure(errorMsg);
                }
            }
        });
    }
}
