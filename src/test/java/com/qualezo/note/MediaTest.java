/*
 * Robolectric tests of the web, video, live-lesson and shared-picture screens. Each test builds
 * the launching intent with the extras the screen reads and launches it through the base class. It
 * then finds views by id, or by type in the window's view tree, drives clicks and back presses,
 * and checks what the screen loaded and whether it finishes. The live test needs a signed-in user
 * and a lesson created in the backend first. It also touches the static floating window and the
 * overlay setting, and leaves the window destroyed.
 */
package com.qualezo.note;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualezo.note.activity.LiveActivity;
import com.qualezo.note.activity.SharedPictureActivity;
import com.qualezo.note.activity.VideoPlayActivity;
import com.qualezo.note.activity.WebActivity;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.widget.video.FloatWindow;
import com.qualezo.note.widget.video.LiveControlVideo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import backend.CalendarApi;
import top.renrero.note.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MediaTest extends AppTestBase {

    /**
     * Creates a fresh account with a new phone and a fixed password in the backend's state, then
     * signs in with it, so the test starts with its own user.
     */
    private static void signInNew(String name) {
        String phone = newPhone();
        backend.state().createAccount(phone, "pass", name);
        signIn(phone, "pass");
    }

    /**
     * Depth-first, pre-order search: the given view itself is checked before its children, and the
     * first match in child order wins. It returns null when the tree holds none, so callers that
     * dereference the result rely on the view being there.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void webPageBackGoesThroughPageHistoryBeforeClosing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://example.org/a").putExtra("title", "帮助");
        WebActivity web = launch(WebActivity.class, intent);
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        // The screen loads its url extra on start, and the shadow records the last url handed to
        // loadUrl.
        assertEquals("https://example.org/a", shadowOf(view).getLastLoadedUrl());
        // A link followed: the page has history.
        view.loadUrl("https://example.org/b");
        shadowOf(view).setCanGoBack(true);

        // With history, the title's back button steps back in the page exactly once and keeps the
        // screen open; only with no history left does back close it.
        click(web, R.id.iv_layout_title_back);
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(view).setCanGoBack(false);
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void videoPlaysTheGivenUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("videoUrl", "https://example.org/v.mp4").putExtra("videoName", "讲解");
        VideoPlayActivity play = launch(VideoPlayActivity.class, intent);
        StandardGSYVideoPlayer player = find(play.getWindow().getDecorView(), StandardGSYVideoPlayer.class);
        assertEquals("https://example.org/v.mp4", player.getUrl());
        player.getBackButton().performClick();
        assertTrue(play.isFinishing());
    }

    @Test
    public void liveShowsItsDetailAndSwitchesToTheFloatingWindow() {
        signInNew("小看");
        String liveId = CalendarApi.of(backend).addLive("函数直播课", "一次函数", "2026-12-20 19:00", "王老师", "十年教龄", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("id", liveId).putExtra("url", "https://example.org/live.m3u8");
        LiveActivity live = launch(LiveActivity.class, intent);
        // The lesson's details arrive asynchronously from the backend, so the title is polled
        // rather than read right after launch.
        waitFor(() -> "函数直播课".equals(((TextView) live.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("王老师", ((TextView) live.findViewById(R.id.tv_lecturer_name)).getText().toString());

        // Without the overlay permission the switch asks for it first.
        ShadowSettings.setCanDrawOverlays(false);
        LiveControlVideo video = live.findViewById(R.id.layout_video);
        video.getSwitchWindow().performClick();
        Intent ask = shadowOf(live).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertNull(FloatWindow.get());

        ShadowSettings.setCanDrawOverlays(true);
        // The result code is cancelled, yet the window appears and the screen finishes, so the
        // screen decides by checking the overlay permission again, not by the code.
        shadowOf(live).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertNotNull(FloatWindow.get());
        assertTrue(live.isFinishing());
        // FloatWindow holds a static instance; destroying it keeps the window from leaking into
        // later tests.
        FloatWindow.destroy();
        assertNull(FloatWindow.get());
    }
    @Test
    public void sharedPictureIsShownAndTheShareBoardSendsNothing() {
        // The screen takes its picture from this static field, so it must be set before launch;
        // the 60-pixel width lets the check below identify this bitmap.
        BitmapUtil.mBitmapShared = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        SharedPictureActivity shared = launch(SharedPictureActivity.class, null);
        ImageView picture = shared.findViewById(R.id.iv_shared_picture);
        assertEquals(60, picture.getDrawable().getIntrinsicWidth());
        click(shared, R.id.iv_shared_picture_shared);
        // Sharing leaves the screen open; only the back button finishes it.
        assertFalse(shared.isFinishing());
        click(shared, R.id.iv_shared_picture_back);
        assertTrue(shared.isFinishing());
    }
}
