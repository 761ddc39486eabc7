/*
 * Manages note books through the app API: it reads the form metadata and cloud book info, changes
 * a book's name, seal or existence, creates a book from scanned QR data, and reads a book's
 * teaching material. Every method builds its own RequestParams chain: URL, method, base URL type,
 * its fields, the class to read the reply into and the caller's view, then request(). The nested
 * bean gives the metadata call a reply shape whose data is a list.
 */
package com.qualezo.note.model;

import android.text.TextUtils;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.CloudBookBean;
import com.qualezo.note.bean.NoteFormMetaBean;
import com.qualezo.note.bean.NoteTeaMaterialBean;
import com.qualezo.note.bean.QRBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

import java.util.List;

/**
 * Requests of the Note screen.
 */
public class NoteModel {

    /**
     * Uses the nested NoteFormMetaListBean as the response class and sends no parameters.
     */
    public void getAllBookInfo(IResponseView<NoteFormMetaListBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_NOTE_FORM_META)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(NoteFormMetaListBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Posted as JSON with no parameters added; the reply is read into CloudBookBean.
     */
    public void getCloudBookInfo(IResponseView<CloudBookBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_CLOUD_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(CloudBookBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * bookId and the new bookName are both sent as given, with no check for null or empty.
     */
    public void renameBook(String bookId, String bookName, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_RENAME_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addParams("bookName", bookName)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    public void sealedBook(String bookId, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_SEAL_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * type is an int sent under "type" alongside bookId; this method does not limit its values.
     */
    public void deleteBook(String bookId, int type, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_DELETE_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .addParams("type", type)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * qrBean must not be null, because its getters run while the params are built, before
     * request() is reached.
     */
    public void toCodeCreatBook(QRBean qrBean, String name, IResponseView<BaseStringBean> view) {
        // TextUtils.isEmpty is true for null and for "", so either sends the QR data's materials
        // name as bookName, while a name such as "Maths" is sent as is. editionId and materialCode
        // also come from qrBean.
        new RequestParams()
                .setUrl(GlobalUrl.API_ADD_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("editionId", qrBean.getEditionId())
                .addParams("bookName", TextUtils.isEmpty(name) ? qrBean.getMaterialsName() : name)
                .addParams("materialCode", qrBean.getClassifyType())
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * bookId goes as a GET parameter; the reply is read into NoteTeaMaterialBean.
     */
    public void getNoteTeaMaterial(String bookId, IResponseView<NoteTeaMaterialBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_TEA_MATERIAL)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("bookId", bookId)
                .setOnResponseClass(NoteTeaMaterialBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Answer of API_GET_NOTE_FORM_META: data is a list.
     */
    public static class NoteFormMetaListBean {
        /**
         * There is no setter or constructor, so data stays null until something assigns the field
         * directly.
         */
        private List<NoteFormMetaBean> data;

        /**
         * Returns the field itself, not a copy, and returns null if data was never set.
         */
        public List<NoteFormMetaBean> getData() {
            return data;
        }
    }
}
