/*
 * Empty-state view: a FrameLayout that inflates the no-data layout into itself, so adding it from
 * XML or from code shows the picture and text.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import top.renrero.note.databinding.LayoutNoDataBinding;

/**
 * Empty view for lists without data; it shows the layout_no_data picture and text.
 */
public class NoDataLayout extends FrameLayout {

    public NoDataLayout(Context context) {
        this(context, null);
    }

    public NoDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as parent with attach set to true makes the inflated layout a child of this
        // frame instead of a detached view.
        LayoutNoDataBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
