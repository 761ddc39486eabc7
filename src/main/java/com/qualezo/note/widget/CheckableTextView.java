/*
 * Keeps a checked flag and merges state_checked into the drawable state while it is true.
 * setChecked refreshes only on a real change, and toggle flips the flag through it. The
 * constructor takes the starting value from android:checked in the layout.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a checked state; drawables and text colours with state_checked follow it.
 */
public class CheckableTextView extends AppCompatTextView implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean mChecked;

    public CheckableTextView(Context context) {
        this(context, null);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // A missing android:checked reads as false, which equals the field's start value, so
            // nothing is refreshed then.
            setChecked(attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checked", false));
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            // Rebuilds the drawable state so backgrounds, compound drawables and text colour lists
            // pick up the new value.
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked, which mergeDrawableStates writes into the
        // free space at the end.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
