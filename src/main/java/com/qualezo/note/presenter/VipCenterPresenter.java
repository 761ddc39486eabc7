/*
 * Connects the VIP center screen to VipModel. Each public method starts one model request and
 * hands its result or error message to the view through a matching pair of success and failure
 * callbacks. Every callback checks mView for null first, so a result that arrives after the view
 * is gone is dropped. Goods info, order creation, VIP info and order status are independent
 * requests. queryOderNum reads the trade number of an OrderBean such as the one doPay delivers.
 * Only the VIP info request is guarded against overlapping calls.
 */
package com.qualezo.note.presenter;

import com.qualezo.note.bean.OrderBean;
import com.qualezo.note.bean.OrderStatusBean;
import com.qualezo.note.bean.VipBean;
import com.qualezo.note.bean.VipGoodsServerBean;
import com.qualezo.note.bean.VipInfoBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.model.VipModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.view.VipCenterView;

import java.util.List;

import top.renrero.note.R;

public class VipCenterPresenter extends BasePresenter<VipCenterView, VipModel> {

    public VipCenterPresenter(VipCenterView view) {
        super(view);
    }

    @Override
    public VipModel getModel() {
        // Builds a new VipModel on every call and does not cache one.
        return new VipModel();
    }

    public void getVipGoods() {
        mModel.getVipGoodsInfo(new IResponseView<VipGoodsServerBean>() {
            @Override
            public void onSuccess(VipGoodsServerBean result) {
                super.onSuccess(result);
                if (mView != null)
                    mView.onGoodsInfoSuccess(result);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null)
                    mView.onGoodsInfoFail(errorMsg);
            }
        });
    }

    /**
     * Asks the model to create a pay order for the given user and selected VIP type. The resulting
     * OrderBean carries the trade number that queryOderNum needs.
     */
    public void doPay(String userId, VipGoodsServerBean.VipType currentSelect) {
        mModel.doPayOrder(userId, currentSelect,new IResponseView<OrderBean>() {
            @Override
            public void onSuccess(OrderBean result) {
                super.onSuccess(result);
                if (mView != null)
                    mView.onGetOrderSuccess(result);
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null)
                    mView.onGetOrderFail(errorMsg);
            }
        });
    }

    /**
     * True while a VIP info request is in flight. Both callbacks clear it, so a second
     * getUserVipInfo call made before either callback runs is ignored rather than sent.
     */
    private boolean isRequesting;

    public void getUserVipInfo() {
        if (!isRequesting) {
            isRequesting = true;
            mModel.getUserVipInfo(new IResponseView<VipInfoBean>() {
                @Override
                public void onSuccess(VipInfoBean result) {
                    super.onSuccess(result);
                    isRequesting = false;
                    if (mView != null) {
                        List<VipInfoBean.VipInfoTemp> data = result.getData();
                        // A null or empty data list reports nothing to the view, neither success
                        // nor failure. Otherwise only the first entry is used, copied field by
                        // field into a VipBean.
                        if (data != null && data.size() > 0) {
                            final VipInfoBean.VipInfoTemp vipInfoTemp = data.get(0);
                            final VipBean vip = new VipBean();
                            vip.setId(vipInfoTemp.getId());
                            vip.setExpireDate(vipInfoTemp.getExpireDate());
                            vip.setName(vipInfoTemp.getName());
                            vip.setType(vipInfoTemp.getType());
                            mView.onGetVipInfoSuccess(vip);
                        }
                    }
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    super.onFailure(code, errorMsg);
                    isRequesting = false;
                    if (mView != null) {
                        mView.onGetVipInfoFail(errorMsg);
                    }
                }
            });
        }
    }

    public void queryOderNum(OrderBean currentOrder) {
        // Without a trade number there is nothing to query, so the view gets the generic error
        // string and no request is sent.
        if (currentOrder == null || currentOrder.getData() == null || currentOrder.getData().getOut_trade_no() == null) {
            if (mView != null) {
                mView.onCheckOrderStatusFail(mContext.getString(R.string.error));
            }
            return;
        }
        // The trade number is appended directly to the status endpoint. For example, trade number
        // 12345 gives API_CHECK_ORDER_STATUS immediately followed by 12345.
        String url= GlobalUrl.API_CHECK_ORDER_STATUS+currentOrder.getData().getOut_trade_no();
        mModel.queryOrderStatus(url, new IResponseView<OrderStatusBean>() {
            @Override
            public void onSuccess(OrderStatusBean result) {
                super.onSuccess(result);
                if (mView != null) {
                    mView.onCheckOrderStatusSuccess(result);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                if (mView != null) {
                    mView.onCheckOrderStatusFail(errorMsg);
                }
            }
        });
    }
}
