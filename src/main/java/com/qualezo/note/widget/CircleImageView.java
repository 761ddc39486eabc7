/*
 * Builds a circular clip path whenever the size changes and clips the whole draw pass to it.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn inside the largest circle that fits its bounds (avatars, colour points).
 */
public class CircleImageView extends AppCompatImageView {
    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // Centred in the bounds with a radius of half the shorter side. A 120 x 80 view gets a
        // circle of radius 40 at (60, 40), cutting off the side strips.
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clips background and image alike, so a colour background also shows as a dot
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        // Restoring to the saved count drops the clip, so the caller's canvas is left as it was.
        canvas.restoreToCount(save);
    }
}
