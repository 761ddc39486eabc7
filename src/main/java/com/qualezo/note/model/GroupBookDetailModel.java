/*
 * Serves the group book detail screen with three requests: a GET for one friend's book in a group,
 * deletion of a correction voice, and a JSON POST that corrects a page with attached files. Each
 * call builds and sends its own RequestParams, so nothing is shared between them.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.GroupBookPicBean;
import com.qualezo.note.bean.VoiceBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

import java.io.File;
import java.util.List;

/**
 * Requests of the GroupBookDetail screen.
 */
public class GroupBookDetailModel {

    public void getGroupBookDetails(String friendId, String groupId, String bookId, IResponseView<GroupBookPicBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_GROUP_BOOK_DETAIL)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("friendId", friendId)
                .addParams("groupId", groupId)
                .addParams("bookId", bookId)
                .setOnResponseClass(GroupBookPicBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * The argument id is sent under the key voiceId.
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
     * The chain is split so that files can be added in a loop before setOnResponse and request;
     * calling request earlier would send without them.
     */
    public void correctingTask(String bookId, String pageId, String friendId, List<File> files, IResponseView<VoiceBean> view) {
        RequestParams params = new RequestParams()
                .setUrl(GlobalUrl.API_CORRECT_PAGE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addParams("pageId", pageId)
                .addParams("friendId", friendId);
        // Every file goes under the same key file, one part per entry. An empty list sends no
        // file, and a null list throws NullPointerException here.
        for (File file : files) {
            params.addFile("file", file);
        }
        params.setOnResponseClass(VoiceBean.class)
                .setOnResponse(view)
                .request();
    }
}
