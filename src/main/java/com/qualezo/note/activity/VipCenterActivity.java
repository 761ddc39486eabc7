/*
 * Shows the membership packages in a pager, lets the user pay for one through WeChat, and then
 * checks that the payment went through and refreshes the user's tier. initData sets up the pay API
 * and asks the presenter for packages. processVipType marks each package as buyable using
 * currentUserVipType. The submit button, or the adapter's pay click, sends the selected package to
 * the presenter to create an order. onGetOrderSuccess keeps that order in currentOrder. An
 * EventBus event with code 25 then triggers an order status query. A paid status leads to a new
 * VIP info fetch, which saves the tier and reloads the packages.
 */
package com.qualezo.note.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.qualezo.note.adapter.VipGoodsAdapter;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.OrderBean;
import com.qualezo.note.bean.OrderStatusBean;
import com.qualezo.note.bean.VipBean;
import com.qualezo.note.bean.VipGoodsServerBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.presenter.VipCenterPresenter;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.PermissionUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.VipCenterView;
import com.qualezo.note.widget.CommonDialog;
import com.qualezo.note.widget.pop.QrCodePop;
import com.qualezo.note.widget.transforms.IndicatorView;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityVipCenterBinding;

/**
 * Receives presenter results through VipCenterView and pay clicks from package pages through
 * OnPayClickListener.
 */
public class VipCenterActivity extends BaseActivity<VipCenterPresenter, ActivityVipCenterBinding> implements VipCenterView, VipGoodsAdapter.OnPayClickListener {


    /**
     * Created on the first successful package load and reused when packages are loaded again.
     */
    private VipGoodsAdapter adapter;
    /**
     * Package list from the last server response; pager positions index into it.
     */
    private List<VipGoodsServerBean.VipType> vipGoodsList;
    private String expireDate;
    /**
     * Launches this screen with the user id and type under the extra keys "id" and "type".
     */
    public static void startActivity(Context mContext, String userId, String type) {
        Intent starter = new Intent(mContext, VipCenterActivity.class);
        starter.putExtra("id", userId);
        starter.putExtra("type", type);
        mContext.startActivity(starter);
    }
    /**
     * Reloaded from UserManager on every onResume and passed to the presenter when an order is
     * placed.
     */
    private String userId;
    /**
     * Set in onGetOrderSuccess and read in onEventRecive; if the completion event arrives before
     * any order exists, the stored null is passed on.
     */
    private OrderBean currentOrder;//需要全局存下来，否则后期无法查询订单状态。
    private String userName;
    /**
     * Starts at 0 and is updated in onResume and onGetVipInfoSuccess; processVipType compares
     * package types against it.
     */
    private int currentUserVipType = 0;//当前用户的会员等级
    @Override
    protected VipCenterPresenter createPresenter() {
        return new VipCenterPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        //注册微信支付平台
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        mBinding.ivVipCenterBack.setOnClickListener(this);
        mBinding.btVipBuySubmit.setOnClickListener(this);
        mBinding.btVipBuyDocall.setOnClickListener(this);
        mBinding.layoutTitle.setTitle("会员中心");
        mBinding.layoutTitle.setOnClickListener(() -> finish());
        mBinding.bvVipGoodsInfo.setAutoPlay(false);
        mBinding.bvVipGoodsInfo.setIndicator(new IndicatorView(this)
                .setIndicatorStyle(2));
        mBinding.bvVipGoodsInfo.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reads the page index from the banner itself, not from the callback's position
                // argument.
                int currentPager = mBinding.bvVipGoodsInfo.getCurrentPager();
                runOnUiThread(() -> {
                    // The bounds check covers the case where a page is selected before the list
                    // has arrived or after it has shrunk.
                    if (vipGoodsList != null && currentPager < vipGoodsList.size()) {
                        // The rights area is cleared first because fillVipRightsView only appends
                        // rows; without this, rights from earlier pages would pile up.
                        mBinding.llVipGoodsRightDescArea.removeAllViews();
                        // The selected package is kept in vipGoods so the submit click in onClick
                        // knows what to buy.
                        vipGoods = vipGoodsList.get(currentPager);
                        fillVipRightsView(vipGoods);
                        if (vipGoods.isCanBuy()) {//如果此套餐可以被购买
                            // The button text is the vip_goods_submit format filled with the
                            // package's discounted price; packages that are not buyable get a
                            // fixed label.
                            mBinding.btVipBuySubmit.setText(String.format(getString(R.string.vip_goods_submit), vipGoods.getDiscountedPrice()));
                        } else {
                            mBinding.btVipBuySubmit.setText(R.string.vip_goods_can_not_pay);
                        }
                    }
                });
            }
        });
        // Packages are requested before the EventBus registration, so any event posted in between
        // is not delivered here.
        mPresenter.getVipGoods();
        EventBus.getDefault().register(this);
    }

    /**
     * Inflates one row per rights string and appends it; a null package or an empty rights list
     * adds nothing.
     */
    private void fillVipRightsView(VipGoodsServerBean.VipType vipGoods) {
        if (vipGoods != null) {
            List<String> rights = vipGoods.getRights();
            if (rights != null && rights.size() > 0) {
                for (String desc : rights) {
                    View view = View.inflate(this, R.layout.item_vip_good_right, null);
                    TextView right = (TextView) view.findViewById(R.id.tv_vip_good_right_desc);
                    right.setText(desc);
                    mBinding.llVipGoodsRightDescArea.addView(view);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_vip_center_back:
                finish();
                break;
            case R.id.bt_vip_buy_submit://去开通
                // vipGoods stays null until a page has been selected, and nothing is ordered for
                // packages that are not marked buyable.
                if (vipGoods != null && vipGoods.isCanBuy()) {//如果套餐可以被购买
                    mPresenter.doPay(userId, vipGoods);
                }
                break;
            case R.id.bt_vip_buy_docall://联系我们
                doCall();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading user data on each resume picks up changes made while this screen was in the
        // background.
        userName = UserManager.getUserName();
        userId = UserManager.getUserId();
        String userIcon = UserManager.getUserIcon();
        if (userIcon != null && userIcon.length() > 0) {
            mBinding.tvVipCenterNameOnPortrait.setVisibility(View.GONE);
            ImageLoader.loadImage(mContext, UserManager.getUserIcon(), mBinding.ivVipCenterPortrait);
            mBinding.ivVipCenterPortrait.setVisibility(View.VISIBLE);
        } else {//没有头像时在头像位置显示名字
            String name = "";
            // Shows the last two characters of the name in the portrait; for example, "abcde"
            // becomes "de", and names of two characters or fewer are shown whole.
            if (userName.length() <= 2) {
                name = userName;
            }else {
                name = userName.substring(userName.length() - 2);
            }
            mBinding.ivVipCenterPortrait.setBackgroundResource(R.drawable.ic_circle);
            mBinding.tvVipCenterNameOnPortrait.setVisibility(View.VISIBLE);
            mBinding.tvVipCenterNameOnPortrait.setText(name);
        }
        mBinding.tvVipCenterName.setText(userName);
        // If no VIP data is cached, the previous tier value is kept, which is 0 on first launch.
        VipBean vipBean = UserManager.getUserVip();
        if (vipBean != null) {
            currentUserVipType = vipBean.getType();
        }
        // The tier icon is looked up after the tier is refreshed, so it matches the cached VIP
        // level.
        mBinding.ivVipCenterVipLevelIcon.setImageResource(getResourceIdByType(currentUserVipType));
    }

    @Override
    void setStatusBarColor(int whiteColor) {
        super.setStatusBarColor(whiteColor);
        // On API 21 and above, the layout draws under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置根布局的参数
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Asks for dark status bar icons so they stay visible over the light header.
        setAndroidNativeLightStatusBar(true);
    }

    @Override
    public void onGoodsInfoSuccess(VipGoodsServerBean vipGoodsListBean) {
        if (vipGoodsListBean != null) {
            // The expiry date is shown in the end-time view once the response has been handled.
            expireDate = vipGoodsListBean.getData().getExpireDate();//过期时间
            if (adapter == null) {
                adapter = new VipGoodsAdapter(this);
                adapter.setOnPayClickListener(this);
            }
            // Runs before the list goes to the adapter, so the buyable flags are already set when
            // the pages bind.
            processVipType(vipGoodsListBean);//设置各套餐是否可以购买
            vipGoodsList = vipGoodsListBean.getData().getVipTypes();
            // A null or empty list leaves the pager and its old adapter data unchanged.
            if (vipGoodsList != null && !vipGoodsList.isEmpty()) {
                adapter.setNewData(vipGoodsListBean.getData().getVipTypes());
                mBinding.bvVipGoodsInfo.setAdapter(adapter);
            }
            mBinding.tvVipEndTime.setText(expireDate);
        }
    }

    /**
     * Never sets canBuy to false, so a package that is not upgraded keeps the flag from the
     * response. For example, with the switch on and current tier 2, packages of types 1, 2 and 3
     * end up with only type 3 forced buyable.
     */
    private void processVipType(VipGoodsServerBean vipGoodsListBean) {
        //根据开关和当前会员等级设置套餐是否可以购买
        if (vipGoodsListBean == null
                || vipGoodsListBean.getData() == null
                || vipGoodsListBean.getData().getVipTypes() == null) {
            return;
        }
        // When the switch is off, the tier check is skipped and every package becomes buyable.
        if (!vipGoodsListBean.getData().isOpen()) {//开关关闭时
            for (VipGoodsServerBean.VipType vipType : vipGoodsListBean.getData().getVipTypes()) {
                vipType.setCanBuy(true);
                //全都设置为可以买
            }
            return;
        }
        for (VipGoodsServerBean.VipType vipType : vipGoodsListBean.getData().getVipTypes()) {
            if (vipType.getType() > currentUserVipType) {//此套餐的档次高于当前的套餐档次，可以被购买
                vipType.setCanBuy(true);
            }
        }
    }

    @Override
    public void onGoodsInfoFail(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onGetOrderSuccess(OrderBean orderBean) {
        if (orderBean != null) {
            currentOrder = orderBean;
            // compareTo ignores scale, so a return fee of 0.00 counts as zero and goes straight to
            // payment; a fee of 5.00 shows the dialog first.
            if (orderBean.getData().getReturn_fee().compareTo(BigDecimal.ZERO) > 0) {//返还的钱数大于0的话，将有弹窗
                showRebournDialog(orderBean);
            } else {//不用弹窗，直接调取微信支付页面
                doWXPay(orderBean);
            }
        }
    }

    /**
     * Confirming the dialog starts payment; cancelling only closes it, and the order stays in
     * currentOrder without being paid.
     */
    private void showRebournDialog(OrderBean orderBean) {
        if (orderBean == null) {
            return;
        }
        CommonDialog dialog = new CommonDialog(this);
        dialog.setOnMenuClickListener(new CommonDialog.OnMenuClickListener() {
            @Override
            public void onSubmitClicked() {
                doWXPay(orderBean);
                dialog.dismiss();
            }

            @Override
            public void onCancelClicked() {
                dialog.dismiss();
            }
        });
        // The title is the vip_goods_rebound_money format filled with the return fee's string
        // form.
        dialog.setData(String.format(getString(R.string.vip_goods_rebound_money),
                orderBean.getData().getReturn_fee().toString()),
                getString(R.string.vip_goods_rebound_money_desc));
        dialog.show();
    }

    /////////////////////////////////////////////////////微信支付///////////////////////////////
    private IWXAPI api;

    private void doWXPay(OrderBean orderBean) {
        //二维码弹窗逻辑（魔盒版本适用）
        if (WindowUtil.boxMode()) {
            new XPopup.Builder(this).asCustom(new QrCodePop(this, orderBean.getData().getWxOrderInfo().getCodeUrl(), null)).show();
            return;
        }
        if (api != null && api.isWXAppInstalled()) {
            // The loading indicator stays up until the code-25 event hides it in onEventRecive.
            showLoading();
            PayReq req = new PayReq();
            req.appId = orderBean.getData().getWxOrderInfo().getAppid();
            req.partnerId = orderBean.getData().getWxOrderInfo().getPartnerid();
            req.prepayId = orderBean.getData().getWxOrderInfo().getPrepayid();
            // The pay SDK expects this fixed package value for app payments; the other fields come
            // from the server's signed order.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = orderBean.getData().getWxOrderInfo().getNoncestr();
            req.timeStamp = orderBean.getData().getWxOrderInfo().getTimestamp();
            req.sign = orderBean.getData().getWxOrderInfo().getSign();
            // The result is not returned here; it arrives later as an EventBus event.
            api.sendReq(req);
        } else {
            ToastUtil.showToast("未安装微信客户端");
        }
    }

    /**
     * 微信支付完成后回调上来，查询订单状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRecive(EventBean events){
        if (events == null) {
            return;
        }
        // Only code 25 is handled; every other event code is ignored.
        if (events.getCode() == 25) {
            hideLoading();
            // The status query uses the order stored by onGetOrderSuccess, because the event
            // itself carries no order.
            mPresenter.queryOderNum(currentOrder);
        }
    }


    @Override
    public void onGetOrderFail(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }


    /**
     * The package selected in the pager; both onClick and onPayClicked use it to place orders.
     */
    private VipGoodsServerBean.VipType vipGoods;
    @Override
    public void onGetVipInfoSuccess(VipBean vipBean) {
        //更新会员等级，然后重新获取套餐
        if (vipBean != null) {
            currentUserVipType = vipBean.getType();
            // Only the icon update is posted to the UI thread; the tier field itself is written
            // directly.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.ivVipCenterVipLevelIcon.setImageResource(
                            getResourceIdByType(currentUserVipType));
                }
            });
            // Saving the tier lets the next onResume read it from UserManager.
            UserManager.saveUserVip(vipBean);
            // Reloading the packages makes processVipType recompute the buyable flags against the
            // new tier.
            mPresenter.getVipGoods();
            // Tells other subscribers, through event code 23, that the VIP info has changed.
            EventBus.getDefault().post(new EventBean(23));
        }
    }

    @Override
    public void onCheckOrderStatusSuccess(OrderStatusBean orderStatusBean) {
        // Only status 1 triggers a VIP refresh; any other status, or a missing body, does nothing.
        if (orderStatusBean != null
                && orderStatusBean.getData() != null
                && orderStatusBean.getData().getStatus() == 1) {//订单状态是支付完成
            mPresenter.getUserVipInfo();
        }
    }

    @Override
    public void onCheckOrderStatusFail(String errorMsg) {

    }

    @Override
    public void onGetVipInfoFail(String errorMsg) {

    }

    /**
     * Request code passed with the call permission request.
     */
    private static final int PERMISSION_CALL = 1006;
    private void doCall() {
        //检测权限
        final int result = checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE);
        // When the permission is already granted, the dialer opens right away; if no activity can
        // handle the intent, a toast is shown instead.
        if (result == PackageManager.PERMISSION_GRANTED) {
            try {
                //开启拨号窗口
                Intent intent = new Intent();
                intent.setAction(  Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+"5550100"));
                startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showToast("设备不支持该功能");
            }
        } else {
            // The listener is set right after the request; onAllow opens the same dial intent as
            // the granted branch.
            requestPermission(new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_CALL);
            setPermissionList(new BasePermissionActivity.PermissionListener() {
                @Override
                public void onAllow(int permissionCode) {
                    HLog.e("授权了所有权限");
                    try {
                        //开启拨号窗口
                        Intent intent = new Intent();
                        intent.setAction(  Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+"5550100"));
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.showToast("设备不支持该功能");
                    }
                }

                @Override
                public void onRefuse(int permissionCode) {
                    HLog.e("拒绝了权限");
                    ToastUtil.showToast("您拒绝了权限。");
                }

                @Override
                public void onRefuseAndDoNotAsk(int permissionCode) {
                    HLog.e("拒绝了权限不再访问");
                    // When the user has refused and chosen not to be asked again, this dialog can
                    // send them to the app's permission settings.
                    AlertDialog.Builder builder =  new AlertDialog.Builder(mActivity);
                    builder.setTitle("权限设置");
                    builder.setMessage("需要电话权限才可正常使用");
                    builder.setPositiveButton("去授权",(di,i)->{
                        PermissionUtil.skipPermissionPage(mActivity);
                        di.dismiss();
                    });
                    builder.setNegativeButton("取消",(di, i )->{
                        di.dismiss();
                    });
                    builder.show();
                }
            });
        }
    }

    @Override
    public void onPayClicked(VipGoodsServerBean.VipType goods) {
        if (goods != null) {
            // A null goods argument is ignored; otherwise the order is placed for vipGoods, the
            // package selected in the pager.
            mPresenter.doPay(userId, vipGoods);
        }
    }

    /**
     * Maps tiers 0 to 4 to their icons; any other value, such as -1 or 7, falls back to the level
     * 0 icon.
     */
    private int getResourceIdByType(int currentUserVipType) {
        if (currentUserVipType == 0) {
            return R.mipmap.icon_vip_level_0;
        } else if (currentUserVipType == 1) {
            return R.mipmap.icon_vip_level_1;
        } else if (currentUserVipType == 2) {
            return R.mipmap.icon_vip_level_2;
        } else if (currentUserVipType == 3) {
            return R.mipmap.icon_vip_level_3;
        } else if (currentUserVipType == 4) {
            return R.mipmap.icon_vip_level_4;
        }
        return R.mipmap.icon_vip_level_0;
    }
}
