/*
 * Uploads a portrait file and saves the user's icon, name and gender, each with its own JSON POST
 * to the app API. The two calls are independent. A caller that wants the uploaded image as the
 * icon takes the URL from UploadBean.getUrl and passes it to uploadData as userIcon.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.EditPersonalInfoBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

import java.io.File;

/**
 * Requests of the EditPersonalInfo screen.
 */
public class EditPersonalInfoModel {

    /**
     * The file is attached under the field name file rather than added as a plain parameter.
     */
    public void uploadPortrait(File file, IResponseView<EditPersonalInfoModel.UploadBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_UPLOAD_FILE)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addFile("file", file)
                .setOnResponseClass(EditPersonalInfoModel.UploadBean.class)
                .setOnResponse(view)
                .request();
    }

    public void uploadData(String userIcon, String name, String gender, IResponseView<EditPersonalInfoBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_EDIT_USER_INFO)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("userIcon", userIcon)
                .addParams("name", name)
                .addParams("gender", gender)
                .setOnResponseClass(EditPersonalInfoBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Answer of API_UPLOAD_FILE.
     */
    public static class UploadBean {
        private Data data;

        public String getUrl() {
            // Returns null when the answer has no data object, so callers need a null check before
            // using the URL.
            return data == null ? null : data.url;
        }

        private static class Data {
            private String url;
        }
    }
}
