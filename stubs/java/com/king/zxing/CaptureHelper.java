/*
 * Stand-in for ZXingLite 1.x CaptureHelper: drives camera QR scanning for an activity. There is no
 * camera here, so the preview stays empty and no code is ever captured or reported; the lifecycle
 * calls only record their state.
 */
package com.king.zxing;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.SurfaceView;

public class CaptureHelper {

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private boolean vibrate;
    private boolean continuousScan;
    private boolean previewing;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }

    /**
     * Empty in this stub, while ZXingLite sets up its camera and scan feedback here.
     */
    public void onCreate() {
    }

    /** Whether to vibrate on a successful scan. */
    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /** Whether scanning goes on after a result. */
    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    /** Would open the camera preview; there is no camera, so nothing is shown. */
    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }

    /** Would zoom the camera on a pinch; with no camera the event is not used. */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void onDestroy() {
        previewing = false;
    }
}
