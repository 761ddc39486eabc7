/*
 * Sends the one request behind the wrong-question screen. It is a GET to the app API whose
 * envelope is parsed into WrongQuestionBean and handed to the given view on the main thread.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.WrongQuestionBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the WrongQuestion screen.
 */
public class WrongQuestionModel {

    /**
     * No query parameters are added. A null view makes OkHttpRequest.enqueue drop the answer
     * without calling anything.
     */
    public void getData(IResponseView<WrongQuestionBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_WRONG_QUESTION)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(WrongQuestionBean.class)
                .setOnResponse(view)
                .request();
    }
}
