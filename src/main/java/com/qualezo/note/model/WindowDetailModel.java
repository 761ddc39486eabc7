/*
 * Serves the detail view of a window post. Paged comments and the post's detail are read by GET,
 * while liking, commenting, topping, deleting the post or a collection, and adding or deleting
 * correcting voice are JSON posts. Every method builds a fresh RequestParams and reports to the
 * view it is given, so the calls share no state. Only correctingTask1 is shaped differently: it
 * attaches files one by one before sending.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseBean;
import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.bean.WindowDetailCommentBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

import java.io.File;
import java.util.List;

/**
 * Requests of the WindowDetail screen.
 */
public class WindowDetailModel {

    /**
     * msgId is a long here, while the other methods take it as a String; page and size are strings
     * passed through unchanged.
     */
    public void getWindowDetailCommentData(long msgId, String page, String size, IResponseView<WindowDetailCommentBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_WINDOW_COMMENTS)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("msgId", msgId)
                .addParams("page", page)
                .addParams("size", size)
                .setOnResponseClass(WindowDetailCommentBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * taskId, msgId and type all go as query parameters; type is an int sent unchecked.
     */
    public void getWindowDetailDetailData(String taskId, String msgId, int type, IResponseView<WindowDetailBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_WINDOW_DETAIL)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("taskId", taskId)
                .addParams("msgId", msgId)
                .addParams("type", type)
                .setOnResponseClass(WindowDetailBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * The reply is read as BaseBooleanBean, unlike the BaseStringBean that deleteCollect uses.
     */
    public void likeWindowData(String msgId, IResponseView<BaseBooleanBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_LIKE_WINDOW)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("msgId", msgId)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * The id argument is sent under "voiceId".
     */
    public void deleteCorrectingVoice(String id, IResponseView<BaseBooleanBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_DELETE_CORRECT_VOICE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("voiceId", id)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * The chain is split into a local variable because the files must be added in a loop before
     * the response settings and request().
     */
    public void correctingTask1(String taskId, List<File> files, IResponseView<BaseStringBean> view) {
        RequestParams params = new RequestParams()
                .setUrl(GlobalUrl.API_ADD_CORRECT_VOICE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("taskId", taskId);
        // Each file is added under the same key, "file". An empty list adds none, and the request
        // still goes out with taskId only. A null list throws NullPointerException here, before
        // request().
        for (File file : files) {
            params.addFile("file", file);
        }
        params.setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Unlike the other delete calls in this class, the reply is read as BaseStringBean.
     */
    public void deleteCollect(String taskId, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_DELETE_COLLECT)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("taskId", taskId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    public void deleteWindowData(String taskId, IResponseView<BaseBooleanBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_DELETE_WINDOW)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("taskId", taskId)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Sends only taskId; the reply is read as BaseBooleanBean.
     */
    public void topWindowData(String taskId, IResponseView<BaseBooleanBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_TOP_WINDOW)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("taskId", taskId)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * parentId is added as given, so a null reaches addParams unchanged; the reply is read as
     * BaseBean.
     */
    public void addWindowDetailCommentData(String msgId, String content, String parentId, IResponseView<BaseBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_ADD_WINDOW_COMMENT)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("msgId", msgId)
                .addParams("content", content)
                .addParams("parentId", parentId)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(view)
                .request();
    }
}
