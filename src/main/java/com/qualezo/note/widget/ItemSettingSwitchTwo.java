/*
 * Inflates the row and reads the title, explanation and divider visibility from the
 * ItemSettingSwitchTwo attributes; after that it only exposes two setters. No checked-change
 * listener is installed, so a toggle reaches no code in this class. Callers learn of taps through
 * the row's own click listener once setSwitchUnClick is called.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import top.renrero.note.R;
import top.renrero.note.databinding.ItemSettingWithSwitchTwoBinding;

/**
 * Settings row with a title, a line of explanation under it (tip2) and a switch. setSwitch only
 * shows a state; the row's click listener decides changes.
 */
public class ItemSettingSwitchTwo extends FrameLayout {
    private final ItemSettingWithSwitchTwoBinding mBinding;

    public ItemSettingSwitchTwo(Context context) {
        this(context, null);
    }

    public ItemSettingSwitchTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ItemSettingWithSwitchTwoBinding.inflate(LayoutInflater.from(context), this, true);
        // Built from code without attributes, both texts and the divider stay exactly as the
        // inflated layout has them.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemSettingSwitchTwo);
            mBinding.tvItemSettingWithSwitchTip1.setText(a.getString(R.styleable.ItemSettingSwitchTwo_item_tip1));
            mBinding.tvItemSettingWithSwitchTip2.setText(a.getString(R.styleable.ItemSettingSwitchTwo_item_tip2));
            mBinding.viewItemSettingWithSwitch.setVisibility(a.getBoolean(R.styleable.ItemSettingSwitchTwo_item_show_line, true) ? View.VISIBLE : View.GONE);
            a.recycle();
        }
    }

    public void setSwitch(boolean checked) {
        // Nothing in this class listens to the switch, so unlike ItemSettingSwitch no flag is
        // needed to keep this change quiet.
        mBinding.switchItemSettingWithSwitch.setChecked(checked);
    }

    /**
     * The switch stops taking taps itself; a tap on it reaches the row's click listener.
     */
    public void setSwitchUnClick() {
        mBinding.switchItemSettingWithSwitch.setClickable(false);
        mBinding.switchItemSettingWithSwitch.setFocusable(false);
    }
}
