/*
 * Shows the worked analysis of a searched question (stem, step-by-step hints, answer, rethink,
 * practice and videos) and lets the user add it to a wrong-question book, share the question or
 * photo into the current chat, or, for a student, draw an answer with a smart pen and send it
 * back. initData reads the intent extras, chooses which sections show (first by showType, then by
 * UserManager.getPhotoSearchSource()), and may fetch the question by id through search and
 * getTopic. Pen dots flow from receiveDot through processDots and checkXY, which grow a bounding
 * box; the tick button crops the pen view's screenshot to that box, saves it, uploads it and sends
 * it with sendTopic(String). Each successful send ends in backMsg, which opens MainActivity and
 * then the chat with the current target.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.AssistSearchResultBean;
import com.qualezo.note.bean.BaseStringBean;
import com.qualezo.note.bean.ChatUserInfoBean;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.EventPentBean;
import com.qualezo.note.bean.LookPictureBean;
import com.qualezo.note.bean.TopicAnswerMessageBean;
import com.qualezo.note.bean.TopicMessageBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.message.SimpleISendMessageCallback;
import com.qualezo.note.message.TopicAnswerMessage;
import com.qualezo.note.message.TopicMessage;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.play.VoicePlayerManager;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.room.AppDatabase;
import com.qualezo.note.room.BookLibrary;
import com.qualezo.note.util.DotUtils;
import com.qualezo.note.util.Events;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.ToastUtil;
import com.qualezo.note.widget.MyWebView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.myscript.iink.PointerEvent;
import com.tqltech.tqlpencomm.bean.Dot;

import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.renrero.note.R;
import top.renrero.note.databinding.ActivityAssistSearchAnalysisBinding;

/**
 * The activity has no presenter; network requests go straight through RequestParams, and the view
 * binding is reached through mBinding.
 */
public class AssistSearchAnalysisActivity extends BaseActivity<IBasePresenter, ActivityAssistSearchAnalysisBinding> {

    /**
     * Sends no "boolean" or "type" extra, so initData sees showType 0 and cutType 0 and reads the
     * "data" extra as a DataBean.
     */
    public static void startActivity(Context mContext, String file, AssistSearchResultBean.DataBean data) {
        mContext.startActivity(new Intent(mContext, AssistSearchAnalysisActivity.class)
                .putExtra("file", file)
                .putExtra("data", data)
        );
    }

    /**
     * The int show mode travels under the key "boolean"; initData reads it back with a default of
     * 0.
     */
    public static void startActivity(Context mContext, String file, AssistSearchResultBean.DataBean data, int showType) {
        mContext.startActivity(new Intent(mContext, AssistSearchAnalysisActivity.class)
                .putExtra("file", file)
                .putExtra("data", data)
                .putExtra("boolean", showType)
        );
    }

    /**
     * Sends only an id, so data stays null until getTopic succeeds. With showType 2 the id is
     * fetched at once; with cutType 0 and photo search source 3, no fetch is made.
     */
    public static void startActivity(Context mContext, String questId, int showType) {
        mContext.startActivity(new Intent(mContext, AssistSearchAnalysisActivity.class)
                .putExtra("id", questId)
                .putExtra("boolean", showType)
        );
    }

    @Override
    protected IBasePresenter createPresenter() {
        // Returning null is accepted here because nothing in this screen calls a presenter.
        return null;
    }

    /**
     * The question being shown. It comes from the intent when cutType is 0, or is replaced by
     * getTopic; click handlers check it for null before use.
     */
    private AssistSearchResultBean.DataBean data;
    /**
     * Index of the last hint revealed; toSetData resets it to 0 and each nextStep tap moves it
     * forward by one.
     */
    private int currentHintPos = 0;
    /**
     * Thumbnail of the photo from getThumb; sendTopic(int, String) sends it base64-encoded as the
     * message preview.
     */
    private Bitmap smallBitmap;
    private String path;
    /**
     * Set by getBitmapSize: first from the thumbnail, then overwritten by the cropped answer
     * screenshot once a drawing is submitted. Both are sent as strings in chat messages.
     */
    private int drawWidth;
    private int drawHeight;
    /**
     * True between onPause and onResume, and only when pen writing is allowed; receiveDot drops
     * dots while it is set.
     */
    private boolean onPause = false;
    /**
     * The bounds start inverted (min 10000, max 0) so the first dot sets all four; initCoordinate
     * restores the same start values.
     */
    private float minX = 10000;
    private float minY = 10000;
    private float maxX;
    private float maxY;
    /**
     * True once the first dot of a drawing has arrived. While false, the next dot clears the pen
     * view, resets the bounds and shows the pen tools.
     */
    private boolean showCircle = false;
    /**
     * Makes resizeScale run only for the first dot this activity receives; it is never set back to
     * true.
     */
    private boolean isFirstIn = true;
    private final ArrayList<PointerEvent> pointerEvents = new ArrayList<>();
    //x轴方向缩放比例
    private float scaleX = 1.0f;
    //y轴方向缩放比例
    private float scaleY = 1.0f;
    /**
     * 1 is the wrong-question book view and 2 the view-question mode (per the Chinese comments
     * below); any other value falls through to the photo search source checks.
     */
    private int showType;
    /**
     * Read from the "type" extra. When it is 0 the "data" extra is a DataBean; otherwise it is a
     * TopicMessageBean taken from a chat message.
     */
    private int cutType;
    private TopicMessageBean topicMessageBean;
    private String questId;

    /**
     * Posts JSON where "keyword" is the literal field name "questId" and "value" is the id, and
     * parses the reply as AssistSearchResultBean.
     */
    private void search(String questId, IResponseView<AssistSearchResultBean> onResponse) {
        new RequestParams()
                .setUrl(GlobalUrl.API_ASSIST_ERROR_BOOK_SEARCH_QUESTION2)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("keyword","questId")
                .addParams("value", questId)
                .setOnResponseClass(AssistSearchResultBean.class)
                .setOnResponse(onResponse)
                .request();
    }

    /**
     * Fetches the question by id. On success it replaces data and questId and renders through
     * toSetData2; either outcome hides the loading view.
     */
    private void getTopic(String topicId) {
        search(topicId, new IResponseView<AssistSearchResultBean>() {
            @Override
            public void onSuccess(AssistSearchResultBean success) {
                super.onSuccess(success);
                hideLoading();
                data = success.getData();
                // data is assigned before this check, so an empty result still replaces the field
                // even though nothing is rendered.
                if (data.isEmpty()) return;
                questId = data.getQuestId();
                toSetData2(data);
            }

            @Override
            public void onFailure(String error, String message) {
                super.onFailure(error, message);
                hideLoading();
            }
        });
    }

    /**
     * Fills the stem and hides each optional section whose content is empty. It relies on the
     * hint, practice and video lists being non-null.
     */
    private void toSetData(AssistSearchResultBean.DataBean data) {
        if (data == null) return;
        mBinding.subjectAndType.setText(String.format(getString(R.string.assist_error_book_see_question_stem_subject), data.getSubject(), data.getType()));
        mBinding.stemContent.loadData(data.getQuestTitle());
        mBinding.hintContainer.setVisibility(data.getQuestHint().isEmpty() ? View.GONE : View.VISIBLE);
        if (!data.getQuestHint().isEmpty()) {
            // Shows only the first hint and resets the counter. The next-step button then shows
            // only when more hints exist; with one hint, index 0 equals size - 1 and it hides.
            mBinding.hintContent.loadData(data.getQuestHint().get(currentHintPos = 0));
            mBinding.nextStep.setVisibility(currentHintPos == data.getQuestHint().size() - 1 ? View.GONE : View.VISIBLE);
        }
        mBinding.answerContainer.setVisibility(TextUtils.isEmpty(data.getQuestAnswer()) ? View.GONE : View.VISIBLE);
        mBinding.rethinkContainer.setVisibility(TextUtils.isEmpty(data.getQuestRethink()) ? View.GONE : View.VISIBLE);
        mBinding.practiceContainer.setVisibility(data.getPracticeList().isEmpty() ? View.GONE : View.VISIBLE);
        mBinding.videoContainer.setVisibility(data.getVideoList().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Renders the question, then for any mode but 2 hides everything below the stem when cutType
     * is 0 or 1. Example: source 3 with cutType 1 shows the stem only, while cutType 2 keeps every
     * section.
     */
    private void toSetData2(AssistSearchResultBean.DataBean data){
        toSetData(data);
        //要看题
        if (showType == 2){
           return;
        }
        //自己拍照
        if (cutType == 1 || cutType == 0){
            mBinding.hintContainer.setVisibility(View.GONE);
            mBinding.answerContainer.setVisibility(View.GONE);
            mBinding.rethinkContainer.setVisibility(View.GONE);
            mBinding.practiceContainer.setVisibility(View.GONE);
            mBinding.videoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The show mode comes first because every later branch depends on it.
        showType = getIntent().getIntExtra("boolean",0);
        cutType = getIntent().getIntExtra("type",0);
        questId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)){
            mBinding.layoutTitleSearchAnalysis.setTitle(title);
        }
        // A nonzero cutType means the "data" extra is a chat topic bean, so data is left null and
        // questId keeps the "id" extra.
        if(cutType != 0 ){
            topicMessageBean = (TopicMessageBean) getIntent().getSerializableExtra("data");
        }else {
            data = (AssistSearchResultBean.DataBean) getIntent().getSerializableExtra("data");
            if (data != null){
                // The question's own id takes the place of any "id" extra, so later fetches and
                // shares use the bean's id.
                questId = data.getQuestId();
            }
        }
        //涂画只在学生拍照、且是完全拍照搜索时才出现，笔出现，直接取最类似题的条件即可
        if(isAllowStudentWrite()){
            EventBus.getDefault().register(this);
            // Global flag that stays true while this screen accepts pen input; onPause and
            // onDestroy clear it and onResume sets it again.
            MyApplication.runAssistSeearchFlag = true;
            mBinding.ivWritePenConnect.setVisibility(View.VISIBLE);
            boolean connected = MyApplication.getInstance().isDeviceConnected();
            // The selected state mirrors the pen connection. The click handler ignores taps while
            // it is selected, so only a disconnected pen opens PenActivity.
            mBinding.ivWritePenConnect.setSelected(connected);
            mBinding.ivWritePenConnect.setImageResource(connected ?
                    R.drawable.icon_draw_reply_pen : R.drawable.icon_draw_reply_pen_connect);
        }
        path = getIntent().getStringExtra("file");
        if (TextUtils.isEmpty(path)) {
            mBinding.picContainer.setVisibility(View.GONE);
        } else {
            mBinding.picContainer.setVisibility(View.VISIBLE);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the image size without allocating pixels. The ratio is
            // height over width, e.g. 3000x4000 gives 4000/3000 = 1.333.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path,options);
            mBinding.pic.setRatio(options.outHeight * 1f / options.outWidth);
            ImageLoader.loadImageWithOutCache(this, path, mBinding.pic);
            // If getThumb returns null, getBitmapSize catches the failure and records a size of 0
            // x 0.
            smallBitmap = getThumb(path);
            getBitmapSize(smallBitmap);
        }
        mBinding.clAnimation.setVisibility(View.GONE);
        // showType is tested before the photo search source, so modes 1 and 2 win whatever the
        // source is.
        if(showType == 1) {//我的错题本
            mBinding.stemAdd.setVisibility(View.VISIBLE);
            mBinding.vLine.setVisibility(View.GONE);
            mBinding.end.setVisibility(View.VISIBLE);
            mBinding.llSend.setVisibility(View.GONE);
            mBinding.tvSend3.setVisibility(View.GONE);
            toSetData(data);
        }else  if(showType == 2){//要看题
            mBinding.stemAdd.setVisibility(View.VISIBLE);
            mBinding.vLine.setVisibility(View.GONE);
            mBinding.end.setVisibility(View.VISIBLE);
            mBinding.llSend.setVisibility(View.GONE);
            mBinding.tvSend3.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(questId)){
                getTopic(questId);
            }
        } else if (UserManager.getPhotoSearchSource() == 1) {
            mBinding.stemAdd.setVisibility(View.VISIBLE);
            mBinding.vLine.setVisibility(View.GONE);
            mBinding.end.setVisibility(View.VISIBLE);
            mBinding.llSend.setVisibility(View.GONE);
            mBinding.tvSend3.setVisibility(View.GONE);
            toSetData(data);
        } else if (UserManager.getPhotoSearchSource() == 2) {
            mBinding.stemAdd.setVisibility(View.GONE);
            mBinding.vLine.setVisibility(View.VISIBLE);
            mBinding.end.setVisibility(View.GONE);
            mBinding.llSend.setVisibility(View.VISIBLE);
            mBinding.tvSend3.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
            toSetData(data);
        }else if (UserManager.getPhotoSearchSource() == 3){
            mBinding.picContainer.setVisibility(View.GONE);
            mBinding.stemAdd.setVisibility(View.GONE);
            mBinding.vLine.setVisibility(View.VISIBLE);
            mBinding.end.setVisibility(View.GONE);
            mBinding.llSend.setVisibility(View.GONE);
            mBinding.tvSend3.setVisibility(View.GONE);
            mBinding.stemHint.setVisibility(View.GONE);
            if (cutType == 1 || cutType == 2){
                if (!TextUtils.isEmpty(questId)){
                    getTopic(questId);
                }
            }else if (cutType == 3){
                if (topicMessageBean != null){
                    String imageUrl = topicMessageBean.getTopicImage();
                    if (!TextUtils.isEmpty(imageUrl)){
                        // Loads the topic image from its URL. If the load fails, the base64
                        // thumbnail from the same message is decoded and shown instead, with the
                        // ratio taken from that bitmap.
                        Glide.with(AssistSearchAnalysisActivity.this).asBitmap().load(imageUrl).placeholder(R.mipmap.place_holder).error(R.mipmap.place_holder).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        mBinding.pic.setRatio(resource.getHeight() * 1f / resource.getWidth());
                                        mBinding.pic.setImageBitmap(resource);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        Bitmap bitmap = ImageLoader.base64ToBitmap(topicMessageBean.getTopicImageThumbnail());
                                        if (bitmap != null){
                                            mBinding.pic.setRatio(bitmap.getHeight() * 1f / bitmap.getWidth());
                                            mBinding.pic.setImageBitmap(bitmap);
                                        }
                                    }
                                });

                    }
                }
                // For cutType 3 only the picture stays visible; every text section is hidden.
                mBinding.picContainer.setVisibility(View.VISIBLE);
                mBinding.stemContainer.setVisibility(View.GONE);
                mBinding.hintContainer.setVisibility(View.GONE);
                mBinding.answerContainer.setVisibility(View.GONE);
                mBinding.rethinkContainer.setVisibility(View.GONE);
                mBinding.practiceContainer.setVisibility(View.GONE);
                mBinding.videoContainer.setVisibility(View.GONE);
            }
            // The animation container is shown only in the source 3 branch; it is hidden for every
            // other mode earlier in this method.
            mBinding.clAnimation.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Shares the current question (types 1 and 2 come from tvSend1 and tvSend2) as a TopicMessage
     * to the current chat target. It does nothing when no target is set, and it needs data to be
     * non-null.
     */
    private void sendTopic(int type) {
        ChatUserInfoBean targetInfo = UserManager.getCurrentChatInfo();
        if (targetInfo != null) {
            String targetId = targetInfo.getTargetId();
            Conversation.ConversationType conversationType;
            // Any conversation type other than the private constant is sent as a group
            // conversation.
            if (BaseConstant.TYPE_PRIVATE.equals(targetInfo.getConversationType())) {
                conversationType = Conversation.ConversationType.PRIVATE;
            } else {
                conversationType = Conversation.ConversationType.GROUP;
            }
            TopicMessageBean bean = new TopicMessageBean();
            bean.setId(questId);
            bean.setType(type);
            bean.setTopic(data.getQuestTitle());
            bean.setTopicSubject(data.getSubject());
            bean.setTopicType(data.getType());
            // The bean is serialized to JSON as the message content; the two strings passed next
            // are the push content and push data.
            Message preObtain = Message.obtain(targetId, conversationType, TopicMessage.obtain(GsonUtil.toJson(bean)));
            IMCenter.getInstance().sendMessage(
                    preObtain,
                    "题目",
                    "老师分享题目",
                    new SimpleISendMessageCallback() {
                        @Override
                        public void onSuccess(Message message) {
                            ToastUtil.showToast("发送成功");
                            backMsg();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode e) {
                            ToastUtil.showToast("发送失败");
                            // A failed send is removed from the local conversation by its message
                            // id, so it does not stay there as a failed entry.
                            IMCenter.getInstance().deleteMessages(conversationType, targetId, new int[]{message.getMessageId()}, null);

                        }
                    });
        }
    }

    /**
     * Shares the uploaded photo as a type 3 topic, with the base64 thumbnail and
     * drawWidth/drawHeight as its size. It reads the current chat target straight away, so a
     * target must be set before tvSend3 is tapped.
     */
    private void sendTopic(int type, String topicImage) {
        ChatUserInfoBean targetInfo = UserManager.getCurrentChatInfo();
        String targetId = targetInfo.getTargetId();
        Conversation.ConversationType conversationType;
        if (BaseConstant.TYPE_PRIVATE.equals(targetInfo.getConversationType())) {
            conversationType = Conversation.ConversationType.PRIVATE;
        } else {
            conversationType = Conversation.ConversationType.GROUP;
        }
        TopicMessageBean bean = new TopicMessageBean();
        bean.setType(type);
        bean.setTopicImageThumbnail(ImageLoader.bitmapToBase64(smallBitmap));
        bean.setTopicImageWidth("" + drawWidth);
        bean.setTopicImageHeight("" + drawHeight);
        bean.setTopicImage(topicImage);
        Message preObtain = Message.obtain(targetId, conversationType, TopicMessage.obtain(GsonUtil.toJson(bean)));
        IMCenter.getInstance().sendMessage(
                preObtain,
                "题目",
                "老师分享题目",
                new SimpleISendMessageCallback() {
                    @Override
                    public void onSuccess(Message message) {
                        ToastUtil.showToast("发送成功");
                        backMsg();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode e) {
                        ToastUtil.showToast("发送失败");
                        IMCenter.getInstance().deleteMessages(conversationType, targetId, new int[]{message.getMessageId()}, null);

                    }
                });
    }

    @Override
    public void setListener() {
        super.setListener();
        // Tapping the title bar closes the screen.
        mBinding.layoutTitleSearchAnalysis.setOnClickListener(this::finish);
        // The picture viewer takes its list through the static LookPictureMessageActivity.mList,
        // so the list must be set before the activity starts at index 0.
        mBinding.pic.setOnClickListener(v -> {
            if (mBinding.pic.getDrawable() == null) return;
            ArrayList<LookPictureBean> list = new ArrayList<>();
            LookPictureBean lookPictureBean = new LookPictureBean();
            lookPictureBean.setDrawable(mBinding.pic.getDrawable());
            list.add(lookPictureBean);
            LookPictureMessageActivity.mList = list;
            LookPictureMessageActivity.startActivity(this, 0);
        });
        // Saves the shown question's id, title and subject to the wrong-question book and shows a
        // toast with the result.
        mBinding.stemAdd.setOnClickListener(v -> {
            if (data == null) return;
            showLoading();
            saveWrongTopic(data.getQuestId(),data.getQuestTitle(), data.getSubject(), new IResponseView<BaseStringBean>() {
                @Override
                public void onSuccess(BaseStringBean success) {
                    super.onSuccess(success);
                    hideLoading();
                    ToastUtil.showToast(R.string.assist_error_book_see_question_stem_add_success);
                }

                @Override
                public void onFailure(String error, String message) {
                    super.onFailure(error, message);
                    hideLoading();
                    ToastUtil.showToast(message);
                }
            });
        });
        mBinding.tvSend1.setOnClickListener(v -> sendTopic(1));
        mBinding.tvSend2.setOnClickListener(v -> sendTopic(2));
        // Uploads the original photo file and sends the returned URL with sendTopic(3, url); a
        // failed upload only hides the loading view.
        mBinding.tvSend3.setOnClickListener(v -> {
            showLoading();
            FileManager.uploadFile(new File(path), new FileManager.UploadFileListener() {
                @Override
                public void uploadSuccess(String filePath) {
                    hideLoading();
                    sendTopic(3, filePath);
                }

                @Override
                public void uploadFailure(String msg) {
                    hideLoading();
                }
            });
        });
        // Source 1 clears back to MainActivity. Any other source calls backMsg, which navigates
        // only when a chat target exists.
        mBinding.end.setOnClickListener(v -> {
            if (UserManager.getPhotoSearchSource() == 1) {
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else {
                backMsg();
            }
        });
        // Each tap appends a new MyWebView holding the next hint. Example with 3 hints: the
        // position starts at 0, the first tap gives 1, the second gives 2 == size - 1, and the
        // button hides 300 ms later. If the index runs past the list or data is null, the
        // exception also hides the button.
        mBinding.nextStep.setOnClickListener(v -> {
            try {
                currentHintPos++;
                MyWebView webView = new MyWebView(this);
                webView.loadData(data.getQuestHint().get(currentHintPos));
                mBinding.hintGroup.addView(webView);
                if (currentHintPos == data.getQuestHint().size() - 1) {
                    new Handler().postDelayed(() -> mBinding.nextStep.setVisibility(View.GONE), 300);
                }
            } catch (Exception e) {
                new Handler().postDelayed(() -> mBinding.nextStep.setVisibility(View.GONE), 300);
            }
        });
        mBinding.answerContainer.setOnClickListener(v -> {
            if (data == null || TextUtils.isEmpty(data.getQuestAnswer())) return;
            AssistSearchAnswerRethinkActivity.startActivity(this, getString(R.string.assist_error_book_see_question_answer), data.getQuestAnswer());
        });
        mBinding.rethinkContainer.setOnClickListener(v -> {
            if (data == null || TextUtils.isEmpty(data.getQuestRethink())) return;
            AssistSearchAnswerRethinkActivity.startActivity(this, getString(R.string.assist_error_book_see_question_rethink), data.getQuestRethink());
        });
        mBinding.practiceContainer.setOnClickListener(v -> {
            if (data == null || data.getPracticeList().isEmpty()) return;
            AssistSearchPracticeActivity.startActivity(this, data.getPracticeList());
        });
        mBinding.videoContainer.setOnClickListener(v -> {
            if (data == null || data.getVideoList().isEmpty()) return;
            AssistSearchVideoActivity.startActivity(this, data.getVideoList());
        });
        // While the pen is connected, the view is selected and the tap is ignored.
        mBinding.ivWritePenConnect.setOnClickListener(v -> {
            if (v.isSelected()) return;
            startActivity(new Intent(AssistSearchAnalysisActivity.this, PenActivity.class));
        });
        // Discards the current drawing. The pen view itself is not cleared here; with showCircle
        // false, the next incoming dot calls reset() on it.
        mBinding.ivWriteReset.setOnClickListener(v -> {
            showCircle = false;
            mBinding.ivWritePen.setVisibility(View.GONE);
            mBinding.ivWriteCircle.setVisibility(View.GONE);
            mBinding.ivWriteReset.setVisibility(View.GONE);
            pointerEvents.clear();
        });
        // Submits the drawing: it hides the tools, crops the white-background screenshot to the
        // stroke bounds, records the crop size, saves the image, then uploads it and sends it
        // through getLineUrl.
        mBinding.ivWriteCircle.setOnClickListener(v -> {
            showCircle = false;
            mBinding.ivWritePen.setVisibility(View.GONE);
            mBinding.ivWriteCircle.setVisibility(View.GONE);
            mBinding.ivWriteReset.setVisibility(View.GONE);
            pointerEvents.clear();
            // showCircle is cleared first, so any dot that arrives after this starts a fresh
            // drawing.
            Bitmap screenshot = cutBitmap(mBinding.penViewConversation.getScreenshotWithWhiteBg());
            if (screenshot != null) {
                getBitmapSize(screenshot);
                ImageLoader.saveBitmap(screenshot, "pageId", new ImageLoader.saveBitmapListener() {
                    @Override
                    public void onSaveSuccess(File saveFile) {
                        getLineUrl(saveFile);
                    }

                    @Override
                    public void onSaveFailure() {
                        HLog.e("保存失败");
                    }
                });
            }
        });
    }

    /**
     * Posts the question id, title and subject to the wrong-question endpoint; the caller handles
     * the response.
     */
    private void saveWrongTopic(String questId,String topic, String subject, IResponseView<BaseStringBean> response) {
        new RequestParams()
                .setUrl(GlobalUrl.API_ASSIST_ERROR_BOOK_SAVE_WRONG_TOPIC)
                .setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("questId",questId)
                .addParams("questTitle", topic) // 题目
                .addParams("subject", subject) // 科目
                .setOnResponseClass(BaseStringBean.class)
                .setOnResponse(response)
                .request();
    }

    /**
     * Pen writing needs all three: the user is a student, the intent's "category" extra is true,
     * and the photo search source is 3.
     */
    private boolean isAllowStudentWrite(){
        return UserManager.isStudent() && getIntent().getBooleanExtra("category",false) && UserManager.getPhotoSearchSource() == 3;
    }

    /**
     * Pen connection events refresh the connect icon and its selected state, in the same way as
     * initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePenType(EventPentBean event) {
        if (event == null) return;
        if(isAllowStudentWrite()){
            boolean connected = MyApplication.getInstance().isDeviceConnected();
            mBinding.ivWritePenConnect.setSelected(connected);
            mBinding.ivWritePenConnect.setImageResource(connected ?
                    R.drawable.icon_draw_reply_pen : R.drawable.icon_draw_reply_pen_connect);
        }
    }

    /**
     * A sticky, priority-1 subscriber. The sticky event is removed at once so it is not delivered
     * again on a later registration; dots that arrive while paused are dropped after removal. The
     * first dot of a drawing clears the pen view and bounds and shows the pen tools.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveDot(Events.ReceiveDot event) {
        if(isAllowStudentWrite()){
            EventBus.getDefault().removeStickyEvent(event);
            if (onPause) return;
            if (!showCircle) {
                mBinding.penViewConversation.reset();
                showCircle = true;
                initCoordinate();
                mBinding.ivWriteCircle.setVisibility(View.VISIBLE);
                mBinding.ivWritePen.setVisibility(View.VISIBLE);
                mBinding.ivWriteReset.setVisibility(View.VISIBLE);
            }
            processDots(event.dot);
        }
    }

    /**
     * Resumes accepting dots and sets the global flag again, only when writing is allowed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(isAllowStudentWrite()){
            onPause = false;
            MyApplication.runAssistSeearchFlag = true;
        }
    }

    /**
     * Stops dot intake, voice playback and the global flag, posts EventBean(1), and throws away
     * any drawing in progress so a resumed session starts clean.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(isAllowStudentWrite()){
            onPause = true;
            MyApplication.runAssistSeearchFlag = false;
            VoicePlayerManager.getInstance().stop();
            EventBus.getDefault().post(new EventBean(1));
            if (showCircle) {
                showCircle = false;
                initCoordinate();
                mBinding.penViewConversation.reset();
                mBinding.ivWritePen.setVisibility(View.GONE);
                mBinding.ivWriteCircle.setVisibility(View.GONE);
                mBinding.ivWriteReset.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unregisters from EventBus under the same check used to register in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(isAllowStudentWrite()){
            MyApplication.runAssistSeearchFlag = false;
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds a thumbnail whose longer side is about 198 px, using a power-of-two sample size, and
     * rotates it by EXIF 90 or 180. Example: for 4000x3000, the target is 198x148; after halving
     * to 2000x1500, the loop doubles be to 16, which decodes to 250x187.
     */
    private Bitmap getThumb(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        int w = 198;
        int h = 198;
        if (width > height) {
            w = 198;
            h = w * height / width;
        } else {
            // For portrait or square images, h stays 198 and w is scaled down in proportion.
            w = w * width / height;
        }
        int be = 1;
        // The sample size stays 1 when the image already fits inside the target box.
        if (height > h || width > w) {
            height /= 2;
            width /= 2;
            while ((height / be) > h && (width / be) > w) {
                be *= 2;
            }
        }
        try {
            opts.inSampleSize = be;
            opts.inJustDecodeBounds = false;
            Matrix m = new Matrix();
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            // An IOException while reading EXIF makes the method return null. Orientations other
            // than 90 and 180 leave the matrix as identity.
            ExifInterface exif = new ExifInterface(path);
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    m.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    m.postRotate(180);
                    break;
            }
            // Applies the rotation matrix with filtering to produce the final thumbnail.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Filters one pen dot, maps it into pen view pixels, extends the stroke bounds and forwards it
     * to the pen view as action 0 (down), 1 (move) or 2 (up).
     */
    private void processDots(Dot dot) {
        // The page scale is taken from the first dot's book and page and is not looked up again.
        if (isFirstIn) {
            isFirstIn = false;
            resizeScale(dot.BookID, dot.PageID);
        }
        if (dot.force < 0) return;
        if (dot.PageID < 0 || dot.BookID < 0) return;
        // For section 2, owner 200, only dots inside the two rectangles are kept, shifted so each
        // rectangle starts at 0. Example: x=500, y=100 falls in the small one and becomes x=95,
        // y=80. Dots outside both are dropped.
        if (dot.SectionID == 2 && dot.OwnerID == 200) {//只获取小尺寸板和大尺寸板，并重新赋值dot.x,dot.y
            if ((dot.x > 405 && dot.y > 20 && dot.x < 615 && dot.y < 175)) {//小尺寸板的坐标范围
                HLog.e("processEachDot: 小尺寸板");
                dot.x -= 405;
                dot.y -= 20;
            } else if ((dot.x > 0 && dot.y > 200 && dot.x < 260 && dot.y < 390)) {//大尺寸板的坐标范围
                HLog.e("processEachDot: 大尺寸板");
                dot.x -= 0;
                dot.y -= 200;
            } else return;
        }
        // DotUtils joins each coordinate with dot.fx or dot.fy. X is then scaled by 1% of the
        // background width, e.g. 50 x (1000 x 0.01) = 500, and Y by 0.703% of the background
        // height.
        float joinX = DotUtils.joiningTogether(dot.x, dot.fx);
        float joinY = DotUtils.joiningTogether(dot.y, dot.fy);
        float computeX = joinX * (mBinding.penViewConversation.getBG_WIDTH() * 0.01f);
        //注意，此处系数0.00703不变，不用传参
        float computeY = joinY * (mBinding.penViewConversation.getBG_HEIGHT() * 0.00703f);
        // The bounds grow with every dot that passes the filters, including pen-up dots.
        checkXY(computeX, computeY);
        // Negative force has already returned, so this split means force > 0 feeds down and move
        // events and force == 0 feeds up events.
        if (dot.force > 0) {
            if (dot.type == Dot.DotType.PEN_DOWN) {
                if (dot.PageID < 0 || dot.BookID < 0) return;
                mBinding.penViewConversation.processDot(computeX, computeY, dot.force, 0, dot.color);
            }
            if (dot.type == Dot.DotType.PEN_MOVE) {
                mBinding.penViewConversation.processDot(computeX, computeY, dot.force, 1, dot.color);
            }
        } else {
            if (dot.type == Dot.DotType.PEN_UP) {
                mBinding.penViewConversation.processDot(computeX, computeY, dot.force, 2, dot.color);
            }
        }
    }

    /**
     * Keeps the bounding box of all drawn points since the last initCoordinate; cutBitmap uses it
     * to crop.
     */
    private void checkXY(float computeX, float computeY) {
        // 保存涂画的最小最大x,y坐标
        if (computeX < minX) {
            minX = computeX;
        }
        if (computeX > maxX) {
            maxX = computeX;
        }
        if (computeY < minY) {
            minY = computeY;
        }
        if (computeY > maxY) {
            maxY = computeY;
        }
    }

    /**
     * Reads the page size for this book and page from the Room database and scales it to 891 x
     * 1275, e.g. a width of 891 gives scaleX 1. When no record exists, the scale stays 1.0.
     */
    private void resizeScale(int bookId, int pageId) {
        BookLibrary book =
                AppDatabase.getInstance().bookLibraryDao().getTargetBookLibrary(bookId, pageId);
        if (book != null) {
            scaleX = 891F / book.width;
            scaleY = 1275F / book.height;
            mBinding.penViewConversation.setScale(scaleX, scaleY);
        }
    }

    /**
     * Puts the bounds back to the inverted start values, so the next dot sets all four.
     */
    private void initCoordinate() {
        minX = 10000;
        minY = 10000;
        maxX = 0;
        maxY = 0;
    }

    /**
     * Crops to the stroke bounds plus a 20 px margin, clamped to the bitmap. endX and endY are the
     * crop width and height, not end coordinates. Example: minX 100, maxX 300 on a 1080-wide image
     * gives startX 80 and width 240. If createBitmap throws, the uncropped bitmap is returned.
     */
    private Bitmap cutBitmap(Bitmap bitmap) {
        int startX = (int) (minX - 20 > 0 ? minX - 20 : 0);
        int startY = (int) (minY - 20 > 0 ? minY - 20 : 0);
        int endX = (int) (maxX + 20 - bitmap.getWidth() > 0 ? bitmap.getWidth() - startX
                : maxX + 20 - startX);
        int endY = (int) (maxY + 20 - bitmap.getHeight() > 0 ? bitmap.getHeight() - startY
                : maxY + 20 - startY);
        try {
            bitmap = Bitmap.createBitmap(bitmap, startX, startY, endX, endY);
        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * Uploads the saved answer image and sends its URL as a student answer; a failed upload only
     * hides the loading view.
     */
    private void getLineUrl(File saveFile) {
        showLoading();
        FileManager.uploadFile(saveFile, new FileManager.UploadFileListener() {
            @Override
            public void uploadSuccess(String filePath) {
                hideLoading();
                sendTopic(filePath);
            }

            @Override
            public void uploadFailure(String msg) {
                hideLoading();
            }
        });
    }

    /**
     * A null bitmap throws inside the try, and the size is then recorded as 0 x 0.
     */
    private void getBitmapSize(Bitmap mBitmap) {
        try {
            drawHeight = mBitmap.getHeight();
            drawWidth = mBitmap.getWidth();
        } catch (Exception e) {
            drawWidth = 0;
            drawHeight = 0;
            e.printStackTrace();
        }
    }

    /**
     * Sends a TopicAnswerMessage. When a topic bean came with the intent, its question fields are
     * copied in, then the user name, answer image URL and answer size are added. It does nothing
     * without a chat target.
     */
    private void sendTopic(String topic) {
        ChatUserInfoBean targetInfo = UserManager.getCurrentChatInfo();
        String userName = UserManager.getUserName();
        if (targetInfo != null) {
            String targetId = targetInfo.getTargetId();
            Conversation.ConversationType conversationType;
            if (BaseConstant.TYPE_PRIVATE.equals(targetInfo.getConversationType())) {
                conversationType = Conversation.ConversationType.PRIVATE;
            } else {
                conversationType = Conversation.ConversationType.GROUP;
            }
            TopicAnswerMessageBean topicAnswerMessageBean = new TopicAnswerMessageBean();
            if (topicMessageBean != null){
                topicAnswerMessageBean.setType(topicMessageBean.getType());
                topicAnswerMessageBean.setTopic(topicMessageBean.getTopic());
                topicAnswerMessageBean.setId(topicMessageBean.getId());
                topicAnswerMessageBean.setTopicImage(topicMessageBean.getTopicImage());
                topicAnswerMessageBean.setTopicImageThumbnail(topicMessageBean.getTopicImageThumbnail());
                topicAnswerMessageBean.setTopicImageWidth(topicMessageBean.getTopicImageWidth());
                topicAnswerMessageBean.setTopicImageHeight(topicMessageBean.getTopicImageHeight());
                topicAnswerMessageBean.setTopicSubject(topicMessageBean.getTopicSubject());
                topicAnswerMessageBean.setTopicType(topicMessageBean.getTopicType());
            }
            topicAnswerMessageBean.setName(userName);
            topicAnswerMessageBean.setAnswerImage(topic);
            topicAnswerMessageBean.setAnswerImageWidth("" + drawWidth);
            topicAnswerMessageBean.setAnswerImageHeight("" + drawHeight);
            Message preObtain = Message.obtain(targetId, conversationType, TopicAnswerMessage.obtain(GsonUtil.toJson(topicAnswerMessageBean)));
            IMCenter.getInstance().sendMessage(
                    preObtain,
                    "题目",
                    "学生作答",
                    new SimpleISendMessageCallback() {
                        @Override
                        public void onSuccess(Message message) {
                            ToastUtil.showToast("发送成功");
                            backMsg();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode e) {
                            ToastUtil.showToast("发送失败");
                            IMCenter.getInstance().deleteMessages(conversationType, targetId, new int[]{message.getMessageId()}, null);
                        }
                    });
        }
    }

    /**
     * Starts MainActivity in a new task and then opens the conversation with the current target.
     * The bundle passes the user's name and icon with the target's id. It does nothing when no
     * chat target is set.
     */
    private void backMsg() {
        ChatUserInfoBean targetInfo = UserManager.getCurrentChatInfo();
        if (targetInfo != null) {
            String targetId = targetInfo.getTargetId();
            Conversation.ConversationType conversationType;
            if (BaseConstant.TYPE_PRIVATE.equals(targetInfo.getConversationType())) {
                conversationType = Conversation.ConversationType.PRIVATE;
            } else {
                conversationType = Conversation.ConversationType.GROUP;
            }
            String userIcon = UserManager.getUserIcon();
            String userName = UserManager.getUserName();
            Bundle bundle = new Bundle();
            bundle.putString("name", userName);
            bundle.putString("id", targetId);
            bundle.putString("icon", userIcon);

            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivities(new Intent[]{mainIntent});

            RouteUtils.routeToConversationActivity(mContext, conversationType, targetId,
                    bundle);
        }
    }
}
