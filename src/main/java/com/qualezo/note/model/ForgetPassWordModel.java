/*
 * Resets a forgotten password in two steps: getVerificationCode asks for a code for the phone
 * number, then submit sends the phone, that code and the new password together.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the ForgetPassWord screen.
 */
public class ForgetPassWordModel {

    /**
     * No local check is made on the code or the password. They are sent as given, so empty values
     * are passed on unchanged.
     */
    public void submit(String phone, String code, String password, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_FORGET_PASSWORD)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("phone", phone)
                .addParams("code", code)
                .addParams("password", password)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Only the phone is sent. No record of the request is kept, so each repeat call sends again.
     */
    public void getVerificationCode(String phone, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_SEND_SMS_CODE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("phone", phone)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
