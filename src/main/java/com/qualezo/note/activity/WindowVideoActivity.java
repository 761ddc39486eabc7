/*
 * Replays a saved handwriting page. initData reads a detail bean from the launching intent and
 * waits for the pen view's first layout to size the canvas. It then loads the page background
 * image and asks the presenter for the page's dots. The dots it gets back are stored in mListDot
 * and drawn at once on a background HandlerThread. Play, seek and stop controls post messages to
 * that thread, which tells commands apart by sendingUid and uses what as a dot index. The draw
 * thread and the UI callbacks share mListDot, the scales and the loopDrawBreak and playFinish
 * flags.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.ViewTreeObserver;

import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.presenter.WindowVideoPresenter;
import com.qualezo.note.room.DrawDot;
import com.qualezo.note.util.DotUtils;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.TimeUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.WindowVideoView;
import com.qualezo.note.widget.LayoutPlayDraw;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityWindowVideoBinding;

public class WindowVideoActivity extends BaseActivity<WindowVideoPresenter, ActivityWindowVideoBinding> implements WindowVideoView {
    /**
     * Denominator for the progress bar; it starts at 1 so progress maths never divides by zero
     * before play or seek sets it to the dot count.
     */
    private int gReplayTotalNumber = 1;
    private int BG_HEIGHT, BG_WIDTH;
    private boolean hasMeasured = false;
    /**
     * Every dot received for the page, in replay order; the case 0 and case 1 messages index into
     * it by msg.what.
     */
    private final ArrayList<DrawDot> mListDot = new ArrayList<>();
    private String bookId;
    private String pageId;
    private String ip;
    private WindowDetailBean.DataBean bean;
    /**
     * Both scales stay 1 until getBookPointCountSize runs, and they are applied both to drawing
     * coordinates and to box-mode scrolling.
     */
    float scaleX = 1.0f;
    float scaleY = 1.0f;
    /**
     * Set only in getBookPointFinished; every playback control returns early until then.
     */
    private boolean isReplyAvailable;
    /**
     * True from initData until the presenter reports success or failure; onWindowFocusChanged
     * reads it to decide whether to show the loading dialog.
     */
    private boolean loading;
    /**
     * Set when the full drawing has been shown; onClickClose then skips redrawing the whole list.
     */
    private boolean playFinish;

    /**
     * 启动当前页面
     *
     * @param mContext Context
     */
    public static void startActivity(Context mContext, WindowDetailBean.DataBean bean) {
        Intent starter = new Intent(mContext, WindowVideoActivity.class);
        starter.putExtra("bean", bean);
        mContext.startActivity(starter);
    }

    @Override
    protected WindowVideoPresenter createPresenter() {
        return new WindowVideoPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loading = true;
        // With no bean nothing is loaded and the draw thread is not started.
        bean = (WindowDetailBean.DataBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            return;
        }
        bookId = bean.getCloudBookId();
        pageId = bean.getPageId();
        ip = bean.getIp();

        // 获取PenView的高/宽
        mBinding.penViewWindowVideo.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so the measuring, image
                        // load and dot request happen once per activity.
                        mBinding.penViewWindowVideo.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        if (!hasMeasured) {
                            hasMeasured = true;

                            BG_WIDTH = mBinding.penViewWindowVideo.getMeasuredWidth();
                            BG_HEIGHT = mBinding.penViewWindowVideo.getMeasuredHeight();
                            mBinding.scrollLayout.setShowHeight(getResources().getDisplayMetrics().heightPixels);
                            mBinding.scrollLayout.initSet(BG_WIDTH, BG_HEIGHT);
                        }
                        // The image address is a plain concatenation, so ip must already end with
                        // whatever separator precedes the page id.
                        String ipAddress = ip + pageId + ".png";
                        ImageLoader.getBitmap(mActivity, ipAddress, (backGroundPath, backgroundBitmap) -> {
                            mBinding.penViewWindowVideo.setBackgroundBitmap(backgroundBitmap);
                            mBinding.penViewWindowVideo.reset();
                            showLoading();
                            // Dots are requested only after the background bitmap is set and the
                            // canvas reset, so the strokes are drawn over the page image.
                            mPresenter.getBookPointCode(pageId, bookId, bean.getStudentId());
                        });
                    }
                });
        // The draw thread is started synchronously here, before any layout callback can request
        // dots, so drawHandler exists when getBookPointCodeSuccess posts to it.
        startDrawThread();
    }

    @Override
    public void getBookPointCountSize(int size) {
        scaleX = 1.0f / ((bean.getWidth() / 150f * 25.4f) / (size == 12 ? 1.524f : 2.031f));
        scaleY = 1.0f / ((bean.getHeight() / 150f * 25.4f) / (size != 12 ? 2.031f : 1.524f));
        mBinding.penViewWindowVideo.setScale(scaleX, scaleY);
    }

    private HandlerThread drawThread;
    private Handler drawHandler;
    private boolean loopDrawBreak;

    private void startDrawThread() {
        // All dot processing for initial display, stepping, seeking and the final redraw runs on
        // this single looper, so these messages never overlap.
        drawThread = new HandlerThread("draw");
        drawThread.start();
        drawHandler = new Handler(drawThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                /**
                 *  sendingUid == 0  逐点回放 每次绘制一个点
                 *  sendingUid == 1  控制进度条
                 *  sendingUid == 2  点击停止绘制完整数据
                 *  sendingUid == -1  集合添加到该页 并直接进行画点
                 */
                switch (msg.sendingUid) {
                    // Draws every received dot with alpha; a seek start sets loopDrawBreak, which
                    // abandons the loop mid-list.
                    case -1: //解析集合数据 拿到绘制到页面
                        ArrayList<DrawDot> list = (ArrayList<DrawDot>) msg.getData().getSerializable("data");
                        for (DrawDot dot : list) {
                            if (loopDrawBreak) {
                                return;
                            }
                            processEachDotFinal(dot);
                        }
                        break;

                    case 0: //绘制页面一次处理数据
                        // A what past the end stops the self-posting chain, including the one
                        // extra message queued after the last dot.
                        if (msg.what >= mListDot.size()) {
                            return;
                        }
                        DrawDot dot = mListDot.get(msg.what);
                        mBinding.penViewWindowVideo.processDot(dot);
                        int next = msg.what + 1;

                        Message msg1 = Message.obtain();
                        msg1.sendingUid = 0;
                        msg1.what = next;
                        // Schedules the next dot 20 ms later; the chain only ends at the end of
                        // the list or when removeCallbacksAndMessages clears it.
                        sendMessageDelayed(msg1, 20);

                        runOnUiThread(
                                () -> {
                            if (WindowUtil.boxMode()){
                                mBinding.scrollLayout.setScrollDistance(
                                        mBinding.penViewWindowVideo.getBG_WIDTH() * DotUtils.joiningTogether(dot.x, dot.fx) * scaleX,
                                        mBinding.penViewWindowVideo.getBG_HEIGHT() * DotUtils.joiningTogether(dot.y, dot.fy) * scaleY
                                );
                            }


                            // Progress runs from 0 to 1000; for example, next = 50 of 200 dots
                            // gives 250.
                            mBinding.layoutPlayDrawWindowVideo.setProgress((int) (next / (gReplayTotalNumber * 1.0f) * 1000));
                        });
                        // Once the last dot has been stepped, the whole list is redrawn in its
                        // final form and playFinish is set.
                        if (next >= mListDot.size()) {
                            parseListDotFinal(mListDot);
                        }
                        break;

                    case 1: //进度条拖动到指定位置
                        // Draws every dot before the seek index instantly, then resumes stepping
                        // from that index. what comes from a progress of at most 1000, so it never
                        // exceeds the list size.
                        List<DrawDot> drawDots = mListDot.subList(0, msg.what);
                        for (DrawDot dot1 : drawDots) {
                            if (loopDrawBreak) {
                                break;
                            }
                            processEachDot(dot1);
                        }
                        int next1 = msg.what;
                        Message msg3 = Message.obtain();
                        msg3.sendingUid = 0;
                        msg3.what = next1;
                        sendMessage(msg3);
                        break;

                    case 2: //停止时绘制完整数据
                        parseListDotFinal(mListDot);
                        break;
                }
            }
        };
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The loading dialog is shown on first focus only while dots are still loading, and
        // firstCome is cleared only in that case.
        if (firstCome && hasFocus) {
            if (loading) {
                firstCome = false;
                showLoading();
            }
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleWindowVideo.setOnClickListener(() -> finish());

        mBinding.layoutPlayDrawWindowVideo.setClickListener(new LayoutPlayDraw.ClickListener() {
            @Override
            public void onClickPlay() {
                if (!isReplyAvailable) {
                    return;
                }
                if (mListDot.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.point_resource_not_exist));
                    return;
                }
                clickPlay();
            }

            @Override
            public void onClickStop() {
                if (!isReplyAvailable) {
                    return;
                }
                // Stop only drops pending messages, so the current drawing and progress stay where
                // they are.
                drawHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onClickClose() {
                if (!isReplyAvailable) {
                    return;
                }
                drawHandler.removeCallbacksAndMessages(null);
                mBinding.layoutPlayDrawWindowVideo.setProgress(0);
                mBinding.layoutPlayDrawWindowVideo.setStop();
                if (playFinish) {
                    return;
                }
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
                // Removing messages cannot interrupt a loop already running on the draw thread, so
                // this flag is what breaks the case -1 and case 1 loops.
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
                mBinding.penViewWindowVideo.reset();
                mBinding.layoutPlayDrawWindowVideo.setStart();
                gReplayTotalNumber = mListDot.size();
                // Maps progress 0–1000 to a dot index; for example, 500 with 200 dots gives 100.
                int what = (int) (gReplayTotalNumber * progress * 0.001f);
                Message msg = Message.obtain();
                msg.sendingUid = 1;
                msg.what = what;
                drawHandler.sendMessage(msg);
            }
        });
    }

    private void clickPlay() { //点击播放回调的方法
        // Rapid repeated taps are ignored.
        if (TimeUtil.isFastClick()) {
            return;
        }
        playFinish = false;
        loopDrawBreak = false;
        drawHandler.removeCallbacksAndMessages(null);
        mBinding.penViewWindowVideo.reset();
        gReplayTotalNumber = mListDot.size();
        Message msg = Message.obtain();
        msg.sendingUid = 0;
        msg.what = 0;
        // The 100 ms delay lets the canvas reset settle before the first dot is stepped.
        drawHandler.sendMessageDelayed(msg, 100);
    }

    @Override
    public void getBookPointCodeSuccess(ArrayList<DrawDot> list) {
        loading = false;
        if (list == null || list.size() == 0) { //访问成功 数据为空
            ToastUtil.showToast(getString(R.string.point_resource_not_exist));
        } else {
            // New dots are appended, so the replay list grows with each success callback rather
            // than being replaced.
            mListDot.addAll(list);

            Bundle data = new Bundle();
            data.putSerializable("data", list);
            Message msg = Message.obtain();
            msg.sendingUid = -1;
            msg.setData(data);
            drawHandler.sendMessage(msg);
        }
    }

    @Override
    public void getBookPointFinished() {
        hideLoading();
        // Controls are enabled only here, after the presenter has finished, whether or not any
        // dots arrived.
        isReplyAvailable = true;
    }

    //  when is finished play  解析集合数据 拿到绘制到页面
    private void parseListDotFinal(List<DrawDot> list) {
        // The UI reset runs on the main thread, while the delayed redraw below is posted to the
        // calling thread's looper, the draw thread for both callers. The 100 ms delay orders the
        // redraw after the reset.
        runOnUiThread(() -> {
            playFinish = true;
            mBinding.layoutPlayDrawWindowVideo.setStop();
            mBinding.layoutPlayDrawWindowVideo.setProgress(0);
            drawHandler.removeCallbacksAndMessages(null);
            mBinding.penViewWindowVideo.reset();
        });

        new Handler().postDelayed(() -> {
            for (DrawDot dot : list) {
                processEachDotFinal(dot);
            }
        }, 100);
    }

    @Override
    public void getBookPointCodeFailure(String err) {
        loading = false;
        hideLoading();
    }

    /**
     * Negative force is skipped; positive force draws types 0 and 1, and zero force draws only
     * type 2. Coordinates join the integer and fractional parts, then scale by canvas size and
     * page scale.
     */
    private void processEachDot(DrawDot dot) {
        if (dot.force < 0) {
            return;
        }
        float x = DotUtils.joiningTogether(dot.x, dot.fx) * mBinding.penViewWindowVideo.getBG_WIDTH() * scaleX;
        float y = DotUtils.joiningTogether(dot.y, dot.fy) * mBinding.penViewWindowVideo.getBG_HEIGHT() * scaleY;
        if (dot.force > 0) {
            if (dot.type == 0) {
                mBinding.penViewWindowVideo.processDot(x, y, dot.force, 0, dot.color);
            }
            if (dot.type == 1) {
                mBinding.penViewWindowVideo.processDot(x, y, dot.force, 1, dot.color);
            }
        } else if (dot.type == 2) {
            mBinding.penViewWindowVideo.processDot(x, y, dot.force, 2, dot.color);
        }
    }


    /**
     * Same rules as processEachDot, but each dot is drawn with its stored alpha; it is used for
     * complete, non-stepped drawings.
     */
    private void processEachDotFinal(DrawDot dot) {
        if (dot.force < 0) {
            return;
        }
        float x = DotUtils.joiningTogether(dot.x, dot.fx) * mBinding.penViewWindowVideo.getBG_WIDTH() * scaleX;
        float y = DotUtils.joiningTogether(dot.y, dot.fy) * mBinding.penViewWindowVideo.getBG_HEIGHT() * scaleY;
        if (dot.force > 0) {
            if (dot.type == 0) {
                mBinding.penViewWindowVideo.processDotWithAlpha(x, y, dot.force, 0, dot.alpha, dot.color);
            }
            if (dot.type == 1) {
                mBinding.penViewWindowVideo.processDotWithAlpha(x, y, dot.force, 1, dot.alpha, dot.color);
            }
        } else if (dot.type == 2) {
            mBinding.penViewWindowVideo.processDotWithAlpha(x, y, dot.force, 2, dot.alpha, dot.color);
        }
    }

    @Override
    protected void onDestroy() {
        if (drawHandler != null) {
            drawHandler.removeCallbacksAndMessages(null);
        }
        if (drawThread != null) {
            // quitSafely lets messages already due finish before the looper stops; pending ones
            // were removed just above.
            drawThread.quitSafely();
        }
        super.onDestroy();
    }
}
