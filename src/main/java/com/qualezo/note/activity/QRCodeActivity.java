/*
 * Shows a QR code generated from the "strCode" intent extra, next to the current user's name and
 * avatar, and lets the user share or save a screenshot of that user-info block. The two static
 * starters fill the intent that initData reads back. initData draws the code and the profile, then
 * builds the share board. setListener ties the save button to a storage-permission request, and
 * the permission listener does the saving. Sharing and saving both capture clUserInfoContainer at
 * the moment they run, so the image matches what is on screen.
 */
package com.qualezo.note.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.qualezo.note.bean.QRBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.PermissionUtil;
import com.qualezo.note.util.QRCodeUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityQrcodeBinding;

public class QRCodeActivity extends BaseActivity<IBasePresenter, ActivityQrcodeBinding> {

    private String title;
    private String tip;
    private String strCode;
    private ShareAction mShareAction;

    /**
     * Passes only a title and tip and no "strCode" extra, so strCode read in initData is null on
     * this path.
     */
    public static void startActivityAddTeamMember(Context mContext) {
        Intent intent = new Intent(mContext, QRCodeActivity.class);
        intent.putExtra("title", mContext.getString(R.string.qr_code_title_add_team_member));
        intent.putExtra("tip", mContext.getString(R.string.qr_code_tip_add_team_member));
        mContext.startActivity(intent);
    }

    /**
     * The string form of a QRBean built from "personal" and the user id becomes the payload
     * encoded in the QR image.
     */
    public static void startActivitySelfCode(Context mContext) {
        QRBean qrBean = new QRBean("personal", UserManager.getUserId());
        Intent intent = new Intent(mContext, QRCodeActivity.class);
        intent.putExtra("title", mContext.getString(R.string.qr_code_title_my_code));
        intent.putExtra("tip", mContext.getString(R.string.qr_code_tip_my_code));
        intent.putExtra("strCode", qrBean.toString());
        mContext.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        tip = getIntent().getStringExtra("tip");
        strCode = getIntent().getStringExtra("strCode");

        mBinding.layoutTitleQrCode.setTitle(title);
        mBinding.tvTipQrCode.setText(tip);
        // 生成二维码
        mBinding.ivQrCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(strCode, WindowUtil.dp2px(mContext, 180)));
        // 头像、昵称
        String userIcon = UserManager.getUserIcon();
        String userName = UserManager.getUserName();
        mBinding.tvNameQrCode.setText(userName);
        // Without an icon, the portrait shows text in its place: the last two characters of the
        // name. A five-character name "abcde" shows "de", and names of two characters or fewer
        // show whole.
        if (userIcon == null || userIcon.length() <= 0) {
            String substring = userName;
            if (userName.length() > 2) {
                substring = userName.substring(userName.length() - 2);
            }
            mBinding.tvNameOnPortraitQrCode.setText(substring);
        } else {
            // With an icon, the image is loaded and the placeholder text is hidden so it does not
            // cover the picture.
            ImageLoader.loadImage(mContext, UserManager.getUserIcon(), mBinding.ivPortraitQrCode);
            mBinding.tvNameOnPortraitQrCode.setVisibility(View.GONE);
        }
        // UM
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    // Runs after the user picks a platform on the board, which lists only WeChat
                    // and WeChat Moments. The screenshot is taken now, so the shared image matches
                    // the view as it is currently drawn.
                    Bitmap bitmap = BitmapUtil.screenShot(mBinding.clUserInfoContainer);
                    UMImage image = new UMImage(mActivity, bitmap);
                    // The same bitmap serves as both the image and its thumbnail.
                    image.setThumb(new UMImage(mActivity, bitmap));
                    // A second ShareAction with the chosen platform sends the share; mShareAction
                    // only holds the board.
                    new ShareAction(mActivity).withMedia(image)
                            .setPlatform(share_media)
                            .share();
                });
        // The board opens only from this click; building it in initData does not show it.
        mBinding.tvSharedQrCode.setOnClickListener(v -> mShareAction.open());

    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleQrCode.setOnClickListener(this::finish);

        // Request code 0 is never checked in onAllow, so any granted request leads to a save.
        mBinding.tvSaveQrCode.setOnClickListener(v -> {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        });
        // 权限
        setPermissionList(new BasePermissionActivity.PermissionListener() {

            @Override
            public void onAllow(int permissionCode) {// 授权了
                HLog.e("授权了所有权限");
                // Takes a fresh screenshot of the user-info block and saves it under the name
                // "个人二维码".
                Bitmap bitmap = BitmapUtil.screenShot(mBinding.clUserInfoContainer);
                BitmapUtil.saveBitmap(bitmap, "个人二维码", null);
                ToastUtil.showToast("保存成功，请到相册查看");
            }

            @Override
            public void onRefuse(int permissionCode) {// 拒绝了权限
                HLog.e("拒绝了权限");
                ToastUtil.showToast("您拒绝了权限。");
            }

            @Override
            public void onRefuseAndDoNotAsk(int permissionCode) {// 拒绝了权限、不再访问
                HLog.e("拒绝了权限不再访问");
                // The system will no longer prompt in this case, so the dialog offers to open the
                // app's permission settings page.
                AlertDialog.Builder builder = new AlertDialog.Builder(QRCodeActivity.this.mActivity);
                builder.setTitle("权限设置");
                builder.setMessage("需要存储及位置权限才可正常使用");
                builder.setPositiveButton("去授权", (dialog, which) -> {
                    PermissionUtil.skipPermissionPage(QRCodeActivity.this.mActivity);
                    dialog.dismiss();
                });
                builder.setNegativeButton("取消", (dialog, witch) -> dialog.dismiss());
                builder.show();
            }
        });
    }

    @Override
    protected IBasePresenter createPresenter() {
        // The screen needs no presenter, so none is created.
        return null;
    }
}
