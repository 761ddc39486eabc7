/*
 * Serves a user's personal page through the app API. Two GET reads fetch the user's paged activity
 * and the books shared with a friend, and three JSON posts delete the friend, change the remark
 * and share a book into a group. Each method is independent: it builds a new RequestParams and
 * passes the reply to the given view.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.GroupSharedBooksBean;
import com.qualezo.note.bean.PersonalDynamicBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the PersonalPage screen.
 */
public class PersonalPageModel {

    /**
     * page and size are strings passed through as they are, so a caller paging by numbers must
     * convert them; nothing here checks that they are numeric.
     */
    public void getDynamic(String userId, String page, String size, IResponseView<PersonalDynamicBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_PERSONAL_DYNAMIC)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("userId", userId)
                .addParams("page", page)
                .addParams("size", size)
                .setOnResponseClass(PersonalDynamicBean.class)
                .setOnResponse(view)
                .request();
    }

    public void getSharedBooks(String friendId, IResponseView<GroupSharedBooksBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_SHARED_BOOKS)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("friendId", friendId)
                .setOnResponseClass(GroupSharedBooksBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Only friendId is sent; the reply is the same BaseStringBean that the other write calls use.
     */
    public void deleteFriend(String friendId, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_DELETE_FRIEND)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("friendId", friendId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * remark is sent as given, null included, with no trimming or length check.
     */
    public void updateRemarks(String friendId, String remark, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_UPDATE_REMARK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("friendId", friendId)
                .addParams("remark", remark)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Each of the three ids goes under its own key; none is checked, so a null is passed to
     * addParams unchanged.
     */
    public void addSharedBooks(String groupId, String bookId, String friendId, IResponseView<BaseStringBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_ADD_SHARED_BOOK)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("groupId", groupId)
                .addParams("bookId", bookId)
                .addParams("friendId", friendId)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(view)
                .request();
    }
}
