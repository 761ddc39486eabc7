/*
 * Inflates the row into this frame, then reads the ItemSetting attributes once to fill both texts
 * and to decide whether the arrow and divider show. After that, the setters and getters act
 * directly on the bound views. The colour mark starts hidden whatever the attributes say, and only
 * showColor, hideColor and setBg change it.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

import top.renrero.note.R;
import top.renrero.note.databinding.ItemSettingBinding;

/**
 * Settings row: a title (tip1) on the left, a value (tip2) on the right with an optional colour
 * mark before it, an arrow and a divider. The layout sets them with the ItemSetting styleable.
 */
public class ItemSetting extends FrameLayout {
    private final ItemSettingBinding mBinding;

    public ItemSetting(Context context) {
        this(context, null);
    }

    public ItemSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ItemSettingBinding.inflate(LayoutInflater.from(context), this, true);
        // Hidden before the attributes are read because no attribute controls the mark, so a
        // caller has to call showColor to make it appear.
        mBinding.ivItemSettingColor.setVisibility(View.GONE);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemSetting);
            mBinding.tvItemSettingTip1.setText(a.getString(R.styleable.ItemSetting_item_tip1));
            mBinding.tvItemSettingTip2.setText(a.getString(R.styleable.ItemSetting_item_tip2));
            // Arrow and divider default to visible when the attribute is absent, so a layout only
            // sets these attributes to hide them.
            mBinding.arrow.setVisibility(a.getBoolean(R.styleable.ItemSetting_item_show_arrow, true) ? View.VISIBLE : View.GONE);
            mBinding.viewItemSetting.setVisibility(a.getBoolean(R.styleable.ItemSetting_item_show_line, true) ? View.VISIBLE : View.GONE);
            // After recycle the TypedArray goes back to the system and must not be read again, so
            // every value is read above.
            a.recycle();
        }
    }

    public void setTip1(String tip1) {
        mBinding.tvItemSettingTip1.setText(tip1);
    }

    public String getTip1() {
        return mBinding.tvItemSettingTip1.getText().toString();
    }

    public void setTip2(String tip2) {
        mBinding.tvItemSettingTip2.setText(tip2);
    }

    public String getTip2() {
        return mBinding.tvItemSettingTip2.getText().toString();
    }

    /**
     * Shows the colour mark before the value (an urgency level, a new version).
     */
    public void showColor() {
        mBinding.ivItemSettingColor.setVisibility(View.VISIBLE);
    }

    public void hideColor() {
        mBinding.ivItemSettingColor.setVisibility(View.GONE);
    }

    public void setBg(@DrawableRes int res) {
        // Only sets the mark's background, so it changes how the mark looks without showing it;
        // pair it with showColor.
        mBinding.ivItemSettingColor.setBackgroundResource(res);
    }

    /**
     * Keeps the item the row stands for (a team in a list of teams) as the row's tag; the context
     * is the screen that lists it.
     */
    public void setData(Object data, Context context) {
        // The context argument is not used; only the tag is set, and getTag returns the item
        // later.
        setTag(data);
    }
}
