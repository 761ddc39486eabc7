/*
 * Lists nearby Wi-Fi networks, asks for a password when one is tapped, and closes the screen once
 * WifiUtils reports a connection. initData builds the list adapter and WifiUtils, then asks for
 * location and phone-state permissions. Each onResume checks the GPS provider: if it is off, the
 * location settings page opens once; if it is on, Wi-Fi is switched on if needed and a scan fills
 * the list. A granted permission result also starts a scan.
 */
package com.qualezo.note.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.note.adapter.WifiAdapter;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.PermissionUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WifiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.databinding.ActivityWifiBinding;

/**
 * Has no presenter; createPresenter returns null.
 */
public class WifiActivity extends BaseActivity<IBasePresenter, ActivityWifiBinding> implements View.OnClickListener {

    private WifiAdapter myAdapter;
    /**
     * Replaced, not appended to, on every scan.
     */
    private List<ScanResult> wifiList = new ArrayList<>();
    private WifiUtils wifiUtils;
    /**
     * Kept so the connect-success callback can close the password popup.
     */
    private BasePopupView popupView;
    /**
     * Reset once GPS is on, so the settings page can open again if location is later turned off.
     */
    private boolean gpsSettingsOpened;

    @Override
    protected void onResume() {
        super.onResume();
        // Location must be on for scan results. When it is off, this opens the settings page once, and
        // the scan runs on the next onResume after the user comes back.
        if(!getGpsStatus(this)){
            //跳到定位页设置开启
            if (!gpsSettingsOpened) {
                gpsSettingsOpened = true;
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }else {
            gpsSettingsOpened = false;
            startSearchWifi();
        }
    }

    /**
     * If Wi-Fi is off and OpenWifi returns false, no scan runs and the list keeps its old
     * contents.
     */
    private void startSearchWifi(){
        //检测当前是否打开WiFi  没有就尝试打开
        if (wifiUtils.isOpen()) {
            toSearchWiFi();
        } else {
            if (wifiUtils.OpenWifi()) {
                toSearchWiFi();//搜索
            }
        }

    }
    /**
     * Only the GPS provider is checked, so location from the network provider alone counts as off.
     */
    private boolean getGpsStatus(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void initWIfi() {
        wifiUtils = new WifiUtils(this);
        wifiUtils.setonClickListener(new WifiUtils.onConnectListener() {
            @Override
            public void onConnectSuccess() {
                if (popupView != null) {
                    popupView.dismiss();
                }//关闭弹窗
                // A successful connection closes this screen.
                finish();//activity返回
            }

            @Override
            public void onConnectFail() {

            }
        });
    }

    /**
     * The list is read right after the scan is requested, and the adapter data is replaced with
     * it.
     */
    private void toSearchWiFi() {
        wifiUtils.startScan();
        wifiList = wifiUtils.getWifiList();
        myAdapter.setNewData(wifiList);
    }


    @Override
    protected IBasePresenter createPresenter() {
        // A null presenter means the base class gets nothing to bind.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter and WifiUtils must exist before the permission request, because onAllow
        // calls startSearchWifi, which uses both.
        initAdapter();
        initWIfi();
        getPermission();//权限
    }

    private void getPermission() {
        // The listener is set before requestPermission, so the result can find it.
        setPermissionList(new BasePermissionActivity.PermissionListener() {
            @Override
            public void onAllow(int permissionCode) {
                HLog.e("授权了所有权限");
                startSearchWifi();
            }

            @Override
            public void onRefuse(int permissionCode) {
                HLog.e("拒绝了权限");
                ToastUtil.showToast("您拒绝了权限。");
            }

            @Override
            public void onRefuseAndDoNotAsk(int permissionCode) {
                HLog.e("拒绝了权限不再访问");
                AlertDialog.Builder builder =  new AlertDialog.Builder(mActivity);
                builder.setTitle("权限设置");
                builder.setMessage("需要权限才可正常使用");
                builder.setPositiveButton("去授权",(dialog,which)->{
                        PermissionUtil.skipPermissionPage(mActivity);
                    dialog.dismiss();
                });
                builder.setNegativeButton("取消",(dialog, which)->{
                    dialog.dismiss();
                });
                builder.show();
            }
        });
        // Request code 1 is used for this permission group.
        requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION},1);
    }

    private void showDialogs(ScanResult item) {
        // autoDismiss(false) keeps the popup open after confirm; only the connect-success callback
        // closes it, so after a failure it stays on screen.
        popupView = new XPopup.Builder(this)
                .autoDismiss(false).asInputConfirm("连接Wi-Fi", null, "请输入密码", new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        wifiUtils.connectWifi(item, text);
                    }
                })
                .show();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rcWifi.setLayoutManager(linearLayoutManager);
        myAdapter = new WifiAdapter();
        mBinding.rcWifi.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped network is taken from the adapter's current data by position.
                ScanResult item = myAdapter.getData().get(position);
                showDialogs(item);
            }
        });
    }
}
