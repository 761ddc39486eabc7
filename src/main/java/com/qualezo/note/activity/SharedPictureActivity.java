/*
 * Displays the bitmap held in the static `BitmapUtil.mBitmapShared` and lets the user save it or
 * share it to WeChat and WeChat Moments through the Umeng share board. The bitmap must be stored
 * there before `startActivity` is called, since the screen receives no extras. `initData` builds
 * the share board once, and `setListener` wires the back, download and share buttons to finish,
 * save and open it.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.BitmapUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import top.renrero.note.databinding.ActivitySharedPictureBinding;

public class SharedPictureActivity extends BaseActivity<IBasePresenter, ActivitySharedPictureBinding> {

    private ShareAction mShareAction;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, SharedPictureActivity.class));
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is created, because this screen makes no presenter calls.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no stored bitmap the image view is left empty, but the save and share actions still
        // read the same static field when tapped.
        if (BitmapUtil.mBitmapShared != null) {
            mBinding.ivSharedPicture.setImageBitmap(BitmapUtil.mBitmapShared);
        }
        // The board only lists the two platforms. Picking one builds a new `ShareAction` for that
        // platform, with the bitmap read at tap time.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    UMImage localImg = new UMImage(mActivity, BitmapUtil.mBitmapShared);
                    // The same bitmap doubles as the thumbnail.
                    UMImage thumb = new UMImage(mActivity, BitmapUtil.mBitmapShared);
                    localImg.setThumb(thumb);//图标缩略图
                    new ShareAction(mActivity).withMedia(localImg)
                            .setPlatform(share_media)
                            .share();
                });
    }

    @Override
    void setStatusBarColor(int statusColor) {
        super.setStatusBarColor(statusColor);
        // Lays the content out under the status bar and makes the bar transparent, so the picture
        // reaches the top edge.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        setAndroidNativeLightStatusBar(false);
    }

    @Override
    void setAndroidNativeLightStatusBar(boolean dark) {
        super.setAndroidNativeLightStatusBar(dark);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivSharedPictureBack.setOnClickListener(v -> finish());
        // The millisecond timestamp gives each save a distinct file name, so repeated saves do not
        // reuse one name.
        mBinding.ivSharedPictureDownload.setOnClickListener(v -> BitmapUtil.saveBitmap(BitmapUtil.mBitmapShared, "分享图片" + System.currentTimeMillis(), "保存成功，请到相册查看"));
        mBinding.ivSharedPictureShared.setOnClickListener(v -> mShareAction.open());
    }
}
