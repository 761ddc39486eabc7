/*
 * Gives every screen its shared setup. onCreate reflectively inflates the view binding named by
 * the second type argument and sets it as the content. It then calls createPresenter, initData and
 * setListener in that order, and registers a local receiver for offline-import and
 * calendar-reminder broadcasts. The class also keeps a lazily created loading popup, and a chain
 * of permission and Bluetooth-enable checks that ends by handing a pen device to the application
 * object. Its touch handling hides the soft keyboard when a tap lands outside the focused
 * EditText.
 */
package com.qualezo.note.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.CalendarServerBean;
import com.qualezo.note.bean.ExpireCalendarBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.popup.LoadingPopupWindow;
import com.qualezo.note.popup.ResultPopup;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.HLog;
import com.qualezo.note.view.IBaseView;
import com.qualezo.note.widget.broadcast.LocalBroadcastUtil;
import com.githang.statusbar.StatusBarCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import top.renrero.note.R;

/**
 * W must be the second type argument written directly on the concrete subclass's superclass,
 * because onCreate reads the binding class from index 1 of it.
 */
public abstract class BaseActivity<T extends IBasePresenter, W extends ViewBinding> extends BaseTakePictureActivity
        implements IBaseView, View.OnClickListener {
    public boolean firstCome = true;
    protected W mBinding;
    /**
     * These request codes identify which step answered: 10 for storage permission, 20 for coarse
     * location and 30 for the Bluetooth-enable screen.
     */
    protected static final int PERMISSION_REQUEST1 = 10;
    protected static final int PERMISSION_REQUEST2 = 20;
    protected static final int REQUEST_BLUETOOTH_ENABLE = 30;
    protected static final int REQUEST_SEARCH_DEVICE = 40;
    protected T mPresenter;

    private LoadingPopupWindow mLoading;
    public boolean loadAllData;

    private ResultPopup resultPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // mContext is set before setStatusBarColor, because that method casts mContext to
        // Activity.
        mActivity = this;
        mContext = this;

        setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        // For example, BanXueTeacherIntroduceActivity yields BaseActivity<IBasePresenter,
        // ActivityBanXueTeacherIntroduceBinding>. Index 1 is the binding class, and its static
        // inflate(LayoutInflater) is invoked with a null receiver. A class that extends another
        // subclass would get that subclass as its generic superclass instead.
        Type superclass = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[1];
        try {
            Method binding = ((Class) type).getDeclaredMethod("inflate", LayoutInflater.class);
            mBinding = (W) binding.invoke(null, getLayoutInflater());
            setContentView(mBinding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // The presenter is created before initData, so initData can rely on both mPresenter and
        // mBinding.
        mPresenter = createPresenter();
        initData(savedInstanceState);
        setListener();
        LocalBroadcastUtil.registerReceiver(this, mReceiver, "CODE_RECEIVE_OFFLINE_DATA", "CODE_CALENDAR_MESSAGE");
    }

    /**
     * Both branches lay content under the status bar. Passing true also asks for dark status-bar
     * icons.
     */
    void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * One popup is created lazily and reused. Showing it is posted to the decor view, and any
     * exception thrown while showing is ignored.
     */
    void showLoading() {
        if (null != mActivity && !mActivity.isDestroyed()) {
            if (null == mLoading) {
                mLoading = new LoadingPopupWindow(mActivity);
            }
            if (!mLoading.isShowing()) {
                getWindow().getDecorView().post(() -> {
                    try {
                        mLoading.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    } catch (Exception ignored) {

                    }
                });
            }
        }
    }

    /**
     * The hint is used only when the popup is created. If a loading popup already exists, its
     * earlier text stays.
     */
    void showLoadingWithHint(String hint) {
        if (null != mActivity && !mActivity.isDestroyed()) {
            if (null == mLoading) {
                mLoading = new LoadingPopupWindow(mActivity, hint);
            }
            if (!mLoading.isShowing()) {
                getWindow().getDecorView().post(() -> {
                    try {
                        mLoading.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    } catch (Exception ignored) {

                    }
                });
            }
        }
    }

    /**
     * Clearing mLoading makes the next showLoading build a fresh popup. When mLoading is null the
     * outer catch absorbs the error, so this can be called when nothing is shown, as onDestroy
     * does.
     */
    void hideLoading() {
        try {
            mLoading.getViewRoot().post(() -> {
                try {
                    mLoading.dismiss();
                    mLoading = null;
                } catch (Exception ignored) {

                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Each call builds a new ResultPopup and replaces the reference to any earlier one.
     */
    void showResultPopup(String tip) {
        if (null != mActivity && !mActivity.isDestroyed()) {
            resultPopup = new ResultPopup(mActivity, tip);
            getWindow().getDecorView().post(() -> {
                try {
                    resultPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                } catch (Exception ignored) {
                }
            });
        }
    }

    void setStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor((Activity) mContext, color, true);
    }

    /**
     * A null or empty argument does nothing; otherwise every given view is routed to onClick.
     */
    protected void getOnClicksViewList(View... views) {
        if (views == null) return;
        if (views.length == 0) return;
        for (View t : views) {
            t.setOnClickListener(this);
        }
    }

    /**
     * These hold the target device across the asynchronous permission and Bluetooth steps. They
     * are cleared once the device has been handed to MyApplication.
     */
    private String deviceName, deviceAddress;

    /**
     * Step one of the chain: without storage permission, it requests the permission with code 10
     * and returns without reaching later steps.
     */
    public void deviceConnect(String deviceName, String deviceAddress) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST1);
            return;
        }
        deviceConnect2();
    }

    /**
     * Step two: coarse location, requested with code 20 when it is missing.
     */
    private void deviceConnect2() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST2);
            return;
        }
        deviceConnect3();
    }

    /**
     * Step three: if there is no adapter or it is off, the state receiver is registered and the
     * user is asked to enable Bluetooth. The connection then happens in the receiver instead of
     * here.
     */
    private void deviceConnect3() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (null == adapter || !adapter.isEnabled()) {
            registerReceiver(receiver, filter);
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, REQUEST_BLUETOOTH_ENABLE);
            return;
        }
        HLog.e("Dot 2");
        MyApplication.getInstance().deviceConnect(deviceName, deviceAddress);
        deviceName = deviceAddress = null;
    }

    private final IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ERROR is the fallback when the extra is absent, and it never matches STATE_ON.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (BluetoothAdapter.STATE_ON == state) {
                // The receiver unregisters itself on the first ON state, so later toggles do not
                // connect again.
                unregisterReceiver(this);
                HLog.e("Dot 1");
                MyApplication.getInstance().deviceConnect(deviceName, deviceAddress);
                deviceName = deviceAddress = null;
            }
        }
    };

    /**
     * This is empty, so subclasses calling super.onClick get no side effect.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * @return true表示隐藏键盘，false表示不隐藏键盘。
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // The test uses window coordinates on both sides, with strict comparisons. For example,
        // with left 100 and width 200, right is 300, so x = 300 counts as outside and returns
        // true. A null or non-EditText view returns false.
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    public void hideKeyboard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS is used, and the method does nothing when no view has focus.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 点击键盘之外的部分隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // MyConversationActivity skips the keyboard-hiding logic entirely.
        if (this instanceof MyConversationActivity) {
            return super.dispatchTouchEvent(ev);
        }
        // Only ACTION_DOWN is checked. Clearing focus as well as hiding the keyboard keeps the
        // EditText from holding focus after an outside tap.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (v != null && imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    v.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract T createPresenter();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading popup when the screen goes away.
        hideLoading();
    }

    /**
     * This is the timestamp of the last accepted calendar broadcast, used for the 5-second
     * throttle. It starts at 0, so the first broadcast passes.
     */
    private long receiveTime = 0;
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "CODE_RECEIVE_OFFLINE_DATA":
                    //笔记本离线导入完成
                    Intent it = new Intent(BaseActivity.this, PenOfflineActivity.class);
                    // CLEAR_TOP with SINGLE_TOP brings an existing PenOfflineActivity forward
                    // instead of stacking another one.
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(it);
                    break;
                case "CODE_CALENDAR_MESSAGE":
                    //有日程提醒消息
                    if (System.currentTimeMillis() - receiveTime > 5000) {
                        receiveTime = System.currentTimeMillis();
                        new RequestParams().setUrl(GlobalUrl.API_EXPIRE_CALENDAR)
                                .setMethod(RequestMethod.POST_JSON)
                                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                                .setOnResponseClass(ExpireCalendarBean.class)
                                .setOnResponse(new IResponseView<ExpireCalendarBean>() {
                                    @Override
                                    public void onSuccess(ExpireCalendarBean bean) {
                                        super.onSuccess(bean);
                                        CalendarServerBean.ScheduleListBean msgBean = null;
                                        // Each expired schedule item launches DialogActivity with
                                        // type 2. The flags let an existing DialogActivity on top
                                        // receive the later items instead of a new one being
                                        // stacked for each.
                                        for (CalendarServerBean.ScheduleListBean m : bean.getData()) {
                                            msgBean = m;
                                            startActivity(new Intent(BaseActivity.this, DialogActivity.class)
                                                    .putExtra("type", 2)
                                                    .putExtra("data", msgBean)
                                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                        }
                                    }

                                    @Override
                                    public void onFailure(String code, String msg) {
                                        // Failures only go to the base response handler; the user
                                        // sees nothing here.
                                        super.onFailure(code, msg);
                                    }
                                }).request();
                    }
                    break;
            }
        }
    };


}
