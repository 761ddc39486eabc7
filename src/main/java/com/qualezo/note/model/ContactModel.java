/*
 * Sends the contact screen's two requests, each built fresh with the RequestParams builder against
 * the app API base: the contact list as a JSON POST and the unread friend-apply count as a GET.
 * The class holds no fields, so nothing is kept between calls.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the Contact screen.
 */
public class ContactModel {

    /**
     * Sends no parameters; the class given to setOnResponseClass is kept the same as the view's
     * type, here ContactBean.
     */
    public void getContactList(IResponseView<ContactBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_CONTACT_LIST)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(ContactBean.class)
                .setOnResponse(view)
                .request();
    }

    public void getNewApplyUnRead(IResponseView<ContactModel.CountBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_FRIEND_APPLY_UNREAD)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(ContactModel.CountBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Envelope whose data is a number.
     */
    public static class CountBean {
        private int data;

        /**
         * Boxes the primitive field, so this never returns null; a count that was never set reads
         * as 0.
         */
        public Integer getData() {
            return data;
        }
    }
}
