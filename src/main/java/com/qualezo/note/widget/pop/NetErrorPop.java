/*
 * Shows a centered network-error notice whose confirm button simply closes it.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import top.renrero.note.R;
import top.renrero.note.databinding.PopNetErrorBinding;

public class NetErrorPop extends CenterPopupView {

    public NetErrorPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding is only needed here, so it stays a local rather than a field.
        PopNetErrorBinding mBinding = PopNetErrorBinding.bind(getPopupImplView());
        mBinding.sure.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_net_error;
    }


}
