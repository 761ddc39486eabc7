/*
 * Edits a shared cropped bitmap before sending it as an image message in a Rong private or group
 * conversation. The screen reads the bitmap from BitmapUtil.mBitmapCut, where it must already be
 * set before start, and shows a working copy in currentBitmap. A toggle switches the copy between
 * the original colours and a greyscale version, rotation turns the shared source and the copy
 * together, and send saves the copy to a file, sends it, posts an event and closes.
 */
package com.qualezo.note.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;

import com.qualezo.note.bean.EventBean;
import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.presenter.IBasePresenter;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.util.ImageLoader;

import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import top.renrero.note.databinding.ActivityEditPictureBinding;

public class EditPictureActivity extends BaseActivity<IBasePresenter, ActivityEditPictureBinding> {

    /**
     * True while the greyscale view is shown; the toggle listener flips it after each click.
     */
    private boolean black=false;
    /**
     * Conversation type string from the intent; only BaseConstant.TYPE_PRIVATE selects a private
     * chat, any other value means a group.
     */
    private String type;
    private String targetId ;
    private Bitmap currentBitmap;
    /**
     * Each rotate click turns the image by this many degrees.
     */
    private final int rotate=90;
    private Conversation.ConversationType conversationType;
    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        targetId = getIntent().getStringExtra("targetId");
        currentBitmap = BitmapUtil.mBitmapCut;
        setBitmap();
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitleEditPicture.setOnClickListener(this::finish);
        mBinding.ivEditAddWhite.setOnClickListener(view -> {
            // Leaving greyscale reloads the colour source rather than undoing the filter, which
            // works because the source is never greyed.
            if (black) {
                currentBitmap = BitmapUtil.mBitmapCut;
                setBitmap();
                mBinding.ivEditAddWhite.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
            } else {
                currentBitmap = convertToBlackWhite(BitmapUtil.mBitmapCut);
                setBitmap();
                mBinding.ivEditAddWhite.setImageTintList(ColorStateList.valueOf(Color.parseColor("#668cff")));
            }
            black = !black;
        });
        mBinding.ivEditRotate.setOnClickListener(view -> {
            // Both bitmaps are rotated so that switching greyscale on or off afterwards keeps the
            // current orientation.
            BitmapUtil.mBitmapCut = rotation(BitmapUtil.mBitmapCut, rotate);
            currentBitmap = rotation(currentBitmap, rotate);
            setBitmap();
        });
        // The file name uses the current time in milliseconds, so each send writes a new file; a
        // failed save sends nothing and keeps the screen open.
        mBinding.tvEditPictureSend.setOnClickListener(view -> ImageLoader.saveBitmap(currentBitmap, "edit" + System.currentTimeMillis(), new ImageLoader.saveBitmapListener() {
            @Override
            public void onSaveSuccess(File imgFile) {
                if (imgFile != null) {
                    sendMessage(imgFile.getPath());
                }
            }

            @Override
            public void onSaveFailure() {
            }
        }));
    }


    private void sendMessage(String imgUri) {
        if (imgUri == null) {
            return;
        }
        // The same file URI serves as both the full image and the thumbnail, and setIsFull marks
        // the image to be sent as the original.
        Uri uri = Uri.parse("file://" + imgUri);
        ImageMessage img = ImageMessage.obtain(uri);
        img.setIsFull(true);
        img.setThumUri(uri);
        if (BaseConstant.TYPE_PRIVATE.equals(type)) {
            conversationType = Conversation.ConversationType.PRIVATE;
        } else {
            conversationType = Conversation.ConversationType.GROUP;
        }

        Message message = Message.obtain(targetId, conversationType, img);
        IMCenter.getInstance().sendMediaMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback) null);
        // The "RC:ImgMsg" typing status is sent only in private chats.
        if (conversationType.equals(Conversation.ConversationType.PRIVATE))
            RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:ImgMsg");

        // Announces the send to EventBus subscribers before the screen closes.
        EventBus.getDefault().post(new EventBean(15));
        finish();
    }

    private void setBitmap() {
        mBinding.ivEditPicture.setImageBitmap(currentBitmap);
    }

    //算法实现黑白（灰度）效果
    public static Bitmap convertToBlackWhite(Bitmap bmp) {
        int width = bmp.getWidth();    //获取位图的宽
        int height = bmp.getHeight();  //获取位图的高

        int[] pixels = new int[width * height];  //通过位图的大小创建像素点数组

        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        // Every output pixel gets a fully opaque alpha, whatever the source alpha was.
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];
                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);
                // Weighted grey level 0.3 R + 0.59 G + 0.11 B, truncated to int; e.g. R 200, G
                // 100, B 50 gives 60 + 59 + 5.5 = 124.5, stored as 124 in all three channels.
                grey = (int) ((float) red * 0.3 + (float) green * 0.59 + (float) blue * 0.11);
                grey = alpha | (grey << 16) | (grey << 8) | grey;
                pixels[width * i + j] = grey;
            }
        }
        //创建一个相同宽和高的bitmap
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        //把上一步得到的像素点数组填充到这个空位图中
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);

        // Target RGB_565 keeps no alpha channel; extractThumbnail at the source's own width and
        // height returns a bitmap of the same size.
        return ThumbnailUtils.extractThumbnail(newBmp, bmp.getWidth(), bmp.getHeight());
    }

    /**
     * 旋转，失败时返回 null
     */
    private Bitmap rotation(Bitmap bm, final int orientationDegree) {
        Bitmap returnBm = null;
        try {
            Matrix m = new Matrix();
            // With the fixed 90 degrees, 90 / 180 is 0 in integer division, so the first branch
            // with the half-height, half-width pivot is the one taken.
            if (orientationDegree / 180 == 0) {
                m.setRotate(orientationDegree, (float) bm.getHeight() / 2, (float) bm.getWidth() / 2);
            } else {
                m.setRotate(orientationDegree, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);
            }
            // Applies the matrix to the whole bitmap with filtering; any exception is printed and
            // null is returned instead.
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnBm;

    }

    /**
     * The type and targetId extras read in initData.
     */
    public static void startActivity(Context mContext, String type, String targetId) {
        Intent intent=new Intent(mContext, EditPictureActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("targetId", targetId);
        mContext.startActivity(intent);
    }
}
