/*
 * Lets the user handwrite a reply with a smart pen and send it as a cropped image, optionally with
 * a voice clip. Pen dots arrive as sticky EventBus events and go through processDots, which maps
 * them onto the pen view, draws them and widens the ink bounding box kept in minX/minY/maxX/maxY.
 * On finish, the pen view's white-background screenshot is cropped to that box and saved to a
 * file. The file is then returned as the activity result in create mode, sent as an IM image
 * message, or uploaded with the recording and sent as a custom image-voice message. Recording
 * starts only after a confirmation popup and a permission grant, and it writes to the fixed
 * recordPath file.
 */
package com.qualezo.note.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AlertDialog;

import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.ImageVoiceMessageBean;
import com.qualezo.note.bean.WriteReplyBean;
import com.qualezo.note.book.BookPointDBRebuildUtil;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.message.ImageVoiceMessage;
import com.qualezo.note.message.SimpleISendMediaMessageCallback;
import com.qualezo.note.message.SimpleISendMessageCallback;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.popup.TipPopup;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.room.BookLibrary;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.util.DotUtils;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.PermissionUtil;
import com.qualezo.note.util.TimeUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.widget.LayoutColorMenuReply;
import com.tqltech.tqlpencomm.bean.Dot;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityWriteReplyBinding;

public class WriteReplyActivity extends BaseActivity<IBasePresenter, ActivityWriteReplyBinding> {

    /**
     * When passed as the type extra, the activity runs in create mode: it returns the saved image
     * path through setResult instead of sending a message.
     */
    public static final String TYPE_CREATE_CALENDAR = "type_create_calendar";

    /**
     * Makes sure the layout listener reads the pen view size only once.
     */
    private boolean hasMeasured = false;

    /**
     * Factors from page code units to view size; they stay 1 unless resizeScale finds a library
     * record for the first dot's book and page.
     */
    private float scaleX = 1;
    private float scaleY = 1;

    /**
     * Upper ink bounds start at 0 and only grow in checkXY; cutBitmap uses them as the crop's
     * right and bottom edges.
     */
    private float maxX;
    private float maxY;
    /**
     * Starts from the shared static colour so the choice carries across screens; onDestroy resets
     * that static to black.
     */
    private int currentColor = BookPointDBRebuildUtil.currentColor;

    /**
     * isRecord is true while the recorder runs and makes the mic button stop it. hasRecord picks
     * the send path with voice, and startRecord clears it if recording fails.
     */
    private boolean isRecord = false;
    private boolean hasRecord = false;
    private boolean isCreate = false;

    /**
     * Lower ink bounds start high so the first mapped dot lowers them.
     */
    private float minX = 10000f;
    private float minY = 10000f;

    /**
     * Set by every received dot event, even one processDots drops; while false, finishing just
     * closes the screen.
     */
    private boolean isWrite = false;
    /**
     * Makes the first dot reset the pen view and look up the page scale.
     */
    private boolean isFirstIn = true;

    private int BG_WIDTH;
    private int BG_HEIGHT;

    private String targetId;
    private String type;


    /**
     * Left null in create mode, where nothing is sent.
     */
    private Conversation.ConversationType conversationType;

    /**
     * 录制语音
     */
    private MediaRecorder mr;
    private long startTime;
    /**
     * Duration in whole seconds as a string, set in stopRecord.
     */
    private String time;
    /**
     * Kept in fields so the upload callback can hand them to sendWriteMessage.
     */
    private String base64Img;
    private File imgFile;
    private File voiceFile;
    /**
     * 录制的音频存放地址
     */
    private String recordPath;


    /**
     * The three extras are read back under the same keys in initData.
     */
    public static void startActivity(Activity mActivity, String targetId, String type, boolean useMic) {
        Intent intent = new Intent(mActivity, WriteReplyActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("type", type);
        intent.putExtra("useMic", useMic);
        mActivity.startActivity(intent);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Set while this screen is open and cleared in onDestroy.
        MyApplication.runVoideDrawFlag = true;
        targetId = getIntent().getStringExtra("targetId");
        String currentGroupId = UserManager.getCurrentGroupId();
        type = getIntent().getStringExtra("type");
        boolean useMic = getIntent().getBooleanExtra("useMic", false);

        mBinding.layoutColorReply.setMicGone(useMic);

        // Create mode only changes the title; other types choose a private or group conversation.
        if (TYPE_CREATE_CALENDAR.equals(type)) {
            isCreate = true;
            mBinding.layoutTitleWriteReply.setTitle("手写记录");
        } else if (BaseConstant.TYPE_PRIVATE.equals(type)) {
            conversationType = Conversation.ConversationType.PRIVATE;
        } else {
            conversationType = Conversation.ConversationType.GROUP;
        }

        // A private target without an underscore gets the current group id appended, e.g. "u1" in
        // group "g7" becomes "u1_g7". Group targets, create mode (conversationType null) and ids
        // that already contain "_" are left unchanged.
        if (!TextUtils.isEmpty(currentGroupId) && !TextUtils.isEmpty(targetId)) {
            if (!targetId.contains("_") && conversationType == Conversation.ConversationType.PRIVATE) {
                targetId += "_" + currentGroupId;
            }
        }


        // Sizes are only valid after layout. The listener reads them once, passes them and the
        // screen height to the scroll layout, and then removes itself.
        mBinding.penViewWriteReply.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!hasMeasured) {
                    hasMeasured = true;
                    BG_WIDTH = mBinding.penViewWriteReply.getMeasuredWidth();
                    BG_HEIGHT = mBinding.penViewWriteReply.getMeasuredHeight();
                    mBinding.scrollLayout.setShowHeight(getResources().getDisplayMetrics().heightPixels);
                    mBinding.scrollLayout.initSet(BG_WIDTH, BG_HEIGHT);
                }
                mBinding.penViewWriteReply.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Needed for receiveDot. Because that subscriber is sticky, a dot posted before
        // registration is still delivered; onDestroy unregisters.
        EventBus.getDefault().register(this);

        mBinding.timeView.setVisibility(View.GONE);
        // One fixed file under the app's external files directory, so each new recording replaces
        // the previous one.
        recordPath = MyApplication.getInstance().getExternalFilesDir(null).getPath() + "/" + "filesrecord.wav";
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleWriteReply.setOnClickListener(() -> finish());

        mBinding.layoutColorReply.setCurrentColorSelect(currentColor);
        mBinding.layoutColorReply.setClickListener(new LayoutColorMenuReply.ClickListener() {
            @Override
            public void onClickColor(int color) {
                // Updates the local colour, the shared static and the pen view, so later strokes
                // and later screens use the new colour.
                currentColor = color;
                BookPointDBRebuildUtil.currentColor = color;
                mBinding.penViewWriteReply.setPenColor(color);
            }

            @Override
            public void onClickFinish() {
                if (!isWrite) {
                    finish();
                    return;
                }
                // Blocks a rapid second tap from sending twice.
                if (TimeUtil.isFastClick()) {
                    return;
                }
                // Create mode only returns the image; otherwise a finished recording selects the
                // upload path that includes the voice file.
                if (isCreate) {
                    writeFinish();
                } else {
                    if (hasRecord) {
                        sendMessageWithRecord();
                    } else {
                        sendMessageUnRecord();
                    }
                }
            }

            @Override
            public void onClickMic() {
                // The mic button toggles: it stops a running recording, or asks before starting a
                // new one.
                if (isRecord) {
                    stopRecord();
                } else {
                    showMicTip();
                }
            }
        });
        setPermissionList(new BasePermissionActivity.PermissionListener() {
            @Override
            public void onAllow(int permissionCode) {
                // Runs once the storage and audio permissions asked for in showMicTip are granted.
                // It shows the timer, sets both flags and starts recording; startRecord undoes
                // hasRecord if it fails.
                HLog.e("授权了所有权限");
                mBinding.timeView.setVisibility(View.VISIBLE);
                mBinding.timeView.startDraw();
                isRecord = true;
                hasRecord = true;
                startRecord();
            }

            @Override
            public void onRefuse(int permissionCode) {
                HLog.e("拒绝了权限");
                ToastUtil.showToast("您拒绝了权限。");
            }

            @Override
            public void onRefuseAndDoNotAsk(int permissionCode) {
                HLog.e("拒绝了权限不再访问");
                // When the user has chosen not to be asked again, the only way forward is the
                // system permission page, which the positive button opens.
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("权限设置");
                builder.setMessage("需要蓝牙及位置权限才可正常使用");
                builder.setPositiveButton("去授权", (dialog, which) -> {
                    PermissionUtil.skipPermissionPage(mActivity);
                    dialog.dismiss();
                });
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.show();
            }
        });
    }

    /**
     * Crops the drawing and keeps it in BitmapUtil.mBitmapDraw. Once it is saved, the file path
     * goes back in the "result" extra with RESULT_OK. If the save fails, it is only logged and the
     * screen stays open.
     */
    private void writeFinish() {
        Bitmap bitmap = cutBitmap(mBinding.penViewWriteReply.getScreenshotWithWhiteBg());
        if (bitmap != null) {
            BitmapUtil.mBitmapDraw = bitmap;
            ImageLoader.saveBitmap(bitmap, "pageId", new ImageLoader.saveBitmapListener() {
                @Override
                public void onSaveSuccess(File file) {
                    Intent intent = new Intent();
                    intent.putExtra("result", file.getPath());
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onSaveFailure() {
                    HLog.e("保存失败");
                }
            });
        }
    }

    /**
     * A null screenshot returns before the loading view appears. Otherwise the cropped image is
     * saved and its path goes to sendMessage, whose callbacks hide the loading view.
     */
    private void sendMessageUnRecord() {

        Bitmap myScreenShot = mBinding.penViewWriteReply.getScreenshotWithWhiteBg();
        if (myScreenShot == null)
            return;
        showLoading();
        Bitmap finalMBitmap = cutBitmap(myScreenShot);
        if (finalMBitmap != null) {
            ImageLoader.saveBitmap(finalMBitmap, "pageId", new ImageLoader.saveBitmapListener() {
                @Override
                public void onSaveSuccess(File file) {
                    sendMessage(file.getPath());
                }

                @Override
                public void onSaveFailure() {
                    HLog.e("保存失败");
                }
            });
        } else {
            hideLoading();
        }

    }

    /**
     * Can be called with no active recorder; then it only clears isRecord and hides the timer.
     * stop is wrapped because it can throw, and the recorder is always released and nulled.
     */
    private void stopRecord() {
        if (mr != null) {
            try {
                mr.stop();
                mr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mr = null;
            //录音时长，毫秒除以1000得到秒数
            time = "" + (System.currentTimeMillis() - startTime) / (long) 1000;
        }
        isRecord = false;
        mBinding.timeView.setVisibility(View.GONE);
    }

    /**
     * 裁切字体
     */
    private Bitmap cutBitmap(Bitmap bitmap) {
        float offSet = 20;
        int startX = (int) ((minX - offSet) > 0 ? (minX - offSet) : 0);
        int startY = (int) ((minY - offSet) > 0 ? (minY - offSet) : 0);
        int cutW = (int) ((maxX + offSet - bitmap.getWidth()) > 0 ? bitmap.getWidth() - startX : maxX + offSet - startX);
        int cutH = (int) ((maxY + offSet - bitmap.getHeight()) > 0 ? bitmap.getHeight() - startY : maxY + offSet - startY);
        try {
            bitmap = Bitmap.createBitmap(bitmap, startX, startY, cutW, cutH);
        } catch (Exception exception) {/* ignore */}
        return bitmap;
    }

    /**
     * Keeps the full screen width from x 0 and crops only vertically, with the same 20-pixel
     * margin.
     */
    private Bitmap cutBitmapFullWidth(Bitmap bitmap) {
        float offSet = 20;
        int startX = (int) ((minX - offSet) > 0 ? (minX - offSet) : 0);
        int startY = (int) ((minY - offSet) > 0 ? (minY - offSet) : 0);
        int cutW = getResources().getDisplayMetrics().widthPixels;
        int cutH = (int) ((maxY + offSet - bitmap.getHeight()) > 0 ? bitmap.getHeight() - startX : maxY + offSet - startY);
        try {
            bitmap = Bitmap.createBitmap(bitmap, 0, startY, cutW, cutH);
        } catch (Exception exception) {/* ignore */}

        return bitmap;
    }

    /**
     * Stops the recording first so the file is closed and time is set. It then saves the crop and
     * uploads the image and voice files in one request, and sends a custom message built from the
     * returned URLs.
     */
    private void sendMessageWithRecord() {
        showLoading();
        stopRecord();
        Bitmap myScreenShot = mBinding.penViewWriteReply.getScreenshotWithWhiteBg();
        Bitmap finalMBitmap = cutBitmap(myScreenShot);
        if (finalMBitmap != null) {
            ImageLoader.saveBitmap(finalMBitmap, "pageId", new ImageLoader.saveBitmapListener() {
                @Override
                public void onSaveSuccess(File file) {
                    // The cropped bitmap, Base64-encoded, becomes the message thumbnail.
                    base64Img = ImageLoader.bitmapToBase64(finalMBitmap);
                    imgFile = file;
                    voiceFile = new File(recordPath);
                    FileManager.uploadFileUniverse(imgFile, voiceFile, new IResponseView<WriteReplyBean>() {
                        @Override
                        public void onSuccess(WriteReplyBean bean) {
                            super.onSuccess(bean);
                            hideLoading();
                            // A missing body shows the generic error toast. A missing URL below
                            // returns quietly, after the loading view is already hidden.
                            if (bean == null || bean.getData() == null) {
                                ToastUtil.showToast(R.string.error);
                                return;
                            }
                            pathPic = bean.getData().getImgUrl();
                            pathRecord = bean.getData().getVoiceUrl();
                            if (pathPic == null || pathRecord == null) {
                                return;
                            }
                            sendWriteMessage(base64Img, pathPic, pathRecord, time, voiceFile.getPath(), imgFile.getPath());
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                            ToastUtil.showToast(errorMsg);
                            hideLoading();
                        }
                    });
                }

                @Override
                public void onSaveFailure() {
                    HLog.e("保存失败");
                    hideLoading();
                }
            });
        } else {
            hideLoading();
        }

    }

    /**
     * Remote image and voice URLs from the upload response.
     */
    String pathPic;
    String pathRecord;

    /**
     * Packs the thumbnail, remote URLs, duration and local paths into JSON for an
     * ImageVoiceMessage, and sends it with "书写回复" as the push content. On success, it toasts and
     * finishes. On error, it deletes the locally stored copy by id so the failed message does not
     * stay in the conversation.
     */
    private void sendWriteMessage(String base64Img, String pathPic, String pathRecord, String time, String voiceFile, String imageLocatFile) {
        ImageVoiceMessageBean msgBean = new ImageVoiceMessageBean();
        msgBean.setThumbnailImage(base64Img);
        msgBean.setRemoteUrl(pathPic);
        msgBean.setVoiceUrl(pathRecord);
        msgBean.setVoiceTime(time);
        msgBean.setVoiceLocalPath(voiceFile);
        msgBean.setImgLocalPath(imageLocatFile);
        ImageVoiceMessage messageContent = ImageVoiceMessage.obtain(GsonUtil.toJson(msgBean));
        Message message = Message.obtain(targetId, conversationType, messageContent);

        IMCenter.getInstance().sendMessage(message, "书写回复", "", new SimpleISendMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                super.onSuccess(message);
                hideLoading();
                ToastUtil.showToast("发送成功");
                finish();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                super.onError(message, errorCode);
                int[] id = {message.getMessageId()};
                IMCenter.getInstance().deleteMessages(conversationType, targetId, id, null);
                hideLoading();
                ToastUtil.showToast("发送失败");
            }
        });
    }

    /**
     * The local file URI serves as both the full image and its thumbnail. A media message is used
     * so the IM SDK uploads the file itself. The error path deletes the stored message in the same
     * way as sendWriteMessage.
     */
    private void sendMessage(String picPath) {
        if (picPath == null) {
            return;
        }
        Uri uri = Uri.parse("file://" + picPath);
        ImageMessage content = ImageMessage.obtain(uri);
        content.setIsFull(true);
        content.setThumUri(uri);
        Message message = Message.obtain(targetId, conversationType, content);

        IMCenter.getInstance().sendMediaMessage(message, null, null, new SimpleISendMediaMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                super.onSuccess(message);
                hideLoading();
                ToastUtil.showToast("发送成功");
                finish();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                super.onError(message, errorCode);
                int[] id = {message.getMessageId()};
                IMCenter.getInstance().deleteMessages(conversationType, targetId, id, null);
                hideLoading();
                ToastUtil.showToast("发送失败");
            }
        });

        // Private chats also send a typing status tagged with the image message type.
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:ImgMsg");
        }
    }

    /**
     * Dims the window to half alpha while the popup shows and restores it on dismiss. Only the
     * start button acts: it requests storage and audio permissions with code 0, and the result
     * reaches the listener registered in setListener.
     */
    private void showMicTip() {
        TipPopup tipPopup = new TipPopup(mContext);
        tipPopup.setTip("是否插入音频", "再次点击按钮结束录音，单条音频最多可录制60S，每次书写只可插入一条音频，最后录制的为准");
        tipPopup.setButton("", "开始");
        tipPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tipPopup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1.0f));
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        tipPopup.setClickListener(new TipPopup.ClickListener() {
            @Override
            public void onClickSure() {
                requestPermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 0);
            }

            @Override
            public void onClickCancel() {

            }
        });
        tipPopup.setOnDismissListener(() -> WindowUtil.setBgAlpha(mActivity, 1.0f));
    }

    /**
     * Runs on the main thread because it draws. The sticky event is removed so the same dot is not
     * delivered again to a later registration.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveDot(Events.ReceiveDot RD) {
        EventBus.getDefault().removeStickyEvent(RD);
        processDots(RD.dot);
        isWrite = true;
    }

    /**
     * Looks up the page's library record and derives per-axis scales. Example: width 1500 gives
     * 1500/150*25.4 = 254, which divided by 1.524 (countSize 12) is about 166.7, so scaleX is
     * about 0.006. Other countSize values divide by 2.031. With no record, the scales stay 1.
     */
    private void resizeScale(int bookID, int pageID) {
        BookLibrary library = AppDatabase.getInstance().bookLibraryDao().getTargetBookLibrary(bookID, pageID);
        if (library != null) {
            float paperWidth = library.width / 150f * 25.4f;
            float codeWidth = paperWidth / (library.countSize == 12 ? 1.524f : 2.031f);
            scaleX = 1 / codeWidth;
            float paperHeight = library.height / 150f * 25.4f;
            float codeHeight = paperHeight / ((library.countSize != 12) ? 2.031f : 1.524f);
            scaleY = 1 / codeHeight;
            mBinding.penViewWriteReply.setScale(scaleX, scaleY);
        }
    }

    /**
     * 数据处理
     *
     * @param dot dotUtils返回数据
     */
    private void processDots(final Dot dot) {
        if (isFirstIn) {
            isFirstIn = false;
            mBinding.penViewWriteReply.reset();
            resizeScale(dot.BookID, dot.PageID);
        }

        if (dot.force < 0) {
            return;
        }
        int bookID = dot.BookID;
        int pageID = dot.PageID;
        if (pageID < 0 || bookID < 0) {
            return;
        }
        // Dots in section 2, owner 200, belong to one of two board areas. They are shifted to that
        // area's local origin, e.g. (500, 100) becomes (95, 80); dots outside both areas are
        // dropped.
        if (dot.SectionID == 2 && dot.OwnerID == 200) {
            if (dot.x > 405 && dot.y > 20 && dot.x < 615 && dot.y < 175) {
                HLog.e("processEachDot: 小尺寸板");
                dot.x -= 405;
                dot.y -= 20;
            } else if (dot.x > 0 && dot.y > 200 && dot.x < 260 && dot.y < 390) {
                HLog.e("processEachDot: 大尺寸板");
                dot.x -= 0;
                dot.y -= 200;
            } else {//点落在书写区域之外
                return;
            }
        }

        final float fx = dot.fx;
        final float fy = dot.fy;
        int x = dot.x;
        int y = dot.y;
        // Joins each integer coordinate with its fraction, then scales it by the pen view size and
        // the page scale.
        float xx = DotUtils.joiningTogether(x, fx);
        float yy = DotUtils.joiningTogether(y, fy);
        float signX = xx * mBinding.penViewWriteReply.getBG_WIDTH() * scaleX;
        float signY = yy * mBinding.penViewWriteReply.getBG_HEIGHT() * scaleY;
        // Runs before the force check, so pen-up points also widen the crop bounds.
        checkXY(signX, signY);
        // Positive force draws: pen down is stroke state 0, pen move is 1, and the scroll layout
        // follows the pen. Zero force only ends the stroke with state 2 on pen up.
        if (dot.force > 0) {

            if (dot.type == Dot.DotType.PEN_DOWN) {
                if (pageID < 0 || bookID < 0) {
                    return;
                }
                mBinding.penViewWriteReply.processDot(signX, signY, dot.force, 0, currentColor);
            }
            if (dot.type == Dot.DotType.PEN_MOVE) {
                mBinding.penViewWriteReply.processDot(signX, signY, dot.force, 1, currentColor);
            }

            mBinding.scrollLayout.setScrollDistance(signX, signY);
        } else {
            if (dot.type == Dot.DotType.PEN_UP) {
                mBinding.penViewWriteReply.processDot(signX, signY, dot.force, 2, currentColor);
            }
        }
    }


    /**
     * Widens the running bounding box of mapped ink that cutBitmap crops to.
     */
    private void checkXY(float x, float y) {
        if (x < minX) {
            minX = x;
        }
        if (x > maxX) {
            maxX = x;
        }
        if (y < minY) {
            minY = y;
        }
        if (y > maxY) {
            maxY = y;
        }
    }

    private void setPenColor(int color) {
        if (color != currentColor) {
            currentColor = color;
            mBinding.penViewWriteReply.setPenColor(currentColor);
        }
    }

    private void startRecord() {
        // Timing starts before the recorder is set up, so the setup time counts toward the
        // duration.
        startTime = System.currentTimeMillis();
        File saveFile = new File(recordPath);
        try {
            mr = new MediaRecorder();
            mr.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            mr.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mr.setOutputFile(saveFile.getAbsolutePath());
            // The recording is capped at 60 s. Both the info callback (fired when the cap is
            // reached) and the error callback stop the recording, which hides the timer. A failed
            // prepare or start releases the recorder and stops with no clip to send.
            mr.setMaxDuration(60 * 1000);
            mr.setOnErrorListener((mediaRecorder, i, i1) -> stopRecord());
            mr.setOnInfoListener((mediaRecorder, i, i1) -> stopRecord());
            // If the file already exists, it is kept and the recorder writes over it.
            saveFile.createNewFile();
            mr.prepare();
            mr.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (mr != null) {
                mr.release();
                mr = null;
            }
            // Cleared so finish takes the image-only path. stopRecord then hides the timer and
            // resets isRecord.
            hasRecord = false;
            stopRecord();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts the shared colour back to black for the next screen, and stops any running
        // recording so the recorder is released.
        BookPointDBRebuildUtil.currentColor = Color.BLACK;
        MyApplication.runVoideDrawFlag = false;
        EventBus.getDefault().unregister(this);
        stopRecord();
    }
}
