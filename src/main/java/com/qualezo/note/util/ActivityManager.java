/*
 * Singleton list of weak references to activities. pushActivity puts one on top, currentActivity
 * searches from the top down, and finishAll closes every activity and empties the list. All three
 * methods synchronize on the instance, so they may be called from any thread.
 */
package com.qualezo.note.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Remembers the activities in the order they were last resumed, so code without an activity of
 * its own (the application, services) can find the one on screen.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();
    /**
     * Weak references let a remembered activity be garbage collected once it is gone. pushActivity
     * drops the entries that have cleared.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /** Puts the activity on top, dropping gone ones. */
    public synchronized void pushActivity(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity a = iterator.next().get();
            // Removing the activity itself before adding it moves it to the top instead of listing
            // it twice.
            if (a == null || a == activity || a.isFinishing()) {
                iterator.remove();
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    /** The last resumed activity that is still alive, or null. */
    public synchronized Activity currentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            // isDestroyed is checked too, because a destroyed activity can stay reachable until it
            // is collected.
            if (a != null && !a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** Finishes every remembered activity. */
    public synchronized void finishAll() {
        for (WeakReference<Activity> reference : activities) {
            Activity a = reference.get();
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
        activities.clear();
    }
}
