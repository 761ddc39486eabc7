/*
 * Feeds the drawing screen with server data: getNoteCloudBook loads a book's page list, picks the
 * page to show and chains into getBookPagePointCode, which converts that page's strokes with
 * DrawModel.toDrawDots and hands them to the view. refreshPageDataWithCallback loads the same
 * stroke data but returns the raw chunks to a callback supplied by the caller instead of to the
 * view. The remaining methods send single page or book actions and forward the outcome, each
 * skipped once detachView() has cleared mView.
 */
package com.qualezo.note.presenter;

import android.text.TextUtils;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.BookPointDrawDotBean;
import com.qualezo.note.bean.NoteCloudBookBean;
import com.qualezo.note.book.PageCodePointCallback;
import com.qualezo.note.model.DrawModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.DrawView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Presenter of the drawing screen: loads a book's pages and each page's strokes from the server
 * and sends the page actions.
 */
public class DrawPresenter extends BasePresenter<DrawView, DrawModel> {

    public DrawPresenter(DrawView view) {
        super(view);
    }

    @Override
    public DrawModel getModel() {
        return new DrawModel();
    }

    /**
     * Loads the pages of a book. The page to show is pageId, or the first page when pageId is
     * empty; its strokes are loaded next.
     */
    public void getNoteCloudBook(String bookId, String pageId, boolean reopen) {
        mModel.getNoteCloudBook(bookId, new IResponseView<NoteCloudBookBean>() {
            @Override
            public void onSuccess(NoteCloudBookBean result) {
                super.onSuccess(result);
                // Returning early when detached also skips the follow-up stroke request, so no
                // further network call is made for a closed screen.
                if (mView == null) return;
                // A null page list becomes an empty one before the view sees it, so both the view
                // and the isEmpty() check below can rely on a non-null list.
                if (result.getData() == null) {
                    result.setData(new ArrayList<>());
                }
                mView.getNoteCloudBookSuccess(bookId, result, reopen);
                // Example: an empty pageId with pages [p1, p2] gives showPage p1; a pageId of p2
                // stays p2 even if p2 is not in the list; an empty pageId with no pages leaves
                // showPage empty.
                String showPage = pageId;
                if (TextUtils.isEmpty(showPage) && !result.getData().isEmpty()) {
                    showPage = result.getData().get(0).getPageId();
                }
                // With no page to show, only getNoteCloudBookSuccess fires and no strokes are
                // requested.
                if (!TextUtils.isEmpty(showPage)) {
                    // The view is told the page first and the strokes load afterwards, so the page
                    // is selected before its dots arrive.
                    mView.getNoteCloudBookPageSuccess(bookId, showPage);
                    getBookPagePointCode(bookId, showPage);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    // A failed page-list load only shows the generic error, and no stroke request
                    // follows.
                    mView.showError();
                }
            }
        });
    }

    /**
     * Loads the server strokes of a page; they replace what the page showed.
     */
    public void getBookPagePointCode(String bookId, String pageId) {
        mModel.getBookPagePointCode(bookId, pageId, new IResponseView<DrawModel.PageDotsBean>() {
            @Override
            public void onSuccess(DrawModel.PageDotsBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.refreshCanvas(true);
                    // The dots come from the server list through DrawModel.toDrawDots and reach
                    // the view with the same book and page ids the request used.
                    mView.refreshMemoryCache(bookId, pageId, true, true, true, DrawModel.toDrawDots(result.getData()));
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.showError();
                }
            }
        });
    }

    /**
     * Loads the server chunks of a page for erasing.
     */
    public void refreshPageDataWithCallback(String bookId, String pageId, PageCodePointCallback callback) {
        mModel.getBookPagePointCode(bookId, pageId, new IResponseView<DrawModel.PageDotsBean>() {
            @Override
            public void onSuccess(DrawModel.PageDotsBean result) {
                super.onSuccess(result);
                // Result chunks are copied into a fresh list, and a null data list yields an empty
                // one, so the callback always gets a non-null list of its own.
                ArrayList<BookPointDrawDotBean.DataBean> list = new ArrayList<>();
                if (result.getData() != null) {
                    list.addAll(result.getData());
                }
                // Unlike the other callbacks, this one does not check mView, so the callback runs
                // even after detachView().
                callback.success(list);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                // error() takes no arguments, so the code and message reach only super.onFailure.
                callback.error();
            }
        });
    }

    public void markBook(String pageId, String bookId) {
        mModel.markBook(pageId, bookId, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // Only the boolean from result.isData() reaches the view, not the whole bean.
                    mView.markBookSuccess(result.isData());
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.markBookFailure(errorMsg);
                }
            }
        });
    }

    public void deletedPointCode(List<String> pageIds, String bookId) {
        mModel.deletedPointCode(pageIds, bookId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // The page ids from the call are echoed back instead of being read from the
                    // reply, so the view learns which pages the request covered.
                    mView.deletedPointCodeSuccess(pageIds);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.deletedPointCodeFailure(errorMsg);
                }
            }
        });
    }

    public void submitPaperBook(String bookId) {
        mModel.submitPaperBook(bookId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // Success passes no data; the BaseStringBean is not forwarded.
                    mView.submitPaperBookSuccess();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.submitPaperBookFailure(errorMsg);
                }
            }
        });
    }

    /**
     * Seals the book whose seal mark was written; pageId is the mark's "book.page".
     */
    public void doSealedPage(String bookId, String pageId) {
        mModel.doSealedPage(bookId, pageId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.onSealedPageSuccess();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    // Neither outcome carries a payload, and the failure message is not passed to
                    // the view.
                    mView.onSealedPageFailure();
                }
            }
        });
    }

    /**
     * Sends the indexes of the dots erased in each server chunk.
     */
    public void uploadEraserData(Map<String, List<Integer>> erased) {
        // The map is handed to the model as given; this method neither copies it nor checks it for
        // empty.
        mModel.uploadEraserData(erased, new IResponseView<BaseBooleanBean>() {
            @Override
            public void onSuccess(BaseBooleanBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.uploadEraserDataSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.uploadEraserDataFailure(errorMsg);
                }
            }
        });
    }
}
