/*
 * Window helpers for pages drawn behind the status bar. immersive makes the bar transparent and
 * lets the layout extend under it, and darkMode adds dark icons on top of that. setPaddingSmart
 * then pushes a top view below the bar by the height from getStatusBarHeight.
 */
package com.qualezo.note.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /** Content is drawn under a transparent status bar. */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would draw a scrim over the bar, and setStatusBarColor only takes
        // effect when the window draws the system bar backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // The existing visibility flags are kept and the layout flags added, so flags set earlier
        // survive.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Immersive, with dark status bar icons for a light page. */
    public static void darkMode(Activity activity) {
        immersive(activity);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Moves the view down by the status bar height, growing it if its height is fixed. */
    public static void setPaddingSmart(Context context, View view) {
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed pixel height is grown, because match_parent and wrap_content are negative
        // constants; a wrap_content view grows through the added padding alone.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; when it is not found the
        // height is 0 and nothing moves.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
