/*
 * Inflates the row into itself and fills it from the item_tip1, item_icon and item_show_line
 * attributes. After that, setIcon, setTip and setMessage change the icon, the name and the count
 * badge.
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
import top.renrero.note.databinding.ItemContactHeadBinding;

/**
 * Entry row at the head of the contacts page: icon, name, a count of new items and an arrow.
 */
public class ItemContactHead extends FrameLayout {
    private final ItemContactHeadBinding mBinding;

    public ItemContactHead(Context context) {
        this(context, null);
    }

    public ItemContactHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ItemContactHeadBinding.inflate(LayoutInflater.from(context), this, true);
        // The count stays hidden until setMessage receives a positive number.
        mBinding.tvItemContactCount.setVisibility(View.GONE);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemContactHead);
            mBinding.tvItemContactHead.setText(a.getString(R.styleable.ItemContactHead_item_tip1));
            // 0 means there is no icon attribute, so the layout's default image stays.
            int icon = a.getResourceId(R.styleable.ItemContactHead_item_icon, 0);
            if (icon != 0) {
                mBinding.ivItemContactHead.setImageResource(icon);
            }
            // The divider line shows unless the layout sets item_show_line to false.
            mBinding.viewItemContactHead.setVisibility(a.getBoolean(R.styleable.ItemContactHead_item_show_line, true) ? View.VISIBLE : View.GONE);
            a.recycle();
        }
    }

    public void setIcon(@DrawableRes int res) {
        mBinding.ivItemContactHead.setImageResource(res);
    }

    public void setTip(String tip) {
        mBinding.tvItemContactHead.setText(tip);
    }

    /**
     * Shows the number of new items; 0 or less hides the count, more than 99 shows "99+".
     */
    public void setMessage(int count) {
        if (count <= 0) {
            mBinding.tvItemContactCount.setVisibility(View.GONE);
        } else {
            mBinding.tvItemContactCount.setVisibility(View.VISIBLE);
            // 99 itself still shows as a number, so the badge text is never longer than three
            // characters.
            mBinding.tvItemContactCount.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }
}
