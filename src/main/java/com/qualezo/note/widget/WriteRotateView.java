/*
 * Image view that spins continuously while it is attached and shown, and snaps back upright
 * otherwise. The attach, detach and visibility callbacks all go through startRotate and
 * stopRotate, which share one lazily created animator.
 */
package com.qualezo.note.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round button shown while the pen writes on the page; its image turns slowly for as long as it
 * is visible, so the writer sees the recognition is waiting for the tap.
 */
public class WriteRotateView extends AppCompatImageView {
    private ObjectAnimator mAnimator;

    public WriteRotateView(Context context) {
        this(context, null);
    }

    public WriteRotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void startRotate() {
        // Built once: one full turn every three seconds at constant speed, repeating without end.
        if (mAnimator == null) {
            mAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            mAnimator.setDuration(3000L);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // Visibility callbacks can arrive several times in a row, so a running animation is not
        // restarted from zero.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    private void stopRotate() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Cancelling leaves the rotation wherever the animation stopped, so it is reset here
        // explicitly.
        setRotation(0f);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown also checks the ancestors, so hiding a parent stops the spin too.
        if (isAttachedToWindow() && isShown()) {
            startRotate();
        } else {
            stopRotate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) {
            startRotate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRotate();
        super.onDetachedFromWindow();
    }
}
