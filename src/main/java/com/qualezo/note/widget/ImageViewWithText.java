/*
 * Draws up to two characters of text centred in the view, and only while no drawable is set.
 * Setting a non-null drawable clears the text, so a picture that loads later replaces the name.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Avatar ImageView that can show a name instead of a picture: when no avatar loads, the
 * conversation shows the sender's name (its last two characters) in white over the background.
 */
public class ImageViewWithText extends AppCompatImageView {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText;

    public ImageViewWithText(Context context) {
        this(context, null);
    }

    public ImageViewWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        if (text != null && text.length() > 2) {
            // Only the last two characters are kept, so a six-character name shows its final two;
            // null or shorter text is kept as given.
            text = text.substring(text.length() - 2);
        }
        mText = text;
        invalidate();
    }

    public String getText() {
        return mText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(mText) && getDrawable() == null) {
            // The text size scales with the smaller side: a 96 px square gives 30 px.
            mTextPaint.setTextSize(Math.min(getWidth(), getHeight()) / 3.2f);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Ascent is negative, so subtracting the mean of ascent and descent moves the baseline
            // down until the middle of the glyphs sits on the middle of the view.
            float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mText, getWidth() / 2f, baseline, mTextPaint);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null) {
            // A null drawable leaves the text in place, so clearing the picture brings the name
            // back if one was set.
            mText = null;
        }
    }
}
