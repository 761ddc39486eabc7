/*
 * Hosts the settings screen: a list of rows that onClick routes to other screens, web pages, a
 * system settings page, popups or an update service, plus a recommendation switch whose state is
 * stored per user. The cache size and the update status are read into row tips, and the update tip
 * is refreshed on every resume. Logging out goes through a confirmation popup and then the
 * presenter. Only the presenter's success callback wipes local user data, the database and the
 * in-memory contact maps before moving to the login screen.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.popup.LogoutPopup;
import com.qualezo.note.popup.TipPopup;
import com.qualezo.note.presenter.SystemSettingPresenter;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.service.CheckUpdateService;
import com.qualezo.note.util.CacheClean;
import com.qualezo.note.util.SharedUtils.SharedPreferenceUtils;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.SystemSettingView;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivitySystemSettingBinding;

public class SystemSettingActivity extends BaseActivity<SystemSettingPresenter, ActivitySystemSettingBinding> implements SystemSettingView {

    /**
     * Read once in initData and reused by the switch listener, so the recommendation flag is read
     * and saved under the same user key.
     */
    private String currentUserId;

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, SystemSettingActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected SystemSettingPresenter createPresenter() {
        return new SystemSettingPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each view passed here has a matching case in the onClick switch below.
        getOnClicksViewList(mBinding.itemAccountSecurity, mBinding.itemNotification, mBinding.itemCommentsAndFeedback, mBinding.itemCleanCache, mBinding.itemAbout, mBinding.itemUserProtocol,
                mBinding.itemPrivacyProtocol, mBinding.itemPermissionDescription, mBinding.itemCheckUpdate, mBinding.itemThirdPartyInformationManifest, mBinding.itemAccountLogout, mBinding.tvItemLogout);

        currentUserId = FileManager.getCurreatUserId();
        mBinding.switchRecommend.setChecked(FileManager.getCustomRecommend(currentUserId));
        // The tip shows the cache size as CacheClean reports it when the screen is created; it is
        // read again after a clean.
        mBinding.itemCleanCache.setTip2(CacheClean.getInstance().getCacheSize());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, so the row picks up any version status stored while the
        // screen was hidden, for example by the update service started from the check-update row.
        // If a newer version is flagged, the row is highlighted and shows that version name
        // through the newest_version format; otherwise the highlight is removed and the
        // latest_version text is shown.
        if (SharedPreferenceUtils.getVersionStatus(this)) {
            mBinding.itemCheckUpdate.showColor();
            mBinding.itemCheckUpdate.setTip2(String.format(getString(R.string.newest_version), SharedPreferenceUtils.getVersionName(this)));
        } else {
            mBinding.itemCheckUpdate.hideColor();
            mBinding.itemCheckUpdate.setTip2(getString(R.string.latest_version));
        }
    }

    @Override
    public void setListener() {
        super.setListener();

        mBinding.layoutTitleSystemSetting.setOnClickListener(this::finish);

        // Each toggle is written straight to FileManager under currentUserId; no presenter or
        // server call is made here.
        mBinding.switchRecommend.setOnCheckedChangeListener((buttonView, isChecked) -> FileManager.saveCustomRecommend(currentUserId, isChecked)
        );
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The base onClick has already run; any id without a case falls to default and nothing
        // more happens.
        switch (view.getId()) {
            case R.id.item_account_security:
                // 账号与安全
                AccountSecurityActivity.startActivity(mContext);
                break;
            case R.id.item_notification:
                // 通知
                WindowUtil.notificationSetting(this);
                break;
            case R.id.item_comments_and_feedback:
                // 评论与反馈
                FeedBackActivity.startActivity(mActivity);
                break;
            case R.id.item_clean_cache:
                // 清除缓存
                showCleanCachePop();
                break;
            case R.id.item_about:
                // 关于我们
                AboutUsActivity.startActivity(mContext);
                break;
            case R.id.item_user_protocol:
                // 用户协议
                WebActivity.startActivity(mContext, GlobalUrl.API_USER_PROTOCOL, getString(R.string.user_protocol));
                break;
            case R.id.item_privacy_protocol:
                // 隐私协议
                WebActivity.startActivity(mContext, GlobalUrl.API_PRIVACY_PROTOCOL, getString(R.string.privacy_protocol));
                break;
            case R.id.item_permission_description:
                // 权限说明
                WebActivity.startActivity(mContext, GlobalUrl.API_PERMISSION_DESCRIPTION, getString(R.string.permission_description));
                break;
            case R.id.item_check_update:
                // 检查更新
                Intent intent = new Intent(this, CheckUpdateService.class);
                Utils.startService(this, intent.putExtra("boolean", true));
                break;
            case R.id.item_third_party_information_manifest:
                // 第三方信息清单
                WebActivity.startActivity(mContext, GlobalUrl.API_THIRD_PARTY_INFORMATION_MANIFEST, getString(R.string.third_party_information_manifest));
                break;
            case R.id.item_account_logout:
                // 注销
                WebActivity.startActivity(mContext, GlobalUrl.API_ACCOUNT_LOGOUT, getString(R.string.account_logout));
                break;
            case R.id.tv_item_logout:
                // 退出登录
                showLogoutPopup();
                break;
            default:
                break;
        }
    }

    private void showLogoutPopup() {
        // The window background is dimmed to half alpha while the popup shows, and the dismiss
        // listener restores full alpha.
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        LogoutPopup logoutPopup = new LogoutPopup(mActivity);
        logoutPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        logoutPopup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1f));
        logoutPopup.setClickListener(() -> {
            // 退出登录
            showLoading();
            mPresenter.logout();
        });
    }

    private void showCleanCachePop() {
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        TipPopup tipPopup = new TipPopup(mActivity);
        tipPopup.setTip("是否要清除缓存？", "");
        tipPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tipPopup.setClickListener(new TipPopup.ClickListener() {
            @Override
            public void onClickSure() {
                // The size is read again after deleting, so the row tip shows the value after
                // cleaning rather than the one from initData.
                CacheClean.getInstance().deleteCache();
                mBinding.itemCleanCache.setTip2(CacheClean.getInstance().getCacheSize());
                ToastUtil.showToast("清除成功");
            }

            @Override
            public void onClickCancel() {

            }
        });
        tipPopup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1f));
    }

    /**
     * 退出成功
     */
    @Override
    public void logoutSuccess() {
        // Local state is cleared only after the presenter reports success: user data, stored
        // files, the app database, then both contact maps held by TemporaryEntity.
        hideLoading();
        ToastUtil.showToast(getString(R.string.logout_success));

        // 清除登录信息
        UserManager.cleanUser();
        FileManager.cleanFile();

        // 清除数据库
        AppDatabase.getInstance().clear();
        TemporaryEntity.getInstance().clearMapContact();
        TemporaryEntity.getInstance().clearMapRecentContact();

        // 页面跳转
        finish();
        LoginActivity.startActivity(mActivity);

        // 注销融云
        RongIM.getInstance().logout();

        // 广播登出
        EventBus.getDefault().post(new EventBean(22));
    }

    /**
     * 退出失败
     */
    @Override
    public void logoutFailure() {
        // A failed logout touches no local data, so the stored user stays in place.
        hideLoading();
        ToastUtil.showToast(getString(R.string.logout_failure));
    }
}
