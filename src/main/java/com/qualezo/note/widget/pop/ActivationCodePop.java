/*
 * Shows a centered popup in which the user enters an activation code for the product type passed
 * in. Sure validates that the field is not empty, then POSTs user id, type and code as JSON. On
 * success it stores activation status 2 for that type, saves the term of use parsed from the
 * response data and dismisses. On failure it toasts the server message and stays open. The
 * question link opens the code-getting screen for the same type.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qualezo.note.activity.ModuleActivationCodeGetActivity;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.ToastUtil;
import com.lxj.xpopup.core.CenterPopupView;

import top.renrero.note.R;
import top.renrero.note.databinding.PopActivationCodeBinding;

public class ActivationCodePop extends CenterPopupView {
    private final String type;
    private final Context context;
    private PopActivationCodeBinding mBinding;

    public ActivationCodePop(@NonNull Context context, String type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding can only be made after super.onCreate(), once the popup has inflated the
        // layout from getImplLayoutId().
        mBinding = PopActivationCodeBinding.bind(getPopupImplView());
        mBinding.question.setOnClickListener(v -> {
            ModuleActivationCodeGetActivity.startActivity(context, type);
        });
        mBinding.cancel.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.sure.setOnClickListener(v -> {
            // An empty field shows a hint toast and sends no request.
            if (TextUtils.isEmpty(mBinding.code.getText())) {
                ToastUtil.showToast(R.string.product_activation_active_hint);
                return;
            }
            moduleActivation(type, mBinding.code.getText().toString(), new IResponseView<BaseStringBean>() {
                @Override
                public void onSuccess(BaseStringBean baseBean) {
                    super.onSuccess(baseBean);
                    ToastUtil.showToast("激活成功");
                    UserManager.saveModuleActivationStatus(type, 2);
                    // The response data string is parsed to a long and stored as the term of use.
                    UserManager.saveTermOfUse(NumberUtil.parseLong(baseBean.getData()));
                    // The popup stays open on failure, so the user can correct the code and retry.
                    ActivationCodePop.this.dismiss();
                }

                @Override
                public void onFailure(String code, String msg) {
                    super.onFailure(code, msg);
                    ToastUtil.showToast(msg);
                }
            });
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_activation_code;
    }


    /**
     * Builds a JSON POST against the app API base URL. The response is parsed into BaseStringBean
     * and handed to the given callback.
     */
    private void moduleActivation(String type, String code, IResponseView<BaseStringBean> iResponseView) {
        new RequestParams().setUrl(GlobalUrl.API_MODULE_ACTIVATION)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("userId", UserManager.getUserId())
                .addParams("productType", type)
                .addParams("productCode", code)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(iResponseView)
                .request();
    }
}
