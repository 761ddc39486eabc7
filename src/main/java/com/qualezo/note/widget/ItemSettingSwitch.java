/*
 * Inflates the row, reads the title and divider from the ItemSettingSwitch attributes, and
 * installs one checked-change listener that forwards to the current SwitchChangeListener. The
 * mSetting flag is raised around setSwitch, so changes made from code pass through the same
 * listener without reaching the callback. setProhibit and setSwitchUnClick are two separate ways
 * to stop the user turning the switch.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import top.renrero.note.R;
import top.renrero.note.databinding.ItemSettingWithSwitchBinding;

/**
 * Settings row with a title and a switch. Turning the switch by hand tells the change listener;
 * setSwitch only shows a state and tells no one.
 */
public class ItemSettingSwitch extends FrameLayout {
    private final ItemSettingWithSwitchBinding mBinding;
    private SwitchChangeListener mListener;
    /**
     * True only while setSwitch runs; the checked-change listener reads it to tell a change made
     * by code from one made by the user.
     */
    private boolean mSetting;

    public ItemSettingSwitch(Context context) {
        this(context, null);
    }

    public ItemSettingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ItemSettingWithSwitchBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemSettingSwitch);
            mBinding.tvItemSettingWithSwitchTip1.setText(a.getString(R.styleable.ItemSettingSwitch_item_tip1));
            mBinding.viewItemSettingWithSwitch.setVisibility(a.getBoolean(R.styleable.ItemSettingSwitch_item_show_line, true) ? View.VISIBLE : View.GONE);
            a.recycle();
        }
        mBinding.switchItemSettingWithSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // This listener also runs when setChecked changes the state; mSetting filters those
            // calls out, and with no listener set, user changes are dropped.
            if (!mSetting && mListener != null) {
                mListener.onChange(isChecked);
            }
        });
    }

    public void setSwitch(boolean checked) {
        // Works because setChecked runs the checked-change listener before it returns, so the flag
        // is already cleared when this method ends. If checked equals the current state, the
        // listener does not run at all.
        mSetting = true;
        mBinding.switchItemSettingWithSwitch.setChecked(checked);
        mSetting = false;
    }

    public void setSwitchChangeListener(SwitchChangeListener listener) {
        mListener = listener;
    }

    /**
     * A prohibited switch can not be turned (e.g. outside the team).
     */
    public void setProhibit(boolean prohibit) {
        // A disabled switch ignores touches; enabled is always the inverse of prohibit.
        mBinding.switchItemSettingWithSwitch.setEnabled(!prohibit);
    }

    /**
     * The switch stops taking taps itself; a tap on it reaches the row's click listener, which
     * sets the state once the server accepts it.
     */
    public void setSwitchUnClick() {
        mBinding.switchItemSettingWithSwitch.setClickable(false);
        mBinding.switchItemSettingWithSwitch.setFocusable(false);
    }

    public interface SwitchChangeListener {
        void onChange(boolean isCheck);
    }
}
