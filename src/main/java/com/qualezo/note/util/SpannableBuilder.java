/*
 * A span builder whose price method appends a formatted amount and returns itself for chaining.
 */
package com.qualezo.note.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/** Text with styled parts, e.g. prices. */
public class SpannableBuilder extends SpannableStringBuilder {

    /** Appends "¥12.50" with a smaller currency sign; text that is not a number is shown as it is. */
    public SpannableBuilder price(Object price) {
        String text = String.valueOf(price);
        try {
            // Rounds to two places, so 12.5 becomes "12.50" and 3.456 becomes "3.46". A null price
            // becomes the text "null", which fails to parse and is appended as it is.
            text = String.format(java.util.Locale.CHINA, "%.2f", Double.parseDouble(text));
        } catch (NumberFormatException ignored) {
        }
        int start = length();
        append("¥");
        // The span covers only the currency sign, at 70% of the text size.
        setSpan(new RelativeSizeSpan(0.7f), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        append(text);
        return this;
    }
}
