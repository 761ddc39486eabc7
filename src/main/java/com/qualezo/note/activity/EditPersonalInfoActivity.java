/*
 * Lets a user edit their display name, gender and portrait, then uploads the result through the
 * presenter and caches the returned profile locally and in the Rong IM user cache. A save click
 * validates the name and, if a new portrait was picked, first uploads the image; the returned URL
 * is preloaded with Glide and then passed to the data upload together with the name and gender
 * captured at click time. Without a new portrait the data upload runs directly with an empty URL.
 * On success the screen either closes or, for the add-team path, opens the team-join screen for a
 * result, and a RESULT_OK from it moves on to the main screen.
 */
package com.qualezo.note.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.qualezo.note.bean.EditPersonalInfoBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.popup.PopupGender;
import com.qualezo.note.popup.PopupPic;
import com.qualezo.note.presenter.EditPersonalInfoPresenter;
import com.qualezo.note.util.GlideEngine;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageFileCropEngine;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.EditPersonalInfoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityEditPersonalInfoBinding;

public class EditPersonalInfoActivity extends BaseActivity<EditPersonalInfoPresenter, ActivityEditPersonalInfoBinding> implements EditPersonalInfoView {

    /**
     * Read from the "newUser" extra; chooses the save button label, whether the add-team button
     * shows, and is passed on to the team-join screen.
     */
    private boolean isNewUser; //是否是刚完善信息的新用户
    /**
     * Gender and name are captured in clickSave and kept in fields because the portrait path only
     * calls uploadData later, from the Glide listener in uploadPortraitSuccess.
     */
    private String gender;
    private String name;
    /**
     * Set only once the camera or album flow returns a cropped image (or by onSetFileUrl); while
     * it is null, saving skips the portrait upload.
     */
    private File filePortrait;


    @Override
    protected EditPersonalInfoPresenter createPresenter() {
        return new EditPersonalInfoPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        isNewUser = getIntent().getBooleanExtra("newUser", false);
        mBinding.tvEditPersonalInfoSave.setText(isNewUser ? "立即体验" : "保存");
        // The add-team button is visible only for a new user who is a teacher; otherwise it is
        // GONE in box mode, so it takes no space, and INVISIBLE elsewhere, so it still holds its
        // space in the layout.
        mBinding.tvEditPersonalInfoAddTeam.setVisibility(isNewUser && UserManager.isTeacher() ? View.VISIBLE : WindowUtil.boxMode() ? View.GONE : View.INVISIBLE);
        setInfo();
    }

    private void setInfo() {
        String portrait = UserManager.getUserIcon();
        String name = UserManager.getUserName();
        mBinding.tvPersonalInfoPhone.setText(UserManager.getUserPhone());
        mBinding.etPersonalInfoName.setText(name);
        mBinding.tvPersonalInfoGender.setText(UserManager.getGender());
        if (portrait != null && portrait.length() > 0) {
            ImageLoader.loadImagePortrait(mContext, portrait, mBinding.ivPersonalInfoPortrait);
        } else {
            // Without a portrait image, the last two characters of the name are drawn as a
            // placeholder, e.g. "ABCDE" shows "DE" while "AB" or "A" shows as is.
            String sub = name.length() > 2 ? name.substring(name.length() - 2) : name;
            mBinding.tvPersonalInfoNameOnPortrait.setText(sub);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleEditPersonalInfo.setOnClickListener(this::finish);
        mBinding.tvPersonalInfoGender.setOnClickListener(view -> showGenderPopup());
        // Type 1 makes a successful save continue to the team-join screen instead of closing.
        mBinding.tvEditPersonalInfoAddTeam.setOnClickListener(view -> clickSave(1));
        mBinding.tvPersonalInfoPortrait.setOnClickListener(view -> {
            // Clearing focus and hiding the keyboard first keeps the keyboard from staying over
            // the bottom popup.
            mBinding.etPersonalInfoName.clearFocus();
            WindowUtil.hideKeyboard(mActivity);
            showPicPopup();
        });
        mBinding.tvEditPersonalInfoSave.setOnClickListener(view -> {
            mBinding.etPersonalInfoName.clearFocus();
            WindowUtil.hideKeyboard(mActivity);
            clickSave(0);
        });
    }


    //返回结果成功时跳转首页
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only reached as the result of the team-join screen started in uploadDataSuccess; any
        // other result code leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            MainActivity.startActivity(mActivity);
            finish();
        }
    }

    /**
     * 请选择性别：男、女
     */
    private void showGenderPopup() {
        // The window is dimmed while the popup shows and restored to full opacity by the dismiss
        // listener.
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        PopupGender popupGender = new PopupGender(mActivity);
        popupGender.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupGender.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1f));
        // The chosen gender is only written to the text view; clickSave reads it back from there.
        popupGender.setSelectGenderListener(gender -> mBinding.tvPersonalInfoGender.setText(gender));
    }

    /**
     * 选择拍照或者照片
     */
    private void showPicPopup() {
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        PopupPic popupPic = new PopupPic(mActivity);
        popupPic.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupPic.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1f));
        popupPic.setSelectPicListener(new PopupPic.SelectPicListener() {
            @Override
            public void onClickCamera() {
                PictureSelector.create(EditPersonalInfoActivity.this)
                        .openCamera(SelectMimeType.ofImage())
                        .setCropEngine(new ImageFileCropEngine())
                        .forResultActivity(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // getCutPath is the cropped image's path, since both flows run
                                // through ImageFileCropEngine; only the first result is used.
                                String path = result.get(0).getCutPath();
                                filePortrait=new File(path);
                                ImageLoader.loadImagePortrait(mActivity, path, mBinding.ivPersonalInfoPortrait);
                                // Hides the two-character name placeholder so it does not overlap
                                // the new image.
                                mBinding.tvPersonalInfoNameOnPortrait.setVisibility(View.GONE);
                            }
                            @Override
                            public void onCancel() {
                            }
                        });
            }

            @Override
            public void onClickAlbum() {
                PictureSelector.create(EditPersonalInfoActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isDirectReturnSingle(true)
                        .setCropEngine(new ImageFileCropEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                String path = result.get(0).getCutPath();
                                filePortrait=new File(path);
                                ImageLoader.loadImagePortrait(mActivity, path, mBinding.ivPersonalInfoPortrait);
                                mBinding.tvPersonalInfoNameOnPortrait.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
    }

    /**
     * 点击保存
     *
     * @param type 0:保存 1：添加团队
     */
    @SuppressLint("CheckResult")
    private void clickSave(int type) {
        name = mBinding.etPersonalInfoName.getText().toString();
        gender = mBinding.tvPersonalInfoGender.getText().toString();
        // Name checks run before any upload, so an empty name or one with a listed symbol,
        // whitespace control character or emoji starts no network call.
        if (name == null || name.length() == 0) {
            ToastUtil.showToast(getString(R.string.input_name));
            return;
        } else if (isSpecialChar(name) || isHasEmoji(name)) {
            ToastUtil.showToast("名字中包含特殊字符。");
            return;
        }
        // The portrait goes first; its URL comes back in uploadPortraitSuccess, which then uploads
        // the data. Failure ends in uploadPortraitFailure and no data is sent.
        if (filePortrait != null) {
            showLoadingWithHint("正在上传头像");
            mPresenter.uploadPortrait(filePortrait, type);
        } else {
            showLoading();
            mPresenter.uploadData("", name, gender, type);
        }
    }

    public static boolean isSpecialChar(String str) {
        // Matches any one ASCII or full-width punctuation mark from the set, a space or
        // underscore, or a newline, carriage return or tab; find() reports a match anywhere in the
        // string.
        String regEx = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(str);
        return mat.find();
    }

    //是否包含表情
    private boolean isHasEmoji(String reviewerName) {
        // Three character classes, two over surrogate-pair ranges and one over a range in the
        // basic plane; any single match counts.
        Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]");
        Matcher matcher = pattern.matcher(reviewerName);
        return matcher.find();
    }

    @Override
    public void onShowPicture(Bitmap bitmap) {
        super.onShowPicture(bitmap);
    }

    @Override
    public void onSetFileUrl(String fileUrl) {
        HLog.e("fileUrl:" + fileUrl);
        super.onSetFileUrl(fileUrl);
        // Replaces the pending portrait with a file at the given path, so the next save uploads
        // that file.
        filePortrait = new File(fileUrl);
    }

    //数据上传成功
    @Override
    public void uploadDataSuccess(int type,EditPersonalInfoBean editPersonalInfoBean) {
        // A response without data returns before anything is stored, the toast shown or the
        // loading indicator hidden.
        if (editPersonalInfoBean == null || editPersonalInfoBean.getData() == null) {
            return;
        }
        HLog.e("上传成功");
        ToastUtil.showToast(getString(R.string.submit_success));
        hideLoading();
        EditPersonalInfoBean.DataBean dataBean = editPersonalInfoBean.getData();
        // The server's values overwrite the local user record, so the name and icon read back
        // below are the server's, not the typed ones.
        UserManager.saveUserId(dataBean.getId());
        UserManager.saveUserIcon(dataBean.getUserIcon());
        UserManager.saveUserName(dataBean.getName());
        UserManager.saveRongToken(dataBean.getRongToken());
        FileManager.saveCurreatUserId("" + dataBean.getId());
        UserManager.saveGender(dataBean.getGender());

        String groupId = UserManager.getCurrentGroupId();
        //刷新本人融云头像名称
        UserInfo userinfo = RongUserInfoManager.getInstance().getUserInfo(UserManager.getUserId() + (!TextUtils.isEmpty(groupId) ? "_" + groupId : ""));
        // The cache is refreshed only for an already cached entry whose name, portrait presence or
        // portrait string differs from the saved values.
        if (userinfo != null && (!TextUtils.equals(userinfo.getName(), UserManager.getUserName()) || userinfo.getPortraitUri() == null || !TextUtils.equals(userinfo.getPortraitUri().toString(), UserManager.getUserIcon()))) {
            HLog.e("edit userinfo refresh icon " + UserManager.getUserIcon() + " --- name " + UserManager.getUserName());
            userinfo.setName(UserManager.getUserName());
            userinfo.setPortraitUri(Uri.parse(UserManager.getUserIcon()));
            RongUserInfoManager.getInstance().refreshUserInfoCache(userinfo);
        }
        if (type == 0) {
            finish();
        } else {
            // The result comes back through onActivityResult, which opens the main screen on
            // RESULT_OK.
            JoinNewTeamActivity.startActivityForResult(this, isNewUser);
        }
    }

    //数据上传失败
    @Override
    public void uploadDataFailure(String errorMsg) {
        HLog.e("上传失败");
        ToastUtil.showToast(errorMsg);
        hideLoading();
    }

    @Override
    public void uploadPortraitSuccess(int type,String url) {
        //url 就是头像图片路径
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                mPresenter.uploadData(url, name, gender, type);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                mPresenter.uploadData(url, name, gender, type);
                return true;
            }
        }).preload();
    }

    @Override
    public void uploadPortraitFailure(String errorMsg) {
        HLog.e("头像上传失败");
        ToastUtil.showToast(errorMsg);
        hideLoading();
    }

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, EditPersonalInfoActivity.class));
    }

}
