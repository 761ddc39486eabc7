/*
 * Shows a centered popup after activation. Go-on and close only dismiss it, while finish starts
 * MainActivity.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.qualezo.note.activity.MainActivity;
import com.lxj.xpopup.core.CenterPopupView;

import top.renrero.note.R;
import top.renrero.note.databinding.PopActivationSuccessBinding;

public class ActivationSuccessPop extends CenterPopupView {
    private PopActivationSuccessBinding mBinding;
    private Context context;

    public ActivationSuccessPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopActivationSuccessBinding.bind(getPopupImplView());
        mBinding.goOn.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.finish.setOnClickListener(v -> {
            // Unlike the other two buttons, this handler does not call dismiss() itself.
            MainActivity.startActivity(context);
        });
        mBinding.close.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_activation_success;
    }
}
