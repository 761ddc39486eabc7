/*
 * Maps pen pressure linearly onto a stroke width between 1 dp and 2.5 dp, converted to pixels once
 * at construction.
 */
package com.qualezo.note.surfaceview;

import android.content.Context;

/**
 * The ordinary pen: about 1 dp wide at light pressure up to 2.5 dp at full pressure.
 */
public class NormalPen2 extends BasePen2 {
    /**
     * Highest pressure value the pen reports.
     */
    private static final int MAX_FORCE = 1023;
    private final float mMinWidth;
    private final float mMaxWidth;

    public NormalPen2(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mMinWidth = 1f * density;
        mMaxWidth = 2.5f * density;
    }

    @Override
    protected float getStrokeWidth(int force) {
        // Force is first clamped to 0..1023. For example, at density 2 a force of 512 gives 2 + 3
        // × 0.5 ≈ 3.5 px.
        float ratio = Math.max(0, Math.min(force, MAX_FORCE)) / (float) MAX_FORCE;
        return mMinWidth + (mMaxWidth - mMinWidth) * ratio;
    }
}
