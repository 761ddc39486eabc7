/*
 * Keeps its own copy of the index letters and sizes itself to one fixed item height per letter
 * when its height is not exact. It draws the letters centred in whatever height it gets. Touches
 * map their y through the same top offset and item height as drawing, so a letter is reported
 * exactly where it is drawn. mChoose holds the highlighted index during a touch and is reset on
 * release, on cancel and when new letters arrive.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Side bar of index letters for a contact list: the letters are drawn top to bottom, and touching
 * or sliding over one reports it through the callback.
 */
public class LetterView extends View {
    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 18dp per letter, converted once to pixels for this display.
     */
    private final float mItemHeight;
    /**
     * -1 means no letter is highlighted.
     */
    private int mChoose = -1;
    private OnLetterIndexCallback mCallback;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
    }

    /**
     * Copies the list, so later changes to the caller's list do not show; null gives an empty bar
     * that ignores touches.
     */
    public void setIndex(List<String> letters) {
        mLetters.clear();
        if (letters != null) {
            mLetters.addAll(letters);
        }
        mChoose = -1;
        // requestLayout is needed because the wrapped height depends on the letter count;
        // invalidate redraws the letters.
        requestLayout();
        invalidate();
    }

    public void setOnLetterIndexCallback(OnLetterIndexCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For a non-exact height, e.g. 26 letters at 18dp give 468dp plus vertical padding.
            // The width stays as the superclass measured it.
            setMeasuredDimension(getMeasuredWidth(), (int) (mItemHeight * mLetters.size()) + getPaddingTop() + getPaddingBottom());
        }
    }

    /**
     * Letters are centred vertically in the view, one item height each.
     */
    private float getTopOffset() {
        // Padding is ignored here, so the letters centre in the full height. When the view is
        // shorter than the letters the offset goes negative, and the first and last letters fall
        // outside the view.
        return (getHeight() - mItemHeight * mLetters.size()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getTopOffset();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#3D7EFF") : Color.parseColor("#666666"));
            // Subtracting half of ascent plus descent centres the glyphs on the item's middle:
            // with ascent -10 and descent 3 the baseline sits 3.5px below the centre.
            float baseline = top + mItemHeight * i + mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mLetters.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return false;
        }
        // The cast truncates toward zero, so a touch up to one item height above the first letter
        // still gives 0 and selects it. Only touches further up give a negative index.
        int index = (int) ((event.getY() - getTopOffset()) / mItemHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Reports only when the index changes, so sliding within one letter fires once,
                // and touches outside the letters report nothing.
                if (index >= 0 && index < mLetters.size() && index != mChoose) {
                    mChoose = index;
                    if (mCallback != null) {
                        mCallback.onLetterIndex(mLetters.get(index));
                    }
                    invalidate();
                }
                // Returning true for the down event keeps the gesture, so the move and up events
                // keep arriving here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public interface OnLetterIndexCallback {
        void onLetterIndex(String letter);
    }
}
