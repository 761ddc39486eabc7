/*
 * Checks the server for a newer app version and either opens the upgrade screen or records that
 * the app is current. The request sends a fixed version code and a source flag, and on success the
 * response's checkUpdate flag picks the branch. The caller decides through the intent whether an
 * up-to-date result shows a latest_version toast. A failed request always shows its error message
 * as a toast.
 */
package com.qualezo.note.service;

import android.content.Intent;

import com.qualezo.note.activity.UpgradeActivity;
import com.qualezo.note.bean.UpgradeEntity;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.util.SharedUtils.SharedPreferenceUtils;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;

import top.renrero.note.R;

public class CheckUpdateService extends BaseIntentService {

    public CheckUpdateService() {
        super("CheckUpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The "boolean" extra is true only when the caller wants feedback on an up-to-date result.
        // A null intent counts as false.
        final boolean showHint = intent != null && intent.getBooleanExtra("boolean", false);
        // The source parameter is 2 when WindowUtil.boxMode() is true and 1 otherwise. versionCode
        // is always sent as 26.
        new RequestParams()
                .setUrl(GlobalUrl.API_CHECK_UPDATE)
                .setMethod(RequestMethod.GET)
                .addParams("versionCode", 26)
                .addParams("source", WindowUtil.boxMode() ? 2 : 1) // 来源
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(UpgradeEntity.class)
                .setOnResponse(new IResponseView<UpgradeEntity>() {
                    @Override
                    public void onSuccess(UpgradeEntity result) {
                        super.onSuccess(result);
                        UpgradeEntity.DataBean data = result.getData();
                        if (data.isCheckUpdate()) {
                            // 需要更新
                            SharedPreferenceUtils.setUpgradeInfo(CheckUpdateService.this, data);
                            // The upgrade info is saved before the activity starts. NEW_TASK is
                            // needed to launch an activity from a service context. CLEAR_TOP
                            // together with SINGLE_TOP reuses an UpgradeActivity that is already
                            // open instead of stacking another.
                            startActivity(new Intent(CheckUpdateService.this, UpgradeActivity.class)
                                    .putExtra("data", data)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        } else {
                            SharedPreferenceUtils.setVersionStatus(CheckUpdateService.this, false);
                            if (showHint) ToastUtil.showToast(R.string.latest_version);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

}
