/*
 * Stand-in for CameraX's PreviewView (androidx.camera:camera-view, which does not build with the
 * androidx core pinned here): the view that shows the camera preview. There is no camera, so it
 * stays empty and has no frame to give.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The frame being shown; null, as no camera delivers one. */
    public Bitmap getBitmap() {
        // Unlike CameraX's getBitmap, which checks that it runs on the main thread and throws
        // otherwise, this one can be called from any thread.
        return null;
    }
}
