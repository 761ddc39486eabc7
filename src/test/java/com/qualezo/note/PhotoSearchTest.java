/*
 * Robolectric tests that drive the photo search, wrong-topic book, wrong-question paper, document
 * scan and paper generation screens against the test backend. Each test signs in a fresh account
 * and seeds questions through AssistApi. It then launches a screen, clicks or taps its views, and
 * follows the Intents that screen starts by polling the shadow activity. The helpers share one
 * pattern: a condition polled by waitFor, with one-element arrays carrying results out of the
 * lambdas. drain must run before an action, so that nextStarted returns the screen that action
 * started and not one queued earlier.
 */
package com.qualezo.note;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.qualezo.note.activity.AssistDocSkewActivity;
import com.qualezo.note.activity.AssistSearchAnalysisActivity2;
import com.qualezo.note.activity.AssistSearchAnalysisActivity;
import com.qualezo.note.activity.AssistSearchAnswerRethinkActivity;
import com.qualezo.note.activity.AssistSearchCutActivity;
import com.qualezo.note.activity.AssistSearchNoneActivity;
import com.qualezo.note.activity.AssistSearchPracticeActivity;
import com.qualezo.note.activity.AssistSearchVideoActivity;
import com.qualezo.note.activity.AssistWrongTopicActivity;
import com.qualezo.note.activity.DocumentSkewActivity;
import com.qualezo.note.activity.EditPictureActivity;
import com.qualezo.note.activity.ScanDocumentActivity;
import com.qualezo.note.activity.WrongQuestionActivity;
import com.qualezo.note.activity.WrongQuestionPaperActivity;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.widget.pop.GeneratePaperPop;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.AssistApi;
import top.renrero.note.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoSearchTest extends AppTestBase {

    /**
     * Wraps the shared backend in a new AssistApi on every call; tests use it to seed questions,
     * practice and videos and to read the cut ids.
     */
    private static AssistApi assist() {
        return AssistApi.of(backend);
    }

    /**
     * A fresh phone number per call keeps accounts from colliding across tests; signing in right
     * after creation makes every later screen run as this user.
     */
    private static void signInNew(String name) {
        String phone = newPhone();
        backend.state().createAccount(phone, "pass", name);
        signIn(phone, "pass");
    }

    /** A page photo: white with one dark block per question. */
    private static String pagePhoto(int questions) throws Exception {
        // Row-major 400 by 600 ARGB pixels, so pixel (x, y) sits at index y * 400 + x.
        int[] pixels = new int[400 * 600];
        Arrays.fill(pixels, Color.WHITE);
        // Block i covers rows 60 + 200i to 159 + 200i and columns 40 to 359; with two questions
        // the blocks are centred at y = 110 and y = 310, the points the first test taps.
        for (int i = 0; i < questions; i++) {
            for (int y = 60 + i * 200; y < 160 + i * 200; y++) {
                Arrays.fill(pixels, y * 400 + 40, y * 400 + 360, Color.BLACK);
            }
        }
        Bitmap page = Bitmap.createBitmap(pixels, 400, 600, Bitmap.Config.ARGB_8888);
        // The nanoTime suffix gives every photo its own file in the cache dir, so repeated calls
        // never overwrite one another.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            page.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    /** Picks a photo from the gallery on the photo search screen, corrects it, and returns the screen it opens. */
    private static Intent searchPhoto(String photo) {
        AssistDocSkewActivity skew = launch(AssistDocSkewActivity.class, null);
        // The picker ignores a tap within 600 ms of the clock's start as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(skew, R.id.gallery);
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo);
        media.setPath(photo);
        // Calls the selector config's result listener directly with a single LocalMedia, as if the
        // user had picked this photo; both the real path and the path point at the file.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        // The done view only appears once the picked picture has loaded on the skew screen.
        waitFor(() -> skew.findViewById(R.id.done) != null);
        // Clears the screens started so far, so that the returned Intent is the one started by
        // done.
        drain(skew);
        click(skew, R.id.done);
        return nextStarted(skew);
    }

    /** Forgets the screens started so far. */
    private static void drain(Activity any) {
        // Pops queued started Intents until getNextStartedActivity returns null; the empty body is
        // all that is needed.
        while (shadowOf(any).getNextStartedActivity() != null) {
        }
    }

    /** The next screen started, waiting for backend answers. */
    private static Intent nextStarted(Activity any) {
        // A one-element array lets the lambda keep the Intent; once it is set, the short-circuit
        // stops further pops, so a found Intent is never replaced by a later one.
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = shadowOf(any).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * DOWN and UP at the same time and point, with no MOVE in between, so touch listeners on the
     * view read a tap; x and y are in the view's own coordinates.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void photoIsCorrectedCutAndItsQuestionAnalysed() throws Exception {
        signInNew("小搜");
        // As the error-book entry of the message tab sets it.
        UserManager.savePhotoSearchSource(1);
        // A two-question page yields two cut areas on the cut screen.
        Intent cutIntent = searchPhoto(pagePhoto(2));
        assertEquals(AssistSearchCutActivity.class.getName(), cutIntent.getComponent().getClassName());
        List<String> cutIds = assist().cutIds();
        // The last cut id is taken as the lower area; only it gets a question, so the upper area
        // stays without a match.
        String second = cutIds.get(cutIds.size() - 1);
        assist().addQuestion(second, "已知x+1=3，求x", "数学", "填空题", "x=2", Arrays.asList("移项"), "注意移项变号");

        AssistSearchCutActivity cut = launch(AssistSearchCutActivity.class, cutIntent);
        View img = cut.findViewById(R.id.img);
        // Maps photo pixels to view pixels by width; e.g. a 1000 px wide view gives scale 2.5, so
        // photo point (200, 310), the second block's centre, becomes (500, 775).
        float scale = img.getWidth() / 400f;
        // Empties the queue so nextStarted sees only the screen that the tap opens.
        drain(cut);
        tap(img, 200 * scale, 310 * scale);
        Intent analysisIntent = nextStarted(cut);
        assertEquals(AssistSearchAnalysisActivity.class.getName(), analysisIntent.getComponent().getClassName());

        AssistSearchAnalysisActivity analysis = launch(AssistSearchAnalysisActivity.class, analysisIntent);
        // Subject and type are shown joined by one space.
        assertEquals("数学 填空题", ((TextView) analysis.findViewById(R.id.subjectAndType)).getText().toString());

        // The first area holds no known question: the no-result screen, with the cropped picture.
        drain(cut);
        // y = 110 is the centre of the first block, the area without a known question.
        tap(img, 200 * scale, 110 * scale);
        Intent none = nextStarted(cut);
        assertEquals(AssistSearchNoneActivity.class.getName(), none.getComponent().getClassName());
        AssistSearchNoneActivity noneScreen = launch(AssistSearchNoneActivity.class, none);
        assertEquals(View.VISIBLE, noneScreen.findViewById(R.id.picContainer).getVisibility());
    }

    /** Adds a question to the user's wrong-topic book from its analysis, as the user does. */
    private static void addToBook(String questId) {
        // Opens the analysis with the same id and "boolean" extras the other tests use.
        AssistSearchAnalysisActivity analysis = launch(AssistSearchAnalysisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssistSearchAnalysisActivity.class)
                        .putExtra("id", questId).putExtra("boolean", 2));
        // A non-empty subject line shows the question has loaded; tapping stemAdd earlier would
        // have nothing to add.
        waitFor(() -> !((TextView) analysis.findViewById(R.id.subjectAndType)).getText().toString().isEmpty());
        click(analysis, R.id.stemAdd);
        // Waiting for the success toast confirms the add finished before the caller goes on.
        waitFor(() -> analysis.getString(R.string.assist_error_book_see_question_stem_add_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a view to be laid out on a screen (lists fill in on later frames). */
    private static View waitForView(Activity activity, int id) {
        View[] found = new View[1];
        waitFor(() -> {
            // Idling the main looper 50 ms on each poll lets RecyclerView run the layout passes
            // that create its rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return (found[0] = activity.findViewById(id)) != null;
        });
        return found[0];
    }

    /** Opens the screen of this type that the last action started. */
    private static <T extends Activity> T follow(Activity any, Class<T> type) {
        // Pops started Intents and discards those of other screen types until one matches; once
        // found, later polls return true at once.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            if (next[0] != null) return true;
            Intent started;
            while ((started = shadowOf(any).getNextStartedActivity()) != null) {
                if (type.getName().equals(started.getComponent().getClassName())) {
                    next[0] = started;
                    return true;
                }
            }
            return false;
        });
        return launch(type, next[0]);
    }

    @Test
    public void questionAnalysisOffersAnswerRethinkPracticeAndVideo() {
        signInNew("小练");
        // q-main gets two hints and a rethink note, and q-more is linked to it as practice, so
        // every container on q-main's analysis has content.
        assist().addQuestion("q-main", "三角形内角和是多少", "数学", "选择题", "180度", Arrays.asList("想想平角", "拼一拼"), "多画图");
        assist().addQuestion("q-more", "四边形内角和是多少", "数学", "选择题", "360度", Collections.emptyList(), "");
        assist().addPractice("q-main", "q-more");
        assist().addVideo("q-main", "内角和讲解", "03:20", "https://example.org/angle.mp4");

        AssistSearchAnalysisActivity analysis = launch(AssistSearchAnalysisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssistSearchAnalysisActivity.class)
                        .putExtra("id", "q-main").putExtra("boolean", 2));
        // The answer container becomes visible only after the question data arrives.
        waitFor(() -> analysis.findViewById(R.id.answerContainer).getVisibility() == View.VISIBLE);
        // Two hints: the next step shows the second, then goes.
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.nextStep).getVisibility());

        click(analysis, R.id.answerContainer);
        AssistSearchAnswerRethinkActivity answer = follow(analysis, AssistSearchAnswerRethinkActivity.class);
        // The answer screen receives its title and text as the "title" and "data" extras.
        assertEquals(analysis.getString(R.string.assist_error_book_see_question_answer), answer.getIntent().getStringExtra("title"));
        assertEquals("180度", answer.getIntent().getStringExtra("data"));
        click(analysis, R.id.rethinkContainer);
        // The rethink container opens the same screen type, carrying the rethink note as data.
        assertEquals("多画图", follow(analysis, AssistSearchAnswerRethinkActivity.class).getIntent().getStringExtra("data"));

        click(analysis, R.id.videoContainer);
        AssistSearchVideoActivity video = follow(analysis, AssistSearchVideoActivity.class);
        RecyclerView videos = video.findViewById(R.id.recyclerView);
        // Exactly the one video added for q-main is listed.
        assertEquals(1, videos.getAdapter().getItemCount());

        click(analysis, R.id.practiceContainer);
        AssistSearchPracticeActivity practice = follow(analysis, AssistSearchPracticeActivity.class);
        // The practice list's first row has a see button that opens that practice question's
        // analysis.
        waitForView(practice, R.id.see).performClick();
        AssistSearchAnalysisActivity more = follow(practice, AssistSearchAnalysisActivity.class);
        assertEquals("数学 选择题", ((TextView) more.findViewById(R.id.subjectAndType)).getText().toString());
        // An analysis opened from the practice list shows no practice container of its own.
        assertEquals(View.GONE, more.findViewById(R.id.practiceContainer).getVisibility());
    }

    @Test
    public void wrongTopicBookListsSavedQuestionsBySubject() {
        signInNew("小错");
        assist().addQuestion("q-en", "选择正确的时态", "英语", "单选题", "B", Collections.emptyList(), "");
        AssistWrongTopicActivity emptyBook = launch(AssistWrongTopicActivity.class, null);
        // With nothing saved yet the book hides its subject tabs.
        waitFor(() -> emptyBook.findViewById(R.id.tabLayout).getVisibility() == View.GONE);

        addToBook("q-en");
        AssistWrongTopicActivity book = launch(AssistWrongTopicActivity.class, null);
        // After one question is saved, the subject tabs show.
        waitFor(() -> book.findViewById(R.id.tabLayout).getVisibility() == View.VISIBLE);
        waitForView(book, R.id.see).performClick();
        AssistSearchAnalysisActivity2 analysis = follow(book, AssistSearchAnalysisActivity2.class);
        waitFor(() -> ((TextView) analysis.findViewById(R.id.subjectAndType)).getText().toString().equals("英语 单选题"));
    }

    @Test
    public void wrongQuestionPracticeOpensThePaperOfASubject() {
        signInNew("小卷");
        // Both questions share one subject, so the practice screen shows a single volume holding
        // two topics.
        assist().addQuestion("q-p1", "计算1+1", "物理", "填空题", "2", Collections.emptyList(), "");
        assist().addQuestion("q-p2", "计算2+2", "物理", "填空题", "4", Collections.emptyList(), "");
        addToBook("q-p1");
        addToBook("q-p2");

        WrongQuestionActivity practice = launch(WrongQuestionActivity.class, null);
        RecyclerView volumes = practice.findViewById(R.id.recyclerView);
        waitFor(() -> volumes.getAdapter().getItemCount() == 1);
        View volume = waitForView(practice, R.id.name);
        // findContainingItemView climbs from the name view to its row, and the row takes the
        // click.
        volumes.findContainingItemView(volume).performClick();
        WrongQuestionPaperActivity paper = follow(practice, WrongQuestionPaperActivity.class);
        // The paper title is the subject name followed by 错题集.
        assertEquals("物理错题集", ((TextView) paper.findViewById(R.id.paperTitle)).getText().toString());
        RecyclerView topics = paper.findViewById(R.id.recyclerView);
        waitFor(() -> {
            // Idles 100 ms per poll so both topic rows can be bound.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return topics.getAdapter().getItemCount() == 2;
        });
        // No PDF yet: download only says so.
        click(paper, R.id.paperDownload);
        assertEquals(paper.getString(R.string.wrong_question_paper_link2), ShadowToast.getTextOfLatestToast());

        waitForView(paper, R.id.see).performClick();
        AssistSearchAnalysisActivity2 analysis = follow(paper, AssistSearchAnalysisActivity2.class);
        waitFor(() -> ((TextView) analysis.findViewById(R.id.subjectAndType)).getText().toString().equals("物理 填空题"));
    }
    @Test
    public void scannedDocumentIsCorrectedAndItsPictureSentToTheChat() {
        signInNew("小扫");
        // Marks the chat as private with target "someone", the extras the skew screen reads when
        // opened from a chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentSkewActivity.class)
                .putExtra("type", BaseConstant.TYPE_PRIVATE).putExtra("targetId", "someone");
        DocumentSkewActivity skew = launch(DocumentSkewActivity.class, intent);
        // Opened from the chat's picture plugin, the screen scans first.
        ShadowActivity.IntentForResult scanRequest = shadowOf(skew).getNextStartedActivityForResult();
        assertEquals(ScanDocumentActivity.class.getName(), scanRequest.intent.getComponent().getClassName());

        // Registering a back-facing camera at id 0 gives the scan screen a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ScanDocumentActivity scan = launch(ScanDocumentActivity.class, scanRequest.intent);
        SurfaceView preview = scan.findViewById(R.id.surface_preview);
        // The fake surface holder never creates a surface itself, so its callbacks are invoked by
        // hand to start the preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The scan screen's camera is read from its private "camera" field so preview frames can
        // be pushed into it.
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A YUV 4:2:0 frame takes 12 bits per pixel; for a 640 by 480 preview that is 640 * 480 *
        // 3 / 2 = 460,800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Three frames with a document found end the scan.
        for (int i = 0; i < 3; i++) {
            shadowOf(camera).invokePreviewCallback(frame);
        }
        // Runs the main-thread work the frames posted, including the finish with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        // Hands the scan result back to the skew screen as an activity result for its original
        // request.
        shadowOf(skew).receiveResult(scanRequest.intent, Activity.RESULT_OK, null);
        click(skew, R.id.tv_save);
        // Save starts the editor and leaves the cropped bitmap in BitmapUtil.mBitmapCut for it.
        Intent edit = shadowOf(skew).getNextStartedActivity();
        assertEquals(EditPictureActivity.class.getName(), edit.getComponent().getClassName());
        assertNotNull(BitmapUtil.mBitmapCut);

        EditPictureActivity editor = launch(EditPictureActivity.class, edit);
        // The picture is rotated once before sending.
        click(editor, R.id.iv_edit_rotate);
        click(editor, R.id.tv_edit_picture_send);
        waitFor(editor::isFinishing);
        // Sending closes the skew screen too.
        assertTrue(skew.isFinishing());
    }
    @Test
    public void generatingAPaperReportsDoneOrFailure() {
        signInNew("小生");
        WrongQuestionActivity host = launch(WrongQuestionActivity.class, null);
        // The API base URL comes from the note.api.url system property.
        String api = System.getProperty("note.api.url");
        boolean[] generated = {false};
        // The popup calls the callback when generation succeeds; here it sets the flag.
        GeneratePaperPop pop = new GeneratePaperPop(host, api + "/api/wrong-question/list", () -> generated[0] = true);
        new XPopup.Builder(host).asCustom(pop).show();
        waitFor(() -> generated[0]);

        // This popup's callback would clear the flag, so the later check that it is still true
        // shows the failing popup never called it.
        GeneratePaperPop failing = new GeneratePaperPop(host, api + "/api/wrong-question/none", () -> generated[0] = false);
        new XPopup.Builder(host).asCustom(failing).show();
        // Failure is reported only through the failed-generation toast.
        waitFor(() -> host.getString(R.string.widget_generate_paper_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(generated[0]);
    }
}
