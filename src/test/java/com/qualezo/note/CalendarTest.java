/*
 * Drives the calendar screens against the backend and checks what each user then sees. Entries are
 * made on CreateCalendarActivity or seeded through CalendarApi, then found by touching today's
 * cell in the calendar tab of MainActivity. Their detail, reminder, share, edit, refuse and delete
 * paths are then followed. touchToday works out where today's cell lies, and started picks the
 * wanted screen out of the intents an activity started. todayEntry and openToday chain
 * calendarTab, touchToday and launch, and pickContacts ticks contacts and hands the picker's
 * result back. Each test signs in through AppTestBase.signIn, and the @After sign-out keeps the
 * cached user from carrying over into the next test.
 */
package com.qualezo.note;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import com.haibin.calendarview.CalendarView;
import com.qualezo.note.activity.CalendarDetailActivity;
import com.qualezo.note.activity.CreateCalendarActivity;
import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.activity.SelectLevelActivity;
import com.qualezo.note.fragment.CalendarFragment;

import android.widget.PopupWindow;

import com.qualezo.note.activity.CalendarDetailCommentActivity;
import com.qualezo.note.activity.CalendarDetailWkActivity;
import com.qualezo.note.popup.CalendarPopupWindow;
import com.qualezo.note.widget.LayoutTouchVoiceComment;
import com.qualezo.note.widget.video.SampleCoverVideo;

import com.qualezo.note.activity.DialogActivity;
import com.qualezo.note.widget.ItemSetting;
import com.qualezo.note.bean.CalendarServerBean;
import com.qualezo.note.widget.broadcast.LocalBroadcastUtil;


import com.qualezo.note.data.UserManager;

import androidx.core.content.FileProvider;

import com.qualezo.note.activity.BaseTakePictureActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import com.qualezo.note.activity.SearchPlaceActivity;
import com.qualezo.note.activity.SelectContactActivity;
import com.qualezo.note.activity.LastContactActivity;
import com.qualezo.note.message.CalendarMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import java.util.List;
import com.qualezo.note.application.TemporaryEntity;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.locks.LockSupport;

import backend.CalendarApi;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import top.renrero.note.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test runs with AppTestBase's backend and its per-test storage root, and polls with waitFor
 * instead of fixed sleeps.
 */
public class CalendarTest extends AppTestBase {

    /**
     * The app keeps the storage root (BaseTakePictureActivity) and FileProvider keeps its roots in
     * statics, from the test that first used them: take both from the same test, as the start does.
     */
    @Before
    public void sameStorageRoots() {
        // This runs after the base class's @Before, so mSdRootPath already points at this test's
        // storage; the returned URI is discarded, because only FileProvider's caching of its roots
        // is wanted.
        try {
            // FileProvider throws IllegalArgumentException for a path outside its roots; the call
            // only has to run, so that exception is swallowed.
            FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "top.renrero.note.fileprovider",
                    new File(BaseTakePictureActivity.mSdRootPath, "probe.png"));
        } catch (IllegalArgumentException ignored) {
        }
    }

    /** The signed-in user stays in the app's cached preferences: sign out for the next tests. */
    @After
    public void signOut() {
        // This runs even when the test failed, so a user left signed in by one test never leaks
        // into the next.
        UserManager.cleanUser();
    }

    /** Runs the main looper past posted delays (the detail screens load after 500 ms). */
    private static void later() {
        // 600 ms of looper time passes the 500 ms delay with margin; only the main looper clock
        // moves, so backend answers still need waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * The cast fails if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * This gives today in the default time zone at the whole hour, as epoch milliseconds; for
     * example todayAt(10) is today 10:00:00.000.
     */
    private static long todayAt(int hour) {
        // Seconds and milliseconds are zeroed as well, so entries made this way compare equal to
        // times picked on the screen.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void createsTaskThatTheCalendarMarksAndOpens() {
        String phone = newPhone();
        // The account must exist on the backend before signIn, or the login fails and waitFor
        // never sees the screen finish.
        backend.state().createAccount(phone, "pass", "小红");
        // The returned MainActivity intent is kept and launched later by openToday, after the
        // entry exists.
        Intent main = signIn(phone, "pass");

        Intent create = new Intent().putExtra("startTime", todayAt(10));
        // The explicit component lets Robolectric resolve the activity in the app package.
        CreateCalendarActivity activity = launch(CreateCalendarActivity.class,
                create.setClassName("top.renrero.note", CreateCalendarActivity.class.getName()));
        // An empty title is refused.
        click(activity, R.id.tv_save);
        // With no title the save stops at this toast before any request is made.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_create_calendar_title, "周会");
        // The level row starts SelectLevelActivity for a result, and that intent is taken next.
        click(activity, R.id.item_level);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        SelectLevelActivity level = launch(SelectLevelActivity.class, pick);
        androidx.recyclerview.widget.RecyclerView rv = level.findViewById(R.id.rv_select_level);
        // Without measure and layout the RecyclerView has bound no rows, so
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // Row 0 is the level that appears on the detail screen as "紧急重要".
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_select_level_title).performClick();
        // This plays back the picker's result, as onActivityResult would, so the level reaches the
        // create screen before saving.
        shadowOf(activity).receiveResult(pick, shadowOf(level).getResultCode(), shadowOf(level).getResultIntent());
        click(activity, R.id.tv_save);
        // The save posts to the backend, and the screen finishes only once the answer arrives.
        waitFor(activity::isFinishing);

        // The day is marked with its count; touching its lower part opens the entry.
        CalendarDetailActivity detailActivity = openToday(main);
        waitFor(() -> "周会".equals(text(detailActivity, R.id.tv_calendar_detail_title)));
        assertEquals("紧急重要", text(detailActivity, R.id.tv_calendar_detail_level));
    }

    /** Draws the month (the selected day sets its touch handler) and touches today's schedule bar. */
    private static void touchToday(View month) {
        // A month view that was never laid out has zero size, so a 700 by 600 layout is forced;
        // with zero size the bitmap below could not be created.
        if (month.getWidth() == 0 || month.getHeight() == 0) {
            month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            month.layout(0, 0, 700, 600);
        }
        // Drawing runs the month's draw pass, where the selected day sets its touch handler, so a
        // touch before any draw would do nothing.
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        // This assumes a week that starts on Sunday: DAY_OF_WEEK of the 1st minus 1 gives the
        // empty cells before it, 0 for a Sunday.
        int lead = c.get(Calendar.DAY_OF_WEEK) - 1;
        int index = lead + day - 1;
        // The row count rounds up; for a month starting on a Wednesday (lead 3) with 31 days, (3 +
        // 31 + 6) / 7 = 5 rows.
        int lines = (lead + c.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        float w = month.getWidth() / 7f;
        float h = month.getHeight() / (float) lines;
        long now = SystemClock.uptimeMillis();
        // For that month, day 10 has index 12; with w = 100 and h = 120, x = 5 * 100 + 50 = 550
        // and y = 1 * 120 + 96 = 216, at 0.8 of the row height, in the cell's lower part where the
        // schedule bar is.
        float x = (index % 7) * w + w / 2, y = (index / 7) * h + h * 0.8f;
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A CANCEL instead of an UP ends the gesture, so the next call of touchToday starts a
        // fresh one.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, x, y, 0));
    }

    /** The next screen of the type started from the activity (others skipped), or null. */
    private static Intent started(Activity activity, Class<?> type) {
        // Reading the queue consumes it: intents of other types are dropped for good, and null
        // means the queue ran out.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }

    /** Signs in, opens the calendar tab and returns its month view. */
    private static View calendarTab(MainActivity mainActivity) {
        // Selecting the tab makes MainActivity add or show the CalendarFragment, which is then
        // looked up among its fragments.
        click(mainActivity, R.id.group_calendar);
        for (Fragment f : mainActivity.getSupportFragmentManager().getFragments()) {
            // The month view is taken as the second child of the library CalendarView; null is
            // returned when no CalendarFragment is attached.
            if (f instanceof CalendarFragment) return ((ViewGroup) f.getView().findViewById(R.id.calendar_view)).getChildAt(1);
        }
        return null;
    }

    @Test
    public void participantOpensTheDaysMicroLectureAndCommentPins() {
        // createAccount returns the user id that CalendarApi takes for the creator and the
        // participants.
        String creator = backend.state().createAccount(newPhone(), "pass", "王老师");
        String phone = newPhone();
        String me = backend.state().createAccount(phone, "pass", "小兰");
        // Both seeded entries fall on today so that today's cell holds them; the format matches
        // the "yyyy-MM-dd HH:mm" strings passed below.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        CalendarApi api = CalendarApi.of(backend);
        // Level 1 here is what the detail screen later shows as "紧急不重要"; the only participant is
        // the signed-in user.
        api.addMicroLecture(creator, "分数微课", backend.url() + "/files/wk.mp4", today + " 09:00", today + " 09:30",
                1, Collections.singletonList(me));
        // The returned id of the comment schedule is what the voice comment below is attached to.
        int comment = api.addCommentSchedule(creator, "作文点评", backend.url() + "/files/p.png", 600, 800,
                today + " 14:00", today + " 15:00", Collections.singletonList(me));
        // One voice comment is added, so the comment layer is expected to hold one pin.
        api.addCommentVoice(comment, creator, backend.url() + "/files/v.mp3", 5, 300, 400);

        // The microlecture and the comment schedule are seeded before signing in, so the first
        // calendar load already has them.
        MainActivity mainActivity = launch(MainActivity.class, signIn(phone, "pass"));
        View month = calendarTab(mainActivity);
        // Two entries on the day: touching it lists both.
        PopupWindow[] popup = new PopupWindow[1];
        // The month's data comes back from the backend asynchronously, so the touch is repeated
        // until a CalendarPopupWindow opens; the array carries the popup out of the lambda.
        waitFor(() -> {
            touchToday(month);
            return (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof CalendarPopupWindow;
        });
        ViewGroup items = popup[0].getContentView().findViewById(R.id.ll_calendar);
        // The popup lists one row per entry of the day: the microlecture and the comment schedule.
        assertEquals(2, items.getChildCount());
        items.getChildAt(0).performClick();
        // The row click starts the detail screen from MainActivity, so started() finds its intent
        // there.
        CalendarDetailWkActivity wk = launch(CalendarDetailWkActivity.class, started(mainActivity, CalendarDetailWkActivity.class));
        later();
        waitFor(() -> "分数微课".equals(text(wk, R.id.tv_calendar_detail_title)));
        assertEquals("紧急不重要", text(wk, R.id.tv_calendar_detail_level));
        // The player gets the video URL seeded above, unchanged.
        assertEquals(backend.url() + "/files/wk.mp4", ((SampleCoverVideo) wk.findViewById(R.id.player)).getUrl());

        // The day is touched again to open a fresh popup; its second row is the comment schedule.
        touchToday(month);
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) again.getContentView().findViewById(R.id.ll_calendar)).getChildAt(1).performClick();
        CalendarDetailCommentActivity pins = launch(CalendarDetailCommentActivity.class,
                started(mainActivity, CalendarDetailCommentActivity.class));
        later();
        LayoutTouchVoiceComment layer = pins.findViewById(R.id.layout_touch_voice);
        // The pins load after the detail screen's delay and a backend call, so the looper is idled
        // inside each round.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return layer.getCount() == 1;
        });
    }

    /**
     * LocalBroadcastManager is one per process, and the screens of earlier tests here are never
     * destroyed: their receivers would answer the reminder notice first and take the due entries.
     */
    @SuppressWarnings("unchecked")
    private static void dropEarlierScreensReceivers() throws ReflectiveOperationException {
        // LocalBroadcastManager keeps one instance per process, so receivers registered by screens
        // of earlier tests are still in it.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // The receivers map is a private field of the androidx class, reached by reflection; a
        // rename in that library would throw NoSuchFieldException here.
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        // The keys are copied first because unregisterReceiver removes entries from the very map
        // being walked.
        for (BroadcastReceiver r : new ArrayList<>(((Map<BroadcastReceiver, ?>) receivers.get(manager)).keySet())) {
            manager.unregisterReceiver(r);
        }
    }

    @Test
    public void dueReminderOfAnEntryShowsItsDialogThatOpensTheEntry() throws Exception {
        // This must come before this test's MainActivity is launched, or its own receiver would be
        // removed too.
        dropEarlierScreensReceivers();
        String phone = newPhone();
        backend.state().createAccount(phone, "pass", "小刚");
        Intent main = signIn(phone, "pass");
        CreateCalendarActivity create = launch(CreateCalendarActivity.class, new Intent()
                .setClassName("top.renrero.note", CreateCalendarActivity.class.getName())
                .putExtra("startTime", System.currentTimeMillis() - 60_000));
        type(create, R.id.et_create_calendar_title, "交作业");
        click(create, R.id.item_remind);
        Intent pick = shadowOf(create).getNextStartedActivity();
        SelectLevelActivity remind = launch(SelectLevelActivity.class, pick);
        androidx.recyclerview.widget.RecyclerView rv = remind.findViewById(R.id.rv_select_level);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // Row 1 of the reminder list is "日程开始时", as the next assertion confirms.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_select_level_title).performClick();
        // Playing the picker's result back fills the reminder row before saving.
        shadowOf(create).receiveResult(pick, shadowOf(remind).getResultCode(), shadowOf(remind).getResultIntent());
        assertEquals("日程开始时", ((ItemSetting) create.findViewById(R.id.item_remind)).getTip2());
        click(create, R.id.tv_save);
        waitFor(create::isFinishing);

        // The backend's "sendSchedule" notice (relayed by the chat listener) asks for the entries
        // whose reminder is due.
        MainActivity mainActivity = launch(MainActivity.class, main);
        // The same notice the chat listener relays is sent directly, so no chat connection is
        // needed.
        LocalBroadcastUtil.sendBroadcast("CODE_CALENDAR_MESSAGE");
        Intent[] dialog = new Intent[1];
        waitFor(() -> {
            // Three seconds of looper time let posted delays run, and the real 50 ms park lets the
            // backend answer arrive before the next idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            LockSupport.parkNanos(50_000_000L);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(mainActivity).getNextStartedActivity();
            // Other started intents are skipped, and a DialogActivity found in one round is kept
            // even if later rounds start nothing.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(DialogActivity.class.getName())) dialog[0] = next;
            return dialog[0] != null;
        });
        // The dialog intent carries the due entry itself as the serializable "data" extra.
        assertEquals("交作业", ((CalendarServerBean.ScheduleListBean) dialog[0].getSerializableExtra("data")).getTitle());
        // The dialog names the entry and its look button opens the entry's detail.
        DialogActivity tip = launch(DialogActivity.class, dialog[0]);
        assertEquals("主题：交作业", text(tip, R.id.tv_popup_calendar_tip_title));
        click(tip, R.id.tv_popup_calendar_tip_look);
        // The look button finishes the dialog and starts the detail screen from it, not from
        // MainActivity.
        assertTrue(tip.isFinishing());
        CalendarDetailActivity detail = launch(CalendarDetailActivity.class, started(tip, CalendarDetailActivity.class));
        later();
        waitFor(() -> "交作业".equals(text(detail, R.id.tv_calendar_detail_title)));
        // The reminder chosen at creation is stored and shown again by the detail screen.
        assertEquals("日程开始时", text(detail, R.id.tv_calendar_detail_remain));
    }

    @Test
    public void placeSearchWithoutTheMapServerLeavesTheListEmpty() {
        // No sign-in and no backend setup are needed, because the place search goes to the map
        // service, not the app backend.
        SearchPlaceActivity search = launch(SearchPlaceActivity.class, null);
        type(search, R.id.et_search_place, "公园");
        // The map service can't be reached: the search shows its loading and lists nothing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        later();
        // With the map service unreachable, the adapter is still empty after the delay.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) search.findViewById(R.id.rv_search_place)).getAdapter().getItemCount());
        click(search, R.id.tv_search_cancel);
        assertTrue(search.isFinishing());
    }

    @Test
    public void pickedStartAndEndTimesAreSavedWithTheEntry() {
        String phone = newPhone();
        backend.state().createAccount(phone, "pass", "小华");
        Intent main = signIn(phone, "pass");
        CreateCalendarActivity create = launch(CreateCalendarActivity.class, new Intent()
                .setClassName("top.renrero.note", CreateCalendarActivity.class.getName()));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // All day: the rows hold the day only and the picker has no hour wheel.
        ((CompoundButton) create.findViewById(R.id.switch_item_setting_with_switch)).setChecked(true);
        assertEquals(today, ((ItemSetting) create.findViewById(R.id.item_start)).getTip2());
        click(create, R.id.item_start);
        // With all-day on, the picker holds a day wheel but no hour wheel.
        assertNotNull(create.findViewById(R.id.np_datetime_day));
        assertNull(create.findViewById(R.id.np_datetime_hour));
        // Cancel closes the picker so that the next click opens a fresh one in timed mode.
        click(create, R.id.tv_popup_date_cancel);
        ((CompoundButton) create.findViewById(R.id.switch_item_setting_with_switch)).setChecked(false);

        // A picked start moves the end to half an hour later; a picked end leaves the start.
        click(create, R.id.item_start);
        // turn() sets both wheels through their text fields, as typing into a wheel does; the
        // minute is set to 0 so the start is exactly 15:00.
        turn(create, R.id.np_datetime_hour, 15);
        turn(create, R.id.np_datetime_minute, 0);
        click(create, R.id.tv_popup_date_sure);
        // A picked start of 15:00 moves the end to 15:00 + 30 min = 15:30.
        assertEquals(today + " 15:30", ((ItemSetting) create.findViewById(R.id.item_end)).getTip2());
        click(create, R.id.item_end);
        // The end picker opens at 15:30, and only its minute changes, to 45, giving an end of
        // 15:45.
        turn(create, R.id.np_datetime_minute, 45);
        click(create, R.id.tv_popup_date_sure);
        // Changing the end leaves the start at 15:00.
        assertEquals(today + " 15:00", ((ItemSetting) create.findViewById(R.id.item_start)).getTip2());
        type(create, R.id.et_create_calendar_title, "家长会");
        click(create, R.id.tv_save);
        waitFor(create::isFinishing);

        CalendarDetailActivity shown = openToday(main);
        waitFor(() -> "家长会".equals(text(shown, R.id.tv_calendar_detail_title)));
        // The detail screen joins the stored start and end with " 至 ".
        assertEquals(today + " 15:00 至 " + today + " 15:45", text(shown, R.id.tv_calendar_detail_time));
    }

    /** The detail screen that touching the signed-in user's only entry of today starts. */
    private static Intent todayEntry(Intent main) {
        // A fresh MainActivity is launched from the sign-in intent, so its calendar loads after
        // the entry was saved.
        MainActivity mainActivity = launch(MainActivity.class, main);
        View month = calendarTab(mainActivity);
        Intent[] detail = new Intent[1];
        // Touching is retried until the entry's detail screen is started, because the month's
        // entries arrive from the backend.
        waitFor(() -> {
            touchToday(month);
            return (detail[0] = started(mainActivity, CalendarDetailActivity.class)) != null;
        });
        // The intent is returned without launching, so a caller can build the screen itself and
        // keep its controller.
        return detail[0];
    }

    /** Opens the signed-in user's only entry of today from the calendar tab. */
    private static CalendarDetailActivity openToday(Intent main) {
        // later() runs past the detail screen's 500 ms delayed load, but the backend answer still
        // has to be awaited by the caller.
        CalendarDetailActivity shown = launch(CalendarDetailActivity.class, todayEntry(main));
        later();
        return shown;
    }

    @Test
    public void participantPickedFromContactsSeesTheEntryAndMayRefuseIt() {
        String phone = newPhone();
        String friendPhone = newPhone();
        String me = backend.state().createAccount(phone, "pass", "李老师");
        String friend = backend.state().createAccount(friendPhone, "pass", "小芳");
        // Both users become friends in each direction inside one lock on the backend state.
        synchronized (backend.state()) {
            backend.state().friends.computeIfAbsent(me, k -> new java.util.LinkedHashMap<>()).put(friend, "");
            backend.state().friends.computeIfAbsent(friend, k -> new java.util.LinkedHashMap<>()).put(me, "");
        }
        // This empties the contact map held by the TemporaryEntity singleton before the contact
        // picker is used.
        TemporaryEntity.getInstance().clearMapContact();
        signIn(phone, "pass");
        CreateCalendarActivity create = launch(CreateCalendarActivity.class, new Intent()
                .setClassName("top.renrero.note", CreateCalendarActivity.class.getName()).putExtra("startTime", todayAt(11)));
        type(create, R.id.et_create_calendar_title, "春游");
        click(create, R.id.tv_joiner);
        Intent pick = shadowOf(create).getNextStartedActivity();
        // The picker must list exactly one contact, the friend, and it is ticked.
        pickContacts(create, pick, 1);
        // One row in the participants list confirms the picked contact was handed back.
        assertEquals(1, ((RecyclerView) create.findViewById(R.id.rv_joiner)).getAdapter().getItemCount());
        click(create, R.id.tv_save);
        waitFor(create::isFinishing);
        // The creator is signed out here, because the second signIn acts as the participant.
        UserManager.cleanUser();

        // The participant finds it on the day, with its creator, and refuses it.
        CalendarDetailActivity shown = openToday(signIn(friendPhone, "pass"));
        waitFor(() -> "春游".equals(text(shown, R.id.tv_calendar_detail_title)));
        // The participant sees the creator's details on the entry.
        assertEquals("老师", text(shown, R.id.tv_calendar_detail_creator_name));
        assertEquals(1, ((RecyclerView) shown.findViewById(R.id.rv_calendar_detail_joiner)).getAdapter().getItemCount());
        // A participant gets the refuse button where a creator gets the delete button.
        assertEquals("拒绝日程", text(shown, R.id.tv_delete_calendar));
        click(shown, R.id.tv_delete_calendar);
        // After refusing, the button's text changes to "已拒绝".
        waitFor(() -> "已拒绝".equals(text(shown, R.id.tv_delete_calendar)));
    }

    @Test
    public void creatorEditsTheEntryFromItsDetailAndDeletesIt() {
        String phone = newPhone();
        String me = backend.state().createAccount(phone, "pass", "小军");
        synchronized (backend.state()) {
            // Two friends are made for the creator inside the lock, and both are picked as
            // participants.
            for (String name : new String[]{"小芳", "小丽"}) {
                String friend = backend.state().createAccount(newPhone(), "pass", name);
                backend.state().friends.computeIfAbsent(me, k -> new java.util.LinkedHashMap<>()).put(friend, "");
                backend.state().friends.computeIfAbsent(friend, k -> new java.util.LinkedHashMap<>()).put(me, "");
            }
        }
        TemporaryEntity.getInstance().clearMapContact();
        Intent main = signIn(phone, "pass");
        CreateCalendarActivity create = launch(CreateCalendarActivity.class, new Intent()
                .setClassName("top.renrero.note", CreateCalendarActivity.class.getName()).putExtra("startTime", todayAt(9)));
        type(create, R.id.et_create_calendar_title, "春游");
        type(create, R.id.et_create_calendar_description, "带水壶");
        ((CompoundButton) create.findViewById(R.id.switch_item_setting_with_switch)).setChecked(true);
        click(create, R.id.tv_joiner);
        pickContacts(create, shadowOf(create).getNextStartedActivity(), 2);
        click(create, R.id.tv_save);
        waitFor(create::isFinishing);

        // The intent is kept so that the same entry can be opened again after it is deleted.
        Intent open = todayEntry(main);
        // The controller is kept so that pause and resume can be driven after the edit.
        ActivityController<CalendarDetailActivity> detail = Robolectric.buildActivity(CalendarDetailActivity.class, open).setup();
        later();
        waitFor(() -> "春游".equals(text(detail.get(), R.id.tv_calendar_detail_title)));
        // The creator's edit icon opens the create screen filled with the entry.
        click(detail.get(), R.id.iv_icon_scan);
        // The edit icon starts CreateCalendarActivity carrying the entry, which fills the form.
        CreateCalendarActivity edit = launch(CreateCalendarActivity.class, shadowOf(detail.get()).getNextStartedActivity());
        assertEquals("带水壶", text(edit, R.id.et_create_calendar_description));
        // The entry is all day: its switch is on and the picker shows days without hours.
        assertTrue(((CompoundButton) edit.findViewById(R.id.switch_item_setting_with_switch)).isChecked());
        click(edit, R.id.item_start);
        assertNull(edit.findViewById(R.id.np_datetime_hour));
        click(edit, R.id.tv_popup_date_cancel);
        type(edit, R.id.et_create_calendar_title, "秋游");
        click(edit, R.id.tv_save);
        waitFor(edit::isFinishing);
        // Pausing and resuming the detail screen makes it reload the entry after the edit screen
        // has saved.
        detail.pause().resume();
        later();
        waitFor(() -> "秋游".equals(text(detail.get(), R.id.tv_calendar_detail_title)));
        assertEquals("带水壶", text(detail.get(), R.id.tv_calendar_detail_describe_content));
        // the edit sent no participant list: both participants stay
        assertEquals(2, ((RecyclerView) detail.get().findViewById(R.id.rv_calendar_detail_joiner)).getAdapter().getItemCount());

        // The creator sees the delete button on their own entry.
        assertEquals("删除日程", text(detail.get(), R.id.tv_delete_calendar));
        click(detail.get(), R.id.tv_delete_calendar);
        waitFor(detail.get()::isFinishing);
        // The deleted entry is reopened with the kept intent, and the backend answers that it no
        // longer exists.
        launch(CalendarDetailActivity.class, open);
        later();
        waitFor(() -> "日程不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void entrySharedFromItsDetailReachesTheFriendsConversation() {
        String phone = newPhone();
        String me = backend.state().createAccount(phone, "pass", "小周");
        String friend = backend.state().createAccount(newPhone(), "pass", "小吴");
        synchronized (backend.state()) {
            backend.state().friends.computeIfAbsent(me, k -> new java.util.LinkedHashMap<>()).put(friend, "");
            backend.state().friends.computeIfAbsent(friend, k -> new java.util.LinkedHashMap<>()).put(me, "");
        }
        TemporaryEntity.getInstance().clearMapContact();
        // The chat kit starts once the user agrees to the privacy terms.
        click(launch(DialogActivity.class, new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class)
                .putExtra("type", 1)), R.id.agree);
        Intent main = signIn(phone, "pass");
        CreateCalendarActivity create = launch(CreateCalendarActivity.class, new Intent()
                .setClassName("top.renrero.note", CreateCalendarActivity.class.getName()).putExtra("startTime", todayAt(16)));
        type(create, R.id.et_create_calendar_title, "球赛");
        click(create, R.id.tv_save);
        waitFor(create::isFinishing);
        CalendarDetailActivity detail = openToday(main);
        waitFor(() -> "球赛".equals(text(detail, R.id.tv_calendar_detail_title)));

        // The share icon starts LastContactActivity for a result, and that intent is kept for the
        // playback below.
        click(detail, R.id.iv_icon_shared);
        Intent share = shadowOf(detail).getNextStartedActivity();
        LastContactActivity recent = launch(LastContactActivity.class, share);
        // The header row of the recent contacts opens the full contact picker.
        click(recent, R.id.item_head_last_contact_select_contact);
        Intent pick = shadowOf(recent).getNextStartedActivity();
        pickContacts(recent, pick, 1);
        // Handing the recent screen's result back to the detail screen makes it send the entry and
        // toast "发送成功".
        shadowOf(detail).receiveResult(share, shadowOf(recent).getResultCode(), shadowOf(recent).getResultIntent());
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // The message is read from the chat kit's local store of the private conversation with the
        // friend's id.
        List<Message> sent = RongIMClient.getInstance().getLocalMessages(Conversation.ConversationType.PRIVATE, friend);
        assertEquals(1, sent.size());
        // The message content carries the entry's title.
        assertTrue(((CalendarMessage) sent.get(0).getContent()).getContent().contains("球赛"));
    }

    /** Ticks every one of the count contacts that the contact picker started from the screen lists, and confirms. */
    private static void pickContacts(Activity from, Intent pick, int count) {
        // This waits until the list holds exactly count contacts, which fails the test if the
        // backend returns more or fewer.
        SelectContactActivity contacts = launch(SelectContactActivity.class, pick);
        RecyclerView list = contacts.findViewById(R.id.rv_select_contact);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < count; i++) {
            // The row's child-click listener is called directly for each row from 0 to count - 1,
            // without laying out the list.
            adapter.getOnItemChildClickListener().onItemChildClick(adapter, list, i);
        }
        click(contacts, R.id.tv_select_contact_sure);
        // The picker's result goes back to the screen that started it, under the same intent.
        shadowOf(from).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
    }
}
