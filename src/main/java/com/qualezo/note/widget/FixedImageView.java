/*
 * Applies a height/width ratio after the ImageView has measured itself; the ratio comes from the
 * fixed_ratio attribute or later from setRatio.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import top.renrero.note.R;

/**
 * ImageView whose height follows its width by a fixed ratio (height / width), so pictures and
 * pages keep their aspect and coordinates on them can be scaled by width and height alike.
 * A ratio of 0 leaves the measured size as it is.
 */
public class FixedImageView extends AppCompatImageView {
    private float mRatio;

    public FixedImageView(Context context) {
        this(context, null);
    }

    public FixedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedImageView);
            mRatio = a.getFloat(R.styleable.FixedImageView_fixed_ratio, 0);
            a.recycle();
        }
    }

    public void setRatio(float ratio) {
        // NaN and infinite ratios are stored as 0, so onMeasure never multiplies by them.
        if (Float.isNaN(ratio) || Float.isInfinite(ratio)) {
            ratio = 0;
        }
        // Only a real change asks for layout, so repeated calls with the same ratio cost no layout
        // pass.
        if (mRatio != ratio) {
            mRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRatio > 0) {
            int width = getMeasuredWidth();
            // Width 500 with ratio 0.75 gives height 375; the height spec is not consulted, so
            // this height can differ from what the parent offered.
            setMeasuredDimension(width, (int) (width * mRatio));
        }
    }
}
