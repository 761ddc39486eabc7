/*
 * Handles the publish step: getTeacherList fetches the targets a page can be published to, and
 * submitTask posts the chosen pages and groups. Each is a separate RequestParams chain with no
 * shared state.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseBean;
import com.qualezo.note.bean.CommitPublishParameterBean;
import com.qualezo.note.bean.PublishTeacherBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

import java.util.List;

/**
 * Requests of the CommitPublish screen.
 */
public class CommitPublishModel {

    /**
     * GET with pageId and bookId; the reply is parsed as PublishTeacherBean.
     */
    public void getTeacherList(String pageId, String bookId, IResponseView<PublishTeacherBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_PUBLISH_TARGETS)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("pageId", pageId)
                .addParams("bookId", bookId)
                .setOnResponseClass(PublishTeacherBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Both lists are handed to addParams whole under pageIds and groups, so how they become JSON
     * is up to RequestParams; the reply is a plain BaseBean.
     */
    public void submitTask(List<String> pageIds, String bookId, List<CommitPublishParameterBean.GroupBean> groups, IResponseView<BaseBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_SUBMIT_TASK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("pageIds", pageIds)
                .addParams("bookId", bookId)
                .addParams("groups", groups)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(view)
                .request();
    }
}
