/*
 * Keeps a one-second window open after a back press, timed on the main looper.
 */
package com.qualezo.note.util;

import android.os.Handler;
import android.os.Looper;

/** Double back press to leave: the second press counts only within one second of the first. */
public class Exit {

    private boolean isExit = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean isExit() {
        return isExit;
    }

    public void doExitInOneSecond() {
        isExit = true;
        // Removing earlier callbacks restarts the window on every press, so an older reset cannot
        // end a newer window early.
        handler.removeCallbacksAndMessages(null);
        // The reset runs on the main thread after 1000 ms.
        handler.postDelayed(() -> isExit = false, 1000);
    }
}
