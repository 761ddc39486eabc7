/*
 * Logs the user out by posting a JSON request with no added parameters to the app API, and gives
 * the reply to view.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the SystemSetting screen.
 */
public class SystemSettingModel {

    /**
     * The request carries nothing from this method beyond its URL, method and base URL type.
     */
    public void logout(IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_LOGOUT)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
