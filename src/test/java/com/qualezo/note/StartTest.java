/*
 * Checks the first-run flow. A fresh SplashActivity starts both the login screen and the privacy
 * DialogActivity with type 1. Agreeing there finishes the dialog and stores the agreement in
 * SharedPreferenceUtils. A second splash then starts only the login screen.
 */
package com.qualezo.note;

import android.content.Intent;

import com.qualezo.note.activity.DialogActivity;
import com.qualezo.note.activity.LoginActivity;
import com.qualezo.note.activity.SplashActivity;
import com.qualezo.note.util.SharedUtils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import top.renrero.note.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void freshInstallAsksPrivacyOverLoginThenGoesToLogin() {
        SplashActivity splash = launch(SplashActivity.class, null);
        // Keyed by class name, so two starts of the same screen would count once in the size
        // check.
        Map<String, Intent> started = new HashMap<>();
        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
            started.put(next.getComponent().getClassName(), next);
        }
        assertEquals(2, started.size());
        assertTrue(started.containsKey(LoginActivity.class.getName()));
        Intent privacy = started.get(DialogActivity.class.getName());
        assertEquals(1, privacy.getIntExtra("type", 0));

        // The dialog is launched with the exact intent the splash started, so it sees type 1.
        DialogActivity dialog = launch(DialogActivity.class, privacy);
        click(dialog, R.id.agree);
        assertTrue(dialog.isFinishing());
        assertTrue(SharedPreferenceUtils.isAgreePrivacy(RuntimeEnvironment.getApplication()));

        SplashActivity again = launch(SplashActivity.class, null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // A null second intent shows that the privacy dialog is no longer started once it has been
        // agreed.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
