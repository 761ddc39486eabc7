/*
 * Draws a row of mCount marks centred in the view, with the mark at mCurrent in the selected
 * colour. markWidth gives each mark's width from the style. onMeasure and onDraw both add up those
 * widths plus the gaps, so the measured size and the drawn row agree. Changing the count or style
 * measures again; changing only the current page just redraws.
 */
package com.qualezo.note.widget.transforms;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator for the Banner: one mark per page, the current one highlighted. Style 0 draws
 * circles, 1 short bars, 2 round bars with a longer one for the current page.
 */
public class IndicatorView extends View {
    public static final int STYLE_CIRCLE = 0;
    public static final int STYLE_BAR = 1;
    public static final int STYLE_LONG_BAR = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDotSize;
    private final float mSpace;
    private int mStyle = STYLE_CIRCLE;
    private int mCount;
    private int mCurrent;
    private final int mNormalColor = Color.parseColor("#33000000");
    private final int mSelectedColor = Color.parseColor("#3D7EFF");

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mDotSize = 6 * density;
        mSpace = 6 * density;
    }

    public IndicatorView setIndicatorStyle(int style) {
        mStyle = style;
        requestLayout();
        invalidate();
        return this;
    }

    public void setCount(int count) {
        mCount = count;
        // Keeps the current index inside the new count: shrinking from 5 pages to 3 while on page
        // 4 resets to page 0.
        if (mCurrent >= count) {
            mCurrent = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setCurrent(int position) {
        mCurrent = position;
        // Only redraws. While the position is within the count the total width is unchanged,
        // because in every style at most one mark differs in width.
        invalidate();
    }

    /**
     * Circle marks are one dot size wide and bars are twice that. Long bars are three dot sizes
     * for the current mark and one for the others; every style is one dot size high.
     */
    private float markWidth(boolean selected) {
        switch (mStyle) {
            case STYLE_BAR:
                return mDotSize * 2;
            case STYLE_LONG_BAR:
                return selected ? mDotSize * 3 : mDotSize;
            default:
                return mDotSize;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < mCount; i++) {
            // Example at density 2, where dot and gap are 12px, long-bar style, 3 pages with the
            // first selected: 36 + (12 + 12) + (12 + 12) = 84px, plus padding.
            width += markWidth(i == mCurrent) + (i > 0 ? mSpace : 0);
        }
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) mDotSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (int i = 0; i < mCount; i++) {
            total += markWidth(i == mCurrent) + (i > 0 ? mSpace : 0);
        }
        // Centres the row in both directions; padding is only added when measuring and not used
        // when placing.
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - mDotSize) / 2f;
        // Bars keep square corners. Circles and long bars use half the dot size as the corner
        // radius, so a square dot becomes a circle and wider marks get round ends.
        float radius = mStyle == STYLE_BAR ? 0 : mDotSize / 2f;
        for (int i = 0; i < mCount; i++) {
            float w = markWidth(i == mCurrent);
            mPaint.setColor(i == mCurrent ? mSelectedColor : mNormalColor);
            mRect.set(left, top, left + w, top + mDotSize);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            left += w + mSpace;
        }
    }
}
