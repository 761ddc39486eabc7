/*
 * Removes one collected item by posting its taskId as JSON. The BaseStringBean reply goes to the
 * view, and nothing is updated locally, so refreshing any list after deletion is up to the caller.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the CollectPictureDetail screen.
 */
public class CollectPictureDetailModel {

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
}
