/*
 * Static helpers around an Activity's window, screen size and density, the soft keyboard,
 * notification settings and running services. Each acts on the Context or View passed in, except
 * boxMode, which reads MyApplication's configuration. The keyboard helpers need a view attached to
 * a window, whose token reaches the input method.
 */
package com.qualezo.note.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;

import com.qualezo.note.application.MyApplication;

import java.util.List;

public class WindowUtil {

    /** Dims (alpha below 1) or restores the window behind a popup. */
    public static void setBgAlpha(Context context, float alpha) {
        // Only an Activity has a window to change; any other context is ignored.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // The dim flag follows the alpha, so restoring to 1 also clears it.
        if (alpha < 1f) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(params);
    }

    /**
     * Box mode: the app runs on a big-screen device (a TV box or a screen of 600dp and wider)
     * rather than a phone; screens lay out for it and pay by QR code.
     */
    public static boolean boxMode() {
        Configuration configuration = MyApplication.getInstance().getResources().getConfiguration();
        // Either test is enough; smallest width ignores rotation, so turning the device doesn't
        // change the answer.
        return (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION
                || configuration.smallestScreenWidthDp >= 600;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 is 27.5, giving 28
        // rather than 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view the decor view still supplies the window token.
        if (view == null) view = activity.getWindow().getDecorView();
        hideKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        // Focus first, so the view is the one the input method serves.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system page of the app's notification settings. */
    public static void notificationSetting(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8 and later open the notification page directly; older versions fall back to
            // the app's details page.
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Whether a service of this class name is running in the app. */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String className) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        // From Android 8 getRunningServices lists only the caller's own services, which is enough
        // for this check.
        List<android.app.ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (android.app.ActivityManager.RunningServiceInfo info : services) {
            // Matched against the full class name, so pass getName() of the service class, not its
            // simple name.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
