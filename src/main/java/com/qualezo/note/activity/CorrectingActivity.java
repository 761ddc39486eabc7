/*
 * Shows a question, either as a picture or as a rich-text stem, next to an answer image carrying
 * voice comments pinned at image coordinates. The intent's int extra picks the mode: 1 opens an
 * answer message, where a teacher can long-press to record and pin voice comments and then choose
 * a result; 2 opens a correction message, which shows the stored result and voices read-only.
 * Voice entries live in getVoiceMapList, which is filled from the intent, by upload callbacks and
 * by deletes in the touch layout, and is read by toCorrect. toCorrect copies the question, the
 * result and the voices into topicCorrectingMessageBean and sends it as a private IM message; on
 * success it routes back to the conversation. clickX and clickY carry the long-press point from
 * the gesture to the popup and to the uploaded voice entry.
 */
package com.qualezo.note.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.qualezo.note.bean.ChatUserInfoBean;
import com.qualezo.note.bean.LookPictureBean;
import com.qualezo.note.bean.TopicAnswerMessageBean;
import com.qualezo.note.bean.TopicCorrectingMessageBean;
import com.qualezo.note.bean.UserInfoBean;
import com.qualezo.note.bean.WindowDetailBean;
import com.qualezo.note.bean.WriteReplyBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.message.SimpleISendMessageCallback;
import com.qualezo.note.message.TopicCorrectingMessage;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.NetUtils;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.play.VoicePlayerManager;
import com.qualezo.note.popup.VoiceCommentPopup;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.NumberUtil;
import com.qualezo.note.util.PermissionUtil;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.util.WindowUtil;
import com.qualezo.note.widget.LayoutTouchVoiceComment;
import com.qualezo.note.widget.pop.BubbleAttachPopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityCorrectingBinding;

public class CorrectingActivity extends BaseActivity<IBasePresenter, ActivityCorrectingBinding> {

    /**
     * Read from the "boolean" extra; with the default 0 neither branch in initData runs, so no
     * bean is read and only the answer image load and layout listener are set up.
     */
    private int showType;//1.收到难题信息 ，2.收到批改信息
    /**
     * Decides the question layout in initData: 3 shows picContainer with a bitmap, any other value
     * shows stemContainer with HTML-like text, and for students in mode 2 it also hides the
     * analysis button.
     */
    private int type;//3、纯图片
    private String topicId;
    private String topic;
    private String topicImg;
    private String topicImgBase64;
    private String answerImage;
    private String topicSubject;
    private String topicType;
    /**
     * Pixel size of the answer image the coordinates were recorded against; the view size is
     * divided by these to get the scale factors, so a zero here gives an infinite scale.
     */
    private int drawHeight;
    private int drawWidth;
    private VoiceCommentPopup popup;

    private TopicAnswerMessageBean topicAnswerMessageBean;
    /**
     * Set only by the long-press callback, then passed to the popup and written into the uploaded
     * voice entry, so an upload always uses the point of the latest long press.
     */
    private int clickX;
    private int clickY;
    /**
     * Single list shared with layoutTouchVoice through setData; entries come from the intent in
     * mode 2 or from finished uploads in mode 1.
     */
    private final List<WindowDetailBean.VoiceCorrectionBean> getVoiceMapList = new ArrayList<>();
    /**
     * Created eagerly so toCorrect can fill it even though only mode 1 copies question fields into
     * it.
     */
    private TopicCorrectingMessageBean topicCorrectingMessageBean = new TopicCorrectingMessageBean();
    /**
     * Guard for toCorrect; set before sending and cleared only in the send error callback.
     */
    private boolean isCorrect = false;


    /**
     * The int becomes showType, and initData casts "data" according to it, so this overload must
     * be called with 1; passing 2 gives a ClassCastException when the extra is read.
     */
    public static void startActivity(Context mContext, TopicAnswerMessageBean data, int type) {
        mContext.startActivity(new Intent(mContext, CorrectingActivity.class)
                .putExtra("data", data)
                .putExtra("boolean", type));
    }


    /**
     * Must be called with 2 for the same reason, since mode 2 casts "data" to
     * TopicCorrectingMessageBean.
     */
    public static void startActivity(Context mContext, TopicCorrectingMessageBean data, int type) {
        mContext.startActivity(new Intent(mContext, CorrectingActivity.class)
                .putExtra("data", data)
                .putExtra("boolean", type));
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used; every request in this screen is made directly.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showType = getIntent().getIntExtra("boolean", 0);
        // Touch starts disabled and only the teacher path in mode 1 enables it, so students and
        // mode 2 cannot long-press to add voices.
        mBinding.layoutTouchVoice.setIsClick(false);
        if (showType == 1) {
            topicAnswerMessageBean = (TopicAnswerMessageBean) getIntent().getSerializableExtra("data");
            type = topicAnswerMessageBean.getType();
            topic = topicAnswerMessageBean.getTopic();
            topicImg = topicAnswerMessageBean.getTopicImage();
            topicImgBase64 = topicAnswerMessageBean.getTopicImageThumbnail();
            answerImage = topicAnswerMessageBean.getAnswerImage();
            // The answer size strings must be numeric here, since Integer.parseInt throws on null
            // or non-digit text, whereas mode 2 reads them through NumberUtil.
            drawHeight = Integer.parseInt(topicAnswerMessageBean.getAnswerImageHeight());
            drawWidth = Integer.parseInt(topicAnswerMessageBean.getAnswerImageWidth());
            topicSubject = topicAnswerMessageBean.getTopicSubject();
            topicType = topicAnswerMessageBean.getTopicType();
            if (UserManager.isStudent()) {
                mBinding.llCorrecting.setVisibility(View.GONE);
            }
            if (UserManager.isTeacher()) {
                mBinding.llCorrecting.setVisibility(View.VISIBLE);
                mBinding.layoutTouchVoice.setIsClick(true);
            }

            // Copies the question and answer into the outgoing bean so the correction message
            // carries everything the receiver needs to rebuild this screen in mode 2; result,
            // correcter and voices are added later in toCorrect.
            topicCorrectingMessageBean.setType(topicAnswerMessageBean.getType());
            topicCorrectingMessageBean.setTopic(topicAnswerMessageBean.getTopic());
            topicCorrectingMessageBean.setId(topicAnswerMessageBean.getId());
            topicCorrectingMessageBean.setTopicImage(topicAnswerMessageBean.getTopicImage());
            topicCorrectingMessageBean.setTopicImageThumbnail(topicAnswerMessageBean.getTopicImageThumbnail());
            topicCorrectingMessageBean.setTopicImageWidth(topicAnswerMessageBean.getTopicImageWidth());
            topicCorrectingMessageBean.setTopicImageHeight(topicAnswerMessageBean.getTopicImageHeight());

            topicCorrectingMessageBean.setTopicSubject(topicAnswerMessageBean.getTopicSubject());
            topicCorrectingMessageBean.setTopicType(topicAnswerMessageBean.getTopicType());
            topicCorrectingMessageBean.setName(topicAnswerMessageBean.getName());

            topicCorrectingMessageBean.setAnswerImage(topicAnswerMessageBean.getAnswerImage());
            topicCorrectingMessageBean.setAnswerImageWidth(topicAnswerMessageBean.getAnswerImageWidth());
            topicCorrectingMessageBean.setAnswerImageHeight(topicAnswerMessageBean.getAnswerImageHeight());

        } else if (showType == 2) {
            TopicCorrectingMessageBean data = (TopicCorrectingMessageBean) getIntent().getSerializableExtra("data");

            type = data.getType();
            topicId = data.getId();
            topic = data.getTopic();
            topicImg = data.getTopicImage();
            topicImgBase64 = data.getTopicImageThumbnail();
            answerImage = data.getAnswerImage();
            drawHeight = NumberUtil.parseInt(data.getAnswerImageHeight());
            drawWidth = NumberUtil.parseInt(data.getAnswerImageWidth());
            topicSubject = data.getTopicSubject();
            topicType = data.getTopicType();
            // Converts each stored voice to the layout's bean type; the correcter's name and photo
            // live once on the message and are attached to every entry here, which is why
            // toCorrect does not copy them per voice.
            for (TopicCorrectingMessageBean.VoiceCorrectionBean bean : data.getVoiceList()) {
                WindowDetailBean.VoiceCorrectionBean vcb = new WindowDetailBean.VoiceCorrectionBean();
                vcb.setCoordinateX(bean.getCoordinateX());
                vcb.setCoordinateY(bean.getCoordinateY());
                vcb.setVoice(bean.getVoice());
                vcb.setVoiceId(bean.getVoiceId());
                vcb.setVoiceTime(bean.getVoiceTime());
                vcb.setUserName(data.getCorrectName());
                vcb.setUserIcon(data.getCorrectPhoto());
                getVoiceMapList.add(vcb);
            }
            // The result area is always shown in mode 2; the analysis button appears only for
            // students and only for stem questions, since it needs topicId, which is set only in
            // this branch.
            mBinding.llCorrecting.setVisibility(View.VISIBLE);
            if (UserManager.isStudent()) {
                if (type == 3) {
                    mBinding.see.setVisibility(View.GONE);
                } else {
                    mBinding.see.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.see.setVisibility(View.GONE);
            }

            // Highlights the stored result using the same 1, 2 or 3 codes that toCorrect sends.
            showCorrectingModel(data.getCorrectResult());
        }

        if (type == 3) {
            mBinding.picContainer.setVisibility(View.VISIBLE);
            mBinding.stemContainer.setVisibility(View.GONE);
            // An empty image URL skips loading entirely, leaving the picture view without a
            // drawable, which the click handler checks for.
            if (!TextUtils.isEmpty(topicImg)) {
                Glide.with(this)
                        .asBitmap()
                        .load(topicImg)
                        .placeholder(R.mipmap.place_holder)
                        .error(R.mipmap.place_holder)
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                                // Height over width sizes the view, e.g. a 600 by 800 bitmap gives
                                // 800 / 600 = 1.33, so the view is a third taller than it is wide.
                                mBinding.pic.setRatio(resource.getHeight() * 1f / resource.getWidth());
                                mBinding.pic.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // Falls back to the base64 thumbnail when the full image fails; a
                                // null decode leaves only the error placeholder.
                                Bitmap bitmap = ImageLoader.base64ToBitmap(topicImgBase64);
                                if (bitmap != null) {
                                    mBinding.pic.setRatio(bitmap.getHeight() * 1f / bitmap.getWidth());
                                    mBinding.pic.setImageBitmap(bitmap);
                                }
                            }
                        });
            }
        } else {
            // The format string takes subject then type, in that order.
            mBinding.subjectAndType.setText(String.format(getString(R.string.assist_error_book_see_question_stem_subject), topicSubject, topicType));
            mBinding.picContainer.setVisibility(View.GONE);
            mBinding.stemContainer.setVisibility(View.VISIBLE);
            mBinding.stemContent.loadData(topic);
        }

        // Unlike the question picture, the answer image has no fallback; on failure only the
        // placeholder drawable is shown.
        Glide.with(mContext)
                .asBitmap()
                .load(answerImage)
                .placeholder(R.mipmap.place_holder)
                .error(R.mipmap.place_holder)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        //高度是除以宽度得比例
                        mBinding.ivPic.setRatio(resource.getHeight() * 1f / resource.getWidth());
                        mBinding.ivPic.setImageBitmap(resource);
                    }
                });

        // The listener is never removed, so it runs on every layout pass and re-pushes the list
        // with fresh scales, e.g. a 540 px wide view over a 1080 px wide drawing gives scaleWidth
        // 0.5.
        mBinding.ivPic.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        float scaleWidth = (mBinding.ivPic.getWidth() * 1.0f) / drawWidth;
                        float scaleHeight = (mBinding.ivPic.getHeight() * 1.0f) / drawHeight;
                        mBinding.layoutTouchVoice.setData(getVoiceMapList, scaleWidth, scaleHeight);
                    }
                });


    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleCorrecting.setOnClickListener(this::finish);

        // Correct skips the wrong-question filing; partial and wrong results go through
        // addWrongTopic, which files the question first and then corrects.
        mBinding.llCorrectBtn.setOnClickListener(v -> toCorrect(1));

        mBinding.llPartiallyCorrectBtn.setOnClickListener(v -> addWrongTopic(2));

        mBinding.llErrorBtn.setOnClickListener(v -> addWrongTopic(3));

        // The viewer receives the drawable through a static list set before starting it, so the
        // list must be assigned before startActivity.
        mBinding.pic.setOnClickListener(v -> {

            if (mBinding.pic.getDrawable() == null) {
                return;
            }
            ArrayList<LookPictureBean> mList = new ArrayList<>();
            LookPictureBean bean = new LookPictureBean();
            bean.setDrawable(mBinding.pic.getDrawable());
            mList.add(bean);
            LookPictureMessageActivity.mList = mList;
            LookPictureMessageActivity.startActivity(CorrectingActivity.this, 0);

        });
        // Only visible in mode 2, where topicId has been set from the message.
        mBinding.see.setOnClickListener(v -> AssistSearchAnalysisActivity.startActivity(CorrectingActivity.this, topicId, 2));


        mBinding.layoutTouchVoice.setLongListener(new LayoutTouchVoiceComment.LongClickListener() {

            // A long press records the point first, because showVoicePopup passes clickX and
            // clickY to the popup and the later upload stores them.
            @Override
            public void onLongClick(int x, int y, WindowDetailBean.VoiceCorrectionBean bean) {
                //显示弹框语音条
                clickX = x;
                clickY = y;
                showVoicePopup(2, bean);

            }

            @Override
            public void onShotClick(WindowDetailBean.VoiceCorrectionBean voice) {
                try {
                    if (UserManager.isTeacher() && showType == 1) {
                        showVoicePopup(1, voice);
                    } else {
                        VoicePlayerManager manager = VoicePlayerManager.getInstance();
                        manager.setData(voice.getVoice());
                        // Maps a stored coordinate into view pixels, e.g. a 540 px wide layout,
                        // drawWidth 1080 and coordinate 900 give x = 0.5 * 900 = 450.
                        float x = mBinding.layoutTouchVoice.getWidth() * 1f / drawWidth * NumberUtil.parseFloat(voice.getCoordinateX());
                        float y = mBinding.layoutTouchVoice.getHeight() * 1f / drawHeight * NumberUtil.parseFloat(voice.getCoordinateY());

                        int position;
                        // Points in the right half place the bubble to the left of the tap using
                        // the larger sw_135dp offset, e.g. 450 ≥ 270 gives position 0; points in
                        // the left half shift only by sw_18dp.
                        if (x >= mBinding.layoutTouchVoice.getWidth() / 2f) {
                            position = 0;
                        } else {
                            position = 1;
                        }

                        new XPopup.Builder(mContext)
                                .atView(mBinding.popFakePos)
                                .offsetX((int) (x - (position == 0 ? getResources().getDimension(R.dimen.sw_135dp) : getResources().getDimension(R.dimen.sw_18dp))))
                                .offsetY((int) (y - getResources().getDimension(R.dimen.sw_20dp)))
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onDismiss(BasePopupView popupView) {
                                        // Closing the bubble stops playback, clears the player's
                                        // source and removes the selection highlight so the next
                                        // tap starts fresh.
                                        manager.stop();
                                        manager.setData("");
                                        mBinding.layoutTouchVoice.cleanSelect();
                                    }
                                })
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .hasShadowBg(false)
                                .isViewMode(true)
                                .asCustom(new BubbleAttachPopup(mContext, manager, voice, position))
                                .show();
                    }

                } catch (Exception ignored) {

                }


            }

        });


    }

    /**
     * 语音点评弹框
     */
    private void showVoicePopup(int type, WindowDetailBean.VoiceCorrectionBean bean) {
        // Destroys any previous popup so only one recorder popup exists at a time.
        if (popup != null) {
            popup.destroy();
        }
        // Dims the window behind the popup; the dismiss listener restores full alpha.
        WindowUtil.setBgAlpha(mActivity, 0.5f);
        popup = new VoiceCommentPopup(mActivity, type, bean);
        popup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.END | Gravity.BOTTOM, 0, 0);
        popup.setCoordinate(clickX, clickY);
        popup.setOnDismissListener(() -> {
            WindowUtil.setBgAlpha(mActivity, 1.0f);
            mBinding.layoutTouchVoice.cleanSelect();
            popup.destroy();
        });
        popup.setClickListener(new VoiceCommentPopup.ClickListener() {
            @Override
            public void onClickStart() {
                // Recording starts only after permission: code 0 is requested here, and the
                // listener set below calls hasPermission on the current popup when it is granted.
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }

            @Override
            public void onClickPlay() {

            }

            @Override
            public void onClickStop() {

            }

            @Override
            public void onClickFinish(File file, String recordLong) {
                // The file list is built but only the single file is uploaded.
                ArrayList<File> files = new ArrayList<>();
                files.add(file);
                getVideoUrl(file, recordLong);
            }

            @Override
            public void onCLickDelete(String id) {
                // Deletion is by voice id, the timestamp string assigned at upload.
                mBinding.layoutTouchVoice.delete(id);
            }
        });


        // The listener reads the popup field at callback time, so it acts on whichever popup is
        // current when permission is granted.
        setPermissionList(new BasePermissionActivity.PermissionListener() {

            @Override
            public void onAllow(int permissionCode) {
                HLog.e("授权了所有权限");
                if (popup != null) {
                    popup.hasPermission();
                }
            }

            @Override
            public void onRefuse(int permissionCode) {
                HLog.e("拒绝了权限");
                ToastUtil.showToast("您拒绝了权限。");
            }

            @Override
            public void onRefuseAndDoNotAsk(int permissionCode) {
                HLog.e("拒绝了权限不再访问");
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("权限设置");
                builder.setMessage("需要录音权限才可正常使用");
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
     * 上传录音 获取语音URL 并显示
     */
    private void getVideoUrl(File file, String recordLong) {
        // The loading indicator is hidden in both callbacks, so every upload outcome releases it.
        showLoading();
        FileManager.uploadFile(file, file.getName(), "wav", new IResponseView<WriteReplyBean>() {
            @Override
            public void onSuccess(WriteReplyBean data) {
                super.onSuccess(data);
                hideLoading();
                if (data != null && data.getData() != null) {
                    // The current time in milliseconds becomes the voice id, which the delete
                    // callback later uses to find the entry.
                    long time = System.currentTimeMillis();
                    WindowDetailBean.VoiceCorrectionBean voiceBean = new WindowDetailBean.VoiceCorrectionBean();
                    // Stores the raw long-press point as strings, which the playback path later
                    // scales by view size over draw size.
                    voiceBean.setCoordinateX("" + clickX);
                    voiceBean.setCoordinateY("" + clickY);
                    voiceBean.setVoice(data.getData().getVoiceUrl());
                    voiceBean.setVoiceTime(recordLong);
                    voiceBean.setVoiceId("" + time);
                    getVoiceMapList.add(voiceBean);
                    // Re-pushes the whole list with the same scale formula as the layout listener
                    // so the new pin appears at once.
                    mBinding.layoutTouchVoice.setData(getVoiceMapList,
                            (mBinding.ivPic.getWidth() * 1.0f) / drawWidth,
                            (mBinding.ivPic.getHeight() * 1.0f) / drawHeight);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                hideLoading();
            }
        });


    }

    /**
     * Without an answer bean or id, filing is skipped and toCorrect runs, which does nothing
     * outside mode 1 as a teacher.
     */
    private void addWrongTopic(int type) {
        if (topicAnswerMessageBean == null || TextUtils.isEmpty(topicAnswerMessageBean.getId())) {
            toCorrect(type);
            return;
        }
        if (showType == 1) {
            showLoading();
            // Looks up the answer's sender to get the phone number the wrong-question endpoint
            // needs.
            new RequestParams()
                    .setUrl(GlobalUrl.API_GET_USER_INFO_BY_ID)
                    .setMethod(RequestMethod.POST_JSON)
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .addParams("userId", topicAnswerMessageBean.getSendUserId())
                    .setOnResponseClass(UserInfoBean.class)
                    .setOnResponse(new IResponseView<UserInfoBean>() {

                        @Override
                        public void onSuccess(UserInfoBean data) {
                            super.onSuccess(data);
                            hideLoading();
                            String url = GlobalUrl.BASE_URL_SCHOOL + GlobalUrl.API_SCHOOL_TEACHER_ADD_WRONG_TOPIC;

                            Map<String, String> paramsNeedEncrypt = new HashMap<>();
                            paramsNeedEncrypt.put("phoneNum", data.getData().getPhone());
                            paramsNeedEncrypt.put("questId", topicAnswerMessageBean.getId());

                            // The phone and question id go as a JSON body posted without a
                            // callback handler, and toCorrect runs right after without waiting for
                            // that post.
                            String params = GsonUtil.toJson(paramsNeedEncrypt);
                            NetUtils.getInstance().post(url, params, null, CorrectingActivity.this);

                            toCorrect(type);
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                            hideLoading();
                            // Correction still proceeds when the user lookup fails; only the
                            // wrong-question filing is skipped.
                            toCorrect(type);
                        }
                    })
                    .request();
        } else {
            // Reached when an answer bean with an id is present but the screen is not in mode 1.
            ToastUtil.showToast("数据异常");
        }


    }

    private boolean isTeacherNotCorrected() {
        // True only for a teacher viewing an answer message, the only case in which a correction
        // is sent.
        return showType == 1 && UserManager.isTeacher();
    }

    //批改
    private void toCorrect(int type) {
        // Students and mode 2 make this a no-op, so the result buttons change nothing there.
        if (isTeacherNotCorrected()) {
            // The flag makes correcting happen once per screen, so repeat taps cannot send a
            // second message; a failed send clears it so the correction can be sent again.
            if (isCorrect) {
                return;
            }
            isCorrect = true;
            topicCorrectingMessageBean.setCorrectResult(type);
            topicCorrectingMessageBean.setCorrectName(UserManager.getUserName());
            topicCorrectingMessageBean.setCorrectPhoto(UserManager.getUserIcon());
            // A fresh bean may have no voice list, so one is created before the voices are
            // appended to it.
            List<TopicCorrectingMessageBean.VoiceCorrectionBean> voiceList = topicCorrectingMessageBean.getVoiceList();
            if (voiceList == null) {
                topicCorrectingMessageBean.setVoiceList(new ArrayList<>());
                voiceList = topicCorrectingMessageBean.getVoiceList();
            }
            // Name and icon are not copied per voice; the receiver re-attaches them from
            // correctName and correctPhoto, as the mode 2 branch of initData does.
            for (WindowDetailBean.VoiceCorrectionBean bean : getVoiceMapList) {
                TopicCorrectingMessageBean.VoiceCorrectionBean vcb = new TopicCorrectingMessageBean.VoiceCorrectionBean();
                vcb.setCoordinateX(bean.getCoordinateX());
                vcb.setCoordinateY(bean.getCoordinateY());
                vcb.setVoiceTime(bean.getVoiceTime());
                vcb.setVoice(bean.getVoice());
                vcb.setVoiceId(bean.getVoiceId());
                voiceList.add(vcb);
            }

            // Shows the chosen result before the send completes, so the highlight stays even if
            // the send later fails.
            showCorrectingModel(type);

            sendCorrectMsg();
        }
    }

    //发送批改信息
    private void sendCorrectMsg() {

        // Sends only when a current chat target exists; otherwise nothing is sent and isCorrect
        // stays true, so later taps are ignored.
        ChatUserInfoBean currentChatInfo = UserManager.getCurrentChatInfo();
        if (currentChatInfo != null) {
            String targetId = currentChatInfo.getTargetId();
            Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
            String json = GsonUtil.toJson(topicCorrectingMessageBean);
            // The whole bean is serialized to JSON and wrapped in the custom message type for a
            // private conversation.
            Message message = Message.obtain(targetId, conversationType, TopicCorrectingMessage.obtain(json));
            IMCenter.getInstance().sendMessage(message, "题目", "老师批改", new SimpleISendMessageCallback() {
                @Override
                public void onSuccess(Message message) {
                    ToastUtil.showToast("批改成功");
                    backMsg();
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    // Removes the failed message locally and empties the voice list, so a retry
                    // appends each voice once instead of twice.
                    IMCenter.getInstance().deleteMessages(conversationType, targetId, new int[]{message.getMessageId()}, null);
                    topicCorrectingMessageBean.getVoiceList().clear();
                    isCorrect = false;
                    ToastUtil.showToast("批改失败");
                }
            });
        }

    }

    //返回聊天界面
    private void backMsg() {
        // Starts MainActivity as a new task and then opens the conversation on top of it, passing
        // the current user's name and icon with the target id.
        ChatUserInfoBean currentChatInfo = UserManager.getCurrentChatInfo();
        if (currentChatInfo != null) {
            String targetId = currentChatInfo.getTargetId();
            Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;

            String icon = UserManager.getUserIcon();
            String name = UserManager.getUserName();

            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("id", targetId);
            bundle.putString("icon", icon);
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivities(new Intent[]{mainIntent});
            RouteUtils.routeToConversationActivity(mContext, conversationType, targetId, bundle);
        }
    }

    //批改结果
    private void showCorrectingModel(int type) {
        // All three result rows are hidden first, so one row at most is visible; codes other than
        // 1, 2 or 3 leave them all hidden.
        mBinding.llCorrect.setVisibility(View.GONE);
        mBinding.llPartiallyCorrect.setVisibility(View.GONE);
        mBinding.llError.setVisibility(View.GONE);
        if (type == 1) {// 1.正确 2.部分对 3.全错
            mBinding.llCorrect.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            mBinding.llPartiallyCorrect.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            mBinding.llError.setVisibility(View.VISIBLE);
        }
    }

}
