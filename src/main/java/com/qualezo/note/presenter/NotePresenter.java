/*
 * Serves the notebook screen. It loads notebook formats and cloud books, and it sends rename,
 * seal, delete, QR-code creation and teaching-material requests for one book id at a time. Each
 * call passes an anonymous callback to NoteModel, and when the reply comes that callback calls the
 * matching view method if the view is still there. Values the caller passes, such as needNotify or
 * bookId, are kept in the callback and handed back with the result.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.CloudBookBean;
import com.qualezo.note.bean.NoteTeaMaterialBean;
import com.qualezo.note.bean.QRBean;
import com.qualezo.note.model.NoteModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.NoteView;

/**
 * Presenter of the Note screen: sends its requests through NoteModel and hands each result to
 * the view while it is attached.
 */
public class NotePresenter extends BasePresenter<NoteView, NoteModel> {

    public NotePresenter(NoteView view) {
        super(view);
    }

    @Override
    public NoteModel getModel() {
        return new NoteModel();
    }

    /**
     * Loads the printed notebook formats; without them the screen goes on with what the database
     * already holds.
     */
    public void getAllBookInfo() {
        mModel.getAllBookInfo(new IResponseView<NoteModel.NoteFormMetaListBean>() {
            @Override
            public void onSuccess(NoteModel.NoteFormMetaListBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // Only the data list inside the wrapper bean is handed to the view, not the
                    // whole response.
                    mView.getAllNoteFormMetaSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    // No error method is called on the view here; the code and the message are
                    // both dropped on this path.
                    mView.loadFromDatabase();
                }
            }
        });
    }

    /**
     * needNotify is not sent with the request. It stays in the callback and returns with the
     * result on success only, so the view gets back the flag it asked with.
     */
    public void getCloudBookInfo(boolean needNotify) {
        mModel.getCloudBookInfo(new IResponseView<CloudBookBean>() {
            @Override
            public void onSuccess(CloudBookBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getCloudBookSuccess(result, needNotify);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getCloudBookFailure(errorMsg);
                }
            }
        });
    }

    public void renameBook(String bookId, String bookName) {
        mModel.renameBook(bookId, bookName, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.renameBookSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.renameBookFailure(errorMsg);
                }
            }
        });
    }

    public void sealedBook(String bookId) {
        mModel.sealedBook(bookId, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.sealedBookSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.sealedBookFailure(errorMsg);
                }
            }
        });
    }

    /**
     * type goes to the model unchanged, next to the book id; nothing here checks its range.
     */
    public void deleteBook(String bookId, int type) {
        mModel.deleteBook(bookId, type, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.deleteBookSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.deleteBookFailure(errorMsg);
                }
            }
        });
    }

    /**
     * On success the view is told with no argument, so the response body is never read.
     */
    public void toCodeCreatBook(QRBean qrBean, String name) {
        mModel.toCodeCreatBook(qrBean, name, new IResponseView<BaseStringBean>() {
            @Override
            public void onSuccess(BaseStringBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.getCodeCreatBookSuccess();
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // Failure reaches no view method, so the screen receives no error text for this
                // request.
                super.onFailure(code, errorMsg);
            }
        });
    }

    public void getNoteTeaMaterial(String bookId) {
        mModel.getNoteTeaMaterial(bookId, new IResponseView<NoteTeaMaterialBean>() {
            @Override
            public void onSuccess(NoteTeaMaterialBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    // bookId is echoed back with the material so the reply can be matched to its
                    // book.
                    mView.getNoteTeaMaterialSuccess(result, bookId);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.getNoteTeaMaterialFailure(errorMsg);
                }
            }
        });
    }
}
