/*
 * Drives a detail screen for one posted item. It loads the item and pages of its comments, adds
 * comments, and likes, pins and deletes the item; it also uploads files for a task and removes
 * voice entries and saved entries. Every call hands its ids to WindowDetailModel with a callback
 * that passes the result bean or the error text to a matching view method, but only if the view is
 * still attached. Some calls keep a caller value, such as the deleted id or the voice flag, in the
 * callback and hand it back on success.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseBean;
import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.bean.WindowDetailCommentBean;
import com.qualezo.note.model.WindowDetailModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.WindowDetailView;

import java.io.File;
import java.util.List;

/**
 * Presenter of the WindowDetail screen: sends its requests through WindowDetailModel and hands
 * each result to the view while it is attached.
 */
public class WindowDetailPresenter extends BasePresenter<WindowDetailView, WindowDetailModel> {

    public WindowDetailPresenter(WindowDetailView view) {
        super(view);
    }

    @Override
    public WindowDetailModel getModel() {
        return new WindowDetailModel();
    }

    /**
     * msgId is a long here but a String in likeWindowData and addWindowDetailCommentData, so
     * callers must convert it between these calls. page and size pass through as strings without
     * checks.
     */
    public void getWindowDetailCommentData(long msgId, String page, String size) {
        mModel.getWindowDetailCommentData(msgId, page, size, new IResponseView<WindowDetailCommentBean>() {
            @Override
            public void onSuccess(WindowDetailCommentBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getWindowCommentSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getWindowCommentFailure(errorMsg);
                }
            }
        });
    }

    /**
     * taskId, msgId and type all go to the model unchanged; nothing here picks which of them is
     * used.
     */
    public void getWindowDetailDetailData(String taskId, String msgId, int type) {
        mModel.getWindowDetailDetailData(taskId, msgId, type, new IResponseView<WindowDetailBean>() {
            @Override
            public void onSuccess(WindowDetailBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getWindowDetailSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getWindowDetailFailure(errorMsg);
                }
            }
        });
    }

    /**
     * The boolean reply bean is handed to the view whole, without being read here.
     */
    public void likeWindowData(String msgId) {
        mModel.likeWindowData(msgId, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.articleLikeSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.articleLikeFailure(errorMsg);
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
                    // The id is returned with the result so the view knows which voice entry the
                    // reply is for.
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
     * The file list goes straight to the model. Nothing here checks for an empty list or for the
     * files' existence or size.
     */
    public void correctingTask1(String taskId, List<File> files) {
        mModel.correctingTask1(taskId, files, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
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

    /**
     * This call returns a string bean, unlike deleteWindowData and topWindowData, which return
     * boolean beans.
     */
    public void deleteCollect(String taskId) {
        mModel.deleteCollect(taskId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.deleteCollectSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.deleteCollectFailure(errorMsg);
                }
            }
        });
    }

    /**
     * The item is named by taskId here, not by msgId.
     */
    public void deleteWindowData(String taskId) {
        mModel.deleteWindowData(taskId, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.deleteSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.deleteFailure(errorMsg);
                }
            }
        });
    }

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
     * isVoiceComment is never sent; it stays in the callback and comes back with the result on
     * success only. parentId is passed on as given, and null or empty values get no special
     * handling here.
     */
    public void addWindowDetailCommentData(String msgId, String content, String parentId, boolean isVoiceComment) {
        mModel.addWindowDetailCommentData(msgId, content, parentId, new IResponseView<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.addWindowCommentSuccess(result, isVoiceComment);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.addWindowCommentFailure(errorMsg);
                }
            }
        });
    }
}
