/*
 * Shows a centered popup for a product type. Its logo depends on the type, and its code button
 * swaps this popup for an ActivationCodePop of the same type.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import top.renrero.note.R;
import top.renrero.note.databinding.PopActivationCodeReBinding;

public class ActivationCodeRePop extends CenterPopupView {
    private final String type;
    private final Context context;

    public ActivationCodeRePop(@NonNull Context context, String type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopActivationCodeReBinding mBinding = PopActivationCodeReBinding.bind(getPopupImplView());
        // Only type "CO" gets the study drawable. "CT" and any other value, including null, get
        // the search drawable.
        int res = !TextUtils.equals(type, "CT") && TextUtils.equals(type, "CO") ? R.mipmap.module_activation_code_assist_study_re : R.mipmap.module_activation_code_assist_search_re;
        // The drawable is placed on top of the logo view, the second of the four compound
        // positions.
        mBinding.logo.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
        mBinding.code.setOnClickListener(v -> {
            // The popup is dismissed first, and a new code-entry popup is built on the same
            // context and type.
            dismiss();
            new XPopup.Builder(context)
                    .asCustom(new ActivationCodePop(context, type))
                    .show();
        });
        mBinding.close.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_activation_code_re;
    }
}
