package com.qualezo.note;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qualezo.note.activity.BaseTakePictureActivity;
import com.qualezo.note.activity.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import top.renrero.note.R;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test on the program as it joins itself: MyApplication from the manifest, its screens
 * launched in Robolectric, and the backend stand-in on localhost.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** One backend per run: the app reads its base URL once, when GlobalUrl first loads. */
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) backend = new BackendServer().start();
    }

    @Before
    public void setUpHost() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Read once when the class loads; each test has its own external storage folder.
        BaseTakePictureActivity.mSdRootPath = Environment.getExternalStorageDirectory().getPath();
    }

    /** Runs the main looper until the condition holds, letting backend answers arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        // Robolectric's clock makes Thread.sleep return at once; parking really waits.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(25_000_000L);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached; last toast: " + ShadowToast.getTextOfLatestToast(),
                condition.getAsBoolean());
    }

    private static final AtomicInteger PHONES = new AtomicInteger(1000);

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return "1380000" + PHONES.incrementAndGet();
    }

    /** Fills a field of a screen by its view id. */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.getWindow().getDecorView().findViewById(id)).setText(text);
    }

    /**
     * Logs in through LoginActivity with a password, as a user would, and returns the screen it
     * opens (MainActivity for a user with a name).
     */
    protected static Intent signIn(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.et_phone_number, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.iv_select);
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Turns a wheel of the shown date popup to the value, as typing into the wheel does. */
    protected static void turn(Activity activity, int wheelId, int value) {
        ViewGroup wheel = activity.getWindow().getDecorView().findViewById(wheelId);
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                EditText input = (EditText) wheel.getChildAt(i);
                input.setText(String.valueOf(value));
                input.getOnFocusChangeListener().onFocusChange(input, false);
            }
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.getWindow().getDecorView().findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
