/*
 * Each call builds its own RequestParams against the app API and passes the reply to the caller's
 * view. Nothing here links the calls, so the order id that queryOrderStatus needs must be built
 * into its url by the caller.
 */
package com.qualezo.note.model;

import com.qualezo.note.bean.OrderBean;
import com.qualezo.note.bean.OrderStatusBean;
import com.qualezo.note.bean.VipGoodsServerBean;
import com.qualezo.note.bean.VipInfoBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;

/**
 * Requests of the VIP centre: the goods on sale, the user's membership, ordering and the order's
 * payment status.
 */
public class VipModel {

    /**
     * A GET with no parameters; the reply is read into VipGoodsServerBean, whose VipType is what
     * doPayOrder takes.
     */
    public void getVipGoodsInfo(IResponseView<VipGoodsServerBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_VIP_GOODS)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(VipGoodsServerBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * Orders the VIP type; source "1" is the VIP centre (the VIP and pen screen sends "2").
     */
    public void doPayOrder(String userId, VipGoodsServerBean.VipType vipType, IResponseView<OrderBean> view) {
        // A null vipType sends null under "vip" instead of throwing; otherwise getType() supplies
        // the value. userId is sent unchecked.
        new RequestParams()
                .setUrl(GlobalUrl.API_CREATE_ORDER)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("userId", userId)
                .addParams("vip", vipType == null ? null : vipType.getType())
                .addParams("source", "1")
                .setOnResponseClass(OrderBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * No parameters are sent; the reply is read into VipInfoBean.
     */
    public void getUserVipInfo(IResponseView<VipInfoBean> view) {
        new RequestParams()
                .setUrl(GlobalUrl.API_GET_USER_VIP)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(VipInfoBean.class)
                .setOnResponse(view)
                .request();
    }

    /**
     * @param url GlobalUrl.API_CHECK_ORDER_STATUS followed by the order's out_trade_no
     */
    public void queryOrderStatus(String url, IResponseView<OrderStatusBean> view) {
        // The caller's full url is used in place of a GlobalUrl constant. Nothing here checks that
        // url is non-null or well formed.
        new RequestParams()
                .setUrl(url)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(OrderStatusBean.class)
                .setOnResponse(view)
                .request();
    }
}
