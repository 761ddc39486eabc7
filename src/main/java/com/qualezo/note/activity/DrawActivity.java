/*
 * Shows one notebook page on a PenView, draws live pen dots that arrive as sticky EventBus events,
 * and keeps each page's dots in memory under a "book.page" key. Dots that arrive before a page has
 * finished loading go under the same key plus "_temp" and are merged in once the presenter reports
 * the load complete. Page lists, page dots, deletes, bookmarks, seals and uploads go through
 * DrawPresenter, which calls back into the DrawView methods here. One HandlerThread runs stroke
 * replay and every drawing call in order, and a thread pool hit-tests finger eraser paths against
 * the page's server strokes. Before publishing, sharing, bookmarking or leaving, the current page
 * is saved through BookPointDBRebuildUtil, and pageThumbnail tracks which pages still need saving.
 */
package com.qualezo.note.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BookPointDrawDotBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.EventPentBean;
import com.qualezo.note.bean.FloatPoint;
import com.qualezo.note.bean.NoteCloudBookBean;
import com.qualezo.note.bean.NoteFormMetaPageFrameBean;
import com.qualezo.note.bean.ShareDataBean;
import com.qualezo.note.bean.WorkImageExtraBean;
import com.qualezo.note.bean.WorkImageMessageBean;
import com.qualezo.note.book.BookPointDBRebuildUtil;
import com.qualezo.note.book.CopyOnWriteArrayListMultiMap;
import com.qualezo.note.book.PageCodePointCallback;
import com.qualezo.note.common.ICallBack;
import com.qualezo.note.common.IResultCallBack;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.message.WorkImageMessage;
import com.qualezo.note.model.DrawModel;
import com.qualezo.note.net.IRequestCallback;
import com.qualezo.note.net.OkHttpRequest;
import com.qualezo.note.popup.BottomBookMarkPopupWindow;
import com.qualezo.note.presenter.DrawPresenter;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.room.BookArchiveArea;
import com.qualezo.note.room.BookLibrary;
import com.qualezo.note.room.DrawDot;
import com.qualezo.note.room.MyBook;
import com.qualezo.note.room.MyBookInfo;
import com.qualezo.note.room.MyBookInfoDao;
import com.qualezo.note.surfaceview.PenView;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.util.DotUtils;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.TimeUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.DrawView;
import com.qualezo.note.widget.FingerRelativeLayout;
import com.qualezo.note.widget.LayoutDrawBottomMenu;
import com.qualezo.note.widget.LayoutPlayDraw;
import com.qualezo.note.widget.LayoutTitleWithIcon;
import com.qualezo.note.widget.pop.DrawBottomMorePopupWindow;
import com.qualezo.note.widget.pop.NoteInfoWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.tqltech.tqlpencomm.bean.Dot;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityDrawBinding;

/**
 * Implements DrawView so the presenter can report results back here. The View.OnClickListener part
 * only handles the bookmark icon, which initData registers through getOnClicksViewList.
 */
public class DrawActivity extends BaseActivity<DrawPresenter, ActivityDrawBinding> implements
        View.OnClickListener, DrawView {

    /**
     * Background looper shared by replay messages and the dot-drawing runnables. Work posted here
     * runs one item at a time, in the order it was posted.
     */
    private HandlerThread universalThread;
    /**
     * Messages are told apart by sendingUid (0 replay step, 1 seek, 2 finish), because what
     * carries a dot index.
     */
    private Handler universalThreadHandler;
    /**
     * Suffix for the dot_number key that buffers live dots while the page's load result is not yet
     * true. refreshMemoryCache draws these dots and appends them to the main key once
     * refreshComplete arrives.
     */
    private static final String SUFFIX = "_temp";
    /**
     * Suffix for the pageSyncStatus key that turns true once the buffered dots are merged. Only
     * after that does processEachDot pass new dots to savePointData for drawing.
     */
    private static final String SUFFIX_LOAD_RESULT = "_load_result";
    /**
     * Pen view size, measured once in the global layout listener and reused to reset the scroll
     * layout after page switches.
     */
    private int BG_WIDTH;
    private int BG_HEIGHT;

    private LayoutDrawBottomMenu.ClickListener menuListener;
    /**
     * 40dp converted to pixels in initData. Hiding a menu moves it down by 2.5 times this value,
     * and opening one lifts the paper menu by 1.25 times it. At 120 px, a hidden menu sits at 300
     * px and the raised paper menu at -150 px.
     */
    private int menuMove = 0;
    /**
     * 100dp in pixels, the translationY that slides the play bar out of view.
     */
    private int layoutHeight = 0;
    /**
     * Ensures the view size is read only once, even if the layout listener fires more than once
     * before it is removed.
     */
    private boolean hasMeasured = false;
    private boolean showPageMenu;
    private boolean showColorMenu;
    private boolean layoutPlayShow;


    /**
     * Book and page numbers of the page on screen. processEachDot compares each incoming dot's
     * page with gCurPageID to detect a page switch on paper.
     */
    private int gCurBookID = -1;
    private int gCurPageID = -1;

    /**
     * Page that was on screen before the last paper page switch. processEachDot passes it to
     * checkBeforeSwitchPage so that page's local dots get saved. Both start at -1.
     */
    private int lCurBookID = -1;
    private int lCurPageID = -1;

    /**
     * Book id string from the intent, used for every database lookup and presenter call.
     */
    private String bookId;
    /**
     * Tag of the page on screen, in the form "book.page", for example "12.3". It is split on "."
     * wherever numbers are needed.
     */
    private String pageId;
    private int drawType;
    /**
     * Page tag captured when erase mode starts. handlerErase stores the page info under it, and it
     * is cleared when the eraser view closes.
     */
    private String erasePageId;
    /**
     * Position of currentDataBean in mList. Swipes step it by one and the page menu sets it
     * directly.
     */
    private int currentIndex;
    /**
     * Printing range chosen by getCurrentBook, cached for the lifetime of the activity once it is
     * set.
     */
    private String currentBook;
    private NoteCloudBookBean.DataBean currentDataBean;
    /**
     * Opens this screen on the given book and page tag. startType is always 1 here.
     */
    public static void startActivity(Context mContext, String bookId, String pageId) {
        Intent intent = new Intent(mContext, DrawActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("pageId", pageId);
        intent.putExtra("startType", 1);
        mContext.startActivity(intent);
    }

    /**
     * Only the first received dot loads that page's stored database dots into dot_number, so the
     * dots drawn earlier are kept alongside new ones.
     */
    private boolean firstReceive = true;
    /**
     * Page list of the book, filled by getNoteCloudBookSuccess. Its order defines left and right
     * navigation and the page menu positions.
     */
    private final List<NoteCloudBookBean.DataBean> mList = new ArrayList<>();

    /**
     * Server strokes of the page being erased, set by startEraseThread. handlerErase sets alpha 0
     * on the hit dots directly inside these objects.
     */
    private final List<BookPointDrawDotBean.DataBean> mListEraser = new ArrayList<>();
    /**
     * Erased dot indices collected per stroke codeIdStr. They accumulate across moves until
     * startEraseThread clears them, so each upload carries every index erased since erase mode
     * started.
     */
    private final HashMap<String, List<Integer>> mListMovePoint = new HashMap<>();

    /**
     * Dots grouped by key: a page tag, or a page tag plus SUFFIX. The code calls get(...).clear(),
     * isEmpty() and iteration on keys that may have no data yet.
     */
    private final CopyOnWriteArrayListMultiMap dot_number = new CopyOnWriteArrayListMultiMap();
    /**
     * A page tag maps to true once refreshMemoryCache has run for it, and tag plus
     * SUFFIX_LOAD_RESULT maps to true once its buffered dots are merged. switchIfNeedSync fetches
     * a page from the presenter when the plain key is absent or false.
     */
    private final HashMap<String, Boolean> pageSyncStatus = new HashMap<>(512);
    /**
     * Page tag to true once its icon has been saved. Writing or erasing puts false. onDestroy
     * saves every page not marked true, and doUploadDotResultBeforeOperate skips the save for
     * pages marked true.
     */
    private final HashMap<String, Boolean> pageThumbnail = new HashMap<>(512);

    /**
     * Set when the seek bar is grabbed so that a running seek catch-up loop on the background
     * thread stops early.
     */
    private boolean loopDrawBreak;

    /**
     * Must run before anything uses universalThreadHandler. initData calls it as its last step.
     */
    @SuppressLint("HandlerLeak")
    private void startReplayAndEraseThread() {
        universalThread = new HandlerThread("universal");
        universalThread.start();
        universalThreadHandler = new Handler(universalThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Switches on sendingUid because what is reserved for the dot index.
                switch (msg.sendingUid) {
                    // replay one dot and schedule the next
                    case 0:
                        // Case 0: what is the index of the next dot to replay. Once it passes the
                        // end of the page's list, the chain stops without scheduling another step.
                        int whatNU = msg.what;
                        if (whatNU >= dot_number.get(pageId).size()) {
                            return;
                        }
                        DrawDot dotNU = dot_number.get(pageId).get(whatNU);
                        // Draws this one dot, then queues the next index 20 ms later, so replay
                        // runs at about 50 dots per second until it is stopped or the list ends.
                        mBinding.penView.processDot(dotNU);
                        final int finalPointer = whatNU + 1;

                        Message message = Message.obtain();
                        message.sendingUid = 0;
                        message.what = finalPointer;
                        sendMessageDelayed(message, 20L);
                        // Scroll and progress updates need the UI thread. In box mode the scroll
                        // layout follows the dot being replayed.
                        runOnUiThread(() -> {
                            if (WindowUtil.boxMode()) {
                                mBinding.scrollLayout
                                        .setScrollDistance(
                                                mBinding.penView
                                                        .getBG_WIDTH() * DotUtils.joiningTogether(dotNU.x, dotNU.fx) * scaleX,
                                                mBinding.penView
                                                        .getBG_HEIGHT() * DotUtils.joiningTogether(dotNU.y, dotNU.fy) * scaleY);
                            }
                            // Progress runs from 0 to 1000. After dot 250 of 1000, finalPointer is
                            // 250, so 250 / 1000.0 * 1000 gives 250.
                            mBinding.layoutPlayDrawActivityDraw.setProgress((int) (finalPointer / (dot_number.get(pageId).size() * 1.0f) * 1000));
                        });
                        // After the last dot, parseListDotFinal redraws the whole page with stored
                        // alpha values.
                        if (finalPointer >= dot_number.get(pageId).size()) {
                            parseListDotFinal();
                        }
                        break;
                    // draw everything up to the seek position, then continue replaying
                    case 1:
                        // Case 1 handles a seek. It draws the first what dots with no delay, then
                        // sends a case 0 message starting at that index so the replay continues
                        // from there.
                        for (DrawDot dotX : dot_number.get(pageId).subList(0, msg.what)) {
                            if (loopDrawBreak) {
                                break;
                            }
                            processEachDotNormal(dotX);
                        }
                        Message messageNU = Message.obtain();
                        messageNU.sendingUid = 0;
                        messageNU.what = msg.what;
                        sendMessage(messageNU);
                        break;
                    // finish replay
                    case 2:
                        // Case 2 ends a replay that was stopped or closed and restores the full
                        // page.
                        parseListDotFinal();
                        break;
                    default:
                }
            }
        };
    }

    /**
     * Counting size read from the book library in resizeScale. A value of 12 picks one divisor in
     * the scale formula, and any other value picks the other.
     */
    private int countSize = 12;
    /**
     * Scale factors from resizeScale. A dot's joined coordinate times the view size times these
     * values gives its pixel position.
     */
    private float scaleX = 1f;
    private float scaleY = 1f;
    /**
     * Last color applied to the pen, so setPenColor skips calls that would not change it.
     */
    private int currentColor = BookPointDBRebuildUtil.currentColor;

    /**
     * Ends a replay. The UI thread clears the replay state and queued messages and resets the
     * canvas. The full redraw then goes through a new Handler on the calling thread's looper, so
     * the removeCallbacksAndMessages call on universalThreadHandler does not cancel it. The 100 ms
     * delay normally puts the redraw after the reset.
     */
    private void parseListDotFinal() {
        runOnUiThread(() -> {
            bIsReplay = false;
            universalThreadHandler.removeCallbacksAndMessages(null);
            mBinding.layoutPlayDrawActivityDraw.setStop();
            mBinding.layoutPlayDrawActivityDraw.setProgress(0);
            mBinding.penView.reset();
        });
        new Handler().postDelayed(() -> {
            for (DrawDot dotY : dot_number.get(pageId)) {
                processEachDotWithAlpha(dotY);
            }
        }, 100L);
    }
    /**
     * Slides the page menu into place and raises the paper menu above it.
     */
    private void showPageMenu() {
        showPageMenu = true;
        ObjectAnimator pageMenuShow = ObjectAnimator.ofFloat(mBinding.layoutPageMenu, "translationY", 0);
        pageMenuShow.setDuration(300);
        pageMenuShow.start();
        upPaperBookMenu();
    }

    /**
     * Slides the page menu down by 2.5 times menuMove and lowers the paper menu back to 0.
     */
    private void hidePageMenu() {
        showPageMenu = false;
        ObjectAnimator pageMenuHide = ObjectAnimator.ofFloat(mBinding.layoutPageMenu, "translationY", menuMove * 2.5f);
        pageMenuHide.setDuration(300);
        pageMenuHide.start();
        downPaperBookMenu();
    }
    /**
     * Same slide as the page menu, applied to the color menu.
     */
    private void showColorMenu() {
        showColorMenu = true;
        ObjectAnimator colorMenuShow = ObjectAnimator.ofFloat(mBinding.layoutColorMenu, "translationY", 0);
        colorMenuShow.setDuration(300);
        colorMenuShow.start();
        upPaperBookMenu();
    }
    /**
     * Hides the color menu and lowers the paper menu.
     */
    private void hideColorMenu() {
        showColorMenu = false;
        ObjectAnimator colorMenuHide = ObjectAnimator.ofFloat(mBinding.layoutColorMenu, "translationY", menuMove * 2.5f);
        colorMenuHide.setDuration(300);
        colorMenuHide.start();
        downPaperBookMenu();
    }
    /**
     * Lifts the paper menu by 1.25 times menuMove so it stays visible above an open menu.
     */
    private void upPaperBookMenu() {
        ObjectAnimator paperMenuShow = ObjectAnimator.ofFloat(mBinding.layoutPaperMenu, "translationY", -menuMove * 1.25f);
        paperMenuShow.setDuration(300);
        paperMenuShow.start();
    }

    /**
     * Returns the paper menu to its resting position.
     */
    private void downPaperBookMenu() {
        ObjectAnimator paperMenuHide = ObjectAnimator.ofFloat(mBinding.layoutPaperMenu, "translationY", 0);
        paperMenuHide.setDuration(300);
        paperMenuHide.start();
    }

    /**
     * Makes the play bar visible before sliding it in, and raises the global replay flag.
     */
    private void showProgressBar() {
        mBinding.layoutPlayDrawActivityDraw.setVisibility(View.VISIBLE);
        ObjectAnimator playMenuShow = ObjectAnimator.ofFloat(mBinding.layoutPlayDrawActivityDraw, "translationY", 0);
        playMenuShow.setDuration(300);
        playMenuShow.start();
        layoutPlayShow = true;
        MyApplication.runReplyFlag = true;
    }

    /**
     * Slides the play bar out and sets it GONE only when the animation ends, so the slide stays
     * visible. If a replay was running, it cancels the queued dots, resets the bar and sends a
     * case 2 message so the full page is drawn again.
     */
    private void hideProgressBar() {
        ObjectAnimator playMenuHide = ObjectAnimator.ofFloat(mBinding.layoutPlayDrawActivityDraw, "translationY", layoutHeight);
        playMenuHide.setDuration(300);
        playMenuHide.start();
        playMenuHide.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.layoutPlayDrawActivityDraw.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        layoutPlayShow = false;
        MyApplication.runReplyFlag = false;
        if (!bIsReplay) {
            return;
        }
        bIsReplay = false;
        universalThreadHandler.removeCallbacksAndMessages(null);
        mBinding.layoutPlayDrawActivityDraw.setProgress(0);
        mBinding.layoutPlayDrawActivityDraw.setStop();
        Message msg = Message.obtain();
        msg.sendingUid = 2;
        universalThreadHandler.sendMessage(msg);
    }

    /**
     * Wires every control on the screen. The bottom menu handlers close the other menus first so
     * that only one panel is open at a time.
     */
    @Override
    public void setListener() {
        super.setListener();
        menuListener = new LayoutDrawBottomMenu.ClickListener() {
            @Override
            public void onClickPen() {
                hidePageMenu();
                hideProgressBar();
                if (showColorMenu) {
                    hideColorMenu();
                } else {
                    showColorMenu();
                }
            }


            @Override
            public void onClickMark() {
                mBinding.ivDrawMark.performClick();
            }

            @Override
            public void onLongClickMark() {
                mBinding.ivDrawMark.performLongClick();
            }

            @Override
            public void onClickEraser() {
                // Does nothing for a missing or sealed book. Otherwise it only closes the panels;
                // erase mode itself is entered through onShowEraserView.
                MyBook myBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
                if (myBook == null || myBook.isSealed == 1) {
                    return;
                }
                hidePageMenu();
                hideColorMenu();
                hideProgressBar();
            }

            @Override
            public void onClickPage() {
                hideColorMenu();
                hideProgressBar();
                if (showPageMenu) {
                    hidePageMenu();
                } else {
                    showPageMenu();
                }
            }

            @Override
            public void onClickPublish() {
                hidePageMenu();
                hideColorMenu();
                hideProgressBar();
                // Saves the current page first, then opens publishing with a one-element list
                // holding that page.
                doUploadDotResultBeforeOperate(new IResultCallBack() {
                    @Override
                    public void onSuccess(String reason) {
                        ArrayList<String> data = new ArrayList<>();
                        data.add(currentDataBean.getPageId());
                        CommitPublishActivity.startActivity(mContext, data, bookId);
                    }
                });
            }
            @Override
            public void onClickShared() {
                hidePageMenu();
                hideColorMenu();
                hideProgressBar();
                // Sharing only opens the contact list after the page save succeeds. The chosen
                // chats come back through onActivityResult.
                doUploadDotResultBeforeOperate(new IResultCallBack() {
                    @Override
                    public void onSuccess(String reason) {
                        LastContactActivity.startActivity(mActivity);
                    }
                });
            }
            @Override
            public void onClickMore() {
                hidePageMenu();
                hideColorMenu();
                hideProgressBar();
                // The popup needs a current page, so nothing opens on an empty book.
                if (currentDataBean == null) {
                    return;
                }
                new XPopup.Builder(DrawActivity.this).asCustom(
                        new DrawBottomMorePopupWindow(mActivity, currentDataBean.getPageId(),
                                bookId, false).setClickListener(
                                new DrawBottomMorePopupWindow.ClickListener() {
                                    @Override
                                    public void onClickSend() {
                                        // The screenshot is handed to the next activity through a
                                        // static field.
                                        BitmapUtil.mBitmapShared = mBinding.penView.getScreenshot();
                                        SharedPictureActivity.startActivity(mActivity);
                                    }

                                    @Override
                                    public void onClickDelete() {
                                        // The loading indicator stays until
                                        // deletedPointCodeSuccess or deletedPointCodeFailure hides
                                        // it.
                                        showLoading();
                                        List<String> pageIds = new ArrayList<>();
                                        pageIds.add(currentDataBean.getPageId());
                                        mPresenter.deletedPointCode(pageIds, bookId);
                                    }

                                    @Override
                                    public void onClickReplay() {
                                        // Ignored while the play bar is already shown, so an open
                                        // replay is not restarted from the menu.
                                        if (layoutPlayShow) {
                                            return;
                                        }
                                        showProgressBar();
                                        initDrawData();
                                        clickPlay();
                                        mBinding.layoutPlayDrawActivityDraw.setStart();
                                    }

                                    @Override
                                    public void onClickNoteInfo() {
                                        if (currentDataBean == null) {
                                            return;
                                        }
                                        new XPopup.Builder(DrawActivity.this).asCustom(new NoteInfoWindow(DrawActivity.this, bookId, currentDataBean.getPageId(), UserManager.getUserId())).show();
                                    }
                                })).show();
            }

            @Override
            public void onShowEraserView(boolean show) {
                // Closing the eraser forgets the erase page and switches the pen view back to
                // drawing.
                if (!show) {
                    erasePageId = null;
                    mBinding.penView.setIsEraser(false);
                    return;
                }
                MyBook targetBookWithSBookId = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
                // No erase mode without a page, or for a missing or sealed book.
                if (currentDataBean == null || targetBookWithSBookId == null || targetBookWithSBookId.isSealed == 1) {
                    return;
                }
                // A blocking dialog stays up until the page is saved and its strokes are fetched
                // again from the server.
                AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.ProgressDialog)
                        .setView(LayoutInflater.from(mContext).inflate(R.layout.api_request_loading, null))
                        .create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Marks the page as needing a new icon, because erasing will change it.
                pageThumbnail.put(currentDataBean.getPageId(), false);
                // Saves local writing first, then reloads the page's strokes. The erase indices
                // recorded later are positions inside these server stroke lists, grouped by stroke
                // codeIdStr.
                BookPointDBRebuildUtil.saveWriteTask(DrawActivity.this, currentDataBean.getPageId(), true, new ICallBack() {
                    @Override
                    public void onSuccess() {
                        // The page was just saved, so the count of pen-up strokes since the last
                        // save starts again at 0.
                        screenShotCount = 0;
                        mPresenter.refreshPageDataWithCallback(bookId, currentDataBean.getPageId(),
                                new PageCodePointCallback() {
                                    @Override
                                    public void success(ArrayList<BookPointDrawDotBean.DataBean> list) {
                                        try {
                                            dialog.dismiss();
                                            startEraseThread(list);
                                        } catch (Exception ignored) {
                                        }
                                    }

                                    @Override
                                    public void error() {
                                        try {
                                            dialog.dismiss();
                                            ToastUtil.showToast(R.string.error);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                });
                    }
                    @Override
                    public void onFail() {
                        try {
                            dialog.dismiss();
                            ToastUtil.showToast(R.string.error);
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        };
        mBinding.layoutBottomMenuDraw.setClickListener(menuListener);

        mBinding.layoutTitleDraw.setOnClickListener(new LayoutTitleWithIcon.OnClickListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickSave() {
                hideProgressBar();
                doUploadDotResultBeforeOperate(new IResultCallBack() {
                    @Override
                    public void onSuccess(String reason) {
                        ThumbnailAndMarkActivity.startActivity(mActivity, bookId);
                    }
                });
            }

        });

        // A tap on a thumbnail in the page menu switches pages by position.
        mBinding.layoutPageMenu.setClickListener(this::setCurrentPage);

        mBinding.layoutColorMenu.setCurrentColorSelect(currentColor);
        // The chosen color becomes the global color that receiveDot stamps on new dots, and it is
        // applied to the pen view right away. In box mode, the bottom pen button is also clicked
        // in code.
        mBinding.layoutColorMenu.setClickListener(color -> {
            BookPointDBRebuildUtil.currentColor = color;
            mBinding.penView.setPenColor(color);
            if (WindowUtil.boxMode()) {
                mBinding.layoutBottomMenuDraw.findViewById(R.id.iv_draw_bottom_menu_pen).performClick();
            }

        });

        // PenView reports finger eraser paths here. handlerErase is synchronized, so pool tasks
        // hit-test one at a time.
        mBinding.penView.setEraserTouchEventListener(new PenView.MoveListener() {
            @Override
            public void onMove(ArrayList<FloatPoint> points) {
                // Erase hit-testing runs on the pool. The pool queue holds 100 tasks, so further
                // moves beyond that run on the calling thread instead.
                threadPoolExecutor.execute(() -> handlerErase(points));
            }

            @Override
            public void onScreen(boolean b) {

            }
        });

        mBinding.ivDrawMark.setOnLongClickListener(view -> {
            // A long press saves the page before opening the bookmark popup at the bottom of the
            // window.
            doUploadDotResultBeforeOperate(new IResultCallBack() {
                @Override
                public void onSuccess(String reason) {
                    new BottomBookMarkPopupWindow(mActivity, bookId)
                            .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            });
            // Returning true consumes the long press, so no click follows it when the finger lifts.
            return true;
        });
        // Opens the annotation detail for the current page's task id.
        mBinding.annotationFlag.setOnClickListener(view -> {
            if (currentDataBean == null) {
                return;
            }
            WindowDetailActivity.startActivity(this, null, currentDataBean.getTaskId(),
                    "from_annotation", null);
        });

        mBinding.reportFlag.setOnClickListener(view -> {
            // The report flag is selected only after a submit, either from submitPaperBookSuccess
            // or from flagShow reading the page's submit result. Until then a tap only shows a
            // hint.
            if (!mBinding.reportFlag.isSelected()) {
                ToastUtil.showToast(R.string.annotation_report_hint);
                return;
            }
            if (currentDataBean == null) {
                return;
            }
            WebActivity.startActivity(this, currentDataBean.getReportUrl(), null);
        });

        // Marks the page for an icon save, saves it, then submits the book. Results arrive in
        // submitPaperBookSuccess or submitPaperBookFailure. A failed save only hides the loading
        // indicator.
        mBinding.submitFlag.setOnClickListener(view -> {
            if (currentDataBean == null) {
                return;
            }
            showLoadingWithHint(getString(R.string.annotation_submit_hint));
            pageThumbnail.put(currentDataBean.getPageId(), false);
            BookPointDBRebuildUtil.saveWriteTask(this, currentDataBean.getPageId(), true, new ICallBack() {
                @Override
                public void onSuccess() {
                    mPresenter.submitPaperBook(bookId);
                }

                @Override
                public void onFail() {
                    hideLoading();
                }
            });
        });
        // Horizontal swipes on the drawing area step through pages, and a double tap closes the
        // screen.
        mBinding.rlDraw.setMoveListener(new FingerRelativeLayout.MoveListener() {
            @Override
            public void moveLeft() {
                onMoveLeft();
            }

            @Override
            public void moveRight() {
                onMoveRight();
            }

            @Override
            public void onDoubleClick() {
                finish();
            }

            @Override
            public void onClick() {

            }
        });

        mBinding.layoutPlayDrawActivityDraw.setClickListener(new LayoutPlayDraw.ClickListener() {
            @Override
            public void onClickPlay() {
                // Play always restarts at dot 0, because clickPlay sends index 0 and no position
                // is kept from a stop.
                initDrawData();
                clickPlay();
            }

            @Override
            public void onClickStop() {
                // Stopping only cancels queued steps. With bIsReplay false, receiveDot draws live
                // dots again.
                bIsReplay = false;
                universalThreadHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onClickClose() {
                // Resets the bar and sends a case 2 message so the page is drawn again in full
                // with stored alpha.
                hideProgressBar();
                bIsReplay = false;
                universalThreadHandler.removeCallbacksAndMessages(null);
                mBinding.layoutPlayDrawActivityDraw.setProgress(0);
                mBinding.layoutPlayDrawActivityDraw.setStop();
                Message msg = Message.obtain();
                msg.sendingUid = 2;
                universalThreadHandler.sendMessage(msg);
            }

            @Override
            public void onSeekBarStart() {
                // Grabbing the seek bar halts replay and breaks any case 1 catch-up loop still
                // running.
                bIsReplay = false;
                loopDrawBreak = true;
                universalThreadHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onSeekBarStop(int progress) {
                // With no dots for the page there is nothing to seek through.
                if (dot_number.get(pageId).isEmpty()) {
                    ToastUtil.showToast(getString(R.string.point_resource_not_exist));
                    return;
                }
                loopDrawBreak = false;
                bIsReplay = true;
                universalThreadHandler.removeCallbacksAndMessages(null);
                mBinding.penView.reset();
                mBinding.layoutPlayDrawActivityDraw.setStart();
                MyApplication.runReplyFlag = true;
                // Maps the 0 to 1000 progress to a dot index. With 800 dots and progress 500, 800
                // * 500 * 0.001 = 400, so the first 400 dots are drawn at once and replay
                // continues from index 400.
                int targetProgress = (int) (dot_number.get(pageId).size() * progress * 0.001f);
                Message msg = Message.obtain();
                msg.sendingUid = 1;
                msg.what = targetProgress;
                universalThreadHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Saves the current page and its icon, then runs callBack. A null page or a fast repeat click
     * drops the action without calling back. The save is skipped, and callBack runs at once, when
     * the page is already marked saved, the book is missing or sealed, or the page has no dots. On
     * onError or onFailure the dialog closes and callBack is not called.
     */
    private void doUploadDotResultBeforeOperate(IResultCallBack callBack) {
        if (currentDataBean == null || TimeUtil.isFastClick()) {
            return;
        }
        MyBook myBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
        if (Boolean.TRUE.equals(pageThumbnail.get(currentDataBean.getPageId())) || myBook == null || myBook.isSealed == 1 || dot_number.get(currentDataBean.getPageId()).isEmpty()) {
            if (callBack != null) {
                callBack.onSuccess(null);
            }
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.ProgressDialog)
                .setView(LayoutInflater.from(mContext).inflate(R.layout.api_request_loading, null))
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        BookPointDBRebuildUtil.saveWriteTaskMustSaveIcon(this, currentDataBean.getPageId(), true, new IRequestCallback() {
            @Override
            public void onSuccess(String success) {
                try {
                    if (!TextUtils.isEmpty(success)) {
                        ShareDataBean shareBean = GsonUtil.fromJson(success, ShareDataBean.class);
                        // Only a response with code 200 and at least one icon URL updates the
                        // page. The shrink icon is preferred and the write icon is the fallback.
                        // sendWindowMessage needs this value.
                        if (shareBean != null && shareBean.getCode() == 200
                                && shareBean.getData() != null && (!TextUtils.isEmpty(shareBean.getData().getShrinkIcon())
                                || !TextUtils.isEmpty(shareBean.getData().getWriteIcon()))) {
                            currentDataBean.setShrinkIcon(!TextUtils.isEmpty(shareBean.getData()
                                    .getShrinkIcon()) ? shareBean.getData()
                                    .getShrinkIcon() : shareBean.getData().getWriteIcon());
                        }
                    }
                    // Marks the page as saved, so a repeat action skips the save.
                    pageThumbnail.put(currentDataBean.getPageId(), true);
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                // Resets the pen-up counter because the page was just saved.
                screenShotCount = 0;
                if (callBack != null) {
                    callBack.onSuccess(success);
                }
            }

            @Override
            public void onError(String msg, String data) {
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }

            }
        });

    }

    /**
     * A submit covers the whole book, so every page in mList is marked as submitted. The report
     * flag becomes selected, which lets it open the report page.
     */
    @Override
    public void submitPaperBookSuccess() {
        hideLoading();
        ToastUtil.showToast(R.string.submit_success);
        for (NoteCloudBookBean.DataBean dataBean : mList) {
            dataBean.setSubmitResult(true);
        }
        if (currentDataBean != null) {
            currentDataBean.setSubmitResult(true);
        }
        mBinding.reportFlag.setSelected(true);
    }

    @Override
    public void submitPaperBookFailure(String msg) {
        hideLoading();
        ToastUtil.showToast(TextUtils.isEmpty(msg) ? getString(R.string.error) : msg);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            List<Conversation> list = data.getParcelableArrayListExtra("select");
            if (list != null && list.size() > 0) {
                sendWindowMessage(list);
            }
        }
    }


    /**
     * Needs the icon URL set by a successful save, so nothing is sent before one. The parameter
     * mList hides the page list field. For private chats whose target has no "_" and is not a
     * robot, "_" and the current group id are appended when a group is set: target "u1" in group
     * "g9" becomes "u1_g9".
     */
    private void sendWindowMessage(List<Conversation> mList) {
        if (currentDataBean == null || TextUtils.isEmpty(currentDataBean.getShrinkIcon())) {
            return;
        }
        WorkImageMessageBean workImageMessageBean = new WorkImageMessageBean();
        workImageMessageBean.setMsgTitle("\u7b14\u8bb0");
        workImageMessageBean.setMsgSource(getString(R.string.cloud_note));
        workImageMessageBean.setWorkId(currentDataBean.getTaskId());
        workImageMessageBean.setMsgAuthor(UserManager.getUserName());
        workImageMessageBean.setMsgImageUrl(currentDataBean.getShrinkIcon());
        WorkImageExtraBean extraBean = new WorkImageExtraBean();
        extraBean.setBookId(bookId);
        extraBean.setStudentId(UserManager.getUserId());
        extraBean.setPageId(currentDataBean.getPageId());
        MyBook myBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
        extraBean.setIp(myBook.ip);
        extraBean.setWidth(myBook.width);
        extraBean.setHeight(myBook.height);
        workImageMessageBean.setExtra(extraBean);
        String userGroup = UserManager.getCurrentGroupId();
        for (Conversation conversation : mList) {
            String targetId = conversation.getTargetId();
            if (!TextUtils.isEmpty(userGroup) && !targetId.contains("_") && conversation.getConversationType() == Conversation.ConversationType.PRIVATE && !Utils.isRobot(targetId)) {
                targetId = targetId + "_" + userGroup;
            }
            WorkImageMessage messageToSend = WorkImageMessage.obtain(GsonUtil.toJson(workImageMessageBean));
            IMCenter.getInstance().sendMessage(conversation.getConversationType(), targetId, messageToSend,
                    "\u5206\u4eab\u6d88\u606f", "", null);
        }
        ToastUtil.showToast("\u53d1\u9001\u6210\u529f");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_draw_mark) {
            if (currentDataBean == null) {
                return;
            }
            // A page that is already bookmarked goes straight to markBook without a save.
            // Otherwise the page is saved first. markBookSuccess updates the icons.
            if (mBinding.ivDrawMark.isSelected()) {
                mPresenter.markBook(currentDataBean.getPageId(), bookId);
                return;
            }
            doUploadDotResultBeforeOperate(new IResultCallBack() {
                @Override
                public void onSuccess(String reason) {
                    mPresenter.markBook(currentDataBean.getPageId(), bookId);
                }
            });

        }
    }

    /**
     * Replaces the page list and writes each page into the MyBookInfo table. Unless reopen is set,
     * each listed page's in-memory dots are cleared so the following refreshMemoryCache calls
     * refill them. processEachDot passes reopen as true so that dots already held are kept.
     */
    @Override
    public void getNoteCloudBookSuccess(String bookId, NoteCloudBookBean NoteCloudBookBean, boolean reopen) {
        mList.clear();
        mList.addAll(NoteCloudBookBean.getData());
        MyBookInfoDao myBookInfoDao = AppDatabase.getInstance().myBookInfoDao();
        for (NoteCloudBookBean.DataBean dataBean : NoteCloudBookBean.getData()) {
            myBookInfoDao.insertWrapper(bookId, dataBean);
            if (reopen) {
                continue;
            }
            dot_number.get(dataBean.getPageId()).clear();
            HLog.e(dot_number.get(dataBean.getPageId()).size() + "...");
        }
    }

    /**
     * Makes the given page current, loads its background from the book's ip plus the page tag plus
     * ".png" (page "12.3" gives ip + "12.3.png"), and updates the page menu.
     */
    @Override
    public void getNoteCloudBookPageSuccess(String bookId, String pageId) {
        for (NoteCloudBookBean.DataBean dataBean : mList) {
            if (TextUtils.equals(dataBean.getPageId(), pageId)) {
                currentDataBean = dataBean;
                currentIndex = mList.indexOf(dataBean);
                break;
            }
        }
        this.pageId = pageId;
        String ip = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId).ip;
        String ipWithPH = ip + pageId + ".png";
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        ImageLoader.getBitmap(mActivity, ipWithPH, (url, bitmap) -> {
            HLog.e("--- dbg:setBackgroundBitmap only");
            mBinding.penView.setBackgroundBitmap(bitmap);
        });
        mBinding.layoutPageMenu.setData(mList, currentIndex);
        // Opens the page menu when it is closed, through the same handler as a tap on the bottom
        // page button.
        if (menuListener != null && !showPageMenu) {
            menuListener.onClickPage();
            mBinding.layoutBottomMenuDraw.selectPageMenu();
        }
    }

    /**
     * Receives a batch of dots for a page from the presenter. The batch is stored when
     * firstDataOrPending is set, and force replaces what was held. Drawing happens only when the
     * tag is the page on screen. force does a full redraw, and refreshComplete also draws the
     * buffered live dots and merges them.
     */
    @Override
    public void refreshMemoryCache(String bookId, String clickPageTag, boolean firstDataOrPending, boolean force, boolean refreshComplete, ArrayList<DrawDot> list) {
        resizeScale();
        // Marks the page as synced so switchIfNeedSync can redraw it from memory later.
        pageSyncStatus.put(clickPageTag, true);
        int bookNum = 0;
        int pageNum = 0;
        try{
            // Parses the numbers from the tag, for example "12.3" gives 12 and 3, and stamps them
            // on every dot in the batch. If parsing fails they stay 0.
            String[] data = clickPageTag.split("\\.");
            bookNum = NumberUtil.parseInt(data[0]);
            pageNum = NumberUtil.parseInt(data[1]);
        }catch (Exception ignored){
        }
        for(DrawDot dot : list){
            dot.setBookId(bookNum);
            dot.setPageId(pageNum);
        }
        if(firstDataOrPending){
            if(force){
                dot_number.get(clickPageTag).clear();
            }
            dot_number.putAll(clickPageTag, list);
        }
        HLog.e("DBG ----:handleSwitchPage");
        if (!TextUtils.isEmpty(clickPageTag) && TextUtils.equals(clickPageTag, this.pageId)) {
            // A forced refresh restores the bookmark state, the flags, a cleared canvas and the
            // background, then draws the whole batch on the background thread.
            if (force) {
                String[] data = clickPageTag.split("\\.");
                gCurBookID = NumberUtil.parseInt(data[0]);
                gCurPageID = NumberUtil.parseInt(data[1]);
                MyBookInfo myBookInfo = AppDatabase.getInstance().myBookInfoDao().getBookInfoWithSBookIdAndPageId(bookId, clickPageTag);
                mBinding.ivDrawMark.setSelected(myBookInfo != null && myBookInfo.isBookmark == 1);
                mBinding.layoutBottomMenuDraw.syncMarkStatus(myBookInfo != null && myBookInfo.isBookmark == 1);
                flagShow();
                mBinding.penView.reset();
                universalThreadHandler.post(() -> {
                    for (DrawDot dot : list) {
                        // Every dot was stamped with the tag's numbers above, so this check
                        // normally passes for all of them. If parsing failed, the dots read "0.0"
                        // and the loop stops at the first one, drawing nothing.
                        if (!TextUtils.equals(dot.bookId + "." + dot.pageId, clickPageTag)) {
                            break;
                        }
                        mBinding.penView.setNoteParameter(dot.bookId, dot.pageId);
                        mBinding.penView.processDotWithAlpha(dot);
                    }
                    HLog.e("\u5f00\u59cb\u7ed8\u5236 first " + list.size());
                });
                setBackgroundImage(clickPageTag, null);
            }else {
                // Without force the batch is drawn on top of what is already on the canvas.
                universalThreadHandler.post(() -> {
                    for (DrawDot dot : list) {
                        if (!TextUtils.equals(dot.bookId + "." + dot.pageId, clickPageTag)) {
                            break;
                        }
                        mBinding.penView.setNoteParameter(dot.bookId, dot.pageId);
                        mBinding.penView.processDotWithAlpha(dot);
                    }
                    HLog.e("\u5f00\u59cb\u7ed8\u5236 \u5176\u4ed6 " + list.size());
                });
            }
            if(refreshComplete){
                // Draws the dots buffered under the suffix key after the loaded batch, so live
                // writing shows on top of server data.
                universalThreadHandler.post(() -> {
                    for (DrawDot dot : dot_number.get(clickPageTag + SUFFIX)) {
                        if (!TextUtils.equals(dot.bookId + "." + dot.pageId, clickPageTag)) {
                            break;
                        }
                        mBinding.penView.setNoteParameter(dot.bookId, dot.pageId);
                        mBinding.penView.processDotWithAlpha(dot);
                    }
                    HLog.e("\u5f00\u59cb\u7ed8\u5236 last " + dot_number.get(clickPageTag + SUFFIX).size());
                    // Runs on the UI thread after the drawing. It marks the load as complete,
                    // which lets processEachDot draw new dots directly, and appends the buffered
                    // dots to the page's main list.
                    runOnUiThread(() -> {
                        pageSyncStatus.put(clickPageTag + SUFFIX_LOAD_RESULT, true);
                        dot_number.get(clickPageTag).addAll(dot_number.get(clickPageTag + SUFFIX));
                    });
                });
            }
        }
    }

    /**
     * Only cancels work still waiting on the background thread.
     */
    @Override
    public void refreshCanvas(boolean refreshComplete) {
        universalThreadHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showError() {
        hideLoading();
        ToastUtil.showToast(R.string.error);
    }

    /**
     * If the page has dots stored locally, marks it as needing an icon and saves it before the
     * screen leaves it.
     */
    private void checkBeforeMove(NoteCloudBookBean.DataBean dataBean) {
        String[] data = dataBean.getPageId().split("\\.");
        List<DrawDot> data_change = AppDatabase.getInstance().drawDotDao().getAllWithBookAndPageID(Integer.parseInt(data[0]), Integer.parseInt(data[1]));
        if (!data_change.isEmpty()) {
            pageThumbnail.put(dataBean.getPageId(), false);
            BookPointDBRebuildUtil.saveWriteTask(this, dataBean.getPageId(), true, callBack);
        }
    }

    /**
     * Same save as checkBeforeMove, but takes the numbers directly. processEachDot calls it with
     * the previous page, which is -1 and -1 before the first switch.
     */
    private void checkBeforeSwitchPage(int bookId, int pageId) {
        List<DrawDot> data_change = AppDatabase.getInstance().drawDotDao().getAllWithBookAndPageID(bookId, pageId);
        if(!data_change.isEmpty()) {
            pageThumbnail.put(bookId + "." + pageId, false);
            BookPointDBRebuildUtil.saveWriteTask(this, bookId + "." + pageId, true, callBack);
        }
    }

    /**
     * Shared save callback. Each success resets the pen-up counter that receiveDot uses to save
     * periodically.
     */
    private final ICallBack callBack = new ICallBack() {
        @Override
        public void onSuccess() {
            screenShotCount = 0;
        }

        @Override
        public void onFail() {

        }
    };

    /**
     * Saves the page being left, then steps back one page. At index 0 it only shows a toast.
     */
    private void onMoveLeft() {
        if (currentDataBean == null) {
            return;
        }
        checkBeforeMove(currentDataBean);
        if (mList == null || mList.size() == 0 || bookId == null) {
            return;
        }
        if (currentIndex == 0) {
            ToastUtil.showToast(getString(R.string.load_all_data));
        } else {
            currentIndex--;
            mBinding.layoutPageMenu.onMoveLeft(currentIndex);
            currentDataBean = mList.get(currentIndex);
            switchIfNeedSync();
        }
    }

    /**
     * Saves the page being left, then steps forward one page. At the last index it only shows a
     * toast.
     */
    private void onMoveRight() {
        if (currentDataBean == null) {
            return;
        }
        checkBeforeMove(currentDataBean);
        if (mList == null || mList.size() == 0 || bookId == null) {
            return;
        }
        if (currentIndex >= mList.size() - 1) {
            ToastUtil.showToast(getString(R.string.load_all_data));
        } else {
            currentIndex++;
            mBinding.layoutPageMenu.onMoveRight(currentIndex);
            currentDataBean = mList.get(currentIndex);
            switchIfNeedSync();
        }
    }

    /**
     * Saves the page being left and jumps to the given position in mList. It does nothing while no
     * page is current.
     */
    public void setCurrentPage(int position) {
        if (currentDataBean == null) {
            return;
        }
        checkBeforeMove(currentDataBean);
        this.currentIndex = position;
        this.currentDataBean = mList.get(position);
        switchIfNeedSync();
    }

    /**
     * Pages not yet synced are fetched through the presenter, whose result arrives in
     * refreshMemoryCache. Synced pages are redrawn from memory.
     */
    private void switchIfNeedSync() {
        if (currentDataBean == null) {
            return;
        }
        Boolean isSync = pageSyncStatus.get(currentDataBean.getPageId());
        if (isSync == null || !isSync) {
            mPresenter.getBookPagePointCode(bookId, currentDataBean.getPageId());
        } else {
            handleAfterMove();
        }
    }

    /**
     * Makes currentDataBean the page on screen. Once the background bitmap has loaded, it clears
     * the canvas, drops pending background work, redraws the page's stored dots with their alpha,
     * and scrolls back to the top.
     */
    private void handleAfterMove() {
        if (currentDataBean == null) {
            return;
        }
        pageId = currentDataBean.getPageId();
        String[] data = pageId.split("\\.");
        gCurBookID = NumberUtil.parseInt(data[0]);
        gCurPageID = NumberUtil.parseInt(data[1]);
        HLog.e("DBG ----:handleAfterMove");
        setBackgroundImage(pageId, new ICallBack() {
            @Override
            public void onSuccess() {
                mBinding.penView.reset();
                universalThreadHandler.removeCallbacksAndMessages(null);
                universalThreadHandler.post(() -> {
                    for (DrawDot dot : dot_number.get(pageId)) {
                        if(!TextUtils.equals(dot.bookId + "." + dot.pageId, pageId)){
                            break;
                        }
                        mBinding.penView.setNoteParameter(dot.bookId, dot.pageId);
                        mBinding.penView.processDotWithAlpha(dot);
                    }
                });
                mBinding.scrollLayout.smoothScrollTo(0, 0);
                mBinding.scrollLayout.initSet(BG_WIDTH, BG_HEIGHT);

            }

            @Override
            public void onFail() {
            }
        });
        // The bookmark state comes from the page bean, which markBookSuccess keeps up to date.
        mBinding.ivDrawMark.setSelected(currentDataBean.getIsBookmark() == 1);
        mBinding.layoutBottomMenuDraw.syncMarkStatus(currentDataBean.getIsBookmark() == 1);
        flagShow();
    }

    /**
     * The annotation flag shows only for submitted pages that have a task id. The paper menu shows
     * only for special books. The report flag is selected when the page has a submit result.
     */
    private void flagShow() {
        if (currentDataBean == null) {
            mBinding.annotationFlag.setVisibility(View.GONE);
            mBinding.layoutPaperMenu.setVisibility(View.GONE);
        } else {
            mBinding.annotationFlag.setVisibility((currentDataBean.getIsSubmit() == 1 && !TextUtils.isEmpty(currentDataBean.getTaskId())) ? View.VISIBLE : View.GONE);
            mBinding.layoutPaperMenu.setVisibility(currentDataBean.isSpecialBook() ? View.VISIBLE : View.GONE);
            mBinding.reportFlag.setSelected(currentDataBean.isSubmitResult());
        }
    }
    /**
     * Replays one dot without alpha, used by the seek catch-up. Dots with negative force are
     * skipped. Dots with force above 0 draw only as type 0 or 1, and force 0 draws only as type 2.
     * With a joined x of 20.5, a view width of 1000 and scaleX 0.04, the dot lands at 820 px.
     */
    private void processEachDotNormal(DrawDot dot) {
        if (dot.force < 0) {
            return;
        }
        float tempX = DotUtils.joiningTogether(dot.x, dot.fx);
        float tempY = DotUtils.joiningTogether(dot.y, dot.fy);
        float dotX = mBinding.penView.getBG_WIDTH() * tempX * scaleX;
        float dotY = mBinding.penView.getBG_HEIGHT() * tempY * scaleY;
        int dotF = dot.force;
        if (dotF > 0) {
            if (dot.type == 0) {
                mBinding.penView.processDot(dotX, dotY, dotF, 0, dot.color);
            }
            if (dot.type == 1) {
                mBinding.penView.processDot(dotX, dotY, dotF, 1, dot.color);
            }
        } else {
            if (dot.type == 2) {
                mBinding.penView.processDot(dotX, dotY, dotF, 2, dot.color);
            }
        }
    }

    /**
     * Same mapping as processEachDotNormal, but also passes each dot's stored alpha. This is the
     * path used for full-page redraws, so dots erased to alpha 0 keep that value.
     */
    private void processEachDotWithAlpha(DrawDot dot) {
        if (dot.force < 0) {
            return;
        }
        float tempX = DotUtils.joiningTogether(dot.x, dot.fx);
        float tempY = DotUtils.joiningTogether(dot.y, dot.fy);
        float dotX = mBinding.penView.getBG_WIDTH() * tempX * scaleX;
        float dotY = mBinding.penView.getBG_HEIGHT() * tempY * scaleY;
        int dotF = dot.force;
        if (dotF > 0) {
            if (dot.type == 0) {
                mBinding.penView.processDotWithAlpha(dotX, dotY, dotF, 0, dot.alpha, dot.color);
            }
            if (dot.type == 1) {
                mBinding.penView.processDotWithAlpha(dotX, dotY, dotF, 1, dot.alpha, dot.color);
            }
        } else {
            if (dot.type == 2) {
                mBinding.penView.processDotWithAlpha(dotX, dotY, dotF, 2, dot.alpha, dot.color);
            }
        }
    }

    /**
     * Set once a dot from outside the book's printing range arrives. Every later dot is then
     * dropped while the activity closes or restarts.
     */
    private boolean newBook = false;
    /**
     * True while a replay is running. receiveDot still stores live dots during that time but
     * returns before drawing or saving.
     */
    private boolean bIsReplay;


    /**
     * Finds the printing range that covers a dot. printingId may list several "book.start.end"
     * entries separated by commas. With "5.1.40,5.41.80" and a dot on book 5, page 50, it returns
     * "5.41.80". If no entry matches, the whole printingId is returned. Either result is cached
     * for every later call.
     */
    private String getCurrentBook(DrawDot drawDot) {
        if(currentBook != null){
            return currentBook;
        }
        MyBook book = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
        if(book.printingId.contains(",")){
            String[] pages = book.printingId.split(",");
            for (String page : pages) {
                if(TextUtils.isEmpty(page))
                    continue;
                if(NumberUtil.parseInt(page.split("\\.")[0]) == drawDot.bookId && NumberUtil.parseInt(page.split("\\.")[1]) <= drawDot.pageId && drawDot.pageId <= NumberUtil.parseInt(page.split("\\.")[2])){
                    currentBook = page;
                    return page;
                }
            }
        }
        currentBook = book.printingId;
        // format: bookId.startPageId.endPageId
        return book.printingId;
    }
    /**
     * Entry point for each live pen dot. It drops invalid dots, maps the special region, closes or
     * switches books when the dot belongs elsewhere, handles page switches, and draws the dot only
     * once the page has fully loaded.
     */
    private void processEachDot(DrawDot dot) {
        if (dot.force < 0) {
            return;
        }
        int BookID = dot.bookId;
        int PageID = dot.pageId;

        if (PageID < 0 || BookID < 0) {
            return;
        }
        if (dot.sectionID == 2 && dot.ownerID == 200) {
            // map dots of the two writing regions to local coordinates, drop everything else
            if (dot.x > 405 && dot.y > 20 && dot.x < 615 && dot.y < 175) {
                dot.x -= 405;
                dot.y -= 20;
            } else {
                if (dot.x > 0 && dot.y > 200 && dot.x < 260 && dot.y < 390) {
                    dot.x -= 0;
                    dot.y -= 200;
                } else {
                    return;
                }
            }
        }
        if (newBook) {
            return;
        }
        // A dot outside the cached range means the pen moved to another book. EventBus is
        // unregistered so no further dots reach this screen. If the user owns that book, the
        // screen restarts on it at the dot's page; otherwise it just closes.
        try {
            String printingId = getCurrentBook(dot);
            String[] pages = printingId.split("\\.");
            int book = NumberUtil.parseInt(pages[0]);
            int start = NumberUtil.parseInt(pages[1]);
            int end = NumberUtil.parseInt(pages[2]);
            if (dot.bookId != book || dot.pageId < start || dot.pageId > end) {
                HLog.e("DBG ----:\u5207\u672c");
                newBook = true;
                EventBus.getDefault().unregister(this);
                BookLibrary targetBookLibrary = AppDatabase.getInstance().bookLibraryDao().getTargetBookLibrary(dot.bookId, dot.pageId);
                MyBook myBook = AppDatabase.getInstance().myBookDao().getTargetBookWithExerciseId(targetBookLibrary.sBookId);
                if (myBook == null) {
                    HLog.e("DBG ----:\u5207\u65b0\u672c");
                    MyApplication.runDrawFlag = false;
                    finish();
                } else {
                    HLog.e("DBG ----:\u5207\u65e7\u672c");
                    Intent intent = new Intent(this, DrawActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("bookId", myBook.sBookId);
                    intent.putExtra("pageId", dot.bookId + "." + dot.pageId);
                    intent.putExtra("startType", 1);
                    finish();
                    startActivity(intent);
                }
                return;
            }
        } catch (Exception e) {
            finish();
        }

        String code = dot.bookId + "." + dot.pageId;
        // The dot is on another paper page. Without a MyBookInfo row the page is new: it is saved,
        // then the page list is reloaded with reopen set so held dots are kept. A known page first
        // saves the previous page.
        if (PageID != gCurPageID) {
            HLog.e("DBG ----:\u5207\u9875");
            if (AppDatabase.getInstance().myBookInfoDao().getBookInfoWithSBookIdAndPageId(bookId, code) == null) {
                HLog.e("new page");
                mBinding.scrollLayout.smoothScrollTo(0, 0);
                mBinding.scrollLayout.initSet(BG_WIDTH, BG_HEIGHT);
                BookPointDBRebuildUtil.saveWriteTask(DrawActivity.this, code, true, new ICallBack() {
                    @Override
                    public void onSuccess() {
                        gCurPageID = PageID;
                        gCurBookID = BookID;
                        screenShotCount = 0;
                        mPresenter.getNoteCloudBook(bookId, code, true);
                    }

                    @Override
                    public void onFail() {
                    }
                });
            } else {
                gCurPageID = PageID;
                gCurBookID = BookID;
                checkBeforeSwitchPage(lCurBookID, lCurPageID);
                // If the known page finished loading, it switches locally. If it is still loading,
                // nothing more happens. If it was never requested, its dots are fetched, or the
                // whole book when the page list is empty.
                Boolean pageLoadResult = pageSyncStatus.get(code + SUFFIX_LOAD_RESULT);
                if (pageLoadResult != null) {
                    HLog.e("old page");
                    if (pageLoadResult) {
                        for (NoteCloudBookBean.DataBean noteBean : mList) {
                            if (TextUtils.equals(noteBean.getPageId(), code)) {
                                currentDataBean = noteBean;
                                currentIndex = mList.indexOf(noteBean);
                                handleAfterMove();
                                mBinding.layoutPageMenu.setData(mList, currentIndex);
                                break;
                            }
                        }
                    }
                }else {
                    HLog.e("old page refresh");
                    if(mList != null && !mList.isEmpty()){
                        mPresenter.getBookPagePointCode(bookId, code);
                    }else {
                        mPresenter.getNoteCloudBook(bookId, code, true);
                    }
                }
            }
            // Remembers this page as the one to save on the next switch.
            lCurBookID = gCurBookID;
            lCurPageID = gCurPageID;
        }

        // Until the load result is true, the dot stays only in the buffer under the suffix key and
        // is drawn later by refreshMemoryCache.
        Boolean pageLoadResult = pageSyncStatus.get(code + SUFFIX_LOAD_RESULT);
        if (pageLoadResult != null && pageLoadResult) {
            savePointData(dot, BookID, PageID);
        }

    }


    /**
     * Pen-up strokes since the last save. Once it reaches 4, receiveDot saves on every pen-up
     * until a successful save resets it to 0.
     */
    private int screenShotCount = 0;
    /**
     * Erase pool: core threads equal the CPU count with a maximum of 10, and the bounded queue
     * holds 100 tasks, so extra tasks run on the caller once it is full.
     */
    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), 10,
            60L, TimeUnit.SECONDS, new ArrayBlockingQueue<>(100), new ThreadPoolExecutor.CallerRunsPolicy());

    /**
     * Draws a live dot by posting it to the background thread, so it is ordered after any page
     * redraw already queued there. The scroll layout follows dots with force above 0. A type 2 dot
     * also checks whether the page now has writing inside a seal area.
     */
    private void savePointData(DrawDot dot, int BookID, int PageID) {
        float tempX = DotUtils.joiningTogether(dot.x, dot.fx);
        float tempY = DotUtils.joiningTogether(dot.y, dot.fy);
        float dotX = mBinding.penView.getBG_WIDTH() * tempX * scaleX;
        float dotY = mBinding.penView.getBG_HEIGHT() * tempY * scaleY;
        int dotF = dot.force;

        setPenColor(dot.color);
        if (dotF > 0) {
            if (dot.type == 0) {
                // Only the type 0 branch checks for negative ids, and processEachDot has already
                // returned early for those.
                if (PageID < 0 || BookID < 0) {
                    return;
                }
                universalThreadHandler.post(() -> mBinding.penView.processDot(dotX, dotY, dotF, 0, dot.color));
            }
            if (dot.type == 1) {
                universalThreadHandler.post(() -> mBinding.penView.processDot(dotX, dotY, dotF, 1, dot.color));
            }
            mBinding.scrollLayout.setScrollDistance(dotX, dotY);
        } else {
            if (dot.type == 2) {
                universalThreadHandler.post(() -> mBinding.penView.processDot(dotX, dotY, dotF, 2, dot.color));
                // While a seal is in progress, later dots do not start another one.
                if(MyApplication.sealFlag){
                    return;
                }
                MyBook myBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
                if(myBook == null){
                    return;
                }
                // Seal areas come from the archive area table for this exercise and page, stored
                // as a JSON list of frames. Without frames nothing is sealed.
                BookArchiveArea targetBookArea = AppDatabase.getInstance().bookArchiveAreaDao().getTargetBookArea(myBook.exerciseId, dot.pageId);
                if(targetBookArea == null || TextUtils.isEmpty(targetBookArea.frame)){
                    return;
                }
                List<NoteFormMetaPageFrameBean> data = new Gson().fromJson(targetBookArea.frame, new TypeToken<List<NoteFormMetaPageFrameBean>>() {
                }.getType());
                if(data == null || data.isEmpty()){
                    return;
                }
                // Cleared before the scan and set again if any stored dot of the page lies inside
                // a frame.
                MyApplication.sealFlag = false;
                List<DrawDot> all = AppDatabase.getInstance().drawDotDao().getAllWithBookAndPageID(BookID, PageID);
                if(all != null && !all.isEmpty()){
                    for (DrawDot drawDot : all) {
                        if(checkEachDotInArea(myBook,drawDot, data)){
                            MyApplication.sealFlag = true;
                            break;
                        }
                    }
                    if(!MyApplication.sealFlag){
                        return;
                    }
                    showLoadingWithHint(getString(R.string.book_seal_ing));
                    // Saves the page on screen with its icon, then asks the presenter to seal the
                    // dot's page. onSealedPageSuccess closes the screen. A failed save clears the
                    // flag so a later dot can try again.
                    BookPointDBRebuildUtil.saveWriteTaskMustSaveIcon(this, this.pageId, true, new IRequestCallback() {
                        @Override
                        public void onSuccess(String success) {
                            screenShotCount = 0;
                            mPresenter.doSealedPage(targetBookArea.sBookId, BookID + "." + PageID);
                        }

                        @Override
                        public void onError(String msg, String data) {
                            MyApplication.sealFlag = false;
                            hideLoading();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            MyApplication.sealFlag = false;
                            hideLoading();
                        }
                    });
                }
            }
        }
    }

    /**
     * Frames are given in book units and are scaled to view pixels before testing. In a book 1000
     * wide on a view 800 wide, a frame with leftUpX 100 and width 200 covers x from 80 to 240.
     * Both edges count as inside.
     */
    private boolean checkEachDotInArea(MyBook book, DrawDot drawDot, List<NoteFormMetaPageFrameBean> data) {
        float tempX = DotUtils.joiningTogether(drawDot.x, drawDot.fx);
        float tempY = DotUtils.joiningTogether(drawDot.y, drawDot.fy);
        float dotX = mBinding.penView.getBG_WIDTH() * tempX * scaleX;
        float dotY = mBinding.penView.getBG_HEIGHT() * tempY * scaleY;
        for (NoteFormMetaPageFrameBean areaBean : data) {
            if(areaBean == null){
                continue;
            }
            float startX = areaBean.getLeftUpX()/(book.width * 1.0f) * mBinding.penView.getBG_WIDTH();
            float startY = areaBean.getLeftUpY()/(book.height * 1.0f) * mBinding.penView.getBG_HEIGHT();
            float endX = areaBean.getWidth()/(book.width * 1.0f) * mBinding.penView.getBG_WIDTH() + startX;
            float endY = areaBean.getHeight()/(book.height * 1.0f) * mBinding.penView.getBG_HEIGHT() + startY;
            if(dotX >= startX && dotY >= startY  && dotX <= endX && dotY <= endY){
                return true;
            }
        }
        return false;
    }
    /**
     * Enters replay state and clears the canvas. It does nothing without a current page.
     */
    private void initDrawData() {
        if (currentDataBean == null) {
            return;
        }
        bIsReplay = true;
        MyApplication.runReplyFlag = true;
        universalThreadHandler.removeCallbacksAndMessages(null);
        mBinding.penView.reset();
    }
    /**
     * A fast repeat click is ignored, and an empty page only shows a toast. Otherwise the canvas
     * is cleared and replay starts at dot index 0.
     */
    private void clickPlay() {
        if (TimeUtil.isFastClick()) {
            return;
        }
        mBinding.layoutPlayDrawActivityDraw.setStart();
        universalThreadHandler.removeCallbacksAndMessages(null);
        if (dot_number.get(pageId).isEmpty()) {
            ToastUtil.showToast(getString(R.string.point_resource_not_exist));
            return;
        }
        mBinding.penView.reset();
        bIsReplay = true;
        MyApplication.runReplyFlag = true;
        Message msg = Message.obtain();
        msg.sendingUid = 0;
        msg.what = 0;
        universalThreadHandler.sendMessage(msg);
    }

    /**
     * Updates the bean as well as the icons, so handleAfterMove shows the right state when the
     * page is revisited.
     */
    @Override
    public void markBookSuccess(boolean isMark) {
        mBinding.ivDrawMark.setSelected(isMark);
        mBinding.layoutBottomMenuDraw.syncMarkStatus(isMark);
        if (currentDataBean == null) {
            return;
        }
        currentDataBean.setIsBookmark(isMark ? 1 : 0);
    }

    @Override
    public void markBookFailure(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Deletes reported from elsewhere go through the same cleanup as deletes made on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDeletePage(Events.ReceiveDeletePage event) {
        if (event != null && event.getPageIds() != null) {
            deletedPointCodeSuccess(event.getPageIds());
        }
    }

    /**
     * For each deleted tag, this drops its memory keys, status keys, database rows and list entry.
     * The loop variable pageId hides the field of the same name.
     */
    @Override
    public void deletedPointCodeSuccess(List<String> success) {
        hideLoading();
        for (String pageId : success) {
            dot_number.get(pageId).clear();
            dot_number.get(pageId + SUFFIX).clear();
            pageSyncStatus.remove(pageId);
            pageSyncStatus.remove(pageId + SUFFIX_LOAD_RESULT);
            pageThumbnail.remove(pageId);
            AppDatabase.getInstance().myBookInfoDao().deleteWithSBookIdAndPageId(bookId, pageId);
            AppDatabase.getInstance().myBookPageInfoDao().deleteWithSBookIdAndPageId(bookId, pageId);
            String[] data = pageId.split("\\.");
            AppDatabase.getInstance().drawDotDao().deleteAllWithBookAndPageID(NumberUtil.parseInt(data[0]), NumberUtil.parseInt(data[1]));
            if (mList != null) {
                for (NoteCloudBookBean.DataBean dataBean : mList) {
                    if (TextUtils.equals(pageId, dataBean.getPageId())) {
                        mList.remove(dataBean);
                        break;
                    }
                }
            }
        }
        // With no pages left the screen is emptied. Otherwise the first page is selected.
        // currentDataBean is set before setCurrentPage because that method returns early on null
        // and saves the page it is given before moving.
        if (mList == null || mList.isEmpty()) {
            gCurPageID = -1;
            gCurBookID = -1;
            pageId = "";
            currentIndex = 0;
            currentDataBean = null;
            mBinding.penView.reset();
            mBinding.layoutPageMenu.setNoData();
            mBinding.ivDrawMark.setSelected(false);
            mBinding.penView.setBackgroundBitmap(null);
        }else {
            currentIndex = 0;
            mBinding.layoutPageMenu.setData(mList, currentIndex);
            currentDataBean = mList.get(currentIndex);
            setCurrentPage(currentIndex);
        }
    }

    @Override
    public void deletedPointCodeFailure(String msg) {
        hideLoading();
        ToastUtil.showToast(msg);
    }

    /**
     * Records the seal locally and closes the screen, so the sealed page cannot be written on
     * here.
     */
    @Override
    public void onSealedPageSuccess() {
        MyApplication.sealFlag = false;
        ToastUtil.showToast(R.string.book_sealed);
        AppDatabase.getInstance().myBookDao().updateSealed(bookId);
        hideLoading();
        finish();
    }

    @Override
    public void onSealedPageFailure() {
        MyApplication.sealFlag = false;
        hideLoading();
    }

    /**
     * Resets the global color and flags, then drops queued background work and stops the thread.
     * Every page not marked as saved gets a final icon save with no callback. Requests tagged with
     * this book are cancelled, and the method waits for the erase pool to finish its tasks.
     */
    @Override
    protected void onDestroy() {
        BookPointDBRebuildUtil.currentColor = Color.BLACK;
        EventBus.getDefault().unregister(this);

        MyApplication.runDrawFlag = false;
        MyApplication.runReplyFlag = false;
        MyApplication.sealFlag = false;
        dot_number.clear();
        if (universalThreadHandler != null) {
            universalThreadHandler.removeCallbacksAndMessages(null);
        }
        if (universalThread != null) {
            universalThread.quitSafely();
        }

        for (String pageId : pageThumbnail.keySet()) {
            if (Boolean.TRUE.equals(pageThumbnail.get(pageId))) {
                continue;
            }
            BookPointDBRebuildUtil.saveWriteTaskMustSaveIcon(this, pageId, true, null);
        }
        OkHttpRequest.cancelByTag(bookId + DrawModel.TAG);
        try {
            mBinding.penView.drawDestroy();
            threadPoolExecutor.shutdown();
            while (!threadPoolExecutor.awaitTermination(2, TimeUnit.SECONDS)){
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * The pen icon and the bottom menu reflect whether a pen device is connected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mBinding.ivDrawPen.setSelected(MyApplication.getInstance().isDeviceConnected());
        mBinding.layoutBottomMenuDraw.syncPenStatus();
    }

    /**
     * Receives each pen dot. The sticky event is removed so it is not delivered again on a later
     * register. pageThumbnail is marked on the plain tag, but the dot is stored under the suffix
     * key until that page's load result is true. The first dot also brings in the page's stored
     * database dots.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN, priority = 1)
    public void receiveDot(Events.ReceiveDot event) {
        EventBus.getDefault().removeStickyEvent(event);
        Dot dot = event.dot;
        String clickPageTag = dot.BookID + "." + dot.PageID;
        pageThumbnail.put(clickPageTag, false);
        Boolean pageLoadResult = pageSyncStatus.get(clickPageTag + SUFFIX_LOAD_RESULT);
        if (pageLoadResult == null || !pageLoadResult) {
            clickPageTag += SUFFIX;
        }
        if (firstReceive) {
            firstReceive = false;
            List<DrawDot> onlyDrawDot = AppDatabase.getInstance().drawDotDao().getAllWithBookAndPageID(dot.BookID, dot.PageID);
            dot_number.putAll(clickPageTag, onlyDrawDot);
        }
        // New dots take the global color chosen in the color menu, stored as its color string.
        DrawDot data_change = new DrawDot(dot.Counter, dot.SectionID, dot.OwnerID, dot.BookID, dot.PageID, dot.timelong, dot.x, dot.y, dot.fx, dot.fy, dot.force, dot.type.ordinal(), 1,BookPointDBRebuildUtil.getColorString(BookPointDBRebuildUtil.currentColor), dot.angle, false);
        dot_number.put(clickPageTag, data_change);
        if (bIsReplay) {
            return;
        }
        // save the page periodically after several pen-up strokes
        if (Dot.DotType.PEN_UP == dot.type && !MyApplication.sealFlag) {
            screenShotCount++;
            if (pageLoadResult != null && pageLoadResult && screenShotCount >= 4 && !AppDatabase.getInstance().drawDotDao().getAllWithBookAndPageID(dot.BookID, dot.PageID).isEmpty()) {
                BookPointDBRebuildUtil.saveWriteTask(DrawActivity.this, dot.BookID + "." + dot.PageID, true, callBack);
            }
        }
        processEachDot(data_change);
        // Writing while the eraser menu is selected turns the eraser menu off and drops queued
        // background work.
        if(menuListener != null && mBinding.layoutBottomMenuDraw.isSelectEraseMenu()){
            menuListener.onClickEraser();
            universalThreadHandler.removeCallbacksAndMessages(null);
            mBinding.layoutBottomMenuDraw.unSelectEraseMenu();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN, priority = 1)
    public void receiveClick(EventBean event) {
        if (event == null) {
            return;
        }
        if (event.getCode() == 21 && event.getPageId().length() > 0) {
            mBinding.layoutPageMenu.clickThumbnail(event.getPageId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveNewBookNotify(EventBean event) {
        if (event == null) {
            return;
        }
        if (event.getCode() == 46) {
            HLog.e("CODE_SAVE_NEW_BOOK");
            String ip = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId).ip;
            String ipWithPH = ip + pageId + ".png";
            if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                return;
            }
            ImageLoader.getBitmap(mActivity, ipWithPH, (url, bitmap) -> {
                HLog.e("--- dbg:setBackgroundBitmap only");
                mBinding.penView.setBackgroundBitmap(bitmap);
            });
        }
    }

    /**
     * Loads the background for a page tag from the book's ip plus tag plus ".png". callBack runs
     * only after the bitmap has been set, so callers can redraw on top of it. Nothing happens for
     * an empty book id or an activity that is finishing.
     */
    private void setBackgroundImage(String pageId, ICallBack callBack) {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        String ip = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId).ip;
        String ipWithPH = ip + pageId + ".png";

        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        ImageLoader.getBitmap(mActivity, ipWithPH, (url, bitmap) -> {
            HLog.e("--- dbg:setBackgroundBitmap tag2");
            mBinding.penView.setBackgroundBitmap(bitmap);
            if (callBack != null) {
                callBack.onSuccess();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePenType(EventPentBean event) {
        mBinding.ivDrawPen.setSelected(MyApplication.getInstance().isDeviceConnected());
        mBinding.layoutBottomMenuDraw.syncPenStatus();
    }

    @Override
    protected DrawPresenter createPresenter() {
        return new DrawPresenter(this);
    }

    /**
     * Reads the intent, registers for events, measures the pen view once, applies the book's
     * scale, and starts the background thread. The page list is requested here only when no page
     * tag was passed. A missing book id closes the screen.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        MyApplication.runDrawFlag = true;
        menuMove = WindowUtil.dp2px(mContext, 40);
        layoutHeight = WindowUtil.dp2px(this, 100);
        bookId = this.getIntent().getStringExtra("bookId");
        pageId = this.getIntent().getStringExtra("pageId");
        drawType = this.getIntent().getIntExtra("startType", 1);
        String title = this.getIntent().getStringExtra("title");
        EventBus.getDefault().register(this);
        getOnClicksViewList(mBinding.ivDrawMark);
        if (title != null) {
            mBinding.layoutTitleDraw.setTitle(title);
        }
        mBinding.layoutTitleDraw.setIcon(R.drawable.bg_more);

        // Reads the pen view size after the first layout pass, then removes the listener.
        mBinding.penView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!hasMeasured) {
                    hasMeasured = true;
                    BG_WIDTH = mBinding.penView.getMeasuredWidth();
                    BG_HEIGHT = mBinding.penView.getMeasuredHeight();
                    mBinding.scrollLayout.setShowHeight(getResources().getDisplayMetrics().heightPixels);
                    mBinding.scrollLayout.initSet(BG_WIDTH, BG_HEIGHT);
                }
                mBinding.penView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        if (!TextUtils.isEmpty(bookId)) {
            MyBook myBook = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
            if (myBook != null) {
                if (!WindowUtil.boxMode()) {
                    mBinding.layoutTitleDraw.setTitle(myBook.bookName);
                }
                if(myBook.isSealed == 1){
                    mBinding.layoutBottomMenuDraw.disableEraser();
                }
            }
            resizeScale();
            if (TextUtils.isEmpty(pageId)) {
                mPresenter.getNoteCloudBook(bookId, pageId, false);
            }
        } else {
            finish();
        }
        startReplayAndEraseThread();
    }


    /**
     * Derives the coordinate scale from the book's size and counting size, then sets the aspect
     * ratio of the drawing area from height over width. With width 1500 and countSize 12: 1500 /
     * 150 = 10, 10 * 25.4 / 1.524 ≈ 166.7, so scaleX ≈ 0.006. Nothing changes when the book is
     * missing.
     */
    private void resizeScale() {
        MyBook book = AppDatabase.getInstance().myBookDao().getTargetBookWithSBookId(bookId);
        if (book != null) {
            countSize = AppDatabase.getInstance().bookLibraryDao().getById(book.exerciseId).countSize;
            scaleX = 1 / ((book.width / 150f) * 25.4f / (countSize == 12 ? 1.524f : 2.031f));
            scaleY = 1 / ((book.height / 150f) * 25.4f / (countSize == 12 ? 1.524f : 2.031f));
            mBinding.penView.setScale(scaleX, scaleY);
            mBinding.rlDraw.setRatio(1f * book.height / book.width);
        }
    }


    @Override
    public void saveWriteIconSuccess(ShareDataBean shareDataBean) {

    }

    @Override
    public void saveWriteIconFailure(String errorMessage) {

    }

    /**
     * Prepares erase mode rather than starting a thread. It keeps the server strokes, replaces the
     * page's memory dots with them (stamped with the tag's numbers), clears earlier erase indices,
     * and switches the pen view to eraser. It is synchronized with handlerErase, so the two never
     * run at the same time.
     */
    private synchronized void startEraseThread(ArrayList<BookPointDrawDotBean.DataBean> list) {
        erasePageId = pageId;
        mListEraser.clear();
        mListEraser.addAll(list);
        dot_number.get(pageId).clear();
        int bookNum = 0;
        int pageNum = 0;
        try{
            String[] data = pageId.split("\\.");
            bookNum = NumberUtil.parseInt(data[0]);
            pageNum = NumberUtil.parseInt(data[1]);
        }catch (Exception ignored){
        }
        for (BookPointDrawDotBean.DataBean dataBean : mListEraser) {
            for (DrawDot dot : dataBean.getText()) {
                dot.setBookId(bookNum);
                dot.setPageId(pageNum);
                dot_number.put(pageId, dot);
            }
        }
        mListMovePoint.clear();
        mBinding.penView.setIsEraser(true);
    }

    /**
     * Treats each pair of consecutive touch points as a segment and erases every visible dot
     * within half the eraser width of it. Hits are applied to the server strokes, with their
     * indices recorded, and to the page's memory dots. If anything was erased, a copy of all
     * indices is posted to the main thread to be stored and uploaded.
     */
    private synchronized void handlerErase(ArrayList<FloatPoint> list) {
        if (mListEraser == null || mListEraser.size() == 0 || list == null || list.isEmpty()) {
            return;
        }
        float eraserWidth = PenView.mEraserPaintWidth / 2f;
        HLog.e(System.currentTimeMillis() + " start " + Thread.currentThread().getId());
        // A single touch point is doubled into a zero-length segment, which pointToLine measures
        // as the distance to that point. This adds an element to the caller's list.
        if(list.size() == 1){
            list.add(list.get(0));
        }
        for (int i = 0; i < list.size() - 1; i++) {
            FloatPoint startPoint = list.get(i);
            FloatPoint endPoint = list.get(i + 1);
            for (BookPointDrawDotBean.DataBean dataBean : mListEraser) {
                for (int j = 0; j < dataBean.getText().size(); j++) {
                    DrawDot eachDot = dataBean.getText().get(j);
                    if (eachDot.alpha == 0) {
                        continue;
                    }
                    float tempX = DotUtils.joiningTogether(eachDot.x, eachDot.fx);
                    float tempY = DotUtils.joiningTogether(eachDot.y, eachDot.fy);
                    float dotX = mBinding.penView.getBG_WIDTH() * tempX * scaleX;
                    float dotY = mBinding.penView.getBG_HEIGHT() * tempY * scaleY;
                    double distance = pointToLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, dotX, dotY);
                    if (distance <= eraserWidth) {
                        // hide the dot and remember its index for the upload
                        eachDot.setAlpha(0);
                        if (!mListMovePoint.containsKey(dataBean.getCodeIdStr())) {
                            mListMovePoint.put(dataBean.getCodeIdStr(), new ArrayList<>());
                        }
                        List<Integer> temp = mListMovePoint.get(dataBean.getCodeIdStr());
                        if (temp != null && !temp.contains(j)) {
                            temp.add(j);
                        }
                    }
                }
            }
            // Keeps the in-memory copy in step, so replays and redraws of this page leave out the
            // erased dots.
            for (DrawDot dataBean : dot_number.get(pageId)) {
                if (dataBean.alpha == 0) {
                    continue;
                }
                float tempX = DotUtils.joiningTogether(dataBean.x, dataBean.fx);
                float tempY = DotUtils.joiningTogether(dataBean.y, dataBean.fy);
                float dotX = mBinding.penView.getBG_WIDTH() * tempX * scaleX;
                float dotY = mBinding.penView.getBG_HEIGHT() * tempY * scaleY;
                double distance = pointToLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, dotX, dotY);
                if (distance <= eraserWidth) {
                    dataBean.setAlpha(0);
                }
            }
        }
        HLog.e(System.currentTimeMillis() + " end " + Thread.currentThread().getId());
        if(!mListMovePoint.isEmpty()) {
            // The lists are copied before posting, because further pool tasks may still add
            // indices while the upload is pending.
            HashMap<String, List<Integer>> snapshot = new HashMap<>();
            for (Map.Entry<String, List<Integer>> entry : mListMovePoint.entrySet()) {
                snapshot.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            new Handler(getMainLooper()).post(() -> {
                AppDatabase.getInstance().myBookPageInfoDao().insertWrapper(bookId, erasePageId, mListEraser, countSize);
                mPresenter.uploadEraserData(snapshot);
            });
        }
    }

    // distance from point (x0, y0) to the segment (x1, y1)-(x2, y2)
    private double pointToLine(float x1, float y1, float x2, float y2, float x0, float y0) {
        // Distances from the segment's start to its end, to the point, and from its end to the
        // point.
        double space = lineSpace(x1, y1, x2, y2);
        double lineSpace1 = lineSpace(x1, y1, x0, y0);
        double lineSpace2 = lineSpace(x2, y2, x0, y0);
        // A point on either endpoint is at distance 0.
        if ((lineSpace2 <= 0.000001) || (lineSpace1 <= 0.000001)) {
            return 0;
        }
        // A zero-length segment is measured as the distance to its start.
        if (space <= 0.000001) {
            return lineSpace1;
        }
        // If the angle at the start is obtuse, the start is the closest point. Segment
        // (0,0)-(10,0) and point (-3,4) give 185 ≥ 100 + 25, so the result is 5.
        if (lineSpace2 * lineSpace2 >= space * space + lineSpace1 * lineSpace1) {
            return lineSpace1;
        }
        // Likewise, an obtuse angle at the end makes the end the closest point.
        if (lineSpace1 * lineSpace1 >= space * space + lineSpace2 * lineSpace2) {
            return lineSpace2;
        }
        // height of the triangle from Heron's formula
        double p = (space + lineSpace1 + lineSpace2) / 2;
        // Twice the triangle's area divided by the base gives its height. Segment (0,0)-(10,0) and
        // point (5,3): p ≈ 10.83, area = √225 = 15, height 30 / 10 = 3.
        return 2 * Math.sqrt(p * (p - space) * (p - lineSpace1) * (p - lineSpace2)) / space;
    }

    /**
     * Euclidean distance between two points.
     */
    private double lineSpace(float x1, float y1, float x2, float y2) {
        float lineX = x1 - x2;
        float lineY = y1 - y2;
        return Math.sqrt(lineX * lineX + lineY * lineY);
    }

    @Override
    public void uploadEraserDataFailure(String errorMessage) {

    }

    @Override
    public void uploadEraserDataSuccess(BaseBooleanBean success) {

    }

    /**
     * Changes the pen color only when it differs from the last one applied.
     */
    private void setPenColor(int color){
        if(color != currentColor) {
            currentColor = color;
            mBinding.penView.setPenColor(currentColor);
        }
    }

    /**
     * Compares against the color string of the current color and converts the string back to an
     * int only when they differ.
     */
    private void setPenColor(String colorString) {
        if(!colorString.equals(BookPointDBRebuildUtil.getColorString(currentColor))){
            currentColor = BookPointDBRebuildUtil.getColorInt(colorString);
            mBinding.penView.setPenColor(currentColor);
        }
    }
}
