/*
 * Shows a shared work image page and replays the pen strokes recorded on it. Once the pen view is
 * laid out, the background image is loaded from a URL built from the message's JSON content, and
 * only then does the presenter fetch the dot data. Presenter callbacks set the coordinate scale,
 * append dot batches to mListDot and finally enable replay. Drawing runs on a dedicated
 * HandlerThread whose messages use sendingUid as a mode code, while the play bar, seek bar and
 * popup menu on the UI thread post, cancel or restart that work. mListDot, scaleX/scaleY and the
 * loopDrawBreak/playFinish flags are shared by both threads.
 */
package com.qualezo.note.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.qualezo.note.bean.WorkImageExtraBean;
import com.qualezo.note.bean.WorkImageMessageBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.message.WorkImageMessage;
import com.qualezo.note.presenter.WindowVideoPresenter;
import com.qualezo.note.room.DrawDot;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.util.DotUtils;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.TimeUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.WindowVideoView;
import com.qualezo.note.widget.LayoutPlayDraw;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.pop.DrawBottomMorePopupWindow;
import com.qualezo.note.widget.pop.NoteInfoWindow;
import com.lxj.xpopup.XPopup;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityWorkImageDetailBinding;

public class WorkImageDetailActivity extends BaseActivity<WindowVideoPresenter, ActivityWorkImageDetailBinding> implements WindowVideoView {
    /**
     * Guards the one-time capture of the pen view's measured size inside the global layout
     * callback.
     */
    private boolean hasMeasured = false;
    private int BG_WIDTH;
    private int BG_HEIGHT;

    private WorkImageMessage workImageMessage;
    private String bookId;
    private String pageId;
    private String studentId;
    private int width;
    private int height;

    private Handler drawHandler;
    private HandlerThread drawThread;

    /**
     * Dot count taken when playback or seeking starts; it is the denominator of the progress bar
     * value.
     */
    private int gReplayTotalNumber = 0;
    /**
     * Set once a replay has drawn the whole page, so closing the play bar does not redraw it
     * again.
     */
    private boolean playFinish;
    /**
     * When true, the loops in draw modes -1 and 1 on the draw thread stop early; the seek bar sets
     * it while the user drags.
     */
    private boolean loopDrawBreak;
    /**
     * Pixel height used to slide the play bar off-screen, read from a dimension resource in
     * initData.
     */
    private int layoutHeight;
    /**
     * Stays false until the presenter reports that dot loading finished, so every replay control
     * ignores input before then or after a failure.
     */
    private boolean isReplyAvailable;

    /**
     * Accumulates every batch of dots received so far; replay modes 0, 1 and 2 all read from this
     * list.
     */
    private final List<DrawDot> mListDot = new ArrayList<>();
    /**
     * Remain 1 until getBookPointCountSize replaces them with the per-page scale.
     */
    private float scaleX = 1;
    private float scaleY = 1;

    public static void startActivity(Context mContext, String bookId, String pageId, String studentId, WorkImageMessage workImageMessage, int width, int height) {
        Intent intent = new Intent(mContext, WorkImageDetailActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("pageId", pageId);
        intent.putExtra("message", workImageMessage);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        intent.putExtra("studentId", studentId);
        mContext.startActivity(intent);
    }

    @Override
    protected WindowVideoPresenter createPresenter() {
        return new WindowVideoPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitleWorkImageDetail.setIcon(R.drawable.bg_bottom_menu_more);
        bookId = getIntent().getStringExtra("bookId");
        pageId = getIntent().getStringExtra("pageId");
        // Image width and height default to 891 and 1275 when the extras are absent.
        width = getIntent().getIntExtra("width", 891);
        height = getIntent().getIntExtra("height", 1275);
        studentId = getIntent().getStringExtra("studentId");
        workImageMessage = getIntent().getParcelableExtra("message");
        layoutHeight = getResources().getDimensionPixelSize(R.dimen.sw_50dp);
        // The pen view has no measured size until its first layout pass, so sizing the scroll
        // layout and loading the image are deferred to this callback.
        mBinding.penViewWorkImageDetail.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener at once keeps later layout passes from reloading the image
                // and refetching dots.
                mBinding.penViewWorkImageDetail.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!hasMeasured) {
                    hasMeasured = true;
                    BG_WIDTH = mBinding.penViewWorkImageDetail.getMeasuredWidth();
                    BG_HEIGHT = mBinding.penViewWorkImageDetail.getMeasuredHeight();

                    mBinding.scrollLayout.setShowHeight(getResources().getDisplayMetrics().heightPixels);
                    mBinding.scrollLayout.initSet(BG_WIDTH, BG_HEIGHT);
                }

                WorkImageMessageBean mImageMessageBean = GsonUtil.fromJson(workImageMessage.getContent(), WorkImageMessageBean.class);
                WorkImageExtraBean mImageExtraBean = mImageMessageBean.getExtra();
                // The image URL joins the extra's ip and pageId fields with a ".png" suffix.
                String imageUrl = mImageExtraBean.getIp() + mImageExtraBean.getPageId() + ".png";
                ImageLoader.getBitmap(mActivity, imageUrl,
                        (key, bitmap) -> {
                            mBinding.penViewWorkImageDetail.setBackgroundBitmap(bitmap);
                            mBinding.penViewWorkImageDetail.reset();
                            showLoading();
                            // Dots are requested only after the background bitmap is set and the
                            // view reset, so no stroke lands on a blank view that a later reset
                            // would clear.
                            mPresenter.getBookPointCode(pageId, bookId, studentId);
                        });
            }
        });
        // The draw thread starts here, before any presenter callback, because
        // getBookPointCodeSuccess sends to drawHandler straight away.
        startDrawThread();
    }

    @Override
    public void getBookPointCountSize(int size) {
        // For the default width 891 and size 12, 891 / 150 * 25.4 / 1.524 gives about 99.0, so
        // scaleX is about 0.0101; height 1275 gives about 141.7 and scaleY about 0.00706. Any size
        // other than 12 uses the divisor 2.031 instead.
        float x = width / 150.0f * 25.4f / ((size == 12) ? 1.524f : 2.031f);
        scaleX = 1 / (x);
        float y = height / 150.0f * 25.4f / ((size == 12) ? 1.524f : 2.031f);
        scaleY = 1 / (y);
        mBinding.penViewWorkImageDetail.setScale(scaleX, scaleY);
    }

    @SuppressLint("HandlerLeak")
    private void startDrawThread() {
        // All message handling below runs on this thread's looper, so view updates that must
        // happen on the UI thread are wrapped in runOnUiThread.
        drawThread = new HandlerThread("draw");
        drawThread.start();
        drawHandler = new Handler(drawThread.getLooper()) {
            // sendingUid: -1 draws newly loaded dots, 1 redraws up to the seek position,
            // 0 replays one dot at a time, 2 draws the whole page at once
            @Override
            public void handleMessage(Message msg) {
                if (msg.sendingUid == -1) {
                    // Mode -1 draws only the batch carried in the message, not the whole list.
                    // Returning on loopDrawBreak drops the rest of the batch.
                    List<DrawDot> mList = (ArrayList<DrawDot>) msg.getData().getSerializable("data");
                    for (DrawDot mDrawDot : mList) {
                        if (loopDrawBreak) {
                            return;
                        }
                        processEachDotFinal(mDrawDot);
                    }
                } else if (msg.sendingUid == 1) {
                    // Mode 1 draws every dot before the seek index at once, without alpha, then
                    // hands the same index to mode 0 so the animated replay continues from there.
                    List<DrawDot> mList = mListDot.subList(0, msg.what);
                    for (DrawDot mDrawDot : mList) {
                        if (loopDrawBreak) {
                            break;
                        }
                        processEachDot(mDrawDot);
                    }
                    Message message = Message.obtain();
                    message.sendingUid = 0;
                    message.what = msg.what;
                    sendMessage(message);
                } else if (msg.sendingUid == 0) {
                    // Mode 0 draws one dot and queues the next index 20 ms later. The chain ends
                    // when the index reaches the list size or when the pending message is removed,
                    // which is how stop, seek and close pause it.
                    int i = msg.what;
                    if (i >= mListDot.size()) return;
                    DrawDot mDrawDot = mListDot.get(i);
                    mBinding.penViewWorkImageDetail.processDot(mDrawDot);
                    int index = i + 1;
                    Message message = Message.obtain();
                    message.sendingUid = 0;
                    message.what = index;
                    sendMessageDelayed(message, 20);
                    runOnUiThread(() -> {
                        // In box mode the scroll layout follows the dot just drawn, using the same
                        // coordinate formula as processEachDot.
                        if (WindowUtil.boxMode()) {
                            mBinding.scrollLayout.setScrollDistance(mBinding.penViewWorkImageDetail.getBG_WIDTH() * DotUtils.joiningTogether(mDrawDot.x, mDrawDot.fx) * scaleX,
                                    mBinding.penViewWorkImageDetail.getBG_HEIGHT() * DotUtils.joiningTogether(mDrawDot.y, mDrawDot.fy) * scaleY);
                        }
                        // Progress runs from 0 to 1000: dot 50 of 200 gives 50 / 200 * 1000 = 250.
                        mBinding.layoutPlayDrawWorkImageDetail.setProgress((int) (index / (gReplayTotalNumber * 1.0f) * 1000f));
                    });
                    // After the last dot the page is redrawn in its final form, with alpha,
                    // through parseListDotFinal.
                    if (index >= mListDot.size()) {
                        parseListDotFinal(mListDot);
                    }
                } else if (msg.sendingUid == 2) {
                    // Mode 2 skips the animation and draws the full page at once; onClickClose
                    // uses it when a replay was cut short.
                    parseListDotFinal(mListDot);
                }
            }
        };
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleWorkImageDetail.setOnClickListener(() -> finish());
        mBinding.layoutTitleWorkImageDetail.setOnClickSaveListener(new LayoutTitleActivity.OnClickSaveListener() {
            @Override
            public void onClickSave() {

            }

            @Override
            public void onClickScan() {
                showBottomMorePopup();
            }
        });
        mBinding.layoutPlayDrawWorkImageDetail.setClickListener(new LayoutPlayDraw.ClickListener() {
            @Override
            public void onClickPlay() {
                // Every play-bar action is ignored until the dot load has finished.
                if (!isReplyAvailable) {
                    return;
                }
                if (mListDot.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.point_resource_not_exist));
                    return;
                }
                // Play always restarts from the first dot, because clickPlay resets the view and
                // sends mode 0 with index 0.
                clickPlay();
            }

            @Override
            public void onClickStop() {
                if (!isReplyAvailable) {
                    return;
                }
                if (mListDot.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.point_resource_not_exist));
                    return;
                }
                // Stop only removes queued messages. The mode-0 chain halts where it is, and the
                // progress and drawing stay as they are.
                drawHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onClickClose() {
                if (!isReplyAvailable) {
                    return;
                }
                // Closing cancels the replay, resets the bar, and then, unless the replay already
                // finished, sends mode 2 so the page shows every stroke again.
                hideLayoutPlay();
                drawHandler.removeCallbacksAndMessages(null);
                mBinding.layoutPlayDrawWorkImageDetail.setProgress(0);
                mBinding.layoutPlayDrawWorkImageDetail.setStop();
                if (playFinish) return;
                if (mListDot.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.point_resource_not_exist));
                    return;
                }
                Message message = Message.obtain();
                message.sendingUid = 2;
                drawHandler.sendMessage(message);
            }

            @Override
            public void onSeekBarStart() {
                if (!isReplyAvailable) {
                    return;
                }
                // The flag stops any loop still running on the draw thread, which removing queued
                // messages alone could not interrupt.
                loopDrawBreak = true;
                drawHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onSeekBarStop(int progress) {
                if (!isReplyAvailable) {
                    return;
                }
                if (mListDot.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.point_resource_not_exist));
                    return;
                }
                loopDrawBreak = false;
                playFinish = false;
                drawHandler.removeCallbacksAndMessages(null);
                mBinding.penViewWorkImageDetail.reset();
                mBinding.layoutPlayDrawWorkImageDetail.setStart();
                gReplayTotalNumber = mListDot.size();
                // The seek bar also uses a 0 to 1000 scale: with 200 dots and progress 500,
                // startIndex is 200 * 500 * 0.001 = 100.
                int startIndex = (int) (gReplayTotalNumber * progress * 0.001f);
                Message message = Message.obtain();
                message.sendingUid = 1;
                message.what = startIndex;
                drawHandler.sendMessage(message);
            }
        });
    }

    private void clickPlay() {
        // TimeUtil.isFastClick drops rapid repeated taps, which would otherwise restart the replay
        // several times.
        if (TimeUtil.isFastClick()) return;
        playFinish = false;
        loopDrawBreak = false;
        drawHandler.removeCallbacksAndMessages(null);
        mBinding.penViewWorkImageDetail.reset();
        gReplayTotalNumber = mListDot.size();
        Message message = Message.obtain();
        message.sendingUid = 0;
        message.what = 0;
        // The first dot is drawn 100 ms after the reset call on the UI thread.
        drawHandler.sendMessageDelayed(message, 100);
    }

    private void hideLayoutPlay() {
        // Slides the play bar down by layoutHeight over 300 ms. Its visibility stays unchanged, so
        // showLayoutPlay only needs to animate it back to 0.
        ObjectAnimator mObjectAnimator = ObjectAnimator.ofFloat(mBinding.layoutPlayDrawWorkImageDetail, "translationY", layoutHeight);
        mObjectAnimator.setDuration(300);
        mObjectAnimator.start();
    }

    private void showLayoutPlay() {
        mBinding.layoutPlayDrawWorkImageDetail.setVisibility(View.VISIBLE);
        ObjectAnimator mObjectAnimator = ObjectAnimator.ofFloat(mBinding.layoutPlayDrawWorkImageDetail, "translationY", 0);
        mObjectAnimator.setDuration(300);
        mObjectAnimator.start();
    }

    private void showBottomMorePopup() {
        new XPopup.Builder(this)
                .asCustom(new DrawBottomMorePopupWindow(mActivity, pageId, bookId, true).setClickListener(new DrawBottomMorePopupWindow.ClickListener() {
                    @Override
                    public void onClickReplay() {
                        if (!isReplyAvailable) {
                            return;
                        }
                        showLayoutPlay();
                        clickPlay();
                        mBinding.layoutPlayDrawWorkImageDetail.setStart();
                    }

                    @Override
                    public void onClickNoteInfo() {
                        new XPopup.Builder(WorkImageDetailActivity.this)
                                .asCustom(new NoteInfoWindow(WorkImageDetailActivity.this, bookId, pageId, studentId))
                                .show();
                    }

                    @Override
                    public void onClickSend() {
                        // The screenshot is passed to the next activity through the static
                        // BitmapUtil.mBitmapShared field rather than through the intent.
                        BitmapUtil.mBitmapShared = mBinding.penViewWorkImageDetail.getScreenshot();
                        SharedPictureActivity.startActivity(mActivity);
                    }

                    @Override
                    public void onClickDelete() {

                    }
                })).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked: any result that carries a non-empty "select"
        // list triggers sending.
        if (data != null) {
            List<Conversation> selectList = data.getParcelableArrayListExtra("select");
            if (selectList != null && selectList.size() > 0) {
                sendWindowMessage(selectList);
            }
        }
    }

    private void sendWindowMessage(List<Conversation> selectList) {
        String mGroupId = UserManager.getCurrentGroupId();
        for (Conversation conversation1 : selectList) {
            String mTargetId = conversation1.getTargetId();
            // A private, non-robot target without "_" gets "_" plus the current group id appended,
            // but only when a group id is set.
            if (!TextUtils.isEmpty(mGroupId) && !mTargetId.contains("_") && conversation1.getConversationType() == Conversation.ConversationType.PRIVATE && !Utils.isRobot(mTargetId)) {
                mTargetId += "_" + mGroupId;
            }
            // The same workImageMessage object is sent to every selected conversation.
            io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(mTargetId, conversation1.getConversationType(), workImageMessage);
            IMCenter.getInstance().sendMessage(message, "分享消息", "", null);
        }
        // The success toast is shown right after the sends are issued, since no callback is passed
        // to sendMessage to report their outcome.
        ToastUtil.showToast("发送成功");
    }

    @Override
    public void getBookPointCodeSuccess(ArrayList<DrawDot> mDrawDotList) {
        // A null or empty batch only shows a toast; nothing is added or drawn.
        if (mDrawDotList == null || mDrawDotList.size() == 0) {
            ToastUtil.showToast(getString(R.string.point_resource_not_exist));
            return;
        }
        // Batches accumulate, since the list is never cleared here, while only the new batch is
        // sent to the draw thread for incremental drawing.
        mListDot.addAll(mDrawDotList);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mDrawDotList);
        Message message = Message.obtain();
        message.sendingUid = -1;
        message.setData(bundle);
        drawHandler.sendMessage(message);
    }

    @Override
    public void getBookPointFinished() {
        hideLoading();
        isReplyAvailable = true;
    }

    @Override
    public void getBookPointCodeFailure(String message) {
        // On failure loading is hidden but isReplyAvailable stays false, so the replay controls
        // remain inert.
        hideLoading();
    }

    private void parseListDotFinal(final List<DrawDot> mListDot) {
        // The UI-thread part marks playback finished, resets the bar, cancels pending draw
        // messages and clears the view.
        runOnUiThread(() -> {
            playFinish = true;
            mBinding.layoutPlayDrawWorkImageDetail.setStop();
            mBinding.layoutPlayDrawWorkImageDetail.setProgress(0);
            drawHandler.removeCallbacksAndMessages(null);
            mBinding.penViewWorkImageDetail.reset();
        });
        // new Handler() binds to the calling thread's looper, and both callers run on the draw
        // thread, so the redraw stays off the UI thread. drawHandler.removeCallbacksAndMessages
        // does not cancel it, because it has a different target. Without the delay, the redraw
        // could start before the reset posted to the UI thread clears the view.
        new Handler().postDelayed(() -> {
            for (DrawDot drawDot : mListDot) {
                processEachDotFinal(drawDot);
            }
        }, 100);
    }

    private void processEachDot(DrawDot drawDot) {
        // Dots with negative force are skipped. Positive force is drawn only for type 0 or 1, and
        // zero force only for type 2; any other combination draws nothing.
        if (drawDot.force < 0) {
            return;
        }
        float x1 = DotUtils.joiningTogether(drawDot.x, drawDot.fx);
        float y1 = DotUtils.joiningTogether(drawDot.y, drawDot.fy);

        // The value from joiningTogether is multiplied by the view's background size and then the
        // page scale. For example, 49.5 with width 1000 and scaleX 0.0101 gives about 500 pixels.
        x1 = mBinding.penViewWorkImageDetail.getBG_WIDTH() * x1;
        x1 *= scaleX;
        y1 = mBinding.penViewWorkImageDetail.getBG_HEIGHT() * y1;
        y1 *= scaleY;

        int force = drawDot.force;
        if (force > 0) {
            if (drawDot.type == 0) {
                mBinding.penViewWorkImageDetail.processDot(x1, y1, force, 0, drawDot.color);
            }
            if (drawDot.type == 1) {
                mBinding.penViewWorkImageDetail.processDot(x1, y1, force, 1, drawDot.color);
            }
        } else {
            if (drawDot.type == 2) {
                mBinding.penViewWorkImageDetail.processDot(x1, y1, force, 2, drawDot.color);
            }
        }
    }

    /**
     * Same filtering and mapping as processEachDot, but each dot's alpha is passed too; the final
     * page and incoming batches use this form.
     */
    private void processEachDotFinal(DrawDot drawDot) {
        if (drawDot.force < 0) {
            return;
        }
        float x1 = DotUtils.joiningTogether(drawDot.x, drawDot.fx);
        float y1 = DotUtils.joiningTogether(drawDot.y, drawDot.fy);

        x1 = mBinding.penViewWorkImageDetail.getBG_WIDTH() * x1;
        x1 *= scaleX;
        y1 = mBinding.penViewWorkImageDetail.getBG_HEIGHT() * y1;
        y1 *= scaleY;

        int force = drawDot.force;
        if (force > 0) {
            if (drawDot.type == 0) {
                mBinding.penViewWorkImageDetail.processDotWithAlpha(x1, y1, force, 0, drawDot.alpha, drawDot.color);
            }
            if (drawDot.type == 1) {
                mBinding.penViewWorkImageDetail.processDotWithAlpha(x1, y1, force, 1, drawDot.alpha, drawDot.color);
            }
        } else {
            if (drawDot.type == 2) {
                mBinding.penViewWorkImageDetail.processDotWithAlpha(x1, y1, force, 2, drawDot.alpha, drawDot.color);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (drawHandler != null) {
            // Pending replay messages are removed first, and quitSafely then lets the looper
            // finish messages already due before the thread ends.
            drawHandler.removeCallbacksAndMessages(null);
        }
        if (drawThread != null) {
            drawThread.quitSafely();
        }
        super.onDestroy();
    }
}
