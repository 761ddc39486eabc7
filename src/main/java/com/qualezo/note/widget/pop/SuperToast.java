/*
 * Builds Toasts with a custom inflated layout: a frame drawable optionally tinted with the
 * background color, an optional icon, and text styled from the static typeface and size fields.
 * The short helpers fill in the application context, a black frame, white text and no icon. They
 * pick bottom placement (custom) or center placement (customCenter), and a short or long duration.
 * The two full builders differ only in gravity and offset. The static lastToast lets each new
 * toast cancel the previous one while allowQueue is false. Callers must still call show() on the
 * returned Toast.
 */
package com.qualezo.note.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.qualezo.note.application.MyApplication;

import top.renrero.note.R;

/**
 * 修改的toast工具类
 */
public class SuperToast {

    /**
     * Same values as Toast.LENGTH_SHORT and Toast.LENGTH_LONG; the helpers below pass Toast's own
     * constants instead.
     */
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;
    /**
     * Created once when the class loads and used as the starting value of currentTypeface.
     */
    private static final Typeface LOADED_TOAST_TYPEFACE = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    private static Typeface currentTypeface = LOADED_TOAST_TYPEFACE;
    /**
     * Applied with COMPLEX_UNIT_SP, so the size follows the user's font scale setting.
     */
    private static int textSize = 14;
    /**
     * When true, a supplied icon is recolored to the text color.
     */
    private static boolean tintIcon = true;

    /**
     * While false, each new toast cancels the one before it, so rapid calls show only the latest
     * instead of stacking.
     */
    private static boolean allowQueue = false;
    /**
     * Kept across calls and written only while allowQueue is false; it is shared by custom and
     * customCenter, so bottom and center toasts cancel each other.
     */
    private static Toast lastToast = null;

    private SuperToast() {
    } // avoiding instantiation

    /**
     * The string resource is resolved against the application context from MyApplication, so
     * callers need no Context. The result sits at the bottom with the short duration.
     */
    public static Toast custom(@StringRes int message) {
        Context context = MyApplication.getInstance();
        return custom(context, context.getString(message), null, Color.BLACK, Color.WHITE, Toast.LENGTH_SHORT, false, true);
    }

    public static Toast custom(CharSequence message) {
        return custom(MyApplication.getInstance(), message, null, Color.BLACK, Color.WHITE, Toast.LENGTH_SHORT, false, true);
    }

    /**
     * Same defaults as custom, but centered on screen.
     */
    public static Toast customCenter(@StringRes int message) {
        Context context = MyApplication.getInstance();
        return customCenter(context, context.getString(message), null, Color.BLACK, Color.WHITE, Toast.LENGTH_SHORT, false, true);
    }

    public static Toast customCenter(CharSequence message) {
        return customCenter(MyApplication.getInstance(), message, null, Color.BLACK, Color.WHITE, Toast.LENGTH_SHORT, false, true);
    }

    public static Toast customCenterLong(@StringRes int message) {
        Context context = MyApplication.getInstance();
        return customCenter(context, context.getString(message), null, Color.BLACK, Color.WHITE, Toast.LENGTH_LONG, false, true);
    }

    public static Toast customCenterLong(CharSequence message) {
        return customCenter(MyApplication.getInstance(), message, null, Color.BLACK, Color.WHITE, Toast.LENGTH_LONG, false, true);
    }


    /**
     * Long duration at the bottom; the int overload below resolves the string resource first.
     */
    public static Toast customDurationLong(CharSequence message) {
        Context context = MyApplication.getInstance();
        return custom(context, message, null, Color.BLACK, Color.WHITE, Toast.LENGTH_LONG, false, true);
    }

    public static Toast customDurationLong(@StringRes int message) {
        Context context = MyApplication.getInstance();
        // If I'm not mistaken, passing an int instead of CharSequence, Java assumes int as a resource to be retrieved and not positional char in ASCII
        return custom(context, context.getString(message), null, Color.BLACK, Color.WHITE, Toast.LENGTH_LONG, false, true);
    }

    /**
     * makeText is given an empty string only to create the Toast with its duration; the text view
     * is replaced through setView. Throws IllegalArgumentException when withIcon is true and icon
     * is null.
     */
    public static Toast custom(Context context, CharSequence message, Drawable icon,
                               int toastBackgroundColor, int textColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        Toast currentToast = Toast.makeText(context, "", duration);
        // Lifted above the bottom edge by the sw_60dp dimension; getDimension returns it in
        // pixels.
        currentToast.setGravity(Gravity.BOTTOM, 0, (int) context.getResources().getDimension(R.dimen.sw_60dp));
        // Inflated with no parent because the Toast takes the view through setView.
        View toastLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_toast, null);
        ImageView toastIcon = (ImageView) toastLayout.findViewById(R.id.toast_icon);
        TextView toastTextView = (TextView) toastLayout.findViewById(R.id.toast_text);
        Drawable drawable;
        if (shouldTint) {
            // SRC_IN keeps the frame's outline (its alpha) and fills it with toastBackgroundColor,
            // so Color.BLACK gives a black frame of the same shape.
            drawable = AppCompatResources.getDrawable(context, R.mipmap.toast_frame);
            drawable.setColorFilter(toastBackgroundColor, PorterDuff.Mode.SRC_IN);
        } else {
            drawable = AppCompatResources.getDrawable(context, R.mipmap.toast_frame);
        }

        toastLayout.setBackground(drawable);

        if (withIcon) {
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
            // Uses the static tintIcon flag, not a parameter, so the icon takes the text color for
            // every caller while the flag is true.
            if (tintIcon) {
                icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            }
            toastIcon.setBackground(icon);
        } else {
            // GONE rather than INVISIBLE, so the icon takes no space next to the text.
            toastIcon.setVisibility(View.GONE);
        }

        toastTextView.setText(message);
        toastTextView.setTextColor(textColor);
        toastTextView.setTypeface(currentTypeface);
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        currentToast.setView(toastLayout);

        // The previous toast is cancelled here, at build time, before the new one is shown, and
        // lastToast then points to the new, not yet shown toast.
        if (!allowQueue) {
            if (lastToast != null) {
                lastToast.cancel();
            }

            lastToast = currentToast;
        }

        return currentToast;
    }

    /**
     * Identical to custom except for CENTER gravity with zero offsets.
     */
    public static Toast customCenter(Context context, CharSequence message, Drawable icon,
                                     int toastBackgroundColor, int textColor,
                                     int duration, boolean withIcon, boolean shouldTint) {
        Toast currentToast = Toast.makeText(context, "", duration);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        View toastLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_toast, null);
        ImageView toastIcon = (ImageView) toastLayout.findViewById(R.id.toast_icon);
        TextView toastTextView = (TextView) toastLayout.findViewById(R.id.toast_text);
        Drawable drawable;
        if (shouldTint) {
            drawable = AppCompatResources.getDrawable(context, R.mipmap.toast_frame);
            drawable.setColorFilter(toastBackgroundColor, PorterDuff.Mode.SRC_IN);
        } else {
            drawable = AppCompatResources.getDrawable(context, R.mipmap.toast_frame);
        }

        toastLayout.setBackground(drawable);

        if (withIcon) {
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
            if (tintIcon) {
                icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            }
            toastIcon.setBackground(icon);
        } else {
            toastIcon.setVisibility(View.GONE);
        }

        toastTextView.setText(message);
        toastTextView.setTextColor(textColor);
        toastTextView.setTypeface(currentTypeface);
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        currentToast.setView(toastLayout);

        if (!allowQueue) {
            if (lastToast != null) {
                lastToast.cancel();
            }

            lastToast = currentToast;
        }

        return currentToast;
    }
}
