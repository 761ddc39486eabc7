/*
 * Installs itself as the default handler for uncaught exceptions once init is called, and
 * remembers the handler it replaces. On a crash it writes one text file with the time, thread
 * name, device and stack trace. It then passes the crash on to the remembered handler, if there
 * was one.
 */
package com.qualezo.note.helper;

import android.content.Context;
import android.os.Build;

import com.qualezo.note.util.HLog;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each crash's stack trace to crash/crash-<time>.txt in the app's files, then lets the
 * previous handler end the app as usual.
 */
public class CrashHelper implements Thread.UncaughtExceptionHandler {

    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    public void init(Context context) {
        // Keeps the application context, so this process-long handler holds no shorter-lived
        // context.
        this.context = context.getApplicationContext();
        // Must be read before the next line installs this object, or previous would point back at
        // itself.
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            File dir = new File(context.getFilesDir(), "crash");
            if (dir.exists() || dir.mkdirs()) {
                String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
                try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".txt")))) {
                    writer.println("time: " + time);
                    writer.println("thread: " + thread.getName());
                    writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
                    throwable.printStackTrace(writer);
                }
            }
        } catch (Exception e) {
            // Write failures are only logged, so the crash still reaches the previous handler
            // below.
            HLog.e("CrashHelper " + e.getMessage());
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
