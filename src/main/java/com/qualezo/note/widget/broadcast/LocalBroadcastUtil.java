/*
 * Static wrapper around one LocalBroadcastManager. init must run first; senders and
 * lifecycle-bound receivers then share that manager. Before init, sending and registering do
 * nothing.
 */
package com.qualezo.note.widget.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** In-app broadcasts (offline data progress, calendar messages) through LocalBroadcastManager. */
public class LocalBroadcastUtil {

    private static LocalBroadcastManager manager;

    public static void init(Context context) {
        // The application context keeps the shared static manager from holding on to an activity.
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static void sendBroadcast(String action) {
        sendBroadcast(new Intent(action));
    }

    public static void sendBroadcast(Intent intent) {
        if (manager != null) manager.sendBroadcast(intent);
    }

    /** Registers the receiver for the actions until the owner is destroyed. */
    public static void registerReceiver(LifecycleOwner owner, BroadcastReceiver receiver, String... actions) {
        if (manager == null) return;
        // Every given action goes into one filter; with no actions, the receiver is registered but
        // matches nothing.
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        manager.registerReceiver(receiver, filter);
        // The observer unregisters the receiver on ON_DESTROY and then removes itself, so callers
        // never unregister by hand.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    manager.unregisterReceiver(receiver);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }
}
