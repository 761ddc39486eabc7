/*
 * A bottom popup with two options that exclude each other. Picking one checks it, unchecks the
 * other, fills the submit label from the vip_buy format string with that option's literal, and
 * stores type 1 or 2. Submit hands the stored type to the listener set through
 * setOnSelectListener. The popup does not dismiss itself.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import top.renrero.note.R;
import top.renrero.note.databinding.PopVipBuyBinding;

/**
 * 购买vip
 */
public class VipBuyPop extends BottomPopupView {
    public VipBuyPop(@NonNull Context context) {
        super(context);
    }

    private OnSelectListener listener;
    /**
     * Starts at 0 and becomes 1 when onCreate simulates the first click, so submit never reports 0
     * once the view exists.
     */
    private int type;//1实体笔，2虚拟笔
    private PopVipBuyBinding mBinding;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_vip_buy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopVipBuyBinding.bind(getPopupImplView());

        mBinding.vipReal.setOnClickListener(v -> {
            mBinding.vipReal.setChecked(true);
            mBinding.vipVirtual.setChecked(false);
            // The literal "780" is inserted as the argument of the vip_buy format string; the
            // other option uses "380".
            mBinding.btVipBuySubmit.setText(String.format(getResources().getString(R.string.vip_buy),"780"));
            type = 1;
        });

        mBinding.vipVirtual.setOnClickListener(v -> {
            mBinding.vipReal.setChecked(false);
            mBinding.vipVirtual.setChecked(true);
            mBinding.btVipBuySubmit.setText(String.format(getResources().getString(R.string.vip_buy),"380"));
            type = 2;
        });

        // Simulating a click makes the first option the default, so the label is filled and type
        // is 1 before the user touches anything.
        mBinding.vipReal.performClick();

        mBinding.btVipBuySubmit.setOnClickListener(v -> {
            if (listener != null) {
                // With no listener set, submit does nothing.
                listener.onResult(type);
            }
        });

    }

    /**
     * Returns this for chaining; the listener is read at click time, so it can be set before or
     * after showing.
     */
    public VipBuyPop setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSelectListener {
        void onResult(int type);
    }


}
