/*
 * Handles the same attributes as ItemContactHead on a smaller layout, with no count badge; after
 * inflation only setIcon can change the row.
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
import top.renrero.note.databinding.ItemContactHeadSmallBinding;

/**
 * Smaller entry row (add a contact or a member by scan, phone, code...): icon, name and arrow.
 * The name comes from the layout (item_tip1 of the ItemContactHead styleable).
 */
public class ItemContactHeadSmall extends FrameLayout {
    private final ItemContactHeadSmallBinding mBinding;

    public ItemContactHeadSmall(Context context) {
        this(context, null);
    }

    public ItemContactHeadSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attach set to true, the inflated views become children of this FrameLayout.
        mBinding = ItemContactHeadSmallBinding.inflate(LayoutInflater.from(context), this, true);
        // Without attributes, as from the one-argument constructor, the layout's defaults stay.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemContactHead);
            mBinding.tvItemContactHead.setText(a.getString(R.styleable.ItemContactHead_item_tip1));
            int icon = a.getResourceId(R.styleable.ItemContactHead_item_icon, 0);
            // An icon id of 0 means no attribute, and the default image stays.
            if (icon != 0) {
                mBinding.ivItemContactHead.setImageResource(icon);
            }
            // The divider shows unless item_show_line is false.
            mBinding.viewItemContactHead.setVisibility(a.getBoolean(R.styleable.ItemContactHead_item_show_line, true) ? View.VISIBLE : View.GONE);
            a.recycle();
        }
    }

    public void setIcon(@DrawableRes int res) {
        mBinding.ivItemContactHead.setImageResource(res);
    }
}
