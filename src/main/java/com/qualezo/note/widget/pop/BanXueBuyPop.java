/*
 * Shows a bottom sheet offering two purchase options. A checkbox switches the shown price and
 * button text between 298 and 1598. Submit dismisses the sheet and reports the checkbox state to
 * the listener.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

import top.renrero.note.R;
import top.renrero.note.databinding.PopBanXueBuyBinding;

public class BanXueBuyPop extends BottomPopupView {
    private PopBanXueBuyBinding mBinding;
    private OnSubmitListener listener;

    public BanXueBuyPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopBanXueBuyBinding.bind(getPopupImplView());
        // Checked means the 1598 option and unchecked the 298 one. The submit text is filled from
        // the vip_buy format string with the bare number.
        mBinding.purchase.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mBinding.price.setText(isChecked ? "¥1598" : "¥298");
            mBinding.submit.setText(String.format(getResources().getString(R.string.vip_buy), isChecked ? "1598" : "298"));
        });
        // The sheet is dismissed even when no listener has been set.
        mBinding.submit.setOnClickListener(v -> {
            dismiss();
            if (null != listener)
                listener.onResult(mBinding.purchase.isChecked());
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_ban_xue_buy;
    }

    /**
     * Returns this, so it can be chained onto the constructor before showing.
     */
    public BanXueBuyPop setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onResult receives true when the 1598 option is checked.
     */
    public interface OnSubmitListener {
        void onResult(boolean isAll);
    }
}
