/*
 * Adds no behaviour of its own; both constructors pass straight to ConstraintLayout, and the
 * one-argument form delegates with null attributes.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root layout of the pen-writing screens (draw, comment detail, conversation, work image, video);
 * their bindings type the root with this class. It lays out like a plain ConstraintLayout.
 */
public class MyConstraintLayout extends ConstraintLayout {

    public MyConstraintLayout(Context context) {
        this(context, null);
    }

    public MyConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
