/*
 * Backs the comment detail screen: it loads a task's detail and a student's page strokes, and
 * sends top-window, collection, publish, voice-delete and correction-upload requests through
 * CommentDetailModel. Each request gets its own IResponseView that forwards to a paired success or
 * failure method on CommentDetailView, and every forward is skipped once detachView() has cleared
 * mView. Stroke results are turned into DrawDot lists with DrawModel's static helpers before they
 * reach the view.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.model.CommentDetailModel;
import com.qualezo.note.model.DrawModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.room.DrawDot;
import com.qualezo.note.view.CommentDetailView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the CommentDetail screen: sends its requests through CommentDetailModel and hands
 * each result to the view while it is attached.
 */
public class CommentDetailPresenter extends BasePresenter<CommentDetailView, CommentDetailModel> {

    public CommentDetailPresenter(CommentDetailView view) {
        super(view);
    }

    @Override
    public CommentDetailModel getModel() {
        return new CommentDetailModel();
    }

    /**
     * Fetches the detail for one task id and passes the WindowDetailBean on untouched.
     */
    public void getCommentDetailData(String taskId) {
        mModel.getCommentDetailData(taskId, new IResponseView<WindowDetailBean>() {
            @Override
            public void onSuccess(WindowDetailBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getCommentDetailSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getCommentDetailFailure(errorMsg);
                }
            }
        });
    }

    /**
     * Loads a user's strokes of one page and hands them over as one list of dots.
     */
    public void getBookPointCode(String pageId, String bookId, String studentId) {
        // Arguments reach the model in the order page, book, student, unlike DrawPresenter's
        // stroke load, which takes book and then page.
        mModel.getBookPointCode(pageId, bookId, studentId, new IResponseView<DrawModel.PageDotsBean>() {
            @Override
            public void onSuccess(DrawModel.PageDotsBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // Conversion runs only while the view is attached, so a late reply does no
                    // work.
                    ArrayList<DrawDot> dots = DrawModel.toDrawDots(result.getData());
                    // Within one callback the three view calls always come in this order: the
                    // count for pageId, then the dot list, then the finished signal.
                    mView.getBookPointCountSize(DrawModel.countSizeOf(pageId));
                    mView.getBookPointCodeSuccess(dots);
                    mView.getBookPointCodeFinished();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    // On failure only getBookPointCodeFailure is called, so the finished signal
                    // never comes for a failed load.
                    mView.getBookPointCodeFailure(errorMsg);
                }
            }
        });
    }

    /**
     * Sends the top-window request for a task; the BaseBooleanBean is forwarded whole, and the
     * view reads its flag.
     */
    public void topWindowData(String taskId) {
        mModel.topWindowData(taskId, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.topWindowSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.topWindowFailure(errorMsg);
                }
            }
        });
    }

    /**
     * The argument order here is book, then page, and the model receives it unchanged.
     */
    public void collectionData(String bookId, String pageId) {
        mModel.collectionData(bookId, pageId, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.collectionSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.collectionFailure(errorMsg);
                }
            }
        });
    }

    /**
     * publish is an int passed through as given; this method places no range on it.
     */
    public void publishData(String taskId, int publish) {
        mModel.publishData(taskId, publish, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.publishSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.publishFailure(errorMsg);
                }
            }
        });
    }

    public void deleteCorrectingVoice(String id) {
        mModel.deleteCorrectingVoice(id, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // The id captured from the call is echoed with the result, which lets the view
                    // tell which of several pending deletes has finished.
                    mView.deleteCorrectingSuccess(result, id);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.deleteCorrectingFailure(errorMsg);
                }
            }
        });
    }

    /**
     * Uploads the files for one task in a single request; the list goes to the model as is, with
     * no copy and no check for an empty list.
     */
    public void correctingTask1(String taskId, List<File> files) {
        mModel.correctingTask1(taskId, files, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // Success hands over the BaseStringBean from the upload unchanged.
                    mView.correctingTaskSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.correctingTaskFailure(errorMsg);
                }
            }
        });
    }
}
