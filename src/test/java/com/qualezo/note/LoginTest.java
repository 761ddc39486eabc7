/*
 * Exercises sign-in against the local backend: resetting a forgotten password with an SMS code and
 * then signing in, out and in again, a first SMS sign-in that opens the profile editor, and
 * refused logins. Accounts are created straight in the backend state under fresh numbers from
 * newPhone. Verification codes are read back from the state's lastSmsCode once the app has asked
 * for one. Success is judged by the intent signIn returns and by the token UserManager holds,
 * which is empty while signed out.
 */
package com.qualezo.note;

import android.content.Intent;
import android.widget.PopupWindow;

import com.qualezo.note.activity.EditPersonalInfoActivity;
import com.qualezo.note.activity.ForgetPassWordActivity;
import com.qualezo.note.activity.LoginActivity;
import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.activity.SystemSettingActivity;
import com.qualezo.note.data.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import top.renrero.note.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @Test
    public void resetsForgottenPasswordLogsInLogsOutAndLogsInAgain() throws Exception {
        String phone = newPhone();
        backend.state().createAccount(phone, "old-pass", "小明");

        ForgetPassWordActivity forget = launch(ForgetPassWordActivity.class, null);
        type(forget, R.id.et_phone, phone);
        click(forget, R.id.tv_get_verification_code);
        // The code request reaches the backend some time after the tap, so the test waits until a
        // code is recorded for this phone and types that exact code.
        waitFor(() -> backend.state().lastSmsCode(phone) != null);
        type(forget, R.id.et_verification_code, backend.state().lastSmsCode(phone));
        type(forget, R.id.et_pass_word, "new-pass");
        type(forget, R.id.et_pass_word_confirm, "new-pass");
        click(forget, R.id.tv_forget_pass_word_submit);
        // The reset screen finishing marks that the new password was accepted.
        waitFor(forget::isFinishing);

        // Only the new password is used from here on, and it must lead to the main screen.
        Intent main = signIn(phone, "new-pass");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = launch(MainActivity.class, main);
        waitFor(() -> mainActivity.getSupportFragmentManager().getFragments().size() >= 5);
        assertEquals("小明", UserManager.getUserName());

        SystemSettingActivity settings = launch(SystemSettingActivity.class, null);
        click(settings, R.id.tv_item_logout);
        PopupWindow logout = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        logout.getContentView().findViewById(R.id.tv_popup_logout).performClick();
        // Logout is complete once the stored token is empty; the settings screen then starts the
        // login screen.
        waitFor(() -> UserManager.getRongToken().isEmpty());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Signing in after logout still works with the reset password.
        assertEquals(MainActivity.class.getName(), signIn(phone, "new-pass").getComponent().getClassName());
    }

    @Test
    public void newUserBySmsCodeLandsOnProfileOverMain() throws Exception {
        String phone = newPhone();
        LoginActivity login = launch(LoginActivity.class, null);
        // This test taps the mode toggle once before typing the code, while the wrong-password
        // test below leaves it alone and types into et_pwd.
        click(login, R.id.tv_login_mode);
        type(login, R.id.et_phone_number, phone);
        click(login, R.id.tv_get_verification_code);
        waitFor(() -> backend.state().lastSmsCode(phone) != null);
        type(login, R.id.et_verification_code, backend.state().lastSmsCode(phone));
        click(login, R.id.iv_select);
        click(login, R.id.tv_login);
        // The phone has no account beforehand, and the login screen finishes once the sign-in
        // succeeds.
        waitFor(login::isFinishing);

        // The profile screen is started over the main screen.
        Intent profile = shadowOf(login).getNextStartedActivity();
        assertEquals(EditPersonalInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The newUser extra is true for this first sign-in.
        assertTrue(profile.getBooleanExtra("newUser", false));
        // The next intent taken from the queue is the main screen's.
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordOrEmptyFieldKeepsTheUserOut() throws Exception {
        String phone = newPhone();
        backend.state().createAccount(phone, "right-pass", "小红");
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.et_phone_number, phone);
        type(login, R.id.et_pwd, "wrong-pass");
        click(login, R.id.iv_select);
        click(login, R.id.tv_login);
        // Any toast marks the refusal; after it the screen stays open, nothing is started and no
        // token is stored.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(UserManager.getRongToken().isEmpty());

        // With the password emptied the result is checked without waiting, since nothing is
        // expected to finish the screen.
        type(login, R.id.et_pwd, "");
        click(login, R.id.tv_login);
        assertFalse(login.isFinishing());
    }
}
