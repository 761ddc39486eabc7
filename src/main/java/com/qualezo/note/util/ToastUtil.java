/*
 * Shows short toasts through the application context from any thread: the text call shows the
 * toast directly on the main thread or reposts itself to the main looper, and the resource call
 * resolves its string first.
 */
package com.qualezo.note.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.qualezo.note.application.MyApplication;

/** Short toasts from any thread. */
public class ToastUtil {

    public static void showToast(String message) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(message)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToast(message));
        }
    }

    public static void showToast(int resId) {
        showToast(MyApplication.getInstance().getString(resId));
    }
}
