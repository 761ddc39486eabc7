/*
 * Scans QR codes with the camera through a CaptureHelper tied to the preview surface and the
 * finder overlay, or reads one from a gallery image. Callers start it with startActivityForResult.
 * initData creates the helper and asks for camera and storage permission. The helper's lifecycle
 * follows the activity's onResume, onPause and onDestroy, and a granted permission resumes it
 * again. MyApplication.scanFlag is true only between onResume and onPause.
 */
package com.qualezo.note.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.qualezo.note.application.MyApplication;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.GlideEngine;
import com.qualezo.note.util.QRCodeHelper;
import com.qualezo.note.util.ToastUtil;
import com.king.zxing.CaptureHelper;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityScanBinding;

public class ScanActivity extends BaseActivity<IBasePresenter, ActivityScanBinding> {

    private CaptureHelper mCaptureHelper;
    /**
     * Request code for the permission request in initData, checked in onAllow to restart the
     * camera.
     */
    private static final int PERMISSION_CAMERA = 1004;

    public static void startActivity(Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, ScanActivity.class);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mCaptureHelper = new CaptureHelper(this, mBinding.svScan, mBinding.finderViewQrCode);
        // The helper's onCreate has to run before the onResume calls from the lifecycle and the
        // permission callback.
        mCaptureHelper.onCreate();
        // Vibrates on a hit and stops after one result instead of scanning continuously.
        mCaptureHelper.vibrate(true).continuousScan(false);

        // Camera and storage are asked for in one request under the same code, so onAllow runs
        // once for both.
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA);

    }

    // 扫码界面沉浸式状态栏
    @Override
    void setStatusBarColor(int resId) {
        super.setStatusBarColor(resId);
        // Lays the content out behind a transparent status bar so the camera preview fills the
        // screen; only on API 21 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 将状态栏颜色设置为透明色
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setAndroidNativeLightStatusBar(false);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivScanBack.setOnClickListener(v -> finish());

        mBinding.ivScanLocal.setOnClickListener(v -> {
            chooseLocalPic();
        });

        setPermissionList(new BasePermissionActivity.PermissionListener() {

            @Override
            public void onAllow(int permissionCode) {// 授权了
                if (PERMISSION_CAMERA == permissionCode) {
                    // The lifecycle onResume may have run before permission was granted, so the
                    // helper is resumed again once the camera is allowed.
                    mCaptureHelper.onResume();
                }
            }

            @Override
            public void onRefuse(int permissionCode) {// 拒绝了权限
                // Refusal only shows a toast; the scanner stays open without a working camera.
                ToastUtil.showToast(R.string.request_permission_failure);
            }

            @Override
            public void onRefuseAndDoNotAsk(int permissionCode) {// 拒绝了权限、不再访问
                ToastUtil.showToast(R.string.request_permission_failure);
            }
        });
    }

    /**
     * 选择本地图片
     */
    private void chooseLocalPic() {
        // Opens the gallery for images only, with no camera tile, single selection, and an
        // immediate return on the first pick.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty or null result, or a null item, ends silently.
                        if (null == result || result.size() < 1) {
                            return;
                        }
                        LocalMedia localMedia = result.get(0);
                        if (null == localMedia) {
                            return;
                        }
                        // The image's real file path goes to QRCodeHelper for recognition.
                        QRCodeHelper.recognizerQRCode(ScanActivity.this, localMedia.getRealPath());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The global flag is set before the camera resumes and cleared on pause, marking when the
        // scan screen is in front.
        MyApplication.scanFlag = true;
        mCaptureHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.scanFlag = false;
        mCaptureHelper.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is passed to the helper before the default handling; the null check covers
        // touches before initData has created it.
        if (mCaptureHelper != null) {
            mCaptureHelper.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the helper exists only after initData.
        if (mCaptureHelper != null) {
            mCaptureHelper.onDestroy();
        }
    }

    /**
     * The screen needs no presenter, so none is created.
     */
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }


}
