/*
 * Adds four requests to those inherited from WindowDetailModel. The detail fetch reuses the
 * window-detail endpoint and bean. Stroke loading is delegated to a new WindowVideoModel on each
 * call. So both behave exactly like those screens' requests. Collecting and publishing are JSON
 * POSTs whose replies are BaseBooleanBean.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the CommentDetail screen; the record's top, voice and correction requests are the
 * WindowDetail screen's.
 */
public class CommentDetailModel extends WindowDetailModel {

    /**
     * Sends taskId with the GET method to the endpoint the window detail uses, and the reply is
     * WindowDetailBean.
     */
    public void getCommentDetailData(String taskId, IResponseView<WindowDetailBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_WINDOW_DETAIL)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("taskId", taskId)
                .setOnResponseClass(WindowDetailBean.class)
                .setOnResponse(view)
                .request();
    }

    /** The page's strokes, as the replay screen loads them. */
    public void getBookPointCode(String pageId, String bookId, String userId, IResponseView<DrawModel.PageDotsBean> view) {
        // A throwaway WindowVideoModel is created per call and the arguments pass through in the
        // same order, so a change to that method's signature must be mirrored here.
        new WindowVideoModel().getBookPointCode(pageId, bookId, userId, view);
    }

    /**
     * The page is identified by bookId plus pageId, not by a task id.
     */
    public void collectionData(String bookId, String pageId, IResponseView<BaseBooleanBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_COLLECT_PAGE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addParams("pageId", pageId)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * publish is an int sent unchanged alongside taskId; no range is checked here.
     */
    public void publishData(String taskId, int publish, IResponseView<BaseBooleanBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_PUBLISH_WINDOW)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("taskId", taskId)
                .addParams("publish", publish)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(view)
                .request();
    }
}
