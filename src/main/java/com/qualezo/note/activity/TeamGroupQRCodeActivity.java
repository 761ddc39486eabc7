/*
 * Shows a group's QR code card with its name and avatar, and lets the user share or save the card
 * as an image. When the screen opens, the presenter requests a team code. On success the code is
 * wrapped in a QRBean of type "group" and drawn into the card. Sharing and saving both capture the
 * clTeamQrCode container as a bitmap, so the result is the card as it looks at that moment. Saving
 * first requests write access to external storage, and the permission listener then saves, warns,
 * or offers to open the settings page.
 */
package com.qualezo.note.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.qualezo.note.bean.CreateTeamCodeBean;
import com.qualezo.note.bean.QRBean;
import com.qualezo.note.presenter.TeamGroupQRCodePresenter;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.PermissionUtil;
import com.qualezo.note.util.QRCodeUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.TeamGroupQRCodeView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import top.renrero.note.databinding.ActivityTeamGroupQrcodeBinding;

public class TeamGroupQRCodeActivity extends BaseActivity<TeamGroupQRCodePresenter,
        ActivityTeamGroupQrcodeBinding> implements TeamGroupQRCodeView {

    private String groupId;
    private String title;
    private String teamName;
    private String icon;
    private ShareAction mShareAction;

    public static void startActivity(Context mContext, String title, String teamName, String icon, String groupId) {
        Intent intent = new Intent(mContext, TeamGroupQRCodeActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("title", title);
        intent.putExtra("teamName", teamName);
        intent.putExtra("icon", icon);
        mContext.startActivity(intent);
    }

    @Override
    protected TeamGroupQRCodePresenter createPresenter() {
        return new TeamGroupQRCodePresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupId");
        title = getIntent().getStringExtra("title");
        teamName = getIntent().getStringExtra("teamName");
        icon = getIntent().getStringExtra("icon");

        mBinding.tvNameTeamQrCode.setText(teamName);
        mBinding.layoutTitleTeamQrCode.setTitle(title);

        // With no icon, the avatar shows the last two characters of the team name: "Alpha" shows
        // "ha", a name of two or fewer characters is shown whole, and an empty name shows nothing.
        if (TextUtils.isEmpty(icon)) {
            // 无头像时显示团队名的后两个字
            String name = "";
            if (!TextUtils.isEmpty(teamName)) {
                name = teamName.length() <= 2 ? teamName : teamName.substring(teamName.length() - 2);
            }
            mBinding.tvNameOnPortraitTeamQrCode.setText(name);
        } else {
            // The text is cleared so no initials remain over the loaded image.
            mBinding.tvNameOnPortraitTeamQrCode.setText(null);
            ImageLoader.loadImage(this, icon, mBinding.ivPortraitTeamQrCode);
        }

        //友盟分享
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    // The screenshot is taken when a platform is picked, so it includes the QR
                    // only if onCodeSuccess has already drawn it.
                    Bitmap bitmap = BitmapUtil.screenShot(mBinding.clTeamQrCode);

                    UMImage image = new UMImage(mActivity, bitmap);
                    // The same bitmap serves as both the full image and its thumbnail.
                    UMImage thumb = new UMImage(mActivity, bitmap);
                    image.setThumb(thumb);
                    new ShareAction(mActivity)
                            .withMedia(image)
                            .setPlatform(share_media)
                            .share();
                });

        // The code request is made after the share board is built; the QR image appears only once
        // onCodeSuccess arrives.
        mPresenter.createTeamCode(groupId);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleTeamQrCode.setOnClickListener(this::finish);
        //保存二维码图片
        mBinding.tvSaveTeamQrCode.setOnClickListener(view ->
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0));
        //打开分享面板
        mBinding.tvSharedTeamQrCode.setOnClickListener(view -> {
            mShareAction.open();
        });

        setPermissionList(new BasePermissionActivity.PermissionListener() {
            @Override
            public void onAllow(int permissionCode) {
                HLog.e("授权了所有权限");
                // The capture is saved under a fixed name prefix plus groupId, and the success
                // message is passed to saveBitmap along with it.
                Bitmap bitmap = BitmapUtil.screenShot(mBinding.clTeamQrCode);
                BitmapUtil.saveBitmap(bitmap,"团队二维码"+groupId,"保存群二维码成功。");
            }

            @Override
            public void onRefuse(int permissionCode) {
                HLog.e("拒绝了权限");
                ToastUtil.showToast("您拒绝了权限。");
            }

            @Override
            public void onRefuseAndDoNotAsk(int permissionCode) {
                HLog.e("拒绝了权限不再访问");
                // Reached when the permission was refused with "don't ask again". The positive
                // button opens the system permission page through PermissionUtil; the negative
                // button only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);//提示框
                builder.setTitle("权限设置");
                builder.setMessage("需要蓝牙及位置权限才可正常使用");
                builder.setPositiveButton("去授权", (dialog, which) -> {
                    PermissionUtil.skipPermissionPage(mActivity);//跳转到权限设置Activity
                    dialog.dismiss();
                });
                builder.setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.show();//弹出窗
            }
        });
    }

    @Override
    public void onCodeSuccess(CreateTeamCodeBean teamCodeBean) {
        // A null result leaves the QR image empty.
        if (teamCodeBean != null) {
            QRBean qrBean = new QRBean("group", teamCodeBean.getData().getTeamCode());
            // runOnUiThread makes the ImageView update on the main thread whichever thread
            // delivers this callback. The bitmap side is 180dp converted to pixels, for example
            // 540px at density 3.
            runOnUiThread(() ->
                    mBinding.ivTeamQrCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(qrBean.toString(), WindowUtil.dp2px(mContext, 180.0f))));
        }
    }

    @Override
    public void onCodeFail(String str) {

    }

}
