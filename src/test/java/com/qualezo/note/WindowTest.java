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
import com.qualezo.note.activity.WindowDetailActivity;
import com.qualezo.note.fragment.WindowFragment;

import org.junit.Test;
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

public class WindowTest extends AppTestBase {

    /** A student with a written notebook page in a team that a teacher (a manager) is in. */
    private static class Setup {
        String studentPhone, teacherPhone, studentToken, teacherToken, studentId, teacherId, teamId, bookId;
    }

    private static int forms;

    /** Calls the backend as a user (its token); returns the envelope's data. */
    private static JsonObject call(String token, String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty(BackendServer.HEADER_TOKEN, token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(envelope.toString(), 200, envelope.get("code").getAsInt());
            return envelope;
        }
    }

    private static String session(String userId) {
        State.Session s = new State.Session();
        s.token = UUID.randomUUID().toString();
        s.userId = userId;
        synchronized (backend.state()) {
            backend.state().sessions.put(s.token, s);
        }
        return s.token;
    }

    /** Writes a line on dot page 1536.{page} of the student's book. */
    private static void write(Setup s, int page) throws Exception {
        call(s.studentToken, "POST", "/api/book/page/dots/upload", "{\"addressId\":\"1536." + page + "\",\"text\":"
                + "\"{\\\"x\\\":10,\\\"y\\\":10,\\\"fx\\\":0,\\\"fy\\\":0,\\\"type\\\":0},{\\\"x\\\":30,\\\"y\\\":30,\\\"fx\\\":0,\\\"fy\\\":0,\\\"type\\\":2}\"}");
    }

    private static Setup setup() throws Exception {
        Setup s = new Setup();
        s.studentPhone = newPhone();
        s.teacherPhone = newPhone();
        s.studentId = backend.state().createAccount(s.studentPhone, "pass", "小明");
        s.teacherId = backend.state().createAccount(s.teacherPhone, "pass", "李老师");
        s.studentToken = session(s.studentId);
        s.teacherToken = session(s.teacherId);
        call(s.teacherToken, "POST", "/api/team/create", "{\"teamName\":\"三年级一班\"}");
        for (State.Group g : backend.state().groups.values()) {
            if (g.ownerId.equals(s.teacherId)) s.teamId = g.id;
        }
        call(s.studentToken, "POST", "/api/team/join", "{\"teamId\":\"" + s.teamId + "\"}");
        String form = "win" + (++forms) + UUID.randomUUID();
        BooksApi.of(backend).addNoteForm(form, "1536.1.20", form, 1000, 1400, 12, backend.url() + "/files/", "");
        s.bookId = call(s.studentToken, "POST", "/api/book/add", "{\"materialCode\":\"" + form + "\",\"bookName\":\"作业本\"}")
                .get("data").getAsString();
        return s;
    }

    /** Sends written pages to the whole team as the student. */
    private static void submit(Setup s, int... pages) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (int p : pages) {
            write(s, p);
            ids.append(ids.length() == 0 ? "" : ",").append("\"1536.").append(p).append('"');
        }
        call(s.studentToken, "POST", "/api/window/submit", "{\"bookId\":\"" + s.bookId + "\",\"pageIds\":[" + ids
                + "],\"groups\":[{\"groupId\":\"" + s.teamId + "\"}]}");
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return rv;
    }

    private static Intent started(Activity activity, Class<?> type) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }

    private static WindowFragment windowTab(MainActivity main) {
        click(main, R.id.group_window);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WindowFragment) return (WindowFragment) f;
        }
        return null;
    }

    @Test
    public void publishesAPageThatTheTeacherOpensFromTheWindowTab() throws Exception {
        Setup s = setup();
        write(s, 3);
        signIn(s.studentPhone, "pass");
        ArrayList<String> pages = new ArrayList<>(Collections.singletonList("1536.3"));
        CommitPublishActivity publish = launch(CommitPublishActivity.class, new Intent()
                .setClassName("top.renrero.note", CommitPublishActivity.class.getName())
                .putStringArrayListExtra("pageId", pages).putExtra("bookId", s.bookId));
        RecyclerView teams = list(publish, R.id.rv_commit_publish);
        waitFor(() -> teams.getAdapter().getItemCount() == 1);
        click(publish, R.id.tv_commit_publish_sure);
        assertEquals("请选择团队/群组", ShadowToast.getTextOfLatestToast());
        list(publish, R.id.rv_commit_publish).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.cl_item_commit_publish).performClick();
        assertEquals("已选择1个团队", ((TextView) publish.findViewById(R.id.tv_select_team_count)).getText().toString());
        click(publish, R.id.tv_commit_publish_sure);
        waitFor(publish::isFinishing);

        MainActivity main = launch(MainActivity.class, signIn(s.teacherPhone, "pass"));
        WindowFragment window = windowTab(main);
        RecyclerView records = window.getView().findViewById(R.id.rv_window);
        // the header (workspace entry) and one record
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        list(main, R.id.rv_window).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_item_window).performClick();
        Intent detail = started(main, WindowDetailActivity.class);
        assertTrue(detail != null);
    }
}
