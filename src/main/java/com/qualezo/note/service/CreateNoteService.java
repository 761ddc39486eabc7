/*
 * Opens the drawing screen for a scanned book page, creating the book on the server when the user
 * does not have it yet. It first syncs the user's cloud book list into the local Room tables and
 * then looks the page up locally. A match opens DrawActivity directly. Otherwise addNewBook asks
 * the server to add the book, and next opens DrawActivity and stores the new book locally. Each
 * request failure clears MyApplication.runDrawFlag, and all except the fallback list lookup's
 * failure also show a book_create_fail toast.
 */
package com.qualezo.note.service;

import android.content.Intent;
import android.text.TextUtils;

import com.qualezo.note.activity.DrawActivity;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.BookQrCodeBean;
import com.qualezo.note.bean.CloudBookBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.room.BookLibrary;
import com.qualezo.note.room.BookLibraryDao;
import com.qualezo.note.room.MyBook;
import com.qualezo.note.room.MyBookDao;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.TimeUtil;
import com.qualezo.note.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;

public class CreateNoteService extends BaseIntentService {

    public CreateNoteService() {
        super("addNote");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null)
            return;
        BookQrCodeBean code = (BookQrCodeBean) intent.getSerializableExtra("data");
        // The dot book and page ids default to -1 when missing. classifyType comes from the
        // "bookId" extra; it is matched against cloud books' exercise ids and used to read the
        // library entry in next.
        String classifyType = intent.getStringExtra("bookId");
        int dotBookID = intent.getIntExtra("dotBookID", -1);
        int dotPageID = intent.getIntExtra("dotPageID", -1);
        BookLibraryDao bookLibraryDao = AppDatabase.getInstance().bookLibraryDao();
        MyBookDao myBookDao = AppDatabase.getInstance().myBookDao();
        // sync cloud books first, then open the existing book or create a new one
        getNoteBook(bookLibraryDao, myBookDao, () -> {
            // The lookup runs only after the sync has inserted cloud books, so a book created on
            // another device is found here and is not created twice. The page maps to a library
            // entry if one exists, and its sBookId is matched against the exercise id of the user's books.
            BookLibrary pageLibrary = bookLibraryDao.getTargetBookLibrary(dotBookID, dotPageID);
            // A page with no library entry skips the book lookup and goes straight to creating a
            // book.
            MyBook myBook = pageLibrary == null ? null : myBookDao.getTargetBookWithExerciseId(pageLibrary.sBookId);
            if (myBook != null) {
                EventBus.getDefault().post(new EventBean(45));
                Intent intent1 = new Intent(this, DrawActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The existing book's sBookId is passed as bookId, and nothing is inserted locally
                // in this branch.
                intent1.putExtra("bookId", myBook.sBookId);
                // pageId joins the two dot ids with a dot, so book 3 and page 12 give "3.12".
                intent1.putExtra("pageId", dotBookID + "." + dotPageID);
                intent1.putExtra("startType", 1);
                startActivity(intent1);
            } else {
                addNewBook(code, classifyType, dotBookID, dotPageID);
            }
        });
    }

    /**
     * Fetches the user's cloud books and stores those with a non-zero book id and non-zero width
     * and height. For each stored book it also updates the matching library entry's ip by exercise
     * id. The callback runs only on success, after all inserts, so on failure neither the lookup
     * nor book creation happens.
     */
    private void getNoteBook(BookLibraryDao bookLibraryDao, MyBookDao myBookDao, CallBack callback) {
        new RequestParams()
                .setUrl(GlobalUrl.API_CLOUD_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(CloudBookBean.class)
                .setOnResponse(new IResponseView<CloudBookBean>() {
                    @Override
                    public void onSuccess(CloudBookBean result) {
                        super.onSuccess(result);
                        for (CloudBookBean.BookCollectionBean wrapData : result.getData().getBookCollection()) {
                            if (wrapData.getBookId() != 0) {
                                if (wrapData.getWidth() != 0 && wrapData.getHeight() != 0) {
                                    myBookDao.insertWrap(wrapData);
                                    bookLibraryDao.updateWrap(wrapData.getExerciseId(), wrapData.getIp());
                                }
                            }
                        }
                        callback.onResult();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        MyApplication.runDrawFlag = false;
                        ToastUtil.showToast(R.string.book_create_fail);
                    }
                }).request();
    }

    /**
     * Throttled by TimeUtil: a call inside the fast-request window returns silently, without a
     * toast and without clearing runDrawFlag. Both callbacks reset the window.
     */
    private void addNewBook(BookQrCodeBean code, String classifyType, int dotBookID, int dotPageID) {
        if (TimeUtil.isFastRequestTime())
            return;
        new RequestParams()
                .setUrl(GlobalUrl.API_ADD_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("editionId", code.getEditionId())
                .addParams("bookName", code.getMaterialsName())
                .addParams("materialCode", code.getClassifyType())
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean result) {
                        // The throttle is reset before the reply code is checked, so a non-200
                        // reply also resets it.
                        TimeUtil.resetFastRequestTime();
                        if (result.getCode() == 200) {
                            // A code 200 with a numeric data string is taken as the new book's id.
                            // A 200 with empty or non-numeric data falls back to searching the
                            // cloud list.
                            if (!TextUtils.isEmpty(result.getData()) && NumberUtil.isNumeric(result.getData())) {
                                next(result.getData(), code, classifyType, dotBookID, dotPageID);
                            } else {
                                // no book id returned, look the book up in the cloud list
                                new RequestParams()
                                        .setUrl(GlobalUrl.API_CLOUD_BOOK)
                                        .setMethod(RequestMethod.POST_JSON)
                                        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                                        .setOnResponseClass(CloudBookBean.class)
                                        .setOnResponse(new IResponseView<CloudBookBean>() {
                                            @Override
                                            public void onSuccess(CloudBookBean result) {
                                                super.onSuccess(result);
                                                boolean run = false;
                                                for (CloudBookBean.BookCollectionBean book : result.getData().getBookCollection()) {
                                                    // Picks the first book whose isSealed is "0" and
                                                    // whose exercise id equals classifyType, and uses
                                                    // its book id. If nothing matches, the creation
                                                    // counts as failed.
                                                    if (TextUtils.equals("0", book.getIsSealed()) && TextUtils.equals(classifyType, book.getExerciseId())) {
                                                        run = true;
                                                        next(String.valueOf(book.getBookId()), code, classifyType, dotBookID, dotPageID);
                                                        break;
                                                    }
                                                }
                                                if (!run) {
                                                    MyApplication.runDrawFlag = false;
                                                    ToastUtil.showToast(getString(R.string.book_create_fail));
                                                }
                                            }

                                            @Override
                                            public void onFailure(String code, String errorMsg) {
                                                // A failure of this fallback lookup clears
                                                // runDrawFlag but shows no toast.
                                                super.onFailure(code, errorMsg);
                                                MyApplication.runDrawFlag = false;
                                            }
                                        }).request();
                            }
                        } else {
                            MyApplication.runDrawFlag = false;
                            ToastUtil.showToast(getString(R.string.book_create_fail));
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        TimeUtil.resetFastRequestTime();
                        ToastUtil.showToast(getString(R.string.book_create_fail));
                        MyApplication.runDrawFlag = false;
                    }
                }).request();
    }

    /**
     * Opens DrawActivity for bookId on the given page, then saves a MyBook and posts EventBean 45.
     * The MyBook uses the scanned materials name and copies height, width, printingId and ip from
     * the library entry found by classifyType, with literal 0 for the two remaining arguments. The
     * activity is started before the local insert.
     */
    private void next(String bookId, BookQrCodeBean code, String classifyType, int dotBookID, int dotPageID) {
        Intent intent = new Intent(this, DrawActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("bookId", bookId);
        intent.putExtra("pageId", dotBookID + "." + dotPageID);
        intent.putExtra("startType", 1);
        startActivity(intent);
        String name = code.getMaterialsName();
        // A library entry must exist for classifyType, because its fields are read here without a
        // null check.
        BookLibrary bookLibrary = AppDatabase.getInstance().bookLibraryDao().getById(classifyType);
        MyBook myBook = new MyBook(bookId, name,classifyType,bookLibrary.height,bookLibrary.width,0,bookLibrary.printingId,0,bookLibrary.ip);

        AppDatabase.getInstance().myBookDao().insertWrap(myBook);
        EventBus.getDefault().post(new EventBean(45));
    }

    /**
     * Single-method callback that getNoteBook runs after a successful cloud sync.
     */
    private interface CallBack {
        void onResult();
    }
}
