/*
 * Forces its height from its width using the fixed_ratio attribute, which is read once in the
 * constructor and cannot change later.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import top.renrero.note.R;

/**
 * ConstraintLayout whose height follows its width by the ratio (height / width) the layout sets
 * with fixed_ratio, e.g. 0.5625 for a 16:9 video; without one it measures like a plain
 * ConstraintLayout.
 */
public class FixedConstraintLayout extends ConstraintLayout {
    private final float mRatio;

    public FixedConstraintLayout(Context context) {
        this(context, null);
    }

    public FixedConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedConstraintLayout);
        // A missing attribute reads as 0, which onMeasure treats as no ratio.
        mRatio = a.getFloat(R.styleable.FixedConstraintLayout_fixed_ratio, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width 720 with ratio 0.5625 gives an exact height of 405, whatever height the parent
        // offered; the children are then constrained inside that box.
        if (mRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * mRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
