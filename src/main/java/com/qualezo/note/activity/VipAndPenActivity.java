/*
 * Shows a two-tab purchase screen; the first tab's item is paid through the WeChat SDK and the
 * second is bought in an external shop. initData registers the WeChat API and EventBus, builds one
 * VipAndPenFragment per tab from a list of image resources, and wires the buy button. For the
 * first tab, doPayOrder creates a server order, and doWXPay stores its trade number and sends the
 * payment request. An EventBus event with code 25 then runs queryOrderStatus on that number, and a
 * confirmed order clears local data and sends the user back to login. When WindowUtil.boxMode() is
 * true, QR code popups replace every hand-off to another app.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.OrderBean;
import com.qualezo.note.bean.OrderStatusBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.fragment.VipAndPenFragment;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.pop.QrCodePop;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityVipAndPenBinding;

public class VipAndPenActivity extends BaseActivity<IBasePresenter, ActivityVipAndPenBinding> {

    /**
     * Index-aligned with titles; the adapter reads both lists by the same position, so they must
     * stay the same length.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Created in initData; doWXPay checks it for null and for an installed client before sending.
     */
    private IWXAPI api;
    /**
     * Set only by doWXPay just before a payment request is sent, and read by queryOrderStatus;
     * until then it is null, which onEvent reports as a failed query.
     */
    private String tradeNo;
    /**
     * Used as the QR content in box mode, as the browser fallback, and as clipboard text when no
     * activity can open it.
     */
    private static final String webUrl = "https://m.tb.cn/h.U6KkDd5?tk=RkS7dYyJEoi";

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, VipAndPenActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData, so EventBus holds no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The same app id is passed to registerApp, so payment requests sent through api are tied
        // to this app.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Registers onEvent to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        titles = new ArrayList<>();
        titles.add("斧正书童");
        titles.add("智能笔");
        fragments = new ArrayList<>();
        ArrayList<Integer> data = new ArrayList<>();
        data.add(R.mipmap.vip_intro1);
        data.add(R.mipmap.vip_intro2);
        data.add(R.mipmap.vip_intro3);
        data.add(R.mipmap.vip_intro4);
        ArrayList<Integer> penDatas = new ArrayList<>();
        penDatas.add(R.mipmap.vip_pen_intro1);
        penDatas.add(R.mipmap.vip_pen_intro2);
        penDatas.add(R.mipmap.vip_pen_intro3);
        penDatas.add(R.mipmap.vip_pen_intro4);
        penDatas.add(R.mipmap.vip_pen_intro5);
        penDatas.add(R.mipmap.vip_pen_intro6);
        penDatas.add(R.mipmap.vip_pen_intro7);
        // Tab 0 gets the four images in data, and tab 1 gets the seven in penDatas.
        fragments.add(VipAndPenFragment.getInstance(data));
        fragments.add(VipAndPenFragment.getInstance(penDatas));
        // The limit equals the page count, so both fragments stay alive while the user switches
        // tabs.
        mBinding.vp.setOffscreenPageLimit(fragments.size());
        mBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The button label follows the tab: tab 0 shows the label with the price, and any
                // other tab shows the plain one.
                if (tab.getPosition() == 0) {
                    mBinding.btVipBuy.setText(R.string.vip_goods_buy_with_price);
                } else {
                    mBinding.btVipBuy.setText(R.string.vip_goods_buy);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Creates one tab per page from getPageTitle, so the loop below must run after this call
        // to find those tabs.
        mBinding.tab.setupWithViewPager(mBinding.vp);
        for (int i = 0; i < mBinding.tab.getTabCount(); i++) {
            TabLayout.Tab tabAt = mBinding.tab.getTabAt(i);
            if (tabAt != null) {
                // Long-press is disabled on each tab view, and its tooltip is cleared;
                // setTooltipText exists only from API 26.
                tabAt.view.setLongClickable(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tabAt.view.setTooltipText(null);
                }
            }
        }

        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.layoutTitle.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickSave() {
                // The copy action copies the same string resource that the dialog shows as its
                // content.
                new XPopup.Builder(VipAndPenActivity.this).asConfirm(getString(R.string.customer_email), getString(R.string.customer_email_content),
                        getString(R.string.copy), getString(R.string.cancel), null, () -> {
                            Utils.copyToClipboard(VipAndPenActivity.this, getString(R.string.customer_email_content));
                        }, false).show();
            }

            @Override
            public void onClickScan() {

            }
        });
        mBinding.btVipBuy.setOnClickListener(view -> {
            // In box mode no app is opened for either tab; a QR code of webUrl is shown instead.
            if (WindowUtil.boxMode()) {
                new XPopup.Builder(VipAndPenActivity.this).asCustom(new QrCodePop(this, webUrl, getString(R.string.pay_result_taobao_hint)))
                        .show();
                return;
            }
            // The first tab needs a server-side order first, because its response carries the
            // signed fields that doWXPay passes to WeChat.
            if (mBinding.tab.getSelectedTabPosition() == 0) {
                //goods=10015 跳转微信支付
                doPayOrder(UserManager.getUserId(), "10015", new IResponseView<OrderBean>() {
                    @Override
                    public void onSuccess(OrderBean orderBean) {
                        super.onSuccess(orderBean);
                        doWXPay(orderBean);
                    }

                    @Override
                    public void onFailure(String code, String failureMessage) {
                        super.onFailure(code, failureMessage);
                        ToastUtil.showToast(failureMessage);
                    }
                });
            } else {
                //跳转淘宝
                if (Utils.isPkgInstalled(this, "com.taobao.taobao")) {
                    Utils.gotoTargetPkgPage(this, "taobao://item.taobao.com/item.htm?id=681508700980");
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(webUrl);
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception e) {
                        Utils.copyToClipboard(this, webUrl);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean events) {
        // Only events with code 25 are handled; all others are ignored.
        if (events == null) return;
        if (events.getCode() == 25) {
            // tradeNo is empty when doWXPay never sent a request, for example in box mode.
            // hideLoading still runs here so no indicator is left showing.
            if (TextUtils.isEmpty(tradeNo)) {
                ToastUtil.showToast("查询订单失败");
                hideLoading();
                return;
            }
            queryOrderStatus(new IResponseView<OrderStatusBean>() {
                @Override
                public void onSuccess(OrderStatusBean orderStatusBean) {
                    super.onSuccess(orderStatusBean);
                    hideLoading();
                    // Only status 1 counts as paid; a null body, null data or any other status
                    // shows the failure toast.
                    if (orderStatusBean != null && orderStatusBean.getData() != null
                            && orderStatusBean.getData().getStatus() == 1) {
                        // The dialog cannot be dismissed with back or an outside touch, so the
                        // user has to confirm the re-login.
                        new XPopup.Builder(VipAndPenActivity.this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false)
                                .asConfirm("", "支付成功，请重新登录", "", "确认", () -> {
                                    // User data, files, the database and cached contacts are
                                    // cleared before login opens, so the next session starts
                                    // without the old account's data; the RongIM session is logged
                                    // out last.
                                    UserManager.cleanUser();
                                    FileManager.cleanFile();
                                    AppDatabase.getInstance().clear();
                                    TemporaryEntity.getInstance().clearMapContact();
                                    TemporaryEntity.getInstance().clearMapRecentContact();
                                    finish();
                                    LoginActivity.startActivity(VipAndPenActivity.this);
                                    RongIM.getInstance().logout();
                                }, null, true).show();
                    } else {
                        ToastUtil.showToast("支付失败");
                    }
                }

                @Override
                public void onFailure(String code, String failureMessage) {
                    super.onFailure(code, failureMessage);
                    hideLoading();
                    ToastUtil.showToast(failureMessage);
                }
            });

        }
    }

    /**
     * 微信支付
     */
    private void doWXPay(OrderBean data) {
        if (WindowUtil.boxMode()) {
            // Shows the order's code URL as a QR code; tradeNo is not stored on this path, so a
            // later code-25 event reports a failed query.
            new XPopup.Builder(this).asCustom(new QrCodePop(this, data.getData().getWxOrderInfo().getCodeUrl(), null)).show();
            return;
        }
        // tradeNo and the loading indicator are set only when a request will actually be sent; the
        // indicator stays up until onEvent hides it.
        if (api != null && api.isWXAppInstalled()) {
            tradeNo = data.getData().getOut_trade_no();
            showLoading();
            PayReq request = new PayReq();
            request.appId = data.getData().getWxOrderInfo().getAppid();
            request.partnerId = data.getData().getWxOrderInfo().getPartnerid();
            request.prepayId = data.getData().getWxOrderInfo().getPrepayid();
            // A fixed package value for the app payment request. The other fields are copied
            // unchanged from the server's signed order so that the signature still matches.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = data.getData().getWxOrderInfo().getNoncestr();
            request.timeStamp = data.getData().getWxOrderInfo().getTimestamp();
            request.sign = data.getData().getWxOrderInfo().getSign();
            api.sendReq(request);
        } else {
            ToastUtil.showToast("未安装微信客户端");
        }
    }

    /**
     * Posts JSON with the user id, the item id and source "2"; the reply reaches the callback as
     * an OrderBean.
     */
    public void doPayOrder(String userId, String vipId, IResponseView<OrderBean> orderBeanIResponseView) {
        new RequestParams()
                .setUrl(GlobalUrl.API_CREATE_ORDER)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(OrderBean.class)
                .addParams("userId", userId)
                .addParams("vip", vipId)
                .addParams("source", "2")
                .setOnResponse(orderBeanIResponseView)
                .request();
    }

    /**
     * Appends tradeNo to the status path, so call this only after doWXPay has set it; onEvent
     * checks for that before calling.
     */
    public void queryOrderStatus(IResponseView<OrderStatusBean> orderStatusBeanIResponseView) {
        new RequestParams()
                .setUrl(GlobalUrl.API_CHECK_ORDER_STATUS + tradeNo)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(OrderStatusBean.class)
                .setOnResponse(orderStatusBeanIResponseView)
                .request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter; this activity sends its requests through RequestParams directly.
        return null;
    }
}
