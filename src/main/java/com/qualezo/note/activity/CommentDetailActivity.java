/*
 * Shows one submitted note page with its voice notes, and lets the viewer step to the next task,
 * put a task on top, publish it, collect it, share it, add or delete voice notes and replay the
 * handwriting dot by dot. CommentDetailPresenter fetches the data and answers through the
 * CommentDetailView callbacks below, and each callback hides the loading view and updates the
 * binding. typeSource comes from the loaded task and decides whether the bottom bar shows and
 * whether voice notes can be added. Replay runs on a HandlerThread whose handler picks its mode
 * from each message's sendingUid and draws dots from mListDot, a list it shares with the UI
 * thread.
 */
package com.qualezo.note.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.qualezo.note.bean.BaseBooleanBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.CommentBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.bean.WorkImageMessageBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.message.WorkImageMessage;
import com.qualezo.note.play.VoicePlayerManager;
import com.qualezo.note.popup.VoiceCommentPopup;
import com.qualezo.note.presenter.CommentDetailPresenter;
import com.qualezo.note.room.DrawDot;
import com.qualezo.note.util.DotUtils;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.PermissionUtil;
import com.qualezo.note.util.TimeUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.Utils;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.view.CommentDetailView;
import com.qualezo.note.widget.LayoutPlayDraw;
import com.qualezo.note.widget.LayoutTouchVoiceComment;
import com.qualezo.note.widget.pop.BubbleAttachPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityCommentDetailBinding;

public class CommentDetailActivity extends BaseActivity<CommentDetailPresenter, ActivityCommentDetailBinding> implements CommentDetailView {
    /**
     * The one voice popup that is open; showVoicePopup destroys the old one before making a new
     * one, and onAllow forwards a granted permission to it.
     */
    private VoiceCommentPopup popup;
    /**
     * Ordered task list passed in by the caller; the next button looks up the current taskId here
     * and moves to the entry after it.
     */
    private ArrayList<CommentBean.DataBean> data = new ArrayList<>();
    /**
     * True from initData until the first detail request succeeds or fails, so the first window
     * focus shows the loading view only while that request is still pending.
     */
    private boolean loading;
    /**
     * Touch point of the last long press on the voice layer, handed to the popup through
     * setCoordinate.
     */
    private int clickX, clickY;

    /**
     * Opens the detail for one task without a list, so the next button always shows the "no next"
     * hint.
     */
    public static void startActivity(Context mContext, int taskId) {
        Intent intent = new Intent(mContext, CommentDetailActivity.class);
        intent.putExtra("taskId", taskId);
        mContext.startActivity(intent);
    }

    /**
     * Also passes the list that the next button walks; the list goes into the Intent as a
     * Serializable extra.
     */
    public static void startActivity(Context mContext, int taskId, ArrayList<CommentBean.DataBean> dataBeans) {
        Intent intent = new Intent(mContext, CommentDetailActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("data", dataBeans);
        mContext.startActivity(intent);
    }

    @Override
    protected CommentDetailPresenter createPresenter() {
        return new CommentDetailPresenter(this);
    }

    /**
     * Id of the task on screen; getCommentDetailSuccess overwrites it with the returned id, so
     * after "next" the later actions apply to the new task.
     */
    private int taskId;
    /**
     * Detail of the task on screen, or null before the first successful load; page size, ids and
     * voice notes are all read from it.
     */
    private WindowDetailBean.DataBean bean;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Set before the delayed request so onWindowFocusChanged sees a request that is still in
        // flight.
        loading = true;
        taskId = getIntent().getIntExtra("taskId", 0);
        ArrayList<CommentBean.DataBean> dataBeans = (ArrayList<CommentBean.DataBean>) getIntent().getSerializableExtra("data");
        if (dataBeans != null) data.addAll(dataBeans);
        // The request is posted 500 ms later on the main thread; the result comes back in
        // getCommentDetailSuccess or getCommentDetailFailure.
        new Handler().postDelayed(() -> mPresenter.getCommentDetailData(taskId + ""), 500);
        // Distance the play bar slides down in hideLayoutPlay.
        layoutHeight = getResources().getDimensionPixelOffset(R.dimen.sw_50dp);
        // Waits for the first layout pass, because the canvas size is 0 until then and the scroll
        // layout needs the real size.
        mBinding.penViewCommentDetail.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The guard and the removal below make the size get recorded only once,
                        // even if several layout passes are already queued.
                        if (!hasMeasured) {
                            hasMeasured = true;
                            BG_WIDTH = mBinding.penViewCommentDetail.getMeasuredWidth();
                            BG_HEIGHT = mBinding.penViewCommentDetail.getMeasuredHeight();
                            mBinding.scrollLayout.setShowHeight(getResources().getDisplayMetrics().heightPixels);
                            mBinding.scrollLayout.initSet(BG_WIDTH, BG_HEIGHT);
                        }
                        mBinding.penViewCommentDetail.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
        );
        // typeSource is still 3 here, so the bottom bar and default group stay hidden and no draw
        // thread is started until the detail arrives.
        reInitStatus();
    }

    /**
     * Applies typeSource to the view. With 3 the bottom bar and default group are hidden and the
     * voice layer cannot be tapped. With any other value they show, and the draw thread is started
     * once, when it does not yet exist.
     */
    private void reInitStatus() {
        mBinding.cvCommentDetailBottom.setVisibility(typeSource == 3 ? View.GONE : View.VISIBLE);
        mBinding.groupDefault.setVisibility(typeSource == 3 ? View.GONE : View.VISIBLE);
        mBinding.layoutTouchVoice.setVisibility(View.VISIBLE);
        mBinding.layoutTouchVoice.setIsClick(typeSource != 3);
        if (typeSource != 3 && drawThread == null) startDrawThread();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // firstCome belongs to the base class; together with loading it makes the spinner show on
        // the first focus only while the first load is still pending.
        if (firstCome && hasFocus && loading) {
            firstCome = false;
            showLoading();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.ivCommentDetailBack.setOnClickListener(view -> {
            finish();
        });
        mBinding.ivDetailNext.setOnClickListener(view -> {
            // Walks data for the current taskId and takes the following entry. For ids [5, 8, 9]
            // the current 8 gives 9. For the current 9, get(i + 1) throws, the exception is caught
            // and nextId stays -1. If the id is not in the list, nextId also stays -1.
            int nextId = -1;
            for (int i = 0; i < data.size(); i++) {
                if (taskId == data.get(i).getTaskId()) {
                    try {
                        nextId = data.get(i + 1).getTaskId();
                    } catch (Exception ignored) {

                    }
                    break;
                }
            }
            if (nextId == -1) {
                ToastUtil.showToast(R.string.comment_next_hint);
                return;
            }
            showLoading();
            mPresenter.getCommentDetailData(nextId + "");
        });
        mBinding.ivDetailPlay.setOnClickListener(view -> {
            // Points already fetched for this page, by success or by failure: swap the image for
            // the canvas and replay from the cached list instead of asking again.
            if (alreadyGetPoint){
                if (layoutPlayShow) return;
                // 播放绘制轨迹
                mBinding.layoutTouchVoice.setVisibility(View.GONE);
                mBinding.ivPic.setVisibility(View.INVISIBLE);
                mBinding.groupDefault.setVisibility(View.INVISIBLE);
                mBinding.penViewCommentDetail.setVisibility(View.VISIBLE);
                mBinding.layoutPlayDrawCommentDetail.setVisibility(View.VISIBLE);
                mBinding.layoutPlayDrawCommentDetail.setStart();
                if (mListDot.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.point_resource_not_exist));
                    return;
                }
                clickPlay();
                return;
            }

            // A task that is not finished has no trace to fetch.
            if (typeSource == 3){
                return;
            }

            // 获取绘制轨迹
            showLoading();
            mBinding.layoutTouchVoice.setVisibility(View.GONE);
            mBinding.ivPic.setVisibility(View.INVISIBLE);
            mBinding.groupDefault.setVisibility(View.INVISIBLE);
            mBinding.penViewCommentDetail.setVisibility(View.VISIBLE);
            mBinding.layoutPlayDrawCommentDetail.setVisibility(View.VISIBLE);
            mBinding.layoutPlayDrawCommentDetail.setStop();
            // The answer comes back as getBookPointCountSize, which sets the scale, then
            // getBookPointCodeSuccess with the dots, and getBookPointCodeFinished, which enables
            // the play controls.
            mPresenter.getBookPointCode(pageId, bookId, studentId);
        });
        mBinding.layoutPlayDrawCommentDetail.setClickListener(new LayoutPlayDraw.ClickListener() {
            @Override
            public void onClickPlay() {
                // isReplyAvailable turns true only in getBookPointCodeFinished, so each control
                // below does nothing until the first fetch has finished.
                if (!isReplyAvailable) {
                    return;
                }
                if (mListDot.isEmpty()){
                    ToastUtil.showToast(getString(R.string.point_resource_not_exist));
                    return;
                }
                clickPlay();
            }

            @Override
            public void onClickStop() {
                // Clearing the queue stops the chain of step messages, because each step queues
                // the next one.
                if (!isReplyAvailable) {
                    return;
                }
                if (drawHandler != null) {
                    drawHandler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onClickClose() {
                if (!isReplyAvailable) {
                    return;
                }
                if (drawHandler != null) {
                    drawHandler.removeCallbacksAndMessages(null);
                }
                mBinding.layoutPlayDrawCommentDetail.setVisibility(View.GONE);
                mBinding.penViewCommentDetail.setVisibility(View.GONE);
                mBinding.layoutTouchVoice.setVisibility(View.VISIBLE);
                mBinding.ivPic.setVisibility(View.VISIBLE);
                mBinding.groupDefault.setVisibility(View.VISIBLE);
                mBinding.layoutPlayDrawCommentDetail.setProgress(0);
                mBinding.layoutPlayDrawCommentDetail.setStop();
                // loopDrawBreak stops a full-draw or seek loop that is still running on the draw
                // thread before the canvas is reset.
                loopDrawBreak = true;
                mBinding.penViewCommentDetail.reset();
            }

            @Override
            public void onSeekBarStart() {
                if (!isReplyAvailable) {
                    return;
                }
                // 如果在播放,先停止,等待拖动结束再进行播放
                loopDrawBreak = true;
                if (drawHandler != null) {
                    drawHandler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onSeekBarStop(int progress) {
                if (!isReplyAvailable) {
                    return;
                }
                if (drawHandler != null) {
                    drawHandler.removeCallbacksAndMessages(null);
                }
                // 直接跳到某个进度
                // 以自定义的消息进行
                loopDrawBreak = false;
                playFinish = false;
                mBinding.penViewCommentDetail.reset();
                mBinding.layoutPlayDrawCommentDetail.setStart();
                gReplayTotalNumber = mListDot.size();
                // 找到正确的值
                int i = (int) (gReplayTotalNumber * progress * .001f);
                Message message = Message.obtain();
                // sendingUid 1 tells the draw handler to draw dots 0 to i-1 at once and then step
                // on from i.
                message.sendingUid = 1;
                message.what = i;
                drawHandler.sendMessage(message);
            }
        });
        mBinding.ivCommentDetailShared.setOnClickListener(view -> {
            // The contact picker answers in onActivityResult, which sends the share message.
            LastContactActivity.startActivity(mActivity);
        });
        mBinding.ivDetailToTop.setOnClickListener(view -> {
            if (TimeUtil.isFastClick()) return;
            showLoading();
            // topWindowSuccess toggles the icon without reading the response.
            mPresenter.topWindowData(taskId + "");
        });
        mBinding.ivCommentDetailCollect.setOnClickListener(view -> {
            if (TimeUtil.isFastClick() || bean == null) return;
            showLoading();
            // Collection is keyed by book and page, not by task id.
            mPresenter.collectionData(bean.getBookId(), bean.getPageId());
        });
        mBinding.ivDetailPublish.setOnClickListener(view -> {
            if (TimeUtil.isFastClick()) return;
            showLoading();
            // The current selected state goes to the server as 1 or 0, and publishSuccess flips
            // the icon after a successful reply.
            mPresenter.publishData(taskId + "", mBinding.ivDetailPublish.isSelected() ? 1 : 0);
        });
        mBinding.layoutTouchVoice.setLongListener(new LayoutTouchVoiceComment.LongClickListener() {
            @Override
            public void onLongClick(int clickX, int clickY, WindowDetailBean.VoiceCorrectionBean bean) {
                // Kept so showVoicePopup can place the new note where the press happened.
                CommentDetailActivity.this.clickX = clickX;
                CommentDetailActivity.this.clickY = clickY;
                showVoicePopup(2, bean);
            }

            @Override
            public void onShotClick(WindowDetailBean.VoiceCorrectionBean vcBean) {
                try {
                    // The user's own note opens the edit popup (type 1). A note by someone else is
                    // played in a bubble next to its point.
                    if (TextUtils.equals(vcBean.getUserId(), UserManager.getUserId())) {
                        showVoicePopup(1, vcBean);
                    } else {
                        VoicePlayerManager manager = VoicePlayerManager.getInstance();
                        manager.setData(vcBean.getVoice());
                        int pos;
                        // Converts the note position from page pixels to view pixels. With a view
                        // width of 1080, a page width of 2160 and coordinateX 1500, dx = 1080 /
                        // 2160 × 1500 = 750. That is at least 540, so the bubble goes on the left.
                        float dx = mBinding.layoutTouchVoice.getWidth() * 1f / bean.getWidth() * NumberUtil.parseFloat(vcBean.getCoordinateX());
                        float dy = mBinding.layoutTouchVoice.getHeight() * 1f / bean.getHeight() * NumberUtil.parseFloat(vcBean.getCoordinateY());
                        // 气泡在左边还是右边,0为左边,1为右边
                        if (dx >= mBinding.layoutTouchVoice.getWidth()/2f) {
                            pos = 0;
                        } else {
                            pos = 1;
                        }
                        int finalPos = pos;
                        new XPopup.Builder(mContext)
                                .atView(mBinding.popFakePos)
                                .offsetX((int) (dx - (finalPos == 0 ? getResources().getDimension(R.dimen.sw_135dp) : getResources().getDimension(R.dimen.sw_18dp))))
                                .offsetY((int) (dy - getResources().getDimension(R.dimen.sw_20dp)))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss(BasePopupView popupView) {
                                        // Closing the bubble stops playback, clears the player
                                        // data and clears the highlighted note.
                                        manager.stop();
                                        manager.setData("");
                                        mBinding.layoutTouchVoice.cleanSelect();
                                    }
                                })
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .hasShadowBg(false) // 不显示阴影背景
                                .isViewMode(true)
                                .asCustom(new BubbleAttachPopup(mContext, manager, vcBean, finalPos))//创建 BubbleAttachPopup 对象
                                .show();
                    }
                } catch (Exception exception) {
                    // ignore
                }
            }
        });
        setPermissionList(new BasePermissionActivity.PermissionListener() {
            @Override
            public void onAllow(int requestCode) {
                HLog.e("授权了所有权限");
                if (popup != null) {
                    // The popup started the RECORD_AUDIO request through onClickStart, so a grant
                    // is passed back to it.
                    popup.hasPermission();
                }
            }

            @Override
            public void onRefuse(int requestCode) {
                HLog.e("拒绝了权限");
                ToastUtil.showToast("您拒绝了权限。");
            }

            @Override
            public void onRefuseAndDoNotAsk(int requestCode) {
                HLog.e("拒绝了权限不再访问");
                // After "don't ask again" the system will not prompt again, so this dialog sends
                // the user to the permission settings page.
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("权限设置");
                builder.setMessage("需要录音权限才可正常使用");
                builder.setPositiveButton("去授权", (dialog, which) -> {
                    PermissionUtil.skipPermissionPage(mActivity);
                    dialog.dismiss();
                });
                builder.setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.show();
            }
        });
    }

    private void showVoicePopup(int popupType, WindowDetailBean.VoiceCorrectionBean bean) {
        // Destroys any earlier popup so only one is alive at a time.
        if (popup != null) {
            popup.destroy();
        }
        // 弹出弹窗时修改背景透明度。
        WindowUtil.setBgAlpha(mActivity, 0.5f);

        // popupType 1 edits the user's own note and 2 creates one at the long-press point.
        popup = new VoiceCommentPopup(mActivity, popupType, bean);
        popup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.END | Gravity.BOTTOM, 0, 0);
        popup.setCoordinate(clickX, clickY);
        popup.setOnDismissListener(() -> {
            // 恢复透明度。
            WindowUtil.setBgAlpha(mActivity, 1f);
            mBinding.layoutTouchVoice.cleanSelect();
            popup.destroy();
        });
        popup.setClickListener(new VoiceCommentPopup.ClickListener() {
            @Override
            public void onCLickDelete(String id) {
                // The literal id "id" is removed from the layer only, with no server call. Any
                // other id goes to the presenter, and the view is updated in
                // deleteCorrectingSuccess.
                if ("id".equals(id)) {
                    mBinding.layoutTouchVoice.delete(id);
                } else {
                    showLoading();
                    mPresenter.deleteCorrectingVoice(id);
                }
            }

            @Override
            public void onClickStart() {
                // Request code 0; the result arrives in the permission listener set in
                // setListener.
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }

            @Override
            public void onClickFinish(File file, String recordLong) {
                List<File> files = new ArrayList<>();
                files.add(file);
                // Uploads the recording as a correction of this task; success reloads the detail
                // and posts event 48.
                mPresenter.correctingTask1("" + taskId, files);
            }

            @Override
            public void onClickPlay() {
            }

            @Override
            public void onClickStop() {
            }
        });
    }

    @Override
    public void getCommentDetailSuccess(WindowDetailBean dataBean) {
        loading = false;
        hideLoading();
        // A null data body ends the update here, and the current screen stays as it was.
        bean = dataBean.getData();
        if (bean == null) return;
        taskId = bean.getTaskId();
        // A new page makes the cached dots stale, so the play button has to fetch again.
        alreadyGetPoint = false;
        mListDot.clear();
        // Height-to-width ratio of the page; a 2160 × 3060 page gives about 1.417.
        mBinding.ivPic.setRatio(bean.getHeight() * 1f / bean.getWidth());
        String imgHead = bean.getUserIcon();
        String name = bean.getUserName();
        if (imgHead != null && imgHead.length() > 0) {
            mBinding.tvItemCommentNameOnPortrait.setVisibility(View.GONE);
            ImageLoader.loadImage(mActivity, bean.getUserIcon(), mBinding.ivCommentDetailPortrait);
        } else {
            mBinding.tvItemCommentNameOnPortrait.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mActivity, R.drawable.bg_default_portrait, mBinding.ivCommentDetailPortrait);
            // With no avatar, the last two characters of the name stand in for it; "ABCDE" shows
            // "DE". The name must not be null here.
            if (name.length() > 2) name = name.substring(name.length() - 2);
            mBinding.tvItemCommentNameOnPortrait.setText(name);
        }

        ImageLoader.loadImage(this, bean.getWriteIcon(), mBinding.ivPic);
        mBinding.tvItemCommentName.setText(bean.getUserName());
        mBinding.tvItemCommentTeamName.setText(bean.getGroupName());
        mBinding.tvItemCommentTime.setText(bean.getSubmitTime());
        String pageString = bean.getCurrentPage() + "/" + bean.getTotalPage();
        mBinding.tvItemCommentPage.setText(pageString);
        bookId = bean.getBookId();
        pageId = bean.getPageId();
        studentId = bean.getStudentId();

        // The page background is fetched from the server prefix plus pageId plus ".png" and
        // becomes the canvas background for replay.
        String imageUrl = bean.getIp() + bean.getPageId() + ".png";
        ImageLoader.getBitmap(mActivity, imageUrl, (s, drawable) -> {
            mBinding.penViewCommentDetail.setBackgroundBitmap(drawable);
            mBinding.penViewCommentDetail.reset();
        });
        // The type decides the status text, its color and, through reInitStatus, whether voice
        // notes can be added.
        typeSource = bean.getType();
        reInitStatus();
        int color = mContext.getResources().getColor(typeSource == 1 ? R.color.color_668cff ://未批改
                (typeSource == 2 ? R.color.color_8c8c8c : R.color.color_ffbc19));//已批改,灰色.
        mBinding.tvItemCommentStatus.setText(((typeSource == 1) ? R.string.comment_status_wait :
                (typeSource == 2 ? R.string.comment_status_already : R.string.comment_status_none)));
        mBinding.tvItemCommentStatus.setTextColor(color);
        for (Drawable drawable : mBinding.tvItemCommentStatus.getCompoundDrawables()) {
            if (drawable != null) drawable.setTint(color);
        }

        mBinding.ivDetailToTop.setSelected(bean.getIsTopping() == 1);
        mBinding.ivDetailPublish.setSelected(bean.getIsPublic() == 1);
        mBinding.ivCommentDetailCollect.setSelected(bean.getIsCollection() == 1);
        // Voice notes are placed using the ratio of the shown image to the page size, the same
        // mapping used when a note is tapped. Posted so the image is laid out with its new ratio first.
        mBinding.ivPic.post(() -> mBinding.layoutTouchVoice.setData(bean.getVoiceMapList(), mBinding.ivPic.getWidth() * 1f / bean.getWidth(), mBinding.ivPic.getHeight() * 1f / bean.getHeight()));
    }

    @Override
    public void getCommentDetailFailure(String errorMsg) {
        loading = false;
        hideLoading();
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void getBookPointCountSize(int countSize) {
        // Turns page pixels into the unit the dot coordinates use. For width 1500 and countSize
        // 12: 1500 / 150 = 10, × 25.4 = 254, / 1.524 ≈ 166.7, so scaleX ≈ 0.006. Any other
        // countSize divides by 2.031 instead.
        float width = bean.getWidth() / 150f * 25.4f / (countSize == 12 ? 1.524f : 2.031f);
        float height = bean.getHeight() / 150f * 25.4f / (countSize == 12 ? 1.524f : 2.031f);
        this.scaleX = 1 / width;
        this.scaleY = 1 / height;
        mBinding.penViewCommentDetail.setScale(scaleX, scaleY);
    }

    @Override
    public void getBookPointCodeSuccess(ArrayList<DrawDot> pointCodeBeans) {
        // Marked as fetched even when empty, so the next tap on play shows the empty-list hint
        // instead of fetching again.
        alreadyGetPoint = true;
        if (pointCodeBeans == null || pointCodeBeans.size() == 0) {
            ToastUtil.showToast(getString(R.string.point_resource_not_exist));
            return;
        }
        mListDot.addAll(pointCodeBeans);

        Bundle bundle = new Bundle();
        // The list travels in a Bundle so the draw thread can draw the whole trace at once with
        // alpha.
        bundle.putSerializable("data", pointCodeBeans);

        Message message = Message.obtain();
        // sendingUid -1 selects the full-draw mode in the draw handler.
        message.sendingUid = -1;
        message.setData(bundle);

        drawHandler.sendMessage(message);
    }

    @Override
    public void getBookPointCodeFinished() {
        hideLoading();
        // Enables the play bar controls; this flag is not reset in this class.
        isReplyAvailable = true;
    }

    @Override
    public void getBookPointCodeFailure(String errorMsg) {
        alreadyGetPoint = true;
        hideLoading();
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void topWindowSuccess(BaseBooleanBean bean) {
        hideLoading();
        // Toggles locally instead of reading the response. Putting a task on top also marks it
        // published.
        mBinding.ivDetailToTop.setSelected(!mBinding.ivDetailToTop.isSelected());
        if (mBinding.ivDetailToTop.isSelected()) {
            mBinding.ivDetailPublish.setSelected(true);
        }
    }


    @Override
    public void topWindowFailure(String errorMsg) {
        hideLoading();
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void collectionSuccess(BaseBooleanBean bean) {
        hideLoading();
        // The server's value is used here, not a local toggle.
        mBinding.ivCommentDetailCollect.setSelected(bean.isData());
    }

    @Override
    public void collectionFailure(String errorMsg) {
        hideLoading();
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void publishSuccess(BaseBooleanBean bean) {
        hideLoading();
        mBinding.ivDetailPublish.setSelected(!mBinding.ivDetailPublish.isSelected());
        // Unpublishing also clears the top mark, so the icons never show a task on top that is not
        // published.
        if (!mBinding.ivDetailPublish.isSelected()) {
            mBinding.ivDetailToTop.setSelected(false);
        }
    }

    @Override
    public void publishFailure(String errorMsg) {
        hideLoading();
        if (errorMsg == null) return;
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void correctingTaskSuccess(BaseStringBean bean) {
        hideLoading();
        // Reloads the detail so the new note and the new status show, and tells other screens
        // through event 48.
        mPresenter.getCommentDetailData(taskId + "");
        EventBus.getDefault().post(new EventBean(48));
    }

    @Override
    public void correctingTaskFailure(String errorMsg) {
        hideLoading();
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void deleteCorrectingSuccess(BaseBooleanBean bean, String id) {
        if (bean.isData()) {
            mBinding.layoutTouchVoice.delete(id);
        }
        // With no notes left the task goes back to waiting (type 1), and the status view is
        // redrawn the same way as in getCommentDetailSuccess.
        if (mBinding.layoutTouchVoice.getCount() == 0) {
            typeSource = 1;
            reInitStatus();
            int color = mContext.getResources().getColor(R.color.color_668cff);
            mBinding.tvItemCommentStatus.setText(R.string.comment_status_wait);
            mBinding.tvItemCommentStatus.setTextColor(color);
            for (Drawable drawable : mBinding.tvItemCommentStatus.getCompoundDrawables()) {
                if (drawable != null) drawable.setTint(color);
            }
            EventBus.getDefault().post(new EventBean(48));
        }
        hideLoading();
    }

    @Override
    public void deleteCorrectingFailure(String errorMsg) {
        ToastUtil.showToast(errorMsg);
        hideLoading();
    }


    /**
     * Set by any reply to the point request and cleared when a new task loads; it decides whether
     * play replays or fetches.
     */
    private boolean alreadyGetPoint;
    private String bookId;
    private String pageId;
    private String studentId;

    /**
     * Measured size of the replay canvas, set once in the layout listener.
     */
    private int BG_WIDTH;
    private int BG_HEIGHT;

    /**
     * Handler on drawThread. It is null while typeSource has been 3 since the activity opened.
     */
    private Handler drawHandler;
    private HandlerThread drawThread;
    /**
     * Checked only by the full-draw (-1) and seek (1) loops, not by the step mode.
     */
    private boolean loopDrawBreak;
    private boolean playFinish;
    /**
     * Dot count at the start of a replay or seek, used as the divisor for progress.
     */
    private int gReplayTotalNumber = 0;
    /**
     * Written on the UI thread when points arrive and read on the draw thread during replay.
     */
    private final List<DrawDot> mListDot = new ArrayList<>();

    /**
     * Set only by showLayoutPlay and hideLayoutPlay; the play button returns early while it is
     * true.
     */
    private boolean layoutPlayShow = false;

    private int layoutHeight;

    /**
     * Factors from getBookPointCountSize that turn dot coordinates into canvas pixels; both stay 1
     * until a count size arrives.
     */
    float scaleX = 1.0f;
    float scaleY = 1.0f;

    private boolean hasMeasured = false;

    /**
     * Gate for the play bar callbacks.
     */
    private boolean isReplyAvailable;

    private void startDrawThread() {
        drawThread = new HandlerThread("draw");
        drawThread.start();
        // A Looper of its own keeps dot drawing off the UI thread. sendingUid carries the mode and
        // what carries the dot index.
        drawHandler = new Handler(drawThread.getLooper()) {

            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.sendingUid) {
                    case -1:
                        // 获取完毕的点,直接绘制
                        List<DrawDot> list = (List<DrawDot>) msg.getData().getSerializable("data");
                        for (DrawDot drawDot : list) {
                            // Returning here ends the full draw partway through when a close or
                            // seek asked it to stop.
                            if (loopDrawBreak) return;
                            processEachDotFinal(drawDot);
                        }
                        break;
                    case 0:
                        int i = msg.what;
                        // Out-of-range indexes end the chain, which also covers an empty list.
                        if (i >= mListDot.size()) return;
                        DrawDot drawDot = mListDot.get(i);
                        mBinding.penViewCommentDetail.processDot(drawDot);
                        i++;
                        Message message1 = Message.obtain();
                        message1.sendingUid = 0;
                        message1.what = i;
                        // One dot every 20 ms, so 400 dots take about 8 seconds.
                        sendMessageDelayed(message1, 20);

                        // Copied so the UI lambda sees this step's index. With 100 of 400 drawn,
                        // the bar shows 250.
                        int finalI = i;
                        runOnUiThread(() -> {
                            // In box mode the scroll view follows the pen to the position of the
                            // dot just drawn.
                            if (WindowUtil.boxMode()) {
                                mBinding.scrollLayout.setScrollDistance(
                                        mBinding.penViewCommentDetail.getBG_WIDTH() * DotUtils.joiningTogether(drawDot.x, drawDot.fx) * scaleX,
                                        mBinding.penViewCommentDetail.getBG_HEIGHT() * DotUtils.joiningTogether(drawDot.y, drawDot.fy) * scaleY
                                );
                            }
                            mBinding.layoutPlayDrawCommentDetail.setProgress((int) (1000f * (finalI / (gReplayTotalNumber * 1f))));
                        });
                        if (i >= mListDot.size()) {
                            // After the last dot the replay view is cleared and the full trace is
                            // drawn again with alpha.
                            parseListDotFinal(mListDot);
                        }
                        break;
                    case 1:
                        // 总时间为gReplayTotalNumber = mListDot.size()
                        int j = msg.what;
                        // subList(0, j) holds the j dots before the seek point; they are drawn at
                        // once, without delay.
                        List<DrawDot> drawDots = mListDot.subList(0, j);
                        for (DrawDot dotF : drawDots) {
                            if (loopDrawBreak) break;
                            processEachDot(dotF);
                        }
                        // 开始正常回放
                        Message message = Message.obtain();
                        message.sendingUid = 0;
                        message.what = msg.what;
                        sendMessage(message);
                        break;
                    case 2:
                        // 获取完毕
                        parseListDotFinal(mListDot);
                        break;
                }
            }
        };
    }


    /**
     * Stops and resets the play bar and canvas on the UI thread. The full trace is then drawn 100
     * ms later through a Handler bound to the calling thread, which is the draw thread when a
     * handler case calls this. That Handler is not drawHandler, so
     * drawHandler.removeCallbacksAndMessages does not cancel the redraw.
     */
    private void parseListDotFinal(List<DrawDot> mListDot) {
        runOnUiThread(() -> {
            playFinish = true;
            mBinding.layoutPlayDrawCommentDetail.setStop();
            mBinding.layoutPlayDrawCommentDetail.setProgress(0);
            drawHandler.removeCallbacksAndMessages(null);
            mBinding.penViewCommentDetail.reset();
        });
        new Handler().postDelayed(() -> {
            for (DrawDot dotF : mListDot) {
                processEachDotFinal(dotF);
            }
        }, 100);
    }

    private void hideLayoutPlay() {
        // Slides the bar down by layoutHeight over 300 ms, and the flag below records it as
        // hidden.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.layoutPlayDrawCommentDetail, "translationY", layoutHeight);
        animator.setDuration(300);
        animator.start();
        layoutPlayShow = false;
    }

    private void showLayoutPlay() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.layoutPlayDrawCommentDetail, "translationY", 0);
        animator.setDuration(300);
        animator.start();
        layoutPlayShow = true;
    }

    private void clickPlay() {
        // A fast second tap is ignored so two replays do not start.
        if (TimeUtil.isFastClick()) return;

        if (drawHandler != null) {
            // Clears steps still queued from an earlier replay, so only one chain runs.
            drawHandler.removeCallbacksAndMessages(null);
        }
        playFinish = false;
        loopDrawBreak = false;
        mBinding.penViewCommentDetail.reset();
        gReplayTotalNumber = mListDot.size();
        Message message = Message.obtain();
        message.sendingUid = 0;
        message.what = 0;
        // Replay starts at index 0 after 100 ms, which gives the reset canvas time to clear.
        drawHandler.sendMessageDelayed(message, 100);
    }

    private int typeSource = 3;//1未批改，2 已批改,3未完成

    /**
     * Draws a dot without alpha, as used by the seek pre-draw. A negative force skips the dot. A
     * positive force draws type 0 or 1 as that type. A force of 0 draws only type 2. Any other
     * combination draws nothing.
     */
    private void processEachDot(DrawDot dotF) {
        if (dotF.force < 0) {
            return;
        }
        float x = 0;
        float y = 0;
        float realX = DotUtils.joiningTogether(dotF.x, dotF.fx);
        float realY = DotUtils.joiningTogether(dotF.y, dotF.fy);
        // Canvas pixels come from the canvas size times the coordinate built by
        // DotUtils.joiningTogether, times the page scale.
        float a = mBinding.penViewCommentDetail.getBG_WIDTH() * realX;
        x = a * scaleX;
        float b = mBinding.penViewCommentDetail.getBG_HEIGHT() * realY;
        y = b * scaleY;
        int force = dotF.force;
        if (force > 0) {
            if (dotF.type == 0) {
                mBinding.penViewCommentDetail.processDot(x, y, force, 0, dotF.color);
            }

            if (dotF.type == 1) {
                mBinding.penViewCommentDetail.processDot(x, y, force, 1, dotF.color);
            }

        } else {
            if (dotF.type == 2) {
                mBinding.penViewCommentDetail.processDot(x, y, force, 2, dotF.color);
            }
        }
    }

    /**
     * 处理每个点
     */
    private void processEachDotFinal(DrawDot dotF) {
        // Same filtering and mapping as processEachDot, but the dot's alpha is passed on; used for
        // the full drawing shown at rest.
        if (dotF.force < 0) {
            return;
        }
        float x = 0;
        float y = 0;
        float realX = DotUtils.joiningTogether(dotF.x, dotF.fx);
        float realY = DotUtils.joiningTogether(dotF.y, dotF.fy);
        float a = mBinding.penViewCommentDetail.getBG_WIDTH() * realX;
        x = a * scaleX;
        float b = mBinding.penViewCommentDetail.getBG_HEIGHT() * realY;
        y = b * scaleY;
        int force = dotF.force;
        if (force > 0) {
            if (dotF.type == 0) {
                mBinding.penViewCommentDetail.processDotWithAlpha(x, y, force, 0, dotF.alpha, dotF.color);
            }
            if (dotF.type == 1) {
                mBinding.penViewCommentDetail.processDotWithAlpha(x, y, force, 1, dotF.alpha, dotF.color);
            }
        } else {
            if (dotF.type == 2) {
                mBinding.penViewCommentDetail.processDotWithAlpha(x, y, force, 2, dotF.alpha, dotF.color);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; the picker returns the chosen conversations under
        // "select".
        if (data != null) {
            List<Conversation> conversations = data.getParcelableArrayListExtra("select");
            if (conversations != null && conversations.size() > 0)
                sendCalendarMessage(conversations);
        }
    }

    /**
     * Shares the current task as a WorkImageMessage to each chosen conversation. The author name
     * and image come from the loaded detail, so bean must already be set.
     */
    private void sendCalendarMessage(List<Conversation> conversations) {
        WorkImageMessageBean bean = new WorkImageMessageBean();
        bean.setMsgTitle("笔记");
        bean.setMsgSource("点评");
        bean.setWorkId(taskId + "");
        bean.setMsgAuthor(this.bean.getUserName());
        bean.setMsgImageUrl(this.bean.getMsgIcon());
        String currentGroupId = UserManager.getCurrentGroupId();
        for (Conversation conversation : conversations) {
            String targetId = conversation.getTargetId();
            // Private chats get the current group id appended when a group is set, the id has no
            // "_" and the target is not a robot. For example "u123" with group "g9" becomes
            // "u123_g9".
            if (!TextUtils.isEmpty(currentGroupId)
                    && !targetId.contains("_")
                    && conversation.getConversationType() == Conversation.ConversationType.PRIVATE
                    && !Utils.isRobot(targetId)) {
                // 单聊的消息
                targetId = targetId + "_" + currentGroupId;
            }
            // Each conversation gets its own message object built from the same JSON.
            WorkImageMessage xEMessage = WorkImageMessage.obtain(GsonUtil.toJson(bean));
            io.rong.imlib.model.Message imMessage = io.rong.imlib.model.Message.obtain(targetId, conversation.getConversationType(), xEMessage);
            // Sent through the Rong IMCenter with "分享消息" as the push text and no send callback.
            IMCenter.getInstance().sendMessage(imMessage, "分享消息", "", null);
        }
        // Shown once after all messages are handed to the IM client, whatever each send returns.
        ToastUtil.showToast("转发成功");
    }

    @Override
    protected void onDestroy() {
        // Pending steps are cleared first, so quitSafely does not run the remaining queued replay
        // work.
        if (drawHandler != null) {
            drawHandler.removeCallbacksAndMessages(null);
        }

        if (drawThread != null) {
            drawThread.quitSafely();
        }
        super.onDestroy();
    }
}
