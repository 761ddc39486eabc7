/*
 * Drives account screens under Robolectric against a backend whose state the tests seed and read
 * directly. Each test sets up accounts or teams, acts through clicks and typed text, then checks
 * both the screen and the stored data. The helpers launch, signIn, click, type, waitFor, newPhone
 * and backend come from AppTestBase. Popups are reached through the last PopupWindow the shadow
 * application recorded, and picked pictures are fed in through the picture library's result
 * callback. Update checks run the started service by hand, because Robolectric records a started
 * service without running it.
 */
package com.qualezo.note;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.note.activity.AboutUsActivity;
import com.qualezo.note.activity.AccountSecurityActivity;
import com.qualezo.note.activity.EditDataActivity;
import com.qualezo.note.activity.EditPersonalInfoActivity;
import com.qualezo.note.activity.FeedBackActivity;
import com.qualezo.note.activity.LoginActivity;
import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.activity.SettingPasswordActivity;
import com.qualezo.note.activity.SystemSettingActivity;
import com.qualezo.note.activity.UpgradeActivity;
import com.qualezo.note.activity.WebActivity;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.popup.KickedPopup;
import com.qualezo.note.service.CheckUpdateService;
import com.qualezo.note.widget.ItemSetting;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.State;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import top.renrero.note.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: kicked out, changed password, profile and team data, settings, feedback, update. */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void secondLoginElsewhereKicksTheFirstSessionBackToLogin() throws Exception {
        // A new phone number keeps this account apart from any other the backend holds.
        String phone = newPhone();
        backend.state().createAccount(phone, "pass-1234", "小李");
        MainActivity main = launch(MainActivity.class, signIn(phone, "pass-1234"));
        // Waits until MainActivity has added at least five fragments, so its screens are set up
        // before the session is ended.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 5);

        // The same user signs in on another device: the backend ends the first session.
        OkHttpClient other = new OkHttpClient();
        // A separate OkHttpClient logs in with the same credentials outside the app, so the app's
        // own client does not see this login. The try-with-resources closes the response.
        try (Response r = other.newCall(new Request.Builder().url(backend.url() + "/api/account/login")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"phone\":\"" + phone + "\",\"password\":\"pass-1234\"}")).build()).execute()) {
            // The second login must succeed; otherwise the later refusal would not be tied to it.
            assertTrue(r.body().string().contains("\"code\":200"));
        }

        // The next request of the first session is refused: the kicked popup shows over the screen.
        EditPersonalInfoActivity edit = launch(EditPersonalInfoActivity.class, null);
        click(edit, R.id.tv_edit_personal_info_save);
        waitFor(() -> latestPopup() instanceof KickedPopup);
        // The kicked path has already cleared the stored token before the user confirms the popup.
        assertTrue(UserManager.getRongToken().isEmpty());
        latestPopup().getContentView().findViewById(R.id.tv_popup_kicked_sure).performClick();
        // Idling the main looper runs the work the click posted, which starts LoginActivity and
        // finishes the screens.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(edit.isFinishing());
        // Both the edit screen and the earlier MainActivity finish, so no screen of the old
        // session is left.
        assertTrue(main.isFinishing());
    }

    @Test
    public void changesPasswordWithTheSmsCodeFromAccountSecurity() throws Exception {
        String phone = newPhone();
        backend.state().createAccount(phone, "old-pass-1", "小周");
        signIn(phone, "old-pass-1");

        AccountSecurityActivity security = launch(AccountSecurityActivity.class, null);
        // The security screen shows the signed-in phone in the row whose ID is item_notification.
        assertEquals(phone, ((ItemSetting) security.findViewById(R.id.item_notification)).getTip2());
        click(security, R.id.item_password_setting);
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(SettingPasswordActivity.class.getName(), next.getComponent().getClassName());

        SettingPasswordActivity setting = launch(SettingPasswordActivity.class, next);
        click(setting, R.id.tv_setting_time);
        // The code is read from what the backend recorded as sent, so the test types the real
        // code.
        waitFor(() -> backend.state().lastSmsCode(phone) != null);
        type(setting, R.id.tv_setting_verification_code, backend.state().lastSmsCode(phone));
        type(setting, R.id.et_setting_password_input_password, "new-pass-2");
        // A confirmation that differs is caught before anything is sent.
        type(setting, R.id.et_setting_password_confirm, "new-pass-3");
        click(setting, R.id.tv_setting_password_submit);
        assertEquals("两次输入的密码不同，请重新输入！", ShadowToast.getTextOfLatestToast());
        // After the mismatch toast the screen stays open, ready for a corrected confirmation.
        assertFalse(setting.isFinishing());

        type(setting, R.id.et_setting_password_confirm, "new-pass-2");
        click(setting, R.id.tv_setting_password_submit);
        waitFor(setting::isFinishing);
        // The backend stores the new password exactly as typed.
        assertEquals("new-pass-2", backend.state().userByPhone(phone).password);
    }

    @Test
    public void editsNameGenderAndPickedPortrait() throws Exception {
        String phone = newPhone();
        backend.state().createAccount(phone, "pass-1234", "小刚");
        signIn(phone, "pass-1234");

        EditPersonalInfoActivity edit = launch(EditPersonalInfoActivity.class, null);
        // A name with a space is refused on the screen.
        type(edit, R.id.et_personal_info_name, "小 刚");
        click(edit, R.id.tv_edit_personal_info_save);
        assertEquals("名字中包含特殊字符。", ShadowToast.getTextOfLatestToast());

        type(edit, R.id.et_personal_info_name, "王小刚");
        click(edit, R.id.tv_personal_info_gender);
        latestPopup().getContentView().findViewById(R.id.tv_popup_gender_woman).performClick();
        // Resets the picker's repeat-open guard just before the portrait click, whose popup opens
        // the picker.
        allowPickerOpen();
        click(edit, R.id.tv_personal_info_portrait);
        latestPopup().getContentView().findViewById(R.id.tv_popup_pic_album).performClick();
        // pick uses the result listener the picker stored when it opened, so it must follow the
        // album click.
        pick(picture("portrait.png"));
        click(edit, R.id.tv_edit_personal_info_save);
        waitFor(edit::isFinishing);

        State.User user = backend.state().userByPhone(phone);
        assertEquals("王小刚", user.name);
        assertEquals("女", user.gender);
        // An icon URL under the backend's address shows the picked file was uploaded, not kept as
        // a local path.
        assertTrue(user.icon.startsWith(backend.url()));
        assertEquals("王小刚", UserManager.getUserName());
        assertEquals(user.icon, UserManager.getUserIcon());

        // A later save without a new portrait keeps the one uploaded.
        String icon = user.icon;
        EditPersonalInfoActivity again = launch(EditPersonalInfoActivity.class, null);
        type(again, R.id.et_personal_info_name, "王刚");
        click(again, R.id.tv_edit_personal_info_save);
        waitFor(again::isFinishing);
        // user is the same State.User object read earlier, so this passes only because the backend
        // updates that object in place.
        assertEquals("王刚", user.name);
        assertEquals(icon, UserManager.getUserIcon());
    }

    @Test
    public void renamesATeamOnEditData() throws Exception {
        String phone = newPhone();
        String me = backend.state().createAccount(phone, "pass-1234", "小陈");
        signIn(phone, "pass-1234");
        // The team is placed straight into backend state; its owner and only member is the
        // signed-in user.
        State.Group team = new State.Group();
        team.id = backend.state().newId();
        team.name = "一班";
        team.ownerId = me;
        team.team = true;
        team.members.add(me);
        backend.state().groups.put(team.id, team);

        // Passes the team ID, its current name as data, the edit type and the team flag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDataActivity.class)
                .putExtra("teamId", team.id).putExtra("data", team.name)
                .putExtra("type", EditDataActivity.TYPE_EDIT_TEAM_NAME).putExtra("isTeam", true);
        EditDataActivity edit = launch(EditDataActivity.class, intent);
        type(edit, R.id.et_edit_data, "");
        click(edit, R.id.tv_edit_data_finish);
        // An empty name is turned down on the screen with a toast.
        assertEquals("输入内容为空", ShadowToast.getTextOfLatestToast());

        type(edit, R.id.et_edit_data, "二班");
        click(edit, R.id.tv_edit_data_finish);
        waitFor(edit::isFinishing);
        // team is the object stored in groups, so the rename shows on it directly.
        assertEquals("二班", team.name);
    }

    @Test
    public void settingRowsOpenTheirScreensAndCleanTheCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writes 2048 zero bytes, which the screen reports as 2.0KB, since 2048 / 1024 = 2.0.
            out.write(new byte[2048]);
        }
        SystemSettingActivity settings = launch(SystemSettingActivity.class, null);
        ItemSetting cache = settings.findViewById(R.id.item_clean_cache);
        assertEquals("2.0KB", cache.getTip2());
        click(settings, R.id.item_clean_cache);
        latestPopup().getContentView().findViewById(R.id.tv_popup_tip_sure).performClick();
        // Confirming the tip popup deletes the file at once, and the row then shows 0.0B.
        assertFalse(cached.exists());
        assertEquals("0.0B", cache.getTip2());

        // rows and screens are parallel arrays: clicking rows[i] must start screens[i]. The
        // protocol, permission, third-party and logout rows all open WebActivity.
        int[] rows = {R.id.item_account_security, R.id.item_comments_and_feedback, R.id.item_about,
                R.id.item_user_protocol, R.id.item_privacy_protocol, R.id.item_permission_description,
                R.id.item_third_party_information_manifest, R.id.item_account_logout};
        Class<?>[] screens = {AccountSecurityActivity.class, FeedBackActivity.class, AboutUsActivity.class,
                WebActivity.class, WebActivity.class, WebActivity.class, WebActivity.class, WebActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(settings, rows[i]);
            // getNextStartedActivity consumes the intent, so each pass sees only the one its own
            // click started.
            assertEquals(screens[i].getName(),
                    shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }

        click(settings, R.id.item_notification);
        Intent notification = shadowOf(settings).getNextStartedActivity();
        // The notification row opens the system notification settings for this app's package.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, notification.getAction());
        assertEquals("top.renrero.note", notification.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE));

        // The recommend switch is kept for the next visit.
        android.widget.CompoundButton recommend = settings.findViewById(R.id.switch_recommend);
        boolean was = recommend.isChecked();
        // Only the switch change is made; the second launch must read the stored value back.
        recommend.setChecked(!was);
        SystemSettingActivity again = launch(SystemSettingActivity.class, null);
        assertEquals(!was, ((android.widget.CompoundButton) again.findViewById(R.id.switch_recommend)).isChecked());

        AboutUsActivity about = launch(AboutUsActivity.class, null);
        assertEquals("版本 1.0.0（202311091530）",
                ((TextView) about.findViewById(R.id.tv_about_us_version)).getText().toString());
    }

    @Test
    public void updateCheckOpensTheUpgradeScreenOnlyForANewerVersion() throws Exception {
        // This version is not newer than the app's own, so the check ends with the up-to-date
        // toast.
        backend.state().setAppVersion(1, 26, "1.0.0", "20MB", "", "");
        SystemSettingActivity settings = launch(SystemSettingActivity.class, null);
        runUpdateCheck(settings);
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Raising 26 to 27 with name 1.1.0 makes the check find a newer version; the last argument
        // gives a download path on the backend.
        backend.state().setAppVersion(1, 27, "1.1.0", "20MB", "修复问题", backend.url() + "/app.apk");
        runUpdateCheck(settings);
        // peek leaves the intent in place for the next line to take. The service starts the screen
        // outside any activity, so the application shadow records it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent upgrade = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        UpgradeActivity screen = launch(UpgradeActivity.class, upgrade);
        assertEquals("发现新版本 1.1.0", ((TextView) screen.findViewById(R.id.versionName)).getText().toString());
        assertEquals("修复问题", ((TextView) screen.findViewById(R.id.info)).getText().toString());

        // Back on the settings screen, its row tells of the newer version.
        SystemSettingActivity again = launch(SystemSettingActivity.class, null);
        // After a check has found the newer version, the settings row shows it on the next launch.
        assertEquals("发现新版本 1.1.0", ((ItemSetting) again.findViewById(R.id.item_check_update)).getTip2());
    }

    @Test
    public void feedbackSendsTextContactAndUpToThreePictures() throws Exception {
        FeedBackActivity feedback = launch(FeedBackActivity.class, null);
        type(feedback, R.id.et_feedback, "笔迹有延迟");
        click(feedback, R.id.tv_save);
        // Sending is refused while the contact field is empty.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.et_contact_information, "13900001111");
        RecyclerView grid = feedback.findViewById(R.id.rv_feedback);
        for (int i = 0; i < 3; i++) {
            // Each pass waits for a laid-out child, opens the picker from the button in the last
            // child and injects one picture.
            waitFor(() -> grid.getChildCount() > 0);
            allowPickerOpen();
            View add = grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_item_feed_back);
            add.performClick();
            pick(picture("shot" + i + ".png"));
            // Idling lets the adapter take in the new picture before the next pass reads the last
            // child.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(3, grid.getAdapter().getItemCount());
        click(feedback, R.id.tv_save);
        waitFor(feedback::isFinishing);

        // The newest stored feedback entry is the one this test sent.
        Map<String, Object> sent = backend.state().feedback.get(backend.state().feedback.size() - 1);
        assertEquals("笔迹有延迟", sent.get("content"));
        assertEquals("13900001111", sent.get("phone"));
        assertEquals(3, ((List<?>) sent.get("pictures")).size());
    }

    /** Hands the picked file to the screen as PictureSelector's result callback would. */
    private static void pick(File file) {
        // Path and cut path both point to the file, so the screen gets it whichever one it reads.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCutPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calls the listener the picker stored when it was opened, just as a finished selection
        // would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    /**
     * The picker ignores an open within 600 ms of its last one, on a clock that Robolectric starts
     * again at each test; a user's picks are seconds apart.
     */
    private static void allowPickerOpen() throws Exception {
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Long.MIN_VALUE / 2 puts the last open about 2^62 ms back. That is far past 600 ms, and a
        // difference taken from a small clock value stays positive; Long.MIN_VALUE itself would
        // wrap, since 0 - Long.MIN_VALUE is Long.MIN_VALUE.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // An 8x8 bitmap is enough for a real PNG file to pick and upload. PNG is lossless, so the
        // quality of 100 has no effect.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static PopupWindow latestPopup() {
        // Returns the popup window most recently shown anywhere in the app, as the Robolectric
        // shadow records it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void runUpdateCheck(SystemSettingActivity settings) {
        click(settings, R.id.item_check_update);
        // The click only records a start request, and the intent must name CheckUpdateService.
        Intent start = shadowOf(settings).getNextStartedService();
        assertEquals(CheckUpdateService.class.getName(), start.getComponent().getClassName());
        // Builds the service from that intent and calls startCommand with flags 0 and start ID 1,
        // doing by hand what the system would do.
        Robolectric.buildService(CheckUpdateService.class, start).create().startCommand(0, 1);
    }

}
