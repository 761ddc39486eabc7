package com.qualezo.note.model;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

import java.io.File;
import java.util.List;

/**
 * Requests of the CommentDetail screen.
 */
public class CommentDetailModel {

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

    public void getBookPointCode(String pageId, String bookId, String userId, IResponseView<DrawModel.PageDotsBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_PAGE_DOTS)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addParams("pageId", pageId)
                .addParams("userId", userId)
                .setOnResponseClass(DrawModel.PageDotsBean.class)
                .setOnResponse(view)
                .request();
    }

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

    public void correctingTask1(String taskId, List<File> files, IResponseView<BaseStringBean> view) {
        RequestParams params = new RequestParams()
                .setUrl(GlobalUrl.API_ADD_CORRECT_VOICE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("taskId", taskId);
        for (File file : files) {
            params.addFile("file", file);
        }
        params.setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
