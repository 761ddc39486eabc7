/*
 * Checks the main screen and the screens reached from it against the local backend. Most tests
 * start from signInWithData, which seeds a user, a friend in both directions, a schedule for today
 * and a notebook, then signs in and opens the main screen once its five fragments exist; me and
 * friend keep the ids it creates. Backend answers arrive on other threads, so frames alternates
 * advancing the main looper with short real sleeps before screens are read. Contents are checked
 * as visible texts collected depth-first, or as the data list of the first BaseQuickAdapter found.
 */
package com.qualezo.note;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.MonthView;
import com.qualezo.note.activity.CommentActivity;
import com.qualezo.note.activity.CreateOrJoinTeamActivity;
import com.qualezo.note.activity.DialogActivity;
import com.qualezo.note.activity.EditPersonalInfoActivity;
import com.qualezo.note.activity.FeedBackActivity;
import com.qualezo.note.activity.LoginActivity;
import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.activity.MenuActivity;
import com.qualezo.note.activity.OrderActivity;
import com.qualezo.note.activity.PlaceHolderActivity;
import com.qualezo.note.activity.SearchActivity;
import com.qualezo.note.activity.SystemSettingActivity;
import com.qualezo.note.activity.WorkspaceActivity;
import com.qualezo.note.bean.CloudBookBean;
import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.bean.SectionNoteBook;
import com.qualezo.note.bean.UserGroupBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.fragment.CalendarFragment;
import com.qualezo.note.fragment.ContactFragment;
import com.qualezo.note.fragment.MessageFragment;
import com.qualezo.note.fragment.NoteFragment;
import com.qualezo.note.fragment.WindowFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.LockSupport;

import backend.BooksApi;
import backend.CalendarApi;
import backend.State;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import top.renrero.note.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its five tabs with the user's data, the menus, workspace, search and dialogs. */
public class MainScreenTest extends AppTestBase {

    /**
     * Ids of the signed-in user and of the friend, set by signInWithData;
     * menuSwitchesToAnotherTeam sets only me.
     */
    private String me;
    private String friend;

    @Test
    public void fiveTabsShowTheUsersData() throws Exception {
        MainActivity main = signInWithData();
        // A private text from the friend is handed to the IM client as a received message; after
        // frames the message tab lists the friend's name and the text.
        Message hello = Message.obtain(friend, Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好"));
        hello.setSenderUserId(friend);
        RongIMClient.getInstance().receiveMessage(hello);
        frames();
        List<String> messages = texts(fragment(main, MessageFragment.class).getView());
        assertTrue(messages.toString(), messages.contains("老张") && messages.contains("你好"));

        // Calendar: today holds the schedule, so tapping it opens that day's comments.
        click(main, R.id.tv_main_menu_calendar);
        frames();
        // tapToday aims at today's cell by position, and the schedule made for today makes that
        // tap start the comment screen.
        tapToday(fragment(main, CalendarFragment.class).getView());
        Intent comments = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());

        // Window: its entries open their pages, the last one the workspace.
        click(main, R.id.tv_main_menu_window);
        frames();
        View window = fragment(main, WindowFragment.class).getView();
        // The entry view opens the placeholder page whose texts include 使用说明.
        window.findViewById(R.id.entry).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaceHolderActivity.class.getName(), help.getComponent().getClassName());
        PlaceHolderActivity page = launch(PlaceHolderActivity.class, help);
        assertTrue(texts(page.getWindow().getDecorView()).contains("使用说明"));
        RecyclerView entries = window.findViewById(R.id.recyclerView);
        // getChildAt reads the last laid-out row, so it is the last entry only while every entry
        // fits on screen.
        entries.getChildAt(entries.getChildCount() - 1).performClick();
        assertEquals(WorkspaceActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(main, R.id.tv_main_menu_cloud_note);
        frames();
        List<String> books = new ArrayList<>();
        for (Object o : adapterData(fragment(main, NoteFragment.class).getView())) {
            CloudBookBean.BookCollectionBean book = ((SectionNoteBook) o).t;
            // Section headers carry no book, so rows whose t is null are skipped; the notebook
            // added in signInWithData must be among the names.
            if (book != null) books.add(book.getBookName());
        }
        assertTrue(books.toString(), books.contains("数学本"));

        click(main, R.id.tv_main_menu_contact);
        frames();
        List<?> contacts = adapterData(fragment(main, ContactFragment.class).getView());
        // The friend made in signInWithData is the only contact.
        assertEquals(1, contacts.size());
        assertEquals("老张", ((ContactBean.DataBean) contacts.get(0)).getName());
    }

    @Test
    public void searchFindsChatRecordsAndContacts() throws Exception {
        MainActivity main = signInWithData();
        // The message contains 作业, the first word searched for below.
        Message hello = Message.obtain(friend, Conversation.ConversationType.PRIVATE, TextMessage.obtain("明天交作业"));
        hello.setSenderUserId(friend);
        RongIMClient.getInstance().receiveMessage(hello);
        click(main, R.id.tv_main_menu_contact);
        frames();

        SearchActivity search = launch(SearchActivity.class, null);
        type(search, R.id.et_search_activity, "作业");
        frames();
        List<String> found = texts(search.findViewById(R.id.ll_search));
        // A chat match is shown as a group heading plus a count of one matching message.
        assertTrue(found.toString(), found.contains("聊天记录") && found.contains("包含1条相关信息"));

        type(search, R.id.et_search_activity, "老张");
        frames();
        found = texts(search.findViewById(R.id.ll_search));
        assertTrue(found.toString(), found.contains("联系人") && found.contains("老张"));

        type(search, R.id.et_search_activity, "没有这个词");
        frames();
        // A word that matches nothing leaves the results container with no children at all.
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.ll_search)).getChildCount());
    }

    @Test
    public void leftMenuShowsTheUserAndOpensItsScreens() throws Exception {
        MainActivity main = signInWithData();
        View left = main.findViewById(R.id.layout_left_menu);
        assertEquals("小王", ((TextView) left.findViewById(R.id.tv_name_left_menu)).getText().toString());
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i], so both
        // need the same length and order.
        int[] rows = {R.id.tv_name_left_menu, R.id.tv_team_left_menu, R.id.tv_feedback_left_menu, R.id.tv_setting_left_menu};
        Class<?>[] screens = {EditPersonalInfoActivity.class, CreateOrJoinTeamActivity.class, FeedBackActivity.class,
                SystemSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            left.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // The pen button of the bottom menu opens the full menu.
        click(main, R.id.group_pen);
        assertEquals(MenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuSwitchesToAnotherTeam() throws Exception {
        String phone = newPhone();
        // The team is written straight into the backend state, with the user as owner and only
        // member, before signIn, so the menu lists it from its first load.
        me = backend.state().createAccount(phone, "pass-1234", "小王");
        State.Group team = new State.Group();
        team.id = backend.state().newId();
        team.name = "三年二班";
        team.ownerId = me;
        team.team = true;
        team.members.add(me);
        backend.state().groups.put(team.id, team);
        signIn(phone, "pass-1234");

        MenuActivity menu = launch(MenuActivity.class, null);
        frames();
        List<UserGroupBean> teams = ((BaseQuickAdapter<UserGroupBean, ?>) ((RecyclerView) menu.findViewById(R.id.rcv_team_contrainer)).getAdapter()).getData();
        // Keeps the last row named 三年二班; index stays -1 when the menu does not list it.
        int index = -1;
        for (int i = 0; i < teams.size(); i++) {
            if ("三年二班".equals(teams.get(i).getTeamName())) index = i;
        }
        assertTrue(teams.toString(), index >= 0);
        RecyclerView grid = menu.findViewById(R.id.rcv_team_contrainer);
        // The row's view holder exists only after the grid has been laid out, which the earlier
        // frames call gives time for; a missing holder throws here.
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        waitFor(menu::isFinishing);
        // The switch is checked on both sides: the app's current group and the team id of the
        // backend session keyed by the app's token.
        assertEquals(team.id, UserManager.getCurrentGroupId());
        assertEquals(team.id, backend.state().sessions.get(UserManager.getRongToken()).teamId);

        MenuActivity again = launch(MenuActivity.class, null);
        click(again, R.id.tv_setting_left_menu);
        assertEquals(SystemSettingActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        click(again, R.id.tv_order_left_menu);
        assertEquals(OrderActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workspaceChoosesTheTwoWindowEntries() throws Exception {
        WorkspaceActivity workspace = launch(WorkspaceActivity.class, null);
        frames();
        RecyclerView shown = workspace.findViewById(R.id.rv_window);
        RecyclerView all = workspace.findViewById(R.id.rv_all);
        // The window list starts with two entries.
        assertEquals(2, shown.getAdapter().getItemCount());

        // The operate button toggles editing: this tap enters it and the later one leaves it,
        // after which the choice is saved.
        click(workspace, R.id.operate);
        frames();
        // Two entries are shown already: a third is refused.
        row(all, 2).findViewById(R.id.operate).performClick();
        assertEquals("已添加到窗口", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Removing the second shown entry frees a place, so the same third entry from the full
        // list is then accepted.
        row(shown, 1).findViewById(R.id.operate).performClick();
        frames();
        row(all, 2).findViewById(R.id.operate).performClick();
        frames();
        click(workspace, R.id.operate);

        List<String> saved = new ArrayList<>();
        // The saved list keeps the remaining original entry first and appends the one just added.
        for (com.qualezo.note.bean.WorkspaceBean w : UserManager.getWorkspace(2)) saved.add(w.name);
        assertEquals(List.of("清错题", "伴学服务"), saved);

        // Out of editing, an entry opens its page.
        frames();
        // Row 0 opens a placeholder page whose title extra is the entry's name.
        row(shown, 0).performClick();
        Intent page = shadowOf(workspace).getNextStartedActivity();
        assertEquals(PlaceHolderActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("清错题", page.getStringExtra("title"));
    }

    @Test
    public void dialogTypesRemindOfAScheduleAndEndAnAccountWithoutTerms() throws Exception {
        com.qualezo.note.bean.CalendarServerBean.ScheduleListBean schedule =
                new com.qualezo.note.bean.CalendarServerBean.ScheduleListBean();
        schedule.setId(42);
        schedule.setTitle("家长会");
        // The schedule rides in the data extra; the reminder shows its title after a prefix, and
        // its look button starts a screen carrying the schedule's id, 42, and closes the dialog.
        DialogActivity remind = launch(DialogActivity.class, dialog(DialogActivity.TYPE_CALENDAR).putExtra("data", schedule));
        List<String> shown = texts(remind.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("主题：家长会"));
        click(remind, R.id.tv_popup_calendar_tip_look);
        Intent detail = shadowOf(remind).getNextStartedActivity();
        assertEquals(42, detail.getIntExtra("id", 0));
        assertTrue(remind.isFinishing());

        String phone = newPhone();
        backend.state().createAccount(phone, "pass-1234", "小赵");
        signIn(phone, "pass-1234");
        // The term dialog acts on a signed-in user, so one is signed in first; its confirm button
        // clears the token and starts the login screen.
        DialogActivity term = launch(DialogActivity.class, dialog(DialogActivity.TYPE_TERM).putExtra("category", 5040));
        assertTrue(texts(term.getWindow().getDecorView()).contains("请联系管理员"));
        clickText(term.getWindow().getDecorView(), "确认");
        assertTrue(UserManager.getRongToken().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(term).getNextStartedActivity().getComponent().getClassName());

        // Type 0 closes the dialog screen at once.
        DialogActivity unknown = launch(DialogActivity.class, dialog(0));
        assertTrue(unknown.isFinishing());
    }

    // ---- set-up and helpers

    /**
     * A user who agreed to the privacy notice, with a friend, a schedule today and a notebook,
     * signed in on the main screen.
     */
    private MainActivity signInWithData() throws Exception {
        // The privacy dialog is agreed to first, before any account exists.
        DialogActivity privacy = launch(DialogActivity.class, dialog(DialogActivity.TYPE_PRIVACY));
        click(privacy, R.id.agree);
        String phone = newPhone();
        me = backend.state().createAccount(phone, "pass-1234", "小王");
        friend = backend.state().createAccount(newPhone(), "pass-1234", "老张");
        // Friendship is written in both directions straight into the backend's friend maps, each
        // value an empty string.
        backend.state().friends.computeIfAbsent(me, k -> new LinkedHashMap<>()).put(friend, "");
        backend.state().friends.computeIfAbsent(friend, k -> new LinkedHashMap<>()).put(me, "");
        // Today is formatted as yyyy-MM-dd so the schedule runs from 09:00 to 10:00 on the current
        // day, the times appended after a space.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        CalendarApi.of(backend).addCommentSchedule(friend, "批改作业", backend.url() + "/x.png", 10, 10,
                today + " 09:00", today + " 10:00", List.of(me));
        String form = "form-" + phone;
        // The form's code is the form- prefix plus the phone, so it differs for each test user,
        // and the book request below names it as materialCode.
        BooksApi.of(backend).addNoteForm(form, "1.1.10", "qr-" + phone, 100, 140, 12, backend.url() + "/bg/", "", null);
        // signIn has to come before the book request, since that request carries the token
        // UserManager holds only after signing in.
        Intent next = signIn(phone, "pass-1234");
        // The notebook made from a scanned code, as the notes tab's scan would add it.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/api/book/add")
                .header("token", UserManager.getRongToken())
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"editionId\":\"1\",\"bookName\":\"数学本\",\"materialCode\":\"" + form + "\"}")).build()).execute()) {
            // A reply without "code":200 fails the set-up before the main screen opens.
            assertTrue(r.body().string().contains("\"code\":200"));
        }
        MainActivity main = launch(MainActivity.class, next);
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 5);
        frames();
        return main;
    }

    private static Intent dialog(int type) {
        // The int type extra chooses which dialog DialogActivity shows.
        return new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class).putExtra("type", type);
    }

    /** Lets the screens lay out and delayed work run, with backend answers arriving. */
    private static void frames() {
        // Each of the 12 rounds advances the main looper's clock by 100 ms and then sleeps 30 ms
        // of real time, so 1.2 s of posted work runs while background threads get about 360 ms to
        // post their answers.
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            LockSupport.parkNanos(30_000_000L);
        }
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the given type and fails the test with an
            // AssertionError when the main screen holds none.
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<?> adapterData(View root) {
        // Uses the first RecyclerView in depth-first order and assumes its adapter is a
        // BaseQuickAdapter; a missing list throws NullPointerException.
        RecyclerView list = find(root, RecyclerView.class);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first from the view itself, returning the first match or null when the
        // tree holds none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps today's cell of the month view. */
    private static void tapToday(View root) {
        MonthView month = find(root, MonthView.class);
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        // The grid is taken to start on Sunday, so lead is the number of cells before the 1st;
        // with a 31-day month starting on a Wednesday, lead is 3 and rows is (3 + 31 + 6) / 7 = 5.
        int lead = c.get(Calendar.DAY_OF_WEEK) - 1;
        int rows = (lead + c.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        int index = lead + day - 1;
        // Continuing the example, day 15 has index 3 + 14 = 17, so it sits in column 3 and row 2,
        // tapped at x = 3.5/7 of the width and y = 2.5/5 of the height.
        float x = (index % 7 + 0.5f) * month.getWidth() / 7f;
        float y = (index / 7 + 0.5f) * month.getHeight() / rows;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form a tap, and idling the looper then
        // runs the click handling.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list at a position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first and letting frames run gives the row a bound view holder.
        list.scrollToPosition(position);
        frames();
        // A position whose holder is not laid out gives null here and throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickText(View root, String text) {
        List<View> all = new ArrayList<>();
        // The list is an ArrayList at run time, so the cast holds; the search matches views whose
        // text contains the given text, ignoring case.
        root.findViewsWithText((ArrayList<View>) (List<?>) all, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view with " + text, all.isEmpty());
        // The first match is clicked, so the text should appear only once on screen.
        all.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, since the walk returns here without
        // descending.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Views with null or empty text add nothing, so the list holds only texts a user could
            // read.
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
