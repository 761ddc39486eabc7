/*
 * Shows a list of modules that can be activated and activates one with a code entered in the list.
 * The list holds a single "CT" entry, which starts as active when its stored status is 2. When the
 * adapter reports a submitted code, moduleActivation posts it along with the user id. On success
 * the activity stores status 2 and the returned term of use, marks the row active, shows a popup
 * and sets isActive. After that, back or the title bar returns to MainActivity instead of just
 * finishing.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qualezo.note.adapter.ModuleActivationAdapter;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.ModuleActivationBean;
import com.qualezo.note.common.OnModuleActivationCallback;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.widget.pop.ActivationSuccessPop;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityModuleActivationBinding;

/**
 * 激活 / 附加功能 激活页面
 */
public class ModuleActivationActivity extends BaseActivity<IBasePresenter, ActivityModuleActivationBinding> {


    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, ModuleActivationActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Built in initData. The success callback reads rows from it by position, so it must exist
     * before any activation reply arrives.
     */
    private ModuleActivationAdapter adapter;
    /**
     * Set only after a successful activation and never reset, so one success changes every later
     * exit from this screen.
     */
    private boolean isActive;

    /**
     * Back skips the default handling and always goes through onFinish.
     */
    @Override
    public void onBackPressed() {
        onFinish();
    }

    private void onFinish() {
        // 激活完成跳转首页
        if (isActive) {
            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
            // this one included, are cleared.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setOnClickListener(this::onFinish);
        List<ModuleActivationBean> list = new ArrayList<>();
        // Status 2 is the same value this file writes after a successful activation, so a module
        // activated earlier shows as active at start.
        list.add(new ModuleActivationBean("CT", R.mipmap.module_activation_assist_search, UserManager.getModuleActivationStatus("CT") == 2, ""));
        adapter = new ModuleActivationAdapter(list).setOnActivatingCallback(new OnModuleActivationCallback() {
            @Override
            public void onResult(int position, String type, String code) {
                // 激活
                showLoading();
                moduleActivation(type, code, new IResponseView<BaseStringBean>() {
                    @Override
                    public void onSuccess(BaseStringBean bean) {
                        super.onSuccess(bean);
                        hideKeyboard();
                        // 激活完成
                        hideLoading();

                        // 设置已激活状态
                        isActive = true;
                        UserManager.saveModuleActivationStatus(type, 2);
                        // 保存本地使用时长
                        UserManager.saveTermOfUse(NumberUtil.parseLong(bean.getData()));

                        // The row is fetched by the position the adapter reported when the code
                        // was submitted, so the list must keep its order while the request is
                        // pending.
                        ModuleActivationBean activationBean = adapter.getData().get(position);
                        activationBean.setActivating(false);
                        activationBean.setActive(true);
                        // Only the affected row is redrawn.
                        adapter.notifyItemChanged(position);

                        showSuccessDialog();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        ToastUtil.showToast(errorMsg);

                        // On failure the loading dialog is hidden so the user can try again; the
                        // row's activating state is not touched here.
                        hideLoading();
                    }
                });
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * 成功提示窗口
     */
    private void showSuccessDialog() {
        // Touching outside and pressing back are both disabled, so the popup can only be closed
        // from within itself.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new ActivationSuccessPop(this))
                .show();
    }

    /**
     * 激活模块
     * @param productType   激活类型
     * @param productCode   激活码
     * @param iResponse   请求回调
     */
    private void moduleActivation(String productType, String productCode, IResponseView<BaseStringBean> iResponse) {
        // Sends userId, productType and productCode as a JSON POST. The reply is parsed into
        // BaseStringBean, and its data string is then read as a long term of use.
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_ACTIVATION)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("userId", UserManager.getUserId())
                .addParams("productType", productType)
                .addParams("productCode", productCode)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; this activity makes its request directly.
        return null;
    }
}
