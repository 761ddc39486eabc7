/*
 * Walks the app's screens breadth first, starting from SplashActivity. Each activity is built and
 * set up with Robolectric, then shown: the looper is idled, its visible texts are printed, and its
 * decor view is drawn to a numbered PNG. The activity is then queued, and every intent it started
 * becomes a new activity handled the same way. The walk ends when no queued screen started
 * anything more, or once 20 screens have been shown. startBackend must run before any activity is
 * built.
 */
package com.qualezo.note;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualezo.note.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program the way the framework would: Robolectric creates MyApplication from the
 * manifest, then this launches SplashActivity and follows each screen it opens, printing the
 * activity and its texts and saving a picture of it under target/start/. Run it with the README's
 * start command; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * A path relative to the working directory; start() creates it before the first picture is
     * written.
     */
    private final File out = new File("target/start");
    /**
     * Counts the screens shown. It numbers the file names 01, 02, … and caps the walk at 20.
     */
    private int shown;

    /** Runs before the application is created, so the app's base URLs point at the backend stand-in. */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the whole class, before the test and before Robolectric builds any
        // activity.
        new BackendServer().start();
    }

    @Test
    public void start() throws Exception {
        out.mkdirs();
        // Reports external storage as mounted, so screens that check it take the mounted path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        // Follows every screen that a shown screen opens, in the order they were started.
        List<Activity> pending = new ArrayList<>();
        pending.add(splash);
        // The cap is checked only between queued activities. One activity that starts many screens
        // can push the count past 20 in the inner loop.
        while (!pending.isEmpty() && shown < 20) {
            // Taking from the front keeps first-in first-out order, so screens are shown in the
            // order they were started.
            Activity from = pending.remove(0);
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                // asSubclass throws ClassCastException if the named class is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                Activity opened = Robolectric.buildActivity(type, next).setup().get();
                show(opened);
                pending.add(opened);
            }
        }
    }

    private void show(Activity activity) throws Exception {
        // Idling first lets layout and posted work finish before texts and pixels are read.
        shadowOf(activity.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts);
        // A view not yet laid out reports a width or height of 0, and createBitmap rejects zero
        // sizes, so each side is at least 1 pixel.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // shown is incremented before formatting, so the first screen becomes
        // 01-SplashActivity.png.
        File png = new File(out, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // PNG is lossless, so the encoder ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, and empty texts are left out of the
        // list.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
