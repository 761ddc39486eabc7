/*
 * Shows a message that pairs a picture with a voice clip: a cover decoded from a Base64 thumbnail,
 * the clip length and a play icon. Tapping the item puts the remote image into the picture
 * viewer's static list and opens the viewer. Its lifecycle hooks start playback on create and stop
 * the shared player on destroy. The tap also wires the voice row to toggle playback. Playback runs
 * through the singleton VoicePlayerManager, whose status callback swaps the play and pause icons
 * on the ImageView passed in.
 */
package com.qualezo.note.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualezo.note.activity.LookPictureMessageActivity;
import com.qualezo.note.bean.LookPictureBean;
import com.qualezo.note.common.ICallBack;
import com.qualezo.note.common.OnLifecycleCallback;
import com.qualezo.note.play.VoicePlayerManager;
import com.qualezo.note.util.ImageLoader;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import top.renrero.note.R;

/**图片语音*/
public class ImageVoiceMessageProvider extends BaseMessageItemProvider<ImageVoiceMessage> {
    public ImageVoiceMessageProvider(){
        mConfig.showReadState = true;
        mConfig.showPortrait = true;
        mConfig.showContentBubble = false;
        mConfig.showProgress = true;
        mConfig.showWarning = true;
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_image_voice,viewGroup,false);
        return new ViewHolder(viewGroup.getContext(),view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, ImageVoiceMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // The returned user info is not used.
        message.getUserInfo();
        ImageView ivCover=viewHolder.getView(R.id.iv_item_image_voice);
        ImageView ivPlay=viewHolder.getView(R.id.iv_item_image_voice_play);
        TextView tvTime=viewHolder.getView(R.id.tv_item_image_voice_time);
        String thumbnailImage=message.getThumbnailImage();
        // A missing or undecodable thumbnail leaves the cover as it was, which on a recycled
        // holder may be another message's image.
        if(!TextUtils.isEmpty(thumbnailImage)){
            Bitmap bitmap=ImageLoader.base64ToBitmap(thumbnailImage);
            if(bitmap!=null){
                ivCover.setImageBitmap(bitmap);
            }
        }

        // The clip length followed by an apostrophe; for example, a voiceTime of 12 shows as 12'.
        tvTime.setText(message.getVoiceTime()+"'");

        // Reset to the play icon on every bind, whatever the player is doing.
        ivPlay.setBackgroundResource(R.drawable.icon_play);
    }



    @Override
    protected boolean onItemClick(ViewHolder viewHolder, ImageVoiceMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ImageView ivPlay=viewHolder.getView(R.id.iv_item_image_voice_play);
        View llVoice=viewHolder.getView(R.id.ll_voice);

        ArrayList<LookPictureBean> lookPictureBeans=new ArrayList<>();
        LookPictureBean bean =new LookPictureBean();
        bean.setPath(message.getRemoteUrl());
        lookPictureBeans.add(bean);

        // A static field assigned before the screen starts, holding only this one image. The
        // position passed along is the message's list position.
        LookPictureMessageActivity.mList = lookPictureBeans;
        LookPictureMessageActivity.startActivity(viewHolder.getContext(), position, new OnLifecycleCallback() {

            @Override
            public void onCreate() {
                play(ivPlay,message);
            }
            @Override
            public void onDestroy() {
                VoicePlayerManager.getInstance().stop();
            }
        });

        // The voice row gets its listener only here, so it toggles playback only after the item
        // has been tapped, and each tap replaces the listener.
        llVoice.setOnClickListener(v -> play(ivPlay,message));

        // Returning true marks the click as consumed.
        return true;
    }
    /**
     * The status callback is replaced on every call, so icon updates go to the last ImageView
     * passed in. Because the player is shared, a newer call redirects updates away from an older
     * item.
     */
    private void play(ImageView ivPlay,ImageVoiceMessage message){
        VoicePlayerManager.getInstance().setPlayStatusCallBack(new ICallBack() {
            @Override
            public void onSuccess() {
                ivPlay.setBackgroundResource(R.drawable.icon_pause);
            }

            @Override
            public void onFail() {
                ivPlay.setBackgroundResource(R.drawable.icon_play);
            }
        });
        // If the player reports playing, the icon is set to pause and playback stops. Otherwise
        // the voice URL is loaded and started, and the icon is left to the callback.
        if(VoicePlayerManager.getInstance().checkPlayStatus()){
            ivPlay.setBackgroundResource(R.drawable.icon_pause);
            VoicePlayerManager.getInstance().stop();
        }else {
            VoicePlayerManager.getInstance().setData(message.getVoiceUrl());
            VoicePlayerManager.getInstance().start();
        }

    }





    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct messages are left to other providers.
        return messageContent instanceof ImageVoiceMessage&&!messageContent.isDestruct();
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImageVoiceMessage imageVoiceMessage) {
        return null;
    }
}
