/*
 * Shows the photo from a photo search that found no answer and lets the user send that photo as a
 * question to the current chat. initData reads the image path, measures it to size the preview,
 * builds a small EXIF-rotated thumbnail with getThumb and records that thumbnail's size. These
 * stay in fields for later use. Tapping send uploads the original file, then sendTopic posts a
 * topic message that carries the uploaded link, the base64 thumbnail and its size. On success,
 * backMsg reopens the main screen and that conversation. initData must run before sending, because
 * sendTopic reads smallBitmap, drawWidth and drawHeight.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.qualezo.note.bean.ChatUserInfoBean;
import com.qualezo.note.bean.LookPictureBean;
import com.qualezo.note.bean.TopicMessageBean;
import com.qualezo.note.data.FileManager;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.message.SimpleISendMessageCallback;
import com.qualezo.note.message.TopicMessage;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.ToastUtil;

import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import top.renrero.note.databinding.ActivityAssistSearchNoneBinding;

/**
 * 智能辅学搜索无结果
 */
public class AssistSearchNoneActivity extends BaseActivity<IBasePresenter, ActivityAssistSearchNoneBinding> {

    /**
     * Set only from the "file" extra in initData. getLineUrl does nothing while it is null or
     * empty.
     */
    private String path;//图片地址

    /**
     * A null or empty path hides the picture area, so callers with nothing to show pass null.
     */
    public static void startActivity(Context mContext, String path) {
        Intent intent = new Intent(mContext, AssistSearchNoneActivity.class);
        intent.putExtra("file", path);
        mContext.startActivity(intent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no path the picture area is hidden, and so is the send row inside it, so nothing
        // can be uploaded.
        path = getIntent().getStringExtra("file");
        if (TextUtils.isEmpty(path)) {
            mBinding.picContainer.setVisibility(View.GONE);
        } else {//搜索结果的图片显示
            mBinding.picContainer.setVisibility(View.VISIBLE);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Bounds-only decode fills outWidth/outHeight without loading pixels. For a 4000x3000
            // image the preview ratio becomes 3000/4000 = 0.75.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            mBinding.pic.setRatio(opts.outHeight * 1.f / opts.outWidth);
            ImageLoader.loadImageWithOutCache(this, path, mBinding.pic);
            // The thumbnail and its size are computed once here and reused by sendTopic.
            smallBitmap = getThumb(path);
            getBitmapSize(smallBitmap);
            // Sending is offered only when the photo search source is 2. For any other source the
            // send row stays hidden.
            if (UserManager.getPhotoSearchSource() == 2) {
                mBinding.llSend.setVisibility(View.VISIBLE);
            } else {
                mBinding.llSend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Decodes a downsampled copy of the image at path, sized toward a 198-pixel box on its longer
     * side, and turns it by the EXIF orientation. Returns null if the EXIF data can't be read.
     */
    private Bitmap getThumb(String path) {
        Bitmap result = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int targetWidth = 198;
        int targetHeight = 198;
        int originWidth = options.outWidth;
        int originHeight = options.outHeight;
        // The longer side keeps 198 and the shorter side is scaled to match. For 4000x3000 the
        // target is 198x148, since 198*3000/4000 = 148.5 truncates to 148.
        if (originWidth > originHeight) {//横图
            targetHeight = 198 * originHeight / originWidth;
        } else {//竖图
            targetWidth = 198 * originWidth / originHeight;
        }
        int inSampleSize = 1;
        // inSampleSize doubles while both half-sizes, divided by it, still exceed the target. For
        // 4000x3000 the halves are 2000x1500 and the value goes 1→2→4→8→16, stopping at 16 because
        // 1500/16 = 93 is not above 148. The decode is then about 250x188, so the thumbnail is the
        // nearest power-of-two reduction, not exactly 198.
        if (originHeight > targetHeight || originWidth > targetWidth) {
            int halfHeight = originHeight / 2;
            int halfWidth = originWidth / 2;
            while ((halfHeight / inSampleSize) > targetHeight && (halfWidth / inSampleSize) > targetWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        // The second decode loads pixels, using the sample size found from the bounds pass.
        options.inJustDecodeBounds = false;

        int stickerDegree = 0;

        Matrix matrix = new Matrix();
        Bitmap rotatedBitmap = BitmapFactory.decodeFile(path, options);
        try {
            ExifInterface exif = new ExifInterface(path);
            int stickerOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the 90, 180 and 270 orientations are handled. Any other value leaves the image
            // unrotated.
            switch (stickerOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    stickerDegree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    stickerDegree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    stickerDegree = 270;
                    break;
            }
            if (stickerDegree != 0) {
                matrix.postRotate(stickerDegree);
            }
            // A copy is always made through the matrix, even with no rotation. For 90 or 270
            // degrees, width and height swap, so the sizes recorded later match the turned image.
            result = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            return null;
        }
        return result;
    }

    @Override
    public void setListener() {
        super.setListener();

        // The title view's click handler closes the screen.
        mBinding.layoutTitleSearchNone.setOnClickListener(this::finish);

        mBinding.pic.setOnClickListener(v -> {
            //点击图片查看大图，只显示压缩后的图片
            if(mBinding.pic.getDrawable()==null){
                return;
            }
            ArrayList<LookPictureBean> pictureList = new ArrayList<>();
            LookPictureBean view = new LookPictureBean();
            view.setDrawable(mBinding.pic.getDrawable());
            pictureList.add(view);
            // The picture list goes through a static field on the viewer, so it must be set before
            // that screen starts. The list holds only the drawable already shown here.
            LookPictureMessageActivity.mList = pictureList;
            LookPictureMessageActivity.startActivity(this, 0);
        });

        mBinding.tvSend3.setOnClickListener(v -> {
            getLineUrl();
        });
    }

    /**
     *  获取图片上传云平台链接
     */
    private void getLineUrl() {
        // Needs the path from initData. With no image there is nothing to upload.
        if (path == null || path.length() == 0)return;

        showLoading();
        // The loading indicator is hidden in both callbacks. A failed upload only hides it, with
        // no message and no send.
        FileManager.uploadFile(new File(path), new FileManager.UploadFileListener() {
            @Override
            public void uploadSuccess(String url) {
                hideLoading();
                // Type 3 marks the topic as an uploaded photo question.
                sendTopic(3, url);
            }

            @Override
            public void uploadFailure(String error) {
                hideLoading();
            }
        });
    }

    private int drawHeight;
    private int drawWidth;
    private Bitmap smallBitmap;
    /**
     * Records the thumbnail's pixel size for the message. When getThumb returned null, the
     * exception from the null call is caught and both sizes stay at 0.
     */
    private void getBitmapSize(Bitmap mBitmap) {
        try {
            drawHeight = mBitmap.getHeight();
            drawWidth = mBitmap.getWidth();
        } catch (Exception e) {
            drawHeight = 0;
            drawWidth = 0;
            e.printStackTrace();
        }
    }

    /**
     * Builds and sends a topic message to the chat held in UserManager. It stops silently when
     * there is no current chat.
     */
    private void sendTopic(int type, String url) {
        ChatUserInfoBean infoBean = UserManager.getCurrentChatInfo();
        if (infoBean == null) return;
        final String targetId = infoBean.getTargetId();
        // Any conversation type other than TYPE_PRIVATE is sent as a group message.
        final Conversation.ConversationType conversationType = BaseConstant.TYPE_PRIVATE.equals(infoBean.getConversationType()) ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;

        TopicMessageBean bean = new TopicMessageBean();
        bean.setType(type);
        // The receiver gets an inline base64 thumbnail plus the full image link, with the sizes as
        // strings.
        bean.setTopicImageThumbnail(ImageLoader.bitmapToBase64(smallBitmap));
        bean.setTopicImageWidth("" + drawWidth);
        bean.setTopicImageHeight("" + drawHeight);
        bean.setTopicImage(url);

        Message message = Message.obtain(targetId, conversationType, TopicMessage.obtain(GsonUtil.toJson(bean)));
        // The two string arguments are the push text for the message.
        IMCenter.getInstance().sendMessage(message, "题目", "老师分享题目", new SimpleISendMessageCallback() {

            @Override
            public void onSuccess(Message message) {
                ToastUtil.showToast("发送成功");
                backMsg();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ToastUtil.showToast("发送失败");
                // A failed send is deleted from the local conversation by its id, so it does not
                // linger in the chat.
                IMCenter.getInstance().deleteMessages(conversationType, targetId, new int[]{message.getMessageId()}, null);
            }
        });
    }

    /**
     * After a successful send, brings the user back to the conversation the question went to.
     */
    private void backMsg() {
        ChatUserInfoBean infoBean = UserManager.getCurrentChatInfo();
        if (infoBean == null) return;
        String targetId = infoBean.getTargetId();
        boolean realTime = BaseConstant.TYPE_PRIVATE.equals(infoBean.getConversationType());
        final Conversation.ConversationType conversationType = realTime ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;

        // Reads the same target id as above, for the route bundle.
        String targetIds = infoBean.getTargetId();
        // The bundle carries the current user's own name and icon, along with the target id.
        String icon = UserManager.getUserIcon();
        String name = UserManager.getUserName();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("id", targetIds);
        bundle.putString("icon", icon);

        // The main screen is started in a new task first, then the conversation is routed to, so
        // it is opened after the main screen.
        Intent intent_list = new Intent(this, MainActivity.class);
        intent_list.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivities(new Intent[]{intent_list});
        RouteUtils.routeToConversationActivity(mContext, conversationType, targetId, bundle);

    }


    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

}
