/*
 * Loads a student's tasks for a date with the GET method. date is a string sent as given, type an
 * int, and the CommentBean reply goes to the view. The model holds no state, so repeated calls
 * simply issue repeated requests.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.CommentBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the Comment screen.
 */
public class CommentModel {

    public void getStudentTask(String date, int type, IResponseView<CommentBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_STUDENT_TASK)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("date", date)
                .addParams("type", type)
                .setOnResponseClass(CommentBean.class)
                .setOnResponse(view)
                .request();
    }
}
