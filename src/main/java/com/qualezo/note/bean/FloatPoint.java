/*
 * equals and hashCode both work on the exact bits of x and y, so they stay consistent. Because the
 * fields are public and mutable, changing one while the point is in a HashSet leaves it in the
 * wrong bucket, where contains no longer finds it.
 */
package com.qualezo.note.bean;

/**
 * A point in view coordinates. Equal when both coordinates are equal, so a list of distinct
 * touch points can be kept with contains().
 */
public class FloatPoint {
    public float x;
    public float y;

    public FloatPoint() {
    }

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FloatPoint)) return false;
        FloatPoint p = (FloatPoint) o;
        // Float.compare tells 0.0f from -0.0f, so new FloatPoint(0f, 1f) does not equal new
        // FloatPoint(-0f, 1f), and NaN equals NaN.
        return Float.compare(x, p.x) == 0 && Float.compare(y, p.y) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
    }
}
