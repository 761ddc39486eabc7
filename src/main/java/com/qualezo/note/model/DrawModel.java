/*
 * Sends the drawing screen's requests for one book and turns page answers into dots for drawing.
 * The page-dots, book-pages, mark, delete and submit requests share the tag bookId + TAG; sealing
 * and erasing carry no tag. toDrawDots flattens a page's chunks into one dot list. countSizeOf
 * splits a page id and looks the page's dot size up in the app's database. Nothing is held between
 * calls.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.BookPointDrawDotBean;
import com.qualezo.note.bean.NoteCloudBookBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.room.BookLibrary;
import com.qualezo.note.room.DrawDot;
import com.qualezo.note.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Requests of the drawing screen: a book's pages, page strokes, marks, deleting, sealing,
 * erasing.
 */
public class DrawModel {

    /**
     * Suffix of the tag on a book's requests (bookId + TAG), so leaving the book cancels them.
     */
    public static final String TAG = "_draw";

    /**
     * A GET with both ids. The answer arrives as PageDotsBean, whose chunks toDrawDots can
     * flatten.
     */
    public void getBookPagePointCode(String bookId, String pageId, IResponseView<PageDotsBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_PAGE_DOTS)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addParams("pageId", pageId)
                .addTag(bookId + TAG)
                .setOnResponseClass(PageDotsBean.class)
                .setOnResponse(view)
                .request();
    }

    public void getNoteCloudBook(String bookId, IResponseView<NoteCloudBookBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_BOOK_PAGES)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addTag(bookId + TAG)
                .setOnResponseClass(NoteCloudBookBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Mind the argument order: pageId comes before bookId here, the reverse of
     * getBookPagePointCode and doSealedPage.
     */
    public void markBook(String pageId, String bookId, IResponseView<BaseBooleanBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_MARK_PAGE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addParams("pageId", pageId)
                .addTag(bookId + TAG)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * pageIds is sent as one list, so several pages go in a single request; an empty list is
     * passed on as is.
     */
    public void deletedPointCode(List<String> pageIds, String bookId, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_DELETE_PAGES)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addParams("pageIds", pageIds)
                .addTag(bookId + TAG)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    public void submitPaperBook(String bookId, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_SUBMIT_PAPER_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addTag(bookId + TAG)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Unlike the book requests above it, this one carries no bookId + TAG tag, so it is not in
     * that tag's group.
     */
    public void doSealedPage(String bookId, String pageId, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_SEAL_PAGE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addParams("pageId", pageId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * erased is sent whole under the single key data. No book id or tag is added, so the map is
     * all the server receives.
     */
    public void uploadEraserData(Map<String, List<Integer>> erased, IResponseView<BaseBooleanBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_ERASE_DOTS)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("data", erased)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * All dots of the chunks, in order.
     */
    public static ArrayList<DrawDot> toDrawDots(List<BookPointDrawDotBean.DataBean> chunks) {
        // Starts empty and stays empty for a null list, so callers always get a list they can
        // iterate.
        ArrayList<DrawDot> dots = new ArrayList<>();
        if (chunks != null) {
            for (BookPointDrawDotBean.DataBean chunk : chunks) {
                // Chunks whose text is null are skipped. For chunks holding 2, null and 3 dots the
                // result has 5 dots, in chunk order.
                if (chunk.getText() != null) {
                    dots.addAll(chunk.getText());
                }
            }
        }
        return dots;
    }

    /**
     * The dot size of the printed form that holds the page ("book.page"), 12 when no known form
     * holds it.
     */
    public static int countSizeOf(String pageId) {
        // pageId must contain a dot: "3.17" splits into "3" and "17", but text with no dot yields
        // one element, and page[1] then throws ArrayIndexOutOfBoundsException.
        String[] page = pageId.split("\\.");
        // Both parts go through NumberUtil.parseInt and then into a direct DAO query on the shared
        // AppDatabase instance, so the database is read on the calling thread.
        BookLibrary library = AppDatabase.getInstance().bookLibraryDao().getTargetBookLibrary(
                NumberUtil.parseInt(page[0]), NumberUtil.parseInt(page[1]));
        // With no matching row the fallback 12 is returned; otherwise the row's countSize is
        // returned, so a row with countSize 10 gives 10.
        return library == null ? 12 : library.countSize;
    }

    /**
     * Answer of API_GET_PAGE_DOTS: the page's uploaded chunks.
     */
    public static class PageDotsBean {
        /**
         * Null when the answer has no data; toDrawDots accepts that and returns an empty list.
         */
        private List<BookPointDrawDotBean.DataBean> data;

        public List<BookPointDrawDotBean.DataBean> getData() {
            return data;
        }
    }
}
