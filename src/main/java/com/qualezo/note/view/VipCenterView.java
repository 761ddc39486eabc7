/*
 * Success and failure callbacks for four membership requests: getting membership info, creating an
 * order, checking an order's status and loading goods info. Each success carries that request's
 * own bean, and each failure carries an error text.
 */
package com.qualezo.note.view;

import com.qualezo.note.bean.OrderBean;
import com.qualezo.note.bean.OrderStatusBean;
import com.qualezo.note.bean.VipBean;
import com.qualezo.note.bean.VipGoodsServerBean;

/**
 * View of BanXueServiceActivity and VipCenterActivity; its presenter calls these on the main
 * thread.
 */
public interface VipCenterView extends IBaseView {

    void onGetVipInfoSuccess(VipBean data);

    void onGetVipInfoFail(String errorMsg);

    void onGetOrderSuccess(OrderBean bean);

    void onGetOrderFail(String errorMsg);

    void onCheckOrderStatusSuccess(OrderStatusBean bean);

    void onCheckOrderStatusFail(String errorMsg);

    void onGoodsInfoSuccess(VipGoodsServerBean bean);

    void onGoodsInfoFail(String errorMsg);
}
