/*
 * Image view that clips everything it draws to a path, which onSizeChanged rebuilds and draw uses.
 * The path is a rounded rectangle when the shaped_radius attribute is positive and otherwise a
 * circle centred in the view.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import top.renrero.note.R;

/**
 * ImageView clipped to a rounded rectangle; without a corner radius it is clipped to a circle.
 */
public class ShapedImageView extends AppCompatImageView {
    private final Path mClipPath = new Path();
    private final float mRadius;

    public ShapedImageView(Context context) {
        this(context, null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapedImageView);
        // Defaults to 0 when the attribute or the attrs are missing, and 0 selects the circle
        // shape.
        mRadius = a.getDimension(R.styleable.ShapedImageView_shaped_radius, 0);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    private void updatePath(int w, int h) {
        mClipPath.reset();
        if (mRadius > 0) {
            mClipPath.addRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, Path.Direction.CW);
        } else {
            // The radius comes from the shorter side, so a 200x100 view gets a 50px circle centred
            // at (100, 50) and the left and right ends are cut off.
            mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving before the clip and restoring after super.draw keeps the clip from affecting
        // whatever the parent draws after this view.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
