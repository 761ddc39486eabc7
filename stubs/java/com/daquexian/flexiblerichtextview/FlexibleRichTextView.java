/*
 * Stand-in for FlexibleRichTextView: a view that renders text mixed with LaTeX formulas. No LaTeX
 * renderer is available, so it shows the text exactly as given.
 */
package com.daquexian.flexiblerichtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Extends TextView here, whereas the library's FlexibleRichTextView is a LinearLayout that adds
 * child views.
 */
public class FlexibleRichTextView extends TextView {

    public FlexibleRichTextView(Context context) {
        super(context);
    }

    public FlexibleRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexibleRichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(String text) {
        super.setText(text);
    }
}
