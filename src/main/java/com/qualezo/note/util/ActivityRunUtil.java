/*
 * Two process-level helpers. One checks whether the app is in the foreground using the
 * running-process list. The other closes the activities known to the app's ActivityManager and
 * then kills the process.
 */
package com.qualezo.note.util;

import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.List;

public class ActivityRunUtil {

    /** Whether one of the app's processes is in the foreground. */
    public static boolean isAppOnForeground(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        String packageName = context.getPackageName();
        for (RunningAppProcessInfo info : processes) {
            // Only the process whose name equals the package name is matched; other processes of
            // the app are not considered.
            if (info.processName.equals(packageName)
                    && info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /** Closes every screen and ends the app's process. */
    public static void killApp() {
        // Finishing first tells the activities to close; killProcess then ends the process without
        // waiting for them.
        ActivityManager.getInstance().finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
