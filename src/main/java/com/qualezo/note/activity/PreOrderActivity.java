/*
 * Shows the pre-order page with the user's saved delivery address from UserManager.getAddress().
 * initData chooses between the filled address block and the empty-address prompt and records that
 * choice in hasSetAddress. onActivityResult repeats the choice after the address screen returns.
 * Tapping the address opens that screen, and submit reads hasSetAddress to prompt for an address.
 * A WeChat API handle is created and registered when the page starts.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualezo.note.bean.AddressBean;
import com.qualezo.note.bean.OrderBean;
import com.qualezo.note.bean.OrderListBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.widget.pop.QrCodePop;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityPreOrderBinding;

public class PreOrderActivity extends BaseActivity<IBasePresenter, ActivityPreOrderBinding> {
    /**
     * WeChat API handle, created and registered with the app id in initData.
     */
    private IWXAPI api;
    /**
     * True when the shown address is non-empty. It is set in initData and set again after a valid
     * address result.
     */
    private boolean hasSetAddress;


    private final IResponseView<OrderListBean> response = new IResponseView<OrderListBean>() {
        @Override
        public void onSuccess(OrderListBean orderListBean) {
            super.onSuccess(orderListBean);
        }

        @Override
        public void onFailure(String code, String errMsg) {
            super.onFailure(code, errMsg);
            ToastUtil.showToast(errMsg);
        }
    };

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, PreOrderActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        mBinding.layoutTitle.setOnClickListener(this::finish);


        AddressBean addressBean = UserManager.getAddress();
        // The receiver, phone, area and detail texts are filled in either branch, so an empty
        // address still writes its fields into the hidden block.
        if (addressBean.isEmptyNull()) {
            hasSetAddress = false;
            mBinding.addressExist.setVisibility(View.GONE);
            mBinding.addressNone.setVisibility(View.VISIBLE);
        } else {
            hasSetAddress = true;
            mBinding.addressExist.setVisibility(View.VISIBLE);
            mBinding.addressNone.setVisibility(View.GONE);
        }
        mBinding.receiver.setText(addressBean.getReceiver());
        mBinding.phone.setText(addressBean.getPhone());
        mBinding.district.setText(addressBean.getArea());
        mBinding.detail.setText(addressBean.getDetail());
    }

    @Override
    public void setListener() {
        super.setListener();
        // Opens the address screen; its result is handled in onActivityResult.
        mBinding.address.setOnClickListener(v -> AddressActivity.startActivity(this));
        mBinding.btVipBuySubmit.setOnClickListener(v -> {
            // With no address set, submit shows the add-address prompt.
            if (!hasSetAddress) {
                ToastUtil.showToast(R.string.address_add);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 with RESULT_OK. The address is read again from UserManager
        // rather than from the intent, and an empty address leaves the page as it was.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            AddressBean address = UserManager.getAddress();
            if (address.isEmptyNull()) {
                return;
            }
            hasSetAddress = true;
            mBinding.addressExist.setVisibility(View.VISIBLE);
            mBinding.addressNone.setVisibility(View.GONE);
            mBinding.receiver.setText(address.getReceiver());
            mBinding.phone.setText(address.getPhone());
            mBinding.district.setText(address.getArea());
            mBinding.detail.setText(address.getDetail());
        }
    }

    private void doWXPay(OrderBean orderBean) {
        if (orderBean == null || orderBean.getData() == null) {
            return;
        }
        if (orderBean.getData().getWxOrderInfo() == null) {
            return;
        }

        if (WindowUtil.boxMode()) {
            new XPopup.Builder(this)
                    .asCustom(new QrCodePop(this, orderBean.getData().getWxOrderInfo().getCodeUrl(), null))
                    .show();
            return;
        }

        if (null == api || !api.isWXAppInstalled()) {
            ToastUtil.showToast("未安装微信客户端");
            return;
        }
        showLoading();
        PayReq request = new PayReq();
        request.appId = orderBean.getData().getWxOrderInfo().getAppid();
        request.partnerId = orderBean.getData().getWxOrderInfo().getPartnerid();
        request.prepayId = orderBean.getData().getWxOrderInfo().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = orderBean.getData().getWxOrderInfo().getNoncestr();
        request.timeStamp = orderBean.getData().getWxOrderInfo().getTimestamp();
        request.sign = orderBean.getData().getWxOrderInfo().getSign();
        api.sendReq(request);
    }


    private void getOrder(IResponseView<OrderListBean> orderIResponseView) {
        new RequestParams()
                .setUrl(GlobalUrl.API_USER_ORDER)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(OrderListBean.class)
                .setOnResponse(orderIResponseView)
                .request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // Returns null, so this page has no presenter.
        return null;
    }
}
