/*
 * Drives the app's publishing window, its comments, favourites and chat corrections end to end
 * under Robolectric, against a backend reached over HTTP whose state the tests also read and
 * change directly. Each test first runs setup, which creates a student and a teacher in the
 * backend state, puts both in one team and gives the student a notebook. Pages are then written
 * and submitted through call, which sends requests with a session token made by session. The test
 * then signs in as one user, launches screens, taps views and waits for lists to fill, often
 * switching to the other user to check what they see. Helpers such as list, started and
 * lastMessageContent force layout, drain started intents and bind chat rows, so the assertions can
 * reach views that are not otherwise created.
 */
package com.qualezo.note;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualezo.note.activity.CommitPublishActivity;
import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.activity.ThumbnailAndMarkActivity;
import com.qualezo.note.widget.LayoutThumbnail;
import com.qualezo.note.activity.WindowDetailActivity;
import com.qualezo.note.fragment.WindowFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.qualezo.note.activity.InteractiveMessageActivity;
import com.qualezo.note.adapter.WindowAdapter;
import com.qualezo.note.bean.WindowBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import android.app.Dialog;
import android.widget.LinearLayout;

import com.qualezo.note.adapter.InteractiveMessageAdapter;

import com.qualezo.note.activity.CollectActivity;
import com.qualezo.note.activity.CommentActivity;
import com.qualezo.note.activity.CommentDetailActivity;

import java.util.Calendar;

import com.qualezo.note.data.UserManager;

import androidx.core.content.FileProvider;

import com.qualezo.note.activity.BaseTakePictureActivity;

import java.io.File;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualezo.note.activity.CollectPictureDetailActivity;
import com.qualezo.note.activity.CorrectingActivity;
import com.qualezo.note.activity.LastContactActivity;
import com.qualezo.note.activity.DialogActivity;
import com.qualezo.note.activity.MyConversationActivity;
import com.qualezo.note.activity.WorkImageDetailActivity;
import com.qualezo.note.bean.TopicAnswerMessageBean;
import com.qualezo.note.bean.WorkImageExtraBean;
import com.qualezo.note.bean.WorkImageMessageBean;
import com.qualezo.note.message.TopicAnswerMessage;
import com.qualezo.note.message.WorkImageMessage;
import com.qualezo.note.surfaceview.PenView;
import com.qualezo.note.util.GsonUtil;

import backend.AssistApi;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import com.qualezo.note.play.VoicePlayerManager;
import com.qualezo.note.widget.LayoutTouchVoiceComment;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import backend.BackendServer;
import backend.BooksApi;
import backend.State;
import top.renrero.note.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Everything used unqualified and not declared here, such as backend, launch, click, waitFor,
 * signIn and newPhone, is inherited, so every test depends on the base class having the backend
 * running.
 */
public class WindowTest extends AppTestBase {

    /**
     * The app keeps the storage root (BaseTakePictureActivity) and FileProvider keeps its roots in
     * statics, from the test that first used them: take both from the same test, as the start does.
     */
    @Before
    public void sameStorageRoots() {
        // getUriForFile is called only so that FileProvider builds and caches its roots now,
        // alongside the storage root the app holds; the URI is never used. The
        // IllegalArgumentException, which FileProvider throws for a file outside every configured
        // root, is swallowed because only that side effect matters.
        try {
            FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "top.renrero.note.fileprovider",
                    new File(BaseTakePictureActivity.mSdRootPath, "probe.png"));
        } catch (IllegalArgumentException ignored) {
        }
    }

    /** The signed-in user stays in the app's cached preferences: sign out for the next tests. */
    @After
    public void signOut() {
        // Runs after every test, including one that failed an assertion, so a user left signed in,
        // in the app or in the chat client, does not carry into the next test.
        UserManager.cleanUser();
        RongIMClient.getInstance().logout();
    }

    /** A student with a written notebook page in a team that a teacher (a manager) is in. */
    private static class Setup {
        /**
         * The phones are used when signing in through the app, and the ids when calling the
         * backend directly. teamId is the team the teacher owns, and bookId is the student's
         * notebook that every page is written into.
         */
        String studentPhone, teacherPhone, studentId, teacherId, teamId, bookId;
    }

    /**
     * Counts setup calls so each note form gets its own name; the UUID appended in setup keeps the
     * name unique even if the count repeats.
     */
    private static int forms;

    /** Calls the backend as a user; returns the envelope. */
    private static JsonObject call(String userId, String method, String path, String json) throws Exception {
        // The app's sign-in ends a user's other sessions: a fresh one each call.
        String token = session(userId);
        // Every call opens a new connection to backend.url() plus the path, for example
        // /api/window/list?page=1&size=100 for a GET with no body.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty(BackendServer.HEADER_TOKEN, token);
        // A null json means no body and no Content-Type, which is what the GET calls here need.
        // Otherwise the body is written as UTF-8 JSON before the response is read.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection's getInputStream throws an IOException for an HTTP error status, so a
        // failing request stops the test there, before the code check.
        try (InputStream in = c.getInputStream()) {
            JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // The envelope's own code must also be 200. The whole envelope is used as the failure
            // message, so a rejected call shows the backend's reply in the test output.
            assertEquals(envelope.toString(), 200, envelope.get("code").getAsInt());
            return envelope;
        }
    }

    private static String session(String userId) {
        // Builds a session directly, without the sign-in endpoint: a random token mapped to the
        // user id and stored in the backend's sessions map.
        State.Session s = new State.Session();
        s.token = UUID.randomUUID().toString();
        s.userId = userId;
        // The sessions map is changed only while holding the state object's monitor, so backend
        // code that synchronizes on the same object sees the put whole.
        synchronized (backend.state()) {
            backend.state().sessions.put(s.token, s);
        }
        return s.token;
    }

    /** Writes a line on dot page 1536.{page} of the student's book. */
    private static void write(Setup s, int page) throws Exception {
        // The text field is itself a JSON string of two escaped dot objects, a type 0 point at
        // (10,10) and a type 2 point at (30,30). Page 3, for example, is uploaded to address
        // 1536.3, and the later steps treat it as a written page.
        call(s.studentId, "POST", "/api/book/page/dots/upload", "{\"addressId\":\"1536." + page + "\",\"text\":"
                + "\"{\\\"x\\\":10,\\\"y\\\":10,\\\"fx\\\":0,\\\"fy\\\":0,\\\"type\\\":0},{\\\"x\\\":30,\\\"y\\\":30,\\\"fx\\\":0,\\\"fy\\\":0,\\\"type\\\":2}\"}");
    }

    private static Setup setup() throws Exception {
        Setup s = new Setup();
        // Each setup uses new phone numbers, so its accounts cannot clash with those left in the
        // shared backend state by earlier tests.
        s.studentPhone = newPhone();
        s.teacherPhone = newPhone();
        // Accounts are created straight in the state, with no sign-up screens. Both get the
        // password pass, which every later signIn uses.
        s.studentId = backend.state().createAccount(s.studentPhone, "pass", "小明");
        s.teacherId = backend.state().createAccount(s.teacherPhone, "pass", "李老师");
        // The create call sends only the team name, so the id is found afterwards by scanning the
        // groups for the one this new teacher owns.
        call(s.teacherId, "POST", "/api/team/create", "{\"teamName\":\"三年级一班\"}");
        for (State.Group g : backend.state().groups.values()) {
            if (g.ownerId.equals(s.teacherId)) s.teamId = g.id;
        }
        call(s.studentId, "POST", "/api/team/join", "{\"teamId\":\"" + s.teamId + "\"}");
        // The form name doubles as the material code the book is added with, so each setup gets
        // its own notebook type. The 1000 and 1400 given here are the width and height the chat
        // test later puts into the work image extra.
        String form = "win" + (++forms) + UUID.randomUUID();
        BooksApi.of(backend).addNoteForm(form, "1536.1.20", form, 1000, 1400, 12, backend.url() + "/files/", "", null);
        // The add call returns the new book's id as the envelope's data string.
        s.bookId = call(s.studentId, "POST", "/api/book/add", "{\"materialCode\":\"" + form + "\",\"bookName\":\"作业本\"}")
                .get("data").getAsString();
        return s;
    }

    /** Sends written pages to the whole team as the student. */
    private static void submit(Setup s, int... pages) throws Exception {
        // Builds the pageIds array: pages 1 and 2 give "1536.1","1536.2", with the comma skipped
        // only before the first id.
        StringBuilder ids = new StringBuilder();
        for (int p : pages) {
            // Each page is written just before it is listed, so callers of submit need no write
            // calls of their own.
            write(s, p);
            ids.append(ids.length() == 0 ? "" : ",").append("\"1536.").append(p).append('"');
        }
        // Everything goes to the one team from setup. Each submitted page becomes its own window
        // record, as the row counts in the tests below show.
        call(s.studentId, "POST", "/api/window/submit", "{\"bookId\":\"" + s.bookId + "\",\"pageIds\":[" + ids
                + "],\"groups\":[{\"groupId\":\"" + s.teamId + "\"}]}");
    }

    private static RecyclerView list(Activity activity, int id) {
        // The fixed 1000 by 20000 size is tall enough for the rows these tests use to be laid out
        // together, so findViewHolderForAdapterPosition finds them without scrolling.
        RecyclerView rv = activity.findViewById(id);
        // Layout is forced here instead of being waited for, so rows exist right after the adapter
        // fills. Calling list again after new data arrives lays out the new rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return rv;
    }

    private static Intent started(Activity activity, Class<?> type) {
        // Pops started intents until one targets the wanted class. Intents popped before it are
        // consumed, so a later search for one of them finds nothing. Returns null when the queue
        // runs out.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents without an explicit component are skipped.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }

    private static WindowFragment windowTab(MainActivity main) {
        // Tapping the tab first makes it current. The fragment is then found by its type among the
        // activity's fragments, and null is returned if it is not there.
        click(main, R.id.group_window);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WindowFragment) return (WindowFragment) f;
        }
        return null;
    }

    @Test
    public void publishesAPageThatTheTeacherOpensFromTheWindowTab() throws Exception {
        Setup s = setup();
        // The page must hold strokes before the publish screen is opened on it.
        write(s, 3);
        signIn(s.studentPhone, "pass");
        ArrayList<String> pages = new ArrayList<>(Collections.singletonList("1536.3"));
        // The publish screen takes the page ids as a string array list extra named pageId, plus
        // the book id.
        CommitPublishActivity publish = launch(CommitPublishActivity.class, new Intent()
                .setClassName("top.renrero.note", CommitPublishActivity.class.getName())
                .putStringArrayListExtra("pageId", pages).putExtra("bookId", s.bookId));
        RecyclerView teams = list(publish, R.id.rv_commit_publish);
        // One row: the single team the student joined in setup.
        waitFor(() -> teams.getAdapter().getItemCount() == 1);
        // Confirming before a team is chosen is refused with a toast, and the screen stays open.
        click(publish, R.id.tv_commit_publish_sure);
        assertEquals("请选择团队/群组", ShadowToast.getTextOfLatestToast());
        // Picking the row updates the count label to one team, so the second confirm can publish.
        list(publish, R.id.rv_commit_publish).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.cl_item_commit_publish).performClick();
        assertEquals("已选择1个团队", ((TextView) publish.findViewById(R.id.tv_select_team_count)).getText().toString());
        click(publish, R.id.tv_commit_publish_sure);
        // The screen finishing is the sign that publishing went through.
        waitFor(publish::isFinishing);

        // The value signIn returns, after switching the cached user to the teacher, is used as
        // MainActivity's launch intent.
        MainActivity main = launch(MainActivity.class, signIn(s.teacherPhone, "pass"));
        WindowFragment window = windowTab(main);
        RecyclerView records = window.getView().findViewById(R.id.rv_window);
        // the header (workspace entry) and one record
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        // Position 0 is the header, so the record sits at 1. The tap is checked through the
        // started intent, without launching the detail screen.
        list(main, R.id.rv_window).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_item_window).performClick();
        Intent detail = started(main, WindowDetailActivity.class);
        assertTrue(detail != null);
    }

    @Test
    public void twoPagesPickedOnTheThumbnailsArePublishedToTheTeam() throws Exception {
        Setup s = setup();
        write(s, 4);
        write(s, 5);
        signIn(s.studentPhone, "pass");
        // Opened with only the book id, the screen's container fills with one LayoutThumbnail
        // holding both written pages.
        ThumbnailAndMarkActivity thumbs = launch(ThumbnailAndMarkActivity.class, new Intent()
                .setClassName("top.renrero.note", ThumbnailAndMarkActivity.class.getName()).putExtra("bookId", s.bookId));
        ViewGroup days = thumbs.findViewById(R.id.ll_thumbnail);
        waitFor(() -> days.getChildCount() == 1 && ((LayoutThumbnail) days.getChildAt(0)).getData().size() == 2);
        // Next is tapped once before any thumbnail is picked and once after. Only the
        // CommitPublishActivity start that follows the picks is looked for.
        click(thumbs, R.id.tv_thumbnail_next);
        RecyclerView pages = days.getChildAt(0).findViewById(R.id.rv_layout_thumbnail);
        // The inner list is measured on its own at 1080 by 600, which gives both thumbnails view
        // holders so they can be tapped.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 600);
        for (int i = 0; i < 2; i++) {
            pages.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_item_thumbnail_pic).performClick();
        }
        click(thumbs, R.id.tv_thumbnail_next);
        // The publish screen is launched from the very intent the thumbnail screen started, so it
        // carries the pages that were picked.
        CommitPublishActivity publish = launch(CommitPublishActivity.class, started(thumbs, CommitPublishActivity.class));
        RecyclerView teams = list(publish, R.id.rv_commit_publish);
        waitFor(() -> teams.getAdapter().getItemCount() == 1);
        list(publish, R.id.rv_commit_publish).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.cl_item_commit_publish).performClick();
        click(publish, R.id.tv_commit_publish_sure);
        waitFor(publish::isFinishing);

        MainActivity main = launch(MainActivity.class, signIn(s.teacherPhone, "pass"));
        RecyclerView records = windowTab(main).getView().findViewById(R.id.rv_window);
        // the header (workspace entry) and the two pages
        waitFor(() -> records.getAdapter().getItemCount() == 3);
    }

    /** The ids of the records the user sees, newest first. */
    private static List<String> recordIds(String userId) throws Exception {
        // Reads one page of up to 100 records, enough for any test here. Index 0 is the newest
        // record, which the tests use to address the record just submitted.
        List<String> ids = new ArrayList<>();
        for (JsonElement e : call(userId, "GET", "/api/window/list?page=1&size=100", null)
                .getAsJsonObject("data").getAsJsonArray("records")) {
            ids.add(e.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    @Test
    public void windowTabPagesByTenLoadsMoreRefreshesAndShowsUnread() throws Exception {
        Setup s = setup();
        // Twelve records are more than one page of ten, so the tab needs a second load to show
        // them all.
        submit(s, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
        // The teacher's like on the newest record is what gives the student one unread message.
        call(s.teacherId, "POST", "/api/window/like", "{\"msgId\":\"" + recordIds(s.teacherId).get(0) + "\"}");

        MainActivity main = launch(MainActivity.class, signIn(s.studentPhone, "pass"));
        View root = windowTab(main).getView();
        RecyclerView records = root.findViewById(R.id.rv_window);
        // Ten records from the first page plus the header make 11.
        waitFor(() -> records.getAdapter().getItemCount() == 11);
        View banner = root.findViewById(R.id.windowMsg);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("1条未读消息", ((TextView) banner.findViewById(R.id.tv_un_read_message)).getText().toString());
        // Showing the end of the first page asks for the next one.
        list(main, R.id.rv_window);
        // After the second load, 12 records plus the header make 13.
        waitFor(() -> records.getAdapter().getItemCount() == 13);

        // A thirteenth record now exists that the list does not show yet.
        submit(s, 13);
        // Its id is read as the teacher, who sees the same team records, before the refresh
        // starts.
        int newest = Integer.parseInt(recordIds(s.teacherId).get(0));
        ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh reloads only the first page: 10 records plus the header give 11 again, and
        // the new record is first in the adapter's data.
        waitFor(() -> records.getAdapter().getItemCount() == 11
                && ((WindowBean.RecordsBean) ((WindowAdapter) records.getAdapter()).getData().get(0)).getId() == newest);

        // Tapping the banner hides it and starts the interactive messages screen.
        banner.performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(started(main, InteractiveMessageActivity.class) != null);
    }

    private static WindowDetailActivity detail(String recordId) {
        // The record id goes in both as taskId and as id, with an empty from extra, which is how
        // these tests open a record's detail directly.
        return launch(WindowDetailActivity.class, new Intent().setClassName("top.renrero.note", WindowDetailActivity.class.getName())
                .putExtra("taskId", recordId).putExtra("id", recordId).putExtra("from", ""));
    }

    private static void comment(WindowDetailActivity detail, String text) {
        click(detail, R.id.iv_window_detail_comment);
        // The latest dialog is taken to be the comment input, so no other dialog may open between
        // the tap and this line.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_input_message)).setText(text);
        // The text is set straight on the field before confirming, with no typing involved.
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void teacherCommentsAndTheStudentOpensDeletesAndClearsHisMessages() throws Exception {
        Setup s = setup();
        submit(s, 2);
        String record = recordIds(s.teacherId).get(0);
        signIn(s.teacherPhone, "pass");
        WindowDetailActivity detail = detail(record);
        // The student's name in the header shows the record has loaded before any comment is made.
        waitFor(() -> "小明".equals(((TextView) detail.findViewById(R.id.tv_item_window_detail_name)).getText().toString()));
        // A comment of only a space is refused with a toast, so blank text is never sent.
        comment(detail, " ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        comment(detail, "写得很好");
        LinearLayout comments = detail.findViewById(R.id.ll_window_detail);
        // The comment appears as the one child of the comment layout, and the header count becomes
        // one.
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals("评论(1)", ((TextView) detail.findViewById(R.id.tv_item_window_detail_commit)).getText().toString());
        // Liking raises the shown like count to 1.
        click(detail, R.id.iv_window_detail_like);
        waitFor(() -> "1".equals(((TextView) detail.findViewById(R.id.tv_window_detail_like)).getText().toString()));

        signIn(s.studentPhone, "pass");
        InteractiveMessageActivity messages = launch(InteractiveMessageActivity.class, null);
        RecyclerView rv = messages.findViewById(R.id.rv_interactive_message);
        // The student has two messages: the comment and the like.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        list(messages, R.id.rv_interactive_message).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.cl_item_message_content).performClick();
        Intent open = started(messages, WindowDetailActivity.class);
        // Tapping the first message opens the detail of the commented record.
        assertEquals(record, open.getStringExtra("id"));
        // The rows are laid out again before the delete tap. Deleting one message leaves one, the
        // save button clears the rest, and the backend's unread count for the student drops to
        // zero.
        list(messages, R.id.rv_interactive_message).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_item_message_delete).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        click(messages, R.id.tv_save);
        waitFor(() -> ((InteractiveMessageAdapter) rv.getAdapter()).getData().isEmpty());
        assertEquals(0, call(s.studentId, "GET", "/api/window/unread", null).get("data").getAsInt());
    }

    @Test
    public void teacherCollectsADaysRecordAndRemovesTheFavourite() throws Exception {
        Setup s = setup();
        submit(s, 4);
        signIn(s.teacherPhone, "pass");
        // The calendar opens a day's records with its date unpadded (2026-3-5).
        Calendar c = Calendar.getInstance();
        // Calendar months start at zero, hence the +1. No field is padded, to match how the
        // calendar passes the date.
        String day = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
        CommentActivity records = launch(CommentActivity.class, new Intent()
                .setClassName("top.renrero.note", CommentActivity.class.getName()).putExtra("date", day));
        RecyclerView rv = records.findViewById(R.id.rv_comment);
        // One row: the only record submitted today.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        list(records, R.id.rv_comment).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_item_comment).performClick();
        CommentDetailActivity detail = launch(CommentDetailActivity.class, started(records, CommentDetailActivity.class));
        // Advances the main looper by 600 ms so work the detail screen posted with a delay runs
        // before its fields are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> "小明".equals(((TextView) detail.findViewById(R.id.tv_item_comment_name)).getText().toString()));
        click(detail, R.id.iv_comment_detail_collect);
        // The collect icon turning selected shows the favourite was saved.
        waitFor(() -> detail.findViewById(R.id.iv_comment_detail_collect).isSelected());

        // A favourite made from the comment detail shows the window source label and opens
        // WindowDetailActivity.
        CollectActivity collect = openTheOnlyFavourite("来源：窗口");
        RecyclerView favourites = collect.findViewById(R.id.rv_collect);
        WindowDetailActivity favourite = launch(WindowDetailActivity.class, started(collect, WindowDetailActivity.class));
        waitFor(() -> "小明".equals(((TextView) favourite.findViewById(R.id.tv_item_window_detail_name)).getText().toString()));
        // The scan icon opens a popup whose confirm removes the favourite. The detail then
        // finishes, and the favourites screen opened earlier empties.
        click(favourite, R.id.iv_icon_scan);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_popup_tip_sure).performClick();
        waitFor(favourite::isFinishing);
        waitFor(() -> favourites.getAdapter().getItemCount() == 0);
    }

    // ---- chat: the work image, the correction

    /** Agrees to the privacy terms (the chat kit starts then) and signs in. */
    private static void signInToChat(String phone) {
        // The dialog is launched as its own activity and agreed to before signIn, so the chat kit
        // is already running when the user is set.
        Intent privacy = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class).putExtra("type", 1);
        click(launch(DialogActivity.class, privacy), R.id.agree);
        signIn(phone, "pass");
    }

    /** Opens the private conversation as the conversation list does; the peer's message arrives in it. */
    private static MyConversationActivity receiveInChat(String peerId, MessageContent content) {
        Bundle bundle = new Bundle();
        bundle.putString("id", peerId);
        // Routing goes through the chat kit's helper, so the started intent carries what the
        // conversation screen expects. The next intent started from the application is that
        // conversation.
        RouteUtils.routeToConversationActivity(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, peerId, bundle);
        MyConversationActivity chat = launch(MyConversationActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Built as a private message from the peer in the peer's conversation, then handed to
        // receiveMessage as if delivered.
        Message message = Message.obtain(peerId, Conversation.ConversationType.PRIVATE, content);
        message.setSenderUserId(peerId);
        RongIMClient.getInstance().receiveMessage(message);
        return chat;
    }

    /** The content of the chat's last message, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static View lastMessageContent(MyConversationActivity chat) {
        // The conversation fragment sits in the container, and its first child view is taken to be
        // the message list.
        RecyclerView list = (RecyclerView) ((ViewGroup) chat.getSupportFragmentManager().findFragmentById(R.id.container).getView()).getChildAt(0);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The cast to a plain ViewHolder adapter lets a holder be created and bound by hand.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        int last = adapter.getItemCount() - 1;
        // Binding a new holder for the last position avoids scrolling and layout, so the last
        // message's content is available even if the list was never laid out.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(last));
        adapter.onBindViewHolder(row, last);
        return row.itemView.findViewById(R.id.rc_content);
    }

    /** Taps the content of the chat's last message and returns the screen it starts. */
    private static Intent tapLastMessage(MyConversationActivity chat) {
        lastMessageContent(chat).performClick();
        // Null if the tap started nothing.
        return shadowOf(chat).getNextStartedActivity();
    }

    private static State.StoredFile png(int width, int height) throws Exception {
        // Encodes a blank image of the given size as PNG through AWT, which runs on the test JVM.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        // Wrapped as a stored file named page.png with type image/png, ready to go into the
        // backend's files map under any key.
        State.StoredFile file = new State.StoredFile();
        file.name = "page.png";
        file.contentType = "image/png";
        file.bytes = out.toByteArray();
        return file;
    }

    private static boolean inked(Bitmap bitmap) {
        // A bitmap that has not been created counts as blank.
        if (bitmap == null) return false;
        // Samples every other pixel in each direction, a quarter of all pixels.
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                // The top byte of an ARGB pixel is its alpha. The unsigned shift gives 0 to 255,
                // so any pixel that is not fully transparent counts as ink.
                if ((bitmap.getPixel(x, y) >>> 24) != 0) return true;
            }
        }
        return false;
    }

    /** Strokes are drawn into a bitmap: Robolectric's native graphics draws them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNotePageSharedIntoTheChatOpensWithItsStrokes() throws Exception {
        Setup s = setup();
        // a pen stroke with pressure, and the page's printed background (ip + pageId + ".png")
        StringBuilder stroke = new StringBuilder();
        // Eleven points run from (10,10) to (40,50) in steps of 3 and 4. Point 0 has type 0,
        // points 1 to 9 have type 1 and force 90, and point 10 has type 2 and force 0.
        for (int i = 0; i <= 10; i++) {
            stroke.append(i == 0 ? "" : ",").append("{\\\"x\\\":").append(10 + i * 3).append(",\\\"y\\\":").append(10 + i * 4)
                    .append(",\\\"fx\\\":0,\\\"fy\\\":0,\\\"color\\\":\\\"#000000\\\",\\\"force\\\":").append(i == 10 ? 0 : 90)
                    .append(",\\\"type\\\":").append(i == 0 ? 0 : i == 10 ? 2 : 1).append('}');
        }
        // Unlike write, this upload gives each point a colour and a force.
        call(s.studentId, "POST", "/api/book/page/dots/upload", "{\"addressId\":\"1536.5\",\"text\":\"" + stroke + "\"}");
        // The file is keyed by the page id plus .png, so with the ip set below, the background URL
        // resolves to it.
        backend.state().files.put("1536.5.png", png(100, 140));
        signInToChat(s.teacherPhone);
        // what the note screen sends when its page is shared
        WorkImageMessageBean bean = new WorkImageMessageBean();
        bean.setMsgTitle("笔记");
        bean.setMsgSource(RuntimeEnvironment.getApplication().getString(R.string.cloud_note));
        bean.setMsgAuthor("小明");
        WorkImageExtraBean extra = new WorkImageExtraBean();
        extra.setBookId(s.bookId);
        extra.setStudentId(s.studentId);
        extra.setPageId("1536.5");
        extra.setIp(backend.url() + "/files/");
        extra.setWidth(1000);
        extra.setHeight(1400);
        bean.setExtra(extra);
        // The message arrives from the student in a private chat while the teacher is signed in.
        MyConversationActivity chat = receiveInChat(s.studentId, WorkImageMessage.obtain(GsonUtil.toJson(bean)));
        Intent open = tapLastMessage(chat);
        // Tapping a work image opens WorkImageDetailActivity.
        assertEquals(WorkImageDetailActivity.class.getName(), open.getComponent().getClassName());
        WorkImageDetailActivity image = launch(WorkImageDetailActivity.class, open);
        PenView page = image.findViewById(R.id.pen_view_work_image_detail);
        // Passes only when the background has loaded and the strokes have been drawn into the pen
        // view's bitmap.
        waitFor(() -> page.getBackground() != null && inked(page.getBitmap()));
    }

    /** Opens the favourites, which hold one, checks the source it shows and taps it; returns the favourites screen. */
    private static CollectActivity openTheOnlyFavourite(String source) {
        // Launched with no intent, the screen lists the signed-in user's favourites.
        CollectActivity collect = launch(CollectActivity.class, null);
        RecyclerView favourites = collect.findViewById(R.id.rv_collect);
        waitFor(() -> favourites.getAdapter().getItemCount() == 1);
        View item = list(collect, R.id.rv_collect).findViewHolderForAdapterPosition(0).itemView;
        // The source label shows how the favourite was made: window favourites and cloud-note
        // favourites expect different texts.
        assertEquals(source, ((TextView) item.findViewById(R.id.tv_item_collect_from)).getText().toString());
        item.findViewById(R.id.cl_item_collect).performClick();
        return collect;
    }

    @Test
    public void aFavouriteWhoseRecordIsGoneOpensAsAPictureIsSharedAndRemoved() throws Exception {
        Setup s = setup();
        submit(s, 6);
        // The teacher collects the page itself through the backend, not the record.
        call(s.teacherId, "POST", "/api/collect/page", "{\"bookId\":\"" + s.bookId + "\",\"pageId\":\"1536.6\"}");
        // The student then deletes the record, so the favourite has no record and opens as a
        // picture.
        call(s.studentId, "POST", "/api/window/delete", "{\"taskId\":\"" + recordIds(s.studentId).get(0) + "\"}");
        signInToChat(s.teacherPhone);
        CollectActivity collect = openTheOnlyFavourite("来源：云记");
        RecyclerView favourites = collect.findViewById(R.id.rv_collect);
        CollectPictureDetailActivity picture = launch(CollectPictureDetailActivity.class, started(collect, CollectPictureDetailActivity.class));
        ImageView shown = picture.findViewById(R.id.iv_collect_picture_detail_picture);
        waitFor(() -> shown.getDrawable() != null);
        // shared with a recent contact: the picture goes into that conversation
        click(picture, R.id.iv_collect_picture_detail_shared);
        Intent pick = started(picture, LastContactActivity.class);
        ArrayList<Conversation> to = new ArrayList<>(Collections.singletonList(
                Conversation.obtain(Conversation.ConversationType.PRIVATE, s.studentId, "小明")));
        // The contact picker's result is delivered by hand, with one private conversation under
        // the select extra.
        shadowOf(picture).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select", to));
        // The screen finishes as soon as the result is handled.
        assertTrue(picture.isFinishing());
        List<Message> sent = RongIMClient.getInstance().getLocalMessages(Conversation.ConversationType.PRIVATE, s.studentId);
        // The last local message in that conversation must be an image message whose local file is
        // not empty.
        assertTrue(new File(((ImageMessage) sent.get(sent.size() - 1).getContent()).getLocalUri().getPath()).length() > 0);

        // Opened again from the same row, because sharing finished the first picture screen.
        list(collect, R.id.rv_collect).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_item_collect).performClick();
        CollectPictureDetailActivity again = launch(CollectPictureDetailActivity.class, started(collect, CollectPictureDetailActivity.class));
        // Removal works as on the window detail: scan icon, popup confirm, the screen finishes and
        // the list empties.
        click(again, R.id.iv_icon_scan);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_popup_tip_sure).performClick();
        waitFor(again::isFinishing);
        waitFor(() -> favourites.getAdapter().getItemCount() == 0);
    }

    @Test
    public void teacherMarksAnAnswerPartlyRightTheWrongTopicIsSavedAndTheStudentSeesIt() throws Exception {
        Setup s = setup();
        // Roles 1 and 2 are written straight into the teacher's and the student's records before
        // either signs in.
        backend.state().users.get(s.teacherId).role = 1;
        backend.state().users.get(s.studentId).role = 2;
        String quest = "q" + UUID.randomUUID();
        // The question is added under a random id, with the same text, subject and type as the
        // answer sent below, so a wrong topic can later be saved for it.
        AssistApi.of(backend).addQuestion(quest, "1+1=?", "数学", "填空", "2", new ArrayList<>(), "");
        TopicAnswerMessageBean answer = new TopicAnswerMessageBean();
        answer.setType(1);
        answer.setId(quest);
        answer.setTopic("1+1=?");
        answer.setTopicSubject("数学");
        answer.setTopicType("填空");
        answer.setName("小明");
        // The answer image is a blank PNG stored under the question id and served from /files/,
        // and its size is given as strings.
        backend.state().files.put(quest, png(100, 140));
        answer.setAnswerImage(backend.url() + "/files/" + quest);
        answer.setAnswerImageWidth("100");
        answer.setAnswerImageHeight("140");
        signInToChat(s.teacherPhone);
        MyConversationActivity chat = receiveInChat(s.studentId, TopicAnswerMessage.obtain(GsonUtil.toJson(answer)));
        // Tapping the answer in the teacher's chat opens the correcting screen with its marking
        // controls visible.
        CorrectingActivity correcting = launch(CorrectingActivity.class, tapLastMessage(chat));
        assertEquals(View.VISIBLE, correcting.findViewById(R.id.ll_correcting).getVisibility());
        // a voice comment on the answer goes out with the correction
        waitFor(() -> ((ImageView) correcting.findViewById(R.id.iv_pic)).getDrawable() != null);
        LayoutTouchVoiceComment voices = correcting.findViewById(R.id.layout_touch_voice);
        // The voice layer is pressed at (40,60) only after the answer picture has loaded.
        recordVoice(voices, 40, 60);
        waitFor(() -> voices.getCount() == 1);
        // Marking the answer partly right reports success by toast and shows the partly right
        // state.
        click(correcting, R.id.ll_partially_correct_btn);
        waitFor(() -> "批改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, correcting.findViewById(R.id.ll_partially_correct).getVisibility());
        // The student's wrong topics for the subject now begin with this question.
        JsonElement wrong = call(s.studentId, "POST", "/api/assist/wrong-topic/list", "{\"subject\":\"数学\"}").get("data");
        assertEquals(quest, wrong.getAsJsonArray().get(0).getAsJsonObject().get("questId").getAsString());
        List<Message> sent = RongIMClient.getInstance().getLocalMessages(Conversation.ConversationType.PRIVATE, s.studentId);
        // The last message in the teacher's local history with the student is the correction just
        // sent.
        MessageContent correction = sent.get(sent.size() - 1).getContent();

        // Cleared before the student signs in, so nothing of the teacher's cached user carries
        // over.
        UserManager.cleanUser();
        signIn(s.studentPhone, "pass");
        // The same content is now delivered to the student as if sent by the teacher.
        MyConversationActivity received = receiveInChat(s.teacherId, correction);
        assertEquals(Collections.singletonList("老师批改"), ChatTest.texts(lastMessageContent(received)));
        // The student's correcting screen shows only the mark: partly right is visible, right is
        // hidden, the see view shows, and the voice comment came with the correction.
        CorrectingActivity seen = launch(CorrectingActivity.class, tapLastMessage(received));
        assertEquals(View.VISIBLE, seen.findViewById(R.id.ll_partially_correct).getVisibility());
        assertEquals(Collections.singletonList("部分对"), ChatTest.texts(seen.findViewById(R.id.ll_partially_correct)));
        assertEquals(View.GONE, seen.findViewById(R.id.ll_correct).getVisibility());
        assertEquals(View.VISIBLE, seen.findViewById(R.id.see).getVisibility());
        assertEquals(1, ((LayoutTouchVoiceComment) seen.findViewById(R.id.layout_touch_voice)).getCount());
    }

    /** Presses the view at (x, y) long enough for a long press, or briefly for a tap. */
    private static void press(View view, float x, float y, boolean longPress) {
        // Both events use the same down time t, as one gesture must.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // 700 ms is past the platform's default long-press timeout of 500 ms; 50 ms is a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(longPress ? 700 : 50));
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the up event posted, such as opening a popup or starting playback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses the voice layer and records two seconds in the popup that opens there. */
    private static void recordVoice(View layer, float x, float y) {
        // Granted first, so the app's permission check passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        press(layer, x, y, true);
        // The long press opened the recorder, which is the latest popup shown.
        PopupWindow recorder = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        recorder.getContentView().findViewById(R.id.iv_popup_voice_comment_start).performClick();
        // a recording of a second or less is dropped: the popup's clock ticks to two
        TextView clock = recorder.getContentView().findViewById(R.id.tv_popup_voice_comment_time);
        // Each poll advances the main looper by 100 ms, so the clock moves although no real time
        // passes. At 00:02 the recording has lasted two seconds.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "00:02".equals(clock.getText().toString());
        });
        // Finishing sends the voice comment.
        recorder.getContentView().findViewById(R.id.iv_popup_voice_comment_finish).performClick();
    }

    @Test
    public void teacherRecordsAVoiceCommentOnTheDetailAndTheStudentPlaysItBack() throws Exception {
        Setup s = setup();
        submit(s, 7);
        String record = recordIds(s.teacherId).get(0);
        signIn(s.teacherPhone, "pass");
        // Opened by taskId alone, passed as an int.
        CommentDetailActivity detail = launch(CommentDetailActivity.class, new Intent()
                .setClassName("top.renrero.note", CommentDetailActivity.class.getName()).putExtra("taskId", Integer.parseInt(record)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> "小明".equals(((TextView) detail.findViewById(R.id.tv_item_comment_name)).getText().toString()));
        LayoutTouchVoiceComment voices = detail.findViewById(R.id.layout_touch_voice);
        // finished at once: a recording of a second or less is not sent
        press(voices, 60, 80, true);
        PopupWindow quick = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        quick.getContentView().findViewById(R.id.iv_popup_voice_comment_start).performClick();
        quick.getContentView().findViewById(R.id.iv_popup_voice_comment_finish).performClick();
        recordVoice(voices, 60, 80);
        // A count of 1 after both recordings shows that only the two-second one was kept.
        waitFor(() -> voices.getCount() == 1);
        // The backend's detail holds the sent voice with its point, author and length.
        JsonObject page = call(s.teacherId, "GET", "/api/window/detail?taskId=" + record, null).getAsJsonObject("data");
        JsonArray sent = page.getAsJsonArray("voiceMapList");
        assertEquals(1, sent.size());
        JsonObject voice = sent.get(0).getAsJsonObject();
        // stored at the pressed point of the page, scaled by the page's size over the picture's laid-out size
        int width = page.get("width").getAsInt(), height = page.get("height").getAsInt();
        float x = Float.parseFloat(voice.get("coordinateX").getAsString()), y = Float.parseFloat(voice.get("coordinateY").getAsString());
        View pic = detail.findViewById(R.id.iv_pic);
        // For a page 1000 wide and a picture laid out 500 px wide, the press at x 60 is stored as
        // 120. The tolerance of one allows for rounding.
        assertEquals(60f * width / pic.getWidth(), x, 1);
        assertEquals(80f * height / pic.getHeight(), y, 1);
        assertTrue(x + "," + y, x >= 0 && x <= width && y >= 0 && y <= height);
        assertEquals("李老师", voice.get("userName").getAsString());
        // The two-second recording is stored with a voice time of 2.
        assertEquals("2", voice.get("voiceTime").getAsString());
        // Cleared before the student signs in.
        UserManager.cleanUser();

        signIn(s.studentPhone, "pass");
        WindowDetailActivity mine = detail(record);
        waitFor(() -> "小明".equals(((TextView) mine.findViewById(R.id.tv_item_window_detail_name)).getText().toString()));
        String url = voice.get("voice").getAsString();
        // Registers the voice URL with the shadow media player as 60 seconds long with no
        // preparation delay, so the player can prepare it when the bubble is tapped.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        LayoutTouchVoiceComment layer = mine.findViewById(R.id.layout_touch_voice);
        waitFor(() -> layer.getCount() == 1);
        // tap the teacher's voice at its point of the picture
        View shown = mine.findViewById(R.id.iv_item_window_detail_pic);
        // Maps the stored page point back onto the shown picture, the reverse of the scaling
        // above: 120 on a page 1000 wide lands at 60 on a 500 px picture.
        press(layer, x * shown.getWidth() / width, y * shown.getHeight() / height, false);
        // The bubble is found by collecting every text in the window, and it must name the
        // teacher. The player must also report that it is playing.
        List<String> bubble = ChatTest.texts(mine.getWindow().getDecorView());
        assertTrue(bubble.toString(), bubble.contains("李老师"));
        assertTrue(VoicePlayerManager.getInstance().checkPlayStatus());
    }
}
