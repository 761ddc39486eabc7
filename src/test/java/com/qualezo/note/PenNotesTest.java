/*
 * End-to-end Robolectric tests of the smart-pen note flows against the in-process backend: writing
 * and offline strokes, pen connection, scanning, renaming, archiving and deleting notebooks, marks
 * and thumbnails, replay, sealing by the archive frame, sharing, and joining a wifi network. Tests
 * set up data through the backend's HTTP API as the signed-in user, or directly in its state, and
 * feed pen dots through the PenCommAgent singleton. They then drive the screens and poll with
 * waitFor or waitTicking until the asynchronous work shows in views, toasts, the local database or
 * the backend. Every activity started through launch is recorded so the @After step can destroy it
 * and sign out. The printed formats are added to the backend once per class load and reused by
 * every test.
 */
package com.qualezo.note;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.qualezo.note.activity.DrawActivity;
import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.service.CreateNoteService;
import com.qualezo.note.surfaceview.PenView;
import com.tqltech.tqlpencomm.PenCommAgent;
import com.tqltech.tqlpencomm.bean.Dot;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualezo.note.activity.PenActivity;
import com.qualezo.note.activity.GroupBookDetailActivity;
import com.qualezo.note.activity.ScanActivity;
import com.qualezo.note.activity.WifiActivity;
import com.qualezo.note.activity.WindowDetailActivity;
import com.qualezo.note.activity.WindowVideoActivity;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.qualezo.note.activity.ShareNoteActivity;
import com.qualezo.note.activity.ShareNote2MembersActivity;
import com.qualezo.note.activity.ThumbnailAndMarkActivity;
import com.qualezo.note.widget.LayoutThumbnail;
import com.qualezo.note.adapter.NoteAdapter;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.SectionNoteBook;
import com.qualezo.note.dialog.PenPromptDialog;

import com.qualezo.note.activity.PenOfflineActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import top.renrero.note.R;

import backend.BackendServer;
import backend.BooksApi;
import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Native graphics, so the ink drawn on the page can be read back. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PenNotesTest extends AppTestBase {

    /**
     * Set by addForms so the formats are registered only once; later tests rely on the backend
     * state still holding them.
     */
    private static boolean formsAdded;

    /** The screens a test opened; the user leaves them after the test. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Hides the base class's launch so each controller is kept in opened for teardown; setup has
     * already created, started and resumed the activity before it is returned.
     */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Leaving the screens ends their pen and replay states and their event subscriptions; signing
     * out empties the user's local notebooks, as the settings' logout does.
     */
    @After
    public void leaveScreensAndSignOut() {
        // Controllers are paused, stopped and destroyed in the order they were opened; the list is
        // static and shared across tests, so it is cleared afterwards.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
        UserManager.cleanUser();
        AppDatabase.getInstance().clear();
    }

    /** The archive frames of "n11": the top left 600 x 400 pixels (dots 0-66 across, 0-44 down) of pages 111.15 and 111.5. */
    private static final String ARCHIVE_FRAME = "[{\"page\":15,\"frame\":[{\"leftUpX\":0,\"leftUpY\":0,\"width\":600,\"height\":400}]},"
            + "{\"page\":5,\"frame\":[{\"leftUpX\":0,\"leftUpY\":0,\"width\":600,\"height\":400}]}]";

    /**
     * Printed formats: "n11" on dot book 111 pages 1-20 (opened by writing), with its archive frame,
     * "2" by its QR code.
     */
    private static void addForms() {
        // Guarded by the static flag, so only the first test that calls it adds the forms.
        if (formsAdded) return;
        formsAdded = true;
        BooksApi books = BooksApi.of(backend);
        // one white page background served for every page: ip + pageId + ".png"
        backend.state().files.put("bg11", whitePng());
        // Both forms share this background url, the page size 5600 x 7920 and dot size 12; only
        // n11 gets the archive frame, and form 2 gets null.
        String ip = backend.state().baseUrl + BackendServer.FILES_PATH + "bg11/";
        books.addNoteForm("n11", "111.1.20", "{\"classifyType\":\"n11\",\"editionId\":\"e11\",\"materialsName\":\"练习本\"}",
                5600, 7920, 12, ip, "", ARCHIVE_FRAME);
        books.addNoteForm("2", "112.1.20", "{\"classifyType\":\"2\",\"editionId\":\"e2\",\"materialsName\":\"作业本\"}",
                5600, 7920, 12, ip, "", null);
    }

    private static State.StoredFile whitePng() {
        // Built with AWT and ImageIO on the test JVM. Its 56 x 79 size is what pageShown waits
        // for, so the width marks this picture as the page background.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(56, 79, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 56, 79);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            // The write goes to an in-memory stream; the checked IOException is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        State.StoredFile file = new State.StoredFile();
        file.name = "bg.png";
        file.contentType = "image/png";
        file.bytes = out.toByteArray();
        return file;
    }

    /** Signs a new user in and opens the main screen, which loads the printed formats. */
    private static MainActivity signedInMain() {
        return openMain(signedIn());
    }

    private static Intent signedIn() {
        // The forms are added before signing in so the main screen finds them when it loads the
        // formats; each call makes a new account, so no notebooks carry over from earlier tests.
        addForms();
        String phone = newPhone();
        backend.state().createAccount(phone, "pass", "小笔");
        return signIn(phone, "pass");
    }

    /** The main screen; its notes tab loads the formats and stores the user's books. */
    private static MainActivity openMain(Intent intent) {
        MainActivity main = launch(MainActivity.class, intent);
        // The n11 format appearing in the local book library shows the notes tab has finished
        // loading the formats.
        waitFor(() -> AppDatabase.getInstance().bookLibraryDao().getById("n11") != null);
        return main;
    }

    private static Dot dot(int book, int page, int x, int y, Dot.DotType type) {
        Dot d = new Dot();
        // Every dot carries the same owner. Force is 0 on pen-up and 100 otherwise, as in the
        // strokes bookWithStrokes uploads.
        d.OwnerID = 32;
        d.BookID = book;
        d.PageID = page;
        d.x = x;
        d.y = y;
        d.force = type == Dot.DotType.PEN_UP ? 0 : 100;
        d.type = type;
        return d;
    }

    /** A backend GET as the signed-in user, to read what the app uploaded. */
    private static String get(String path) throws Exception {
        // The base url comes from the note.api.url system property and the token from the
        // signed-in user, so this must run after signing in. The raw body is returned with its
        // quotes kept.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("note.api.url") + path).openConnection();
        c.setRequestProperty(BackendServer.HEADER_TOKEN, UserManager.getRongToken());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The next started service of this class, skipping others (update check and the like). */
    private static Intent nextService(Class<?> type) {
        Intent intent;
        do {
            // Each call removes one started service from the queue, so skipped services are lost;
            // the result is null when no service of the type was started.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (intent != null && !type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** A backend POST of a JSON body as the signed-in user (set-up of the user's own data). */
    private static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("note.api.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty(BackendServer.HEADER_TOKEN, UserManager.getRongToken());
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            // Only the response's data member is kept, printed as JSON with every double quote
            // stripped. An id comes back bare, and an object comes back as
            // {bookId:7,isSealed:1,...}, which is the form that sealed and the marks check match.
            return String.valueOf(com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("data")).replace("\"", "");
        }
    }

    /** Whether the backend has the user's notebook sealed. */
    private static boolean sealed(String bookId) {
        try {
            // The pattern needs isSealed:1 after this bookId and before the object's closing
            // brace. The comma after the id keeps book 12 from matching book 123. Failures are
            // rethrown unchecked so the check can run inside waitFor.
            return post("/api/book/cloud", "{}").matches(".*bookId:" + bookId + ",[^}]*isSealed:1.*");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One stroke: pen down, two moves, pen up. */
    private static void stroke(PenCommAgent pen, int book, int page, int y) {
        // Dots go down at x 10, 20 and 30 on row y, and the pen lifts where the last move ended;
        // idling the main looper runs what the app posted for each dot.
        pen.deliverDot(dot(book, page, 10, y, Dot.DotType.PEN_DOWN));
        pen.deliverDot(dot(book, page, 20, y, Dot.DotType.PEN_MOVE));
        pen.deliverDot(dot(book, page, 30, y, Dot.DotType.PEN_MOVE));
        pen.deliverDot(dot(book, page, 30, y, Dot.DotType.PEN_UP));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** How many dots the backend holds for a page of a book. */
    private static int dotsOn(String bookId, String pageId) {
        try {
            String json = get("/api/book/page/dots?bookId=" + bookId + "&pageId=" + pageId);
            // This counts the "x" keys: a page holding 17 dots splits into 18 pieces. Any failed
            // request, for example for a deleted book, gives -1 instead of an exception.
            return json.split("\"x\"").length - 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /** Past the screens' fast-click guard: half a second of real time since the last click. */
    private static void pastTheFastClickGuard() {
        // The guard measures real time, so the thread sleeps 600 ms. The looper's clock is then
        // moved on 2 s so anything posted delayed in the meantime runs.
        java.util.concurrent.locks.LockSupport.parkNanos(Duration.ofMillis(600).toNanos());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Like waitFor, with the looper's clock moving on, for answers the code posts delayed. */
    private static void waitTicking(java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            // Each evaluation first advances the looper's clock 100 ms, so delayed posts come due
            // while waitFor polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Pixels of a bitmap that hold ink (not clear, not white). */
    private static int inked(Bitmap bitmap) {
        int count = 0;
        // Every second pixel in each direction is sampled, so the count is about a quarter of the
        // inked pixels; on a 56 x 79 bitmap, 28 x 40 = 1120 pixels are checked. Counts only mean
        // something compared with other counts of the same bitmap.
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                int c = bitmap.getPixel(x, y);
                if (Color.alpha(c) > 0 && (c & 0xFFFFFF) != 0xFFFFFF) count++;
            }
        }
        return count;
    }

    /** The cover of a notebook tile in the notes grid, laid out for clicks. */
    private static View cover(RecyclerView notes, int position) {
        return item(notes, position, R.id.iv_item_note_cover);
    }

    /** A view of an item of a list (0: the item), laid out for clicks. */
    private static View item(RecyclerView list, int position, int id) {
        // Measuring and laying out at exactly 1080 x 1920 makes the list bind its view holders. A
        // position outside what fits has no holder, and the lookup below then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /** The names of the notebooks the notes grid holds. */
    private static List<String> bookNames(RecyclerView notes) {
        List<String> names = new ArrayList<>();
        for (Object item : ((NoteAdapter) notes.getAdapter()).getData()) {
            SectionNoteBook entry = (SectionNoteBook) item;
            // Header entries and entries with no book name are left out.
            if (!entry.isHeader && entry.t.getBookName() != null) names.add(entry.t.getBookName());
        }
        return names;
    }

    /** A new notebook of the signed-in user with one stroke uploaded on each of these pages. */
    private static String bookWithStrokes(String name, String... pages) throws Exception {
        // The new book's id is the bare data string returned by post.
        String bookId = post("/api/book/add", "{\"materialCode\":\"n11\",\"bookName\":\"" + name + "\"}");
        // Three dots joined without brackets: down, move and up, with force 0 on the up, matching
        // the types and forces that dot() gives.
        String stroke = "{\"x\":10,\"y\":10,\"fx\":0,\"fy\":0,\"force\":100,\"type\":0,\"alpha\":1,\"color\":\"#FF000000\"},"
                + "{\"x\":30,\"y\":10,\"fx\":0,\"fy\":0,\"force\":100,\"type\":1,\"alpha\":1,\"color\":\"#FF000000\"},"
                + "{\"x\":30,\"y\":10,\"fx\":0,\"fy\":0,\"force\":0,\"type\":2,\"alpha\":1,\"color\":\"#FF000000\"}";
        for (String page : pages) {
            JsonObject upload = new JsonObject();
            // The upload names only the page, as book.page; the book id is not sent with it.
            upload.addProperty("addressId", page);
            upload.addProperty("text", stroke);
            post("/api/book/page/dots/upload", upload.toString());
        }
        return bookId;
    }

    /** Waits for the page's background (the served 56 x 79 picture): the screen has laid out its page. */
    private static void pageShown(PenView penView) {
        // A width of 56 rules out any other drawable the view shows before the served background
        // arrives.
        waitTicking(() -> penView.getBackground() != null && penView.getBackground().getIntrinsicWidth() == 56);
    }

    /** The dot page ("book.page") the drawing screen shows. */
    private static String currentPage(DrawActivity draw) {
        // This reads a private field by reflection, so renaming the field in DrawActivity breaks
        // these tests only at run time.
        return ((com.qualezo.note.bean.NoteCloudBookBean.DataBean) ReflectionHelpers.getField(draw, "currentDataBean")).getPageId();
    }

    /** Waits until the drawing screen has loaded the page's dots from the backend. */
    private static void pageLoaded(DrawActivity draw, String page) {
        // The flag sits in the screen's private pageSyncStatus map under the page id plus
        // _load_result, for example 111.3_load_result. It counts only once its value is Boolean
        // true.
        waitTicking(() -> Boolean.TRUE.equals(((java.util.Map<?, ?>) ReflectionHelpers.getField(draw, "pageSyncStatus")).get(page + "_load_result")));
    }

    /** Opens the main screen, then the drawing screen of a book once its pages have loaded. */
    private static DrawActivity openBook(Intent signedIn, String bookId) {
        MainActivity main = openMain(signedIn);
        // The drawing screen looks the book up in the local database, so it is opened only after
        // the main screen has stored the book.
        waitFor(() -> AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId) != null);
        DrawActivity.startActivity(main, bookId, null);
        // startActivity only records the intent on the main screen; launch builds the drawing
        // screen from that intent.
        DrawActivity draw = launch(DrawActivity.class, shadowOf(main).getNextStartedActivity());
        // the book's pages have loaded once the screen has a current page
        waitTicking(() -> ReflectionHelpers.getField(draw, "currentDataBean") != null);
        return draw;
    }

    @Test
    public void writingOnANewPageCreatesTheBookOpensItAndUploadsTheDots() throws Exception {
        // With the user signed in and the formats loaded, a pen-down on page 111.3 of a book with
        // no notebook yet makes the app start CreateNoteService.
        signedInMain();
        PenCommAgent pen = PenCommAgent.GetInstance(RuntimeEnvironment.getApplication());
        pen.deliverDot(dot(111, 3, 10, 10, Dot.DotType.PEN_DOWN));
        Intent service = nextService(CreateNoteService.class);
        // Started services are only recorded, not run, so the service is built and onStart is
        // called by hand with the recorded intent.
        Robolectric.buildIntentService(CreateNoteService.class, service).create().get().onStart(service, 1);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent draw = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals("111.3", draw.getStringExtra("pageId"));
        DrawActivity activity = launch(DrawActivity.class, draw);
        // the page has loaded from the backend: only ink on a loaded page is saved
        pageLoaded(activity, "111.3");
        // four strokes: the fourth pen-up saves the page
        for (int s = 0; s < 4; s++) stroke(pen, 111, 3, 20 + s * 10);
        String bookId = draw.getStringExtra("bookId");
        // Four strokes of four dots, plus the lone pen-down that created the book: 4 x 4 + 1 = 17.
        waitFor(() -> dotsOn(bookId, "111.3") >= 17);
        PenView penView = activity.findViewById(R.id.pen_view);
        waitFor(() -> inked(penView.getBitmap()) > 0);
        // the pen moves to the next page: the page turns and its dots go up too
        stroke(pen, 111, 4, 30);
        waitFor(() -> dotsOn(bookId, "111.4") > 0);
        // the dots still local to the new page are kept in the database until saved
        assertFalse(AppDatabase.getInstance().drawDotDao().getAllWithBookAndPageID(111, 4).isEmpty());
    }

    @Test
    public void offlineStrokesFromThePenAreUploadedToTheirBook() throws Exception {
        MainActivity main = signedInMain();
        // The notebook exists before the strokes arrive, so the offline upload has a book for page
        // 111.5.
        String bookId = post("/api/book/add", "{\"materialCode\":\"n11\",\"bookName\":\"离线本\"}");
        List<Dot> stored = new ArrayList<>();
        for (int y = 10; y < 40; y += 10) {
            stored.add(dot(111, 5, 10, y, Dot.DotType.PEN_DOWN));
            stored.add(dot(111, 5, 20, y, Dot.DotType.PEN_MOVE));
            stored.add(dot(111, 5, 20, y, Dot.DotType.PEN_UP));
        }
        // Three strokes of three dots each on page 111.5, nine in all, which the backend count
        // below checks.
        PenCommAgent.GetInstance(main).deliverOfflineStrokes(stored);
        shadowOf(Looper.getMainLooper()).idle();
        // The main screen answers offline strokes by starting the offline upload screen.
        Intent offline = shadowOf(main).getNextStartedActivity();
        assertEquals(PenOfflineActivity.class.getName(), offline.getComponent().getClassName());
        PenOfflineActivity activity = launch(PenOfflineActivity.class, offline);
        click(activity, R.id.tv_confirm);
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.pen_offline_upload_success), ShadowToast.getTextOfLatestToast());
        assertEquals(9, dotsOn(bookId, "111.5"));
        // the strokes lie inside the page's archive frame: the notebook is sealed
        waitFor(() -> sealed(bookId));
    }

    @Test
    public void connectingAFoundPenShowsThatNoPenAnswered() {
        // Storage and coarse location are granted and Bluetooth is on, so the screen goes straight
        // to discovery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PenActivity activity = launch(PenActivity.class, null);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("SmartPen-11");
        // A found-device broadcast is what fills the grid of other devices.
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = activity.findViewById(R.id.layout_other_device_grid);
        // Zero specs measure without bounds; the layout gives the grid room so position 0 gets a
        // view holder.
        found.measure(0, 0);
        found.layout(0, 0, 800, 400);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(activity.getString(R.string.pen_connecting, "SmartPen-11"), ShadowToast.getTextOfLatestToast());
        // The shadow device never answers, so the connection fails and the failure toast replaces
        // the connecting one.
        waitFor(() -> activity.getString(R.string.pen_connect_failure).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.getInstance().isDeviceConnected());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.layout_my_device)).getChildCount());
    }

    @Test
    public void scannedNotebookIsAddedToTheListAndRenamed() {
        MainActivity main = signedInMain();
        RecyclerView notes = main.findViewById(R.id.rv_note);
        // The grid has to fill first; its last tile is the add tile that opens the scanner.
        waitFor(() -> notes.getAdapter().getItemCount() >= 2);
        // the add tile opens the scanner; its answer is the notebook's QR code
        cover(notes, notes.getAdapter().getItemCount() - 1).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scan answer is the QR JSON of format 2, so the new book takes that format's
        // materials name.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT",
                "{\"codeType\":\"book\",\"classifyType\":\"2\",\"editionId\":\"e2\",\"materialsName\":\"作业本\"}"));
        waitFor(() -> bookNames(notes).contains("作业本"));
        // no pen is connected, so the user is asked to connect one
        assertTrue(ShadowDialog.getLatestDialog() instanceof PenPromptDialog);

        // A long press on a tile opens the book's actions dialog; choosing rename opens an edit
        // popup.
        cover(notes, 1).performLongClick();
        Dialog actions = ShadowDialog.getLatestDialog();
        actions.findViewById(R.id.tv_popup_rename_book_rename).performClick();
        PopupWindow rename = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) rename.getContentView().findViewById(R.id.et_popup_edit_name)).setText("");
        rename.getContentView().findViewById(R.id.tv_popup_edit_name_sure).performClick();
        assertFalse(rename.isShowing());
        cover(notes, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_rename_book_rename).performClick();
        rename = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) rename.getContentView().findViewById(R.id.et_popup_edit_name)).setText("数学笔记");
        rename.getContentView().findViewById(R.id.tv_popup_edit_name_sure).performClick();
        // The new name replaces the old one rather than adding a second book.
        waitFor(() -> bookNames(notes).contains("数学笔记"));
        assertFalse(bookNames(notes).contains("作业本"));
    }

    @Test
    public void markedPageAndThumbnailsOfABook() throws Exception {
        Intent intent = signedIn();
        // Two pages with one stroke each; the book opens on its first page, 111.7, which the mark
        // below applies to.
        String bookId = bookWithStrokes("标记本", "111.7", "111.8");
        DrawActivity draw = openBook(intent, bookId);
        View mark = draw.findViewById(R.id.iv_draw_mark);
        // Each click is preceded by clearing the fast-click guard, or the screen would ignore it.
        pastTheFastClickGuard();
        mark.performClick();
        waitTicking(mark::isSelected);
        // The marks are read back from the backend; post strips the quotes, hence pageId:111.7.
        assertTrue(post("/api/book/marks", "{\"bookId\":\"" + bookId + "\"}").contains("pageId:111.7"));

        // the title's thumbnail button saves the page and opens the book's thumbnails and marks
        pastTheFastClickGuard();
        click(draw, R.id.iv_save_with_icon);
        waitTicking(() -> shadowOf(draw).peekNextStartedActivity() != null);
        ThumbnailAndMarkActivity thumbs = launch(ThumbnailAndMarkActivity.class, shadowOf(draw).getNextStartedActivity());
        ViewGroup days = thumbs.findViewById(R.id.ll_thumbnail);
        // Both pages fall into one thumbnail group, which holds two pages.
        waitFor(() -> days.getChildCount() == 1 && ((LayoutThumbnail) days.getChildAt(0)).getData().size() == 2);
        RecyclerView marks = thumbs.findViewById(R.id.rv_mark);
        waitFor(() -> marks.getAdapter().getItemCount() == 1);
        // publishing with no page selected is refused
        click(thumbs, R.id.tv_thumbnail_next);
        // Next is clicked twice, and the toast after the second click reports that no page was
        // selected.
        click(thumbs, R.id.tv_thumbnail_next);
        assertEquals(thumbs.getString(R.string.thumbnail_select_none), ShadowToast.getTextOfLatestToast());
        // a tapped thumbnail goes back to the drawing screen with that page
        click(thumbs, R.id.iv_layout_title_back);
        RecyclerView pages = days.getChildAt(0).findViewById(R.id.rv_layout_thumbnail);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 600);
        // Position 1 is the second page's thumbnail; tapping it finishes the thumbnail screen.
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item_thumbnail_pic).performClick();
        assertTrue(thumbs.isFinishing());
}

    @Test
    public void thePageIsReplayedStrokeByStroke() throws Exception {
        Intent intent = signedIn();
        DrawActivity draw = openBook(intent, bookWithStrokes("回放本", "111.10"));
        PenView penView = draw.findViewById(R.id.pen_view);
        pageShown(penView);
        // the page opens with its stroke
        pageLoaded(draw, "111.10");
        assertTrue(inked(penView.getBitmap()) > 0);
        // the page fills the screen under the title, the menus lie over it
        assertTrue(draw.findViewById(R.id.scroll_layout).getHeight() >= draw.getResources().getDisplayMetrics().heightPixels / 2);
        click(draw, R.id.iv_draw_bottom_menu_more);
        // The more menu is a popup whose view sits in the window's tree, so it is found by type.
        View more = find((ViewGroup) draw.getWindow().getDecorView(), com.qualezo.note.widget.pop.DrawBottomMorePopupWindow.class);
        pastTheFastClickGuard();
        more.findViewById(R.id.tv_popup_more_replay).performClick();
        // the page is cleared, then its strokes are drawn again one dot at a time
        assertEquals(View.VISIBLE, draw.findViewById(R.id.layout_play_draw_activity_draw).getVisibility());
        // Replay starts from a cleared page; this count is the baseline the end state is compared
        // with.
        int started = inked(penView.getBitmap());
        View play = draw.findViewById(R.id.iv_iv_play_draw_play);
        assertTrue(play.isSelected());
        // The play button stays selected while the replay runs; when it ends, the button is
        // deselected and more ink shows than at the start.
        waitTicking(() -> !play.isSelected() && inked(penView.getBitmap()) > started);
    }

    @Test
    public void aPublishedPageIsReplayedFromItsRecord() throws Exception {
        openMain(signedIn());
        String bookId = bookWithStrokes("视频本", "111.11");
        String ownerId = UserManager.getUserId();
        post("/api/team/create", "{\"teamName\":\"回放小组\"}");
        // The team id is taken from the backend state: the team that the signed-in user owns.
        String teamId = backend.state().groups.values().stream().filter(g -> ownerId.equals(g.ownerId)).findFirst().get().id;
        post("/api/window/submit", "{\"bookId\":\"" + bookId + "\",\"pageIds\":[\"111.11\"],\"groups\":[{\"groupId\":\"" + teamId + "\"}]}");
        // The first record of the user's published list is the one just submitted.
        String record = com.google.gson.JsonParser.parseString(get("/api/window/list?page=1&size=10")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsString();
        WindowDetailActivity detail = launch(WindowDetailActivity.class, new Intent()
                .putExtra("taskId", record).putExtra("id", record).putExtra("from", ""));
        // The detail screen has loaded once its private bean field is set.
        waitFor(() -> ReflectionHelpers.getField(detail, "bean") != null);
        click(detail, R.id.tv_item_window_detail_video);
        WindowVideoActivity video = launch(WindowVideoActivity.class, shadowOf(detail).getNextStartedActivity());
        PenView penView = video.findViewById(R.id.pen_view_window_video);
        waitTicking(() -> inked(penView.getBitmap()) > 0);
        // dots are placed by the form's dot size (12: 1.524 mm)
        assertEquals(1 / (5600 / 150f * 25.4f / 1.524f), (float) ReflectionHelpers.getField(video, "scaleX"), 1e-7f);
        int page = inked(penView.getBitmap());
        pastTheFastClickGuard();
        View play = video.findViewById(R.id.iv_iv_play_draw_play);
        play.performClick();
        // Play first clears the page, so less ink shows right after the click; the finished replay
        // ends with the same count as the full page.
        assertTrue(inked(penView.getBitmap()) < page);
        waitTicking(() -> !play.isSelected() && inked(penView.getBitmap()) == page);
    }

    @Test
    public void aNotebookIsArchivedThenDeleted() throws Exception {
        Intent intent = signedIn();
        String bookId = bookWithStrokes("归档本", "111.12");
        MainActivity main = openMain(intent);
        RecyclerView notes = main.findViewById(R.id.rv_note);
        waitFor(() -> bookNames(notes).contains("归档本"));
        cover(notes, 1).performLongClick();
        // The back option archives the book once the tip popup is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_rename_book_back).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.tv_popup_tip_sure).performClick();
        // The finish badge on the tile shows that the book is archived.
        waitFor(() -> ((View) cover(notes, 1).getParent()).findViewById(R.id.iv_item_note_finish).getVisibility() == View.VISIBLE);
        // an archived book offers no second archiving
        cover(notes, 1).performLongClick();
        TextView archived = ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_rename_book_back);
        assertEquals("已归档", archived.getText().toString());
        archived.performClick();
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The option now reads as archived, and clicking it shows no tip popup.
        assertFalse(latest instanceof com.qualezo.note.popup.TipPopup && latest.isShowing());

        cover(notes, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_rename_book_delete).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_popup_tip_sure).performClick();
        waitFor(() -> !bookNames(notes).contains("归档本"));
        // After deletion the backend request fails, which dotsOn reports as -1.
        assertEquals(-1, dotsOn(bookId, "111.12"));
    }

    @Test
    public void writingInsideTheArchiveFrameSealsTheNotebook() throws Exception {
        Intent intent = signedIn();
        String bookId = bookWithStrokes("封存本", "111.15");
        DrawActivity draw = openBook(intent, bookId);
        PenView penView = draw.findViewById(R.id.pen_view);
        pageShown(penView);
        pageLoaded(draw, "111.15");
        PenCommAgent pen = PenCommAgent.GetInstance(RuntimeEnvironment.getApplication());
        // below the frame: drawn, and the notebook stays open
        int before = inked(penView.getBitmap());
        stroke(pen, 111, 15, 300);
        waitTicking(() -> inked(penView.getBitmap()) > before);
        assertFalse(draw.isFinishing());
        assertFalse(sealed(bookId));

        // Row 20 lies inside the frame, so the notebook is sealed and the screen closes.
        stroke(pen, 111, 15, 20);
        waitTicking(draw::isFinishing);
        assertEquals(draw.getString(R.string.book_sealed), ShadowToast.getTextOfLatestToast());
        assertTrue(sealed(bookId));
    }

    @Test
    public void aNotebookIsSharedWithAPickedMemberThenTheShareIsCancelled() throws Exception {
        addForms();
        // The member is created before the owner signs in, so UserManager holds the owner
        // afterwards; membership is then added directly in the backend state.
        String memberId = backend.state().createAccount(newPhone(), "pass", "小组员");
        Intent intent = signedIn();
        String ownerId = UserManager.getUserId();
        post("/api/team/create", "{\"teamName\":\"成员小组\"}");
        State.Group team = backend.state().groups.values().stream().filter(g -> ownerId.equals(g.ownerId)).findFirst().get();
        team.members.add(memberId);
        String bookId = post("/api/book/add", "{\"materialCode\":\"n11\",\"bookName\":\"成员本\"}");
        String members = "/api/book/share/members?bookId=" + bookId + "&groupId=" + team.id;

        // on joining a team the main screen offers the user's notebooks to share there
        MainActivity main = openMain(intent);
        waitFor(() -> AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId) != null);
        // The team id must parse as a long; posting this event makes the main screen show its
        // share popup.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.qualezo.note.util.Events.ReceiveShareBookGroupId(Long.parseLong(team.id)));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup books = find((ViewGroup) main.getWindow().getDecorView(), com.qualezo.note.widget.pop.ShareBookPop.class);
        books.findViewById(R.id.agree).performClick();
        // Agreeing with no book picked is refused with a toast.
        assertEquals(main.getString(R.string.share_note_book_no_select_notice), ShadowToast.getTextOfLatestToast());
        item(books.findViewById(R.id.recyclerView), 0, 0).performClick();
        books.findViewById(R.id.agree).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(bookId, start.getStringExtra("bookId"));
        ShareNoteActivity share = launch(ShareNoteActivity.class, start);
        click(share, R.id.ll_share_note_share_partner);
        Intent pick = shadowOf(share).getNextStartedActivity();
        ShareNote2MembersActivity toMembers = launch(ShareNote2MembersActivity.class, pick);
        RecyclerView users = toMembers.findViewById(R.id.rv_share_note_2_member_userlist);
        waitFor(() -> users.getAdapter().getItemCount() == 1);
        item(users, 0, R.id.cl_item_user_contrainer).performClick();
        // The count label reflects the one ticked member.
        assertEquals("已选择1人", ((TextView) toMembers.findViewById(R.id.tv_share_note_2_member_count)).getText().toString());
        click(toMembers, R.id.tv_share_note_2_member_submit);
        waitFor(toMembers::isFinishing);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(get(members).contains("\"shared\":true"));
        // the colleague screen's answer closes the share screen too
        shadowOf(share).receiveResult(pick, shadowOf(toMembers).getResultCode(), null);
        assertTrue(share.isFinishing());

        // the members screen lists only those shared with; unticked, the share is cancelled
        ShareNote2MembersActivity cancel = launch(ShareNote2MembersActivity.class, new Intent()
                .putExtra("bookId", bookId).putExtra("groupId", team.id).putExtra("type", 1));
        RecyclerView shared = cancel.findViewById(R.id.rv_share_note_2_member_userlist);
        waitFor(() -> shared.getAdapter().getItemCount() == 1);
        item(shared, 0, R.id.cl_item_user_contrainer).performClick();
        click(cancel, R.id.tv_share_note_2_member_submit);
        waitFor(cancel::isFinishing);
        assertEquals("已取消分享", ShadowToast.getTextOfLatestToast());
        assertTrue(get(members).contains("\"shared\":false"));
    }

    @Test
    public void aLongPressOnTheMarkListsTheMarkedPagesAndOpensOne() throws Exception {
        Intent intent = signedIn();
        String bookId = bookWithStrokes("书签本", "111.13", "111.14");
        // Page 111.14 is marked before the book opens, and the book still opens on 111.13.
        post("/api/book/page/mark", "{\"bookId\":\"" + bookId + "\",\"pageId\":\"111.14\"}");
        DrawActivity draw = openBook(intent, bookId);
        assertEquals("111.13", currentPage(draw));
        pastTheFastClickGuard();
        draw.findViewById(R.id.iv_draw_mark).performLongClick();
        // the page is saved first
        waitTicking(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                instanceof com.qualezo.note.popup.BottomBookMarkPopupWindow);
        PopupWindow marks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = marks.getContentView().findViewById(R.id.rv_mark);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Tapping the mark's picture closes the popup and turns the drawing screen to that page.
        item(list, 0, R.id.iv_item_mark_pic).performClick();
        assertFalse(marks.isShowing());
        waitTicking(() -> "111.14".equals(currentPage(draw)));
    }

    @Test
    public void notebookSharedWithTheTeamIsReadByAMember() throws Exception {
        addForms();
        String memberPhone = newPhone();
        String memberId = backend.state().createAccount(memberPhone, "pass", "小组员");
        signedIn();
        // The owner's id is taken while the owner is signed in, before switching to the member.
        String ownerId = UserManager.getUserId();
        post("/api/team/create", "{\"teamName\":\"笔记小组\"}");
        State.Group team = backend.state().groups.values().stream()
                .filter(g -> ownerId.equals(g.ownerId)).findFirst().get();
        team.members.add(memberId);
        String bookId = post("/api/book/add", "{\"materialCode\":\"n11\",\"bookName\":\"共享本\"}");
        JsonObject upload = new JsonObject();
        upload.addProperty("addressId", "111.9");
        // A single dot on page 111.9.
        upload.addProperty("text", "{\"x\":10,\"y\":10,\"fx\":0,\"fy\":0,\"force\":100,\"type\":0}");
        post("/api/book/page/dots/upload", upload.toString());

        // a screen without its team can't share
        ShareNoteActivity noTeam = launch(ShareNoteActivity.class, new Intent().putExtra("bookId", bookId));
        // Without a groupId extra, sharing to the team is refused.
        click(noTeam, R.id.ll_share_note_share_group);
        assertEquals(noTeam.getString(R.string.share_note_dialog_share_grouperror), ShadowToast.getTextOfLatestToast());
        ShareNoteActivity share = launch(ShareNoteActivity.class,
                new Intent().putExtra("bookId", bookId).putExtra("groupId", team.id));
        click(share, R.id.ll_share_note_share_group);
        waitFor(share::isFinishing);

        // The member signs in, and the detail screen is started from the share screen as its
        // context.
        signIn(memberPhone, "pass");
        GroupBookDetailActivity.startBookDetailActivity(share, ownerId, team.id, bookId, "共享本", "小笔");
        GroupBookDetailActivity detail = launch(GroupBookDetailActivity.class, shadowOf(share).getNextStartedActivity());
        RecyclerView pages = detail.findViewById(R.id.rv_book_detail_indexlist);
        // the strip: a gap, page 9, a gap
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 3);
    }

    @Test
    public void joiningAScannedWifiNetworkClosesTheScreen() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // With wifi enabled, GPS on and the permissions granted, the screen lists the scan
        // results; the entry with an empty SSID is left out, which leaves one.
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Pen-Net", "00:11:22:33:44:66", "[WPA2-PSK]", -50, 2412),
                ShadowScanResult.newInstance("", "00:11:22:33:44:77", "[ESS]", -60, 2412)));
        WifiActivity activity = launch(WifiActivity.class, null);
        RecyclerView networks = activity.findViewById(R.id.rc_wifi);
        assertEquals(1, networks.getAdapter().getItemCount());
        networks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        networks.layout(0, 0, 1080, 1920);
        networks.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InputConfirmPopupView password = find((ViewGroup) activity.getWindow().getDecorView(), InputConfirmPopupView.class);
        password.getEditText().setText("pen-secret");
        // The confirm button is found by its text.
        find(password, TextView.class, "确定").performClick();
        // the system joins the network
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow never joins a network by itself; each registered callback is told that the
        // network is available, which makes the screen finish.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** The first view of a type in a tree. */
    private static <T extends View> T find(ViewGroup root, Class<T> type) {
        return find(root, type, null);
    }

    /** The first view of a type in a tree, with that text when one is given. */
    private static <T extends View> T find(ViewGroup root, Class<T> type, String text) {
        // The search covers root's descendants depth-first in child order, not root itself, and
        // returns null when nothing matches. With a text, a matching view is cast to TextView, so
        // a text may only be given for TextView types.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (type.isInstance(child) && (text == null || text.equals(((TextView) child).getText().toString()))) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
