/*
 * Receives connectivity broadcasts and compares the active network's state with a static flag.
 * Only a change updates the flag and logs it, and a loss also shows a toast. Other code reads the
 * flag through isConnected.
 */
package com.qualezo.note.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ToastUtil;

import top.renrero.note.R;

/**
 * Follows the device's network (Wi-Fi state and connectivity changes): keeps whether the app is
 * online and tells the user once when the connection is lost.
 */
public class NetWorkBroadCastReceiver extends BroadcastReceiver {

    /**
     * Starts true, so a first broadcast reporting a connection changes nothing while the first
     * loss does. volatile makes a change made on the receiver's thread visible to readers on other
     * threads.
     */
    private static volatile boolean connected = true;

    public static boolean isConnected() {
        return connected;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager or no active network, the device counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean now = info != null && info.isConnected();
        // Example: the flag is true and two loss broadcasts arrive in a row. The first sets the
        // flag to false and shows the toast; the second returns here, so the toast shows once.
        if (now == connected) return;
        connected = now;
        // info is never null when now is true, so getTypeName is only reached then.
        HLog.e("network " + (now ? "connected " + info.getTypeName() : "lost"));
        if (!now) {
            ToastUtil.showToast(R.string.network_error);
        }
    }
}
