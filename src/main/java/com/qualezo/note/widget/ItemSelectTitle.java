/*
 * Inflates one title view into this frame and fills it from the string given to the third
 * constructor. The two standard constructors leave the text as the layout defines it.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import top.renrero.note.databinding.ItemSelectTitleBinding;

/**
 * Section title in a picking list (my teams, joined teams).
 */
public class ItemSelectTitle extends FrameLayout {
    private final ItemSelectTitleBinding mBinding;

    public ItemSelectTitle(Context context) {
        this(context, (AttributeSet) null);
    }

    public ItemSelectTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ItemSelectTitleBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ItemSelectTitle(Context context, String title) {
        this(context, (AttributeSet) null);
        // The binding exists only after the delegated constructor has inflated the layout, so the
        // text can be set only after that call.
        mBinding.tvItemSelectTitle.setText(title);
    }
}
