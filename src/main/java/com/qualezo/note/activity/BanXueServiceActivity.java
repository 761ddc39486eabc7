/*
 * Shows a purchase screen for a service. The buy button opens a popup whose submit callback either
 * opens an order-preparation screen or starts a WeChat payment. The activity implements
 * VipCenterView so that a VipCenterPresenter can report VIP info, order, order-status and goods
 * results back to it. Only order and goods failures reach the user, as toasts. The WeChat API
 * handle is created and registered in initData, before any payment request can be built.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualezo.note.bean.OrderBean;
import com.qualezo.note.bean.OrderStatusBean;
import com.qualezo.note.bean.VipBean;
import com.qualezo.note.bean.VipGoodsServerBean;
import com.qualezo.note.presenter.VipCenterPresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.VipCenterView;
import com.qualezo.note.widget.pop.BanXueBuyPop;
import com.qualezo.note.widget.pop.QrCodePop;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityBanXueServiceBinding;

public class BanXueServiceActivity extends BaseActivity<VipCenterPresenter, ActivityBanXueServiceBinding> implements VipCenterView {
    /**
     * Stays null until initData runs, which is why doWXPay checks it before sending a request.
     */
    private IWXAPI api;  //微信支付接口

    /**
     * The id and type extras are put on the intent, but nothing in this class reads them back.
     */
    public static void startActivity(Context mContext, String id, String type) {
        Intent intent = new Intent(mContext, BanXueServiceActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected VipCenterPresenter createPresenter() {
        return new VipCenterPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The handle is created and registered with the same app id here, so that doWXPay can
        // later hand a PayReq to it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        mBinding.btVipBuySubmit.setOnClickListener(this);
        mBinding.title.setOnClickListener(this::finish);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bt_vip_buy_submit) {
            // The popup reports a boolean: true opens PreOrderActivity, and false goes straight to
            // payment with the given order bean.
            new XPopup.Builder(this).asCustom(new BanXueBuyPop(this).setOnSubmitListener(bool -> {
                if (bool) {
                    PreOrderActivity.startActivity(this);
                } else {
                    doWXPay(new OrderBean());
                }
            })).show();
        }
    }

    @Override
    public void onGetVipInfoSuccess(VipBean data) {

    }

    @Override
    public void onGetVipInfoFail(String errorMsg) {
    }

    @Override
    public void onGetOrderSuccess(OrderBean bean) {

    }

    @Override
    public void onGetOrderFail(String errorMsg) {
        // The presenter's error message is shown as it is.
        ToastUtil.showToast(errorMsg);
    }

    /**
     * There are two payment paths. In box mode the order's code URL is shown in a QR code popup
     * for scanning, and the WeChat client is not used. Otherwise a PayReq is sent to the installed
     * WeChat client.
     */
    private void doWXPay(OrderBean bean) {
        if (WindowUtil.boxMode()) {
            new XPopup.Builder(this).asCustom(new QrCodePop(this, bean.getData().getWxOrderInfo().getCodeUrl(), null)).show();
        } else {
            // This guard returns before showLoading, so no loading popup is shown when there is no
            // handle or WeChat client.
            if (null == api || !api.isWXAppInstalled()) {
                ToastUtil.showToast("未安装微信客户端");
                return;
            }
            showLoading();
            PayReq req = new PayReq();
            req.appId = bean.getData().getWxOrderInfo().getAppid();  // 微信开放平台审核通过的应用APPID
            req.partnerId = bean.getData().getWxOrderInfo().getPartnerid();//商家id
            req.prepayId = bean.getData().getWxOrderInfo().getPrepayid();
            // The package value is a fixed literal. Every other field is copied from the
            // server-issued WeChat order info, including its signature.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = bean.getData().getWxOrderInfo().getNoncestr();//随机字符串
            req.timeStamp = bean.getData().getWxOrderInfo().getTimestamp();//时间戳
            req.sign = bean.getData().getWxOrderInfo().getSign();//签名
            api.sendReq(req);
        }
    }


    @Override
    public void onCheckOrderStatusSuccess(OrderStatusBean bean) {

    }

    @Override
    public void onCheckOrderStatusFail(String errorMsg) {

    }

    @Override
    public void onGoodsInfoSuccess(VipGoodsServerBean bean) {

    }

    @Override
    public void onGoodsInfoFail(String errorMsg) {
        // Failures from the goods lookup are surfaced the same way as order failures.
        ToastUtil.showToast(errorMsg);
    }
}
