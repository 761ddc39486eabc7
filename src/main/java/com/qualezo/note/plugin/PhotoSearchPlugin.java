/*
 * Adds a photo-search entry to the chat extension panel. On a tap it saves the current chat's
 * target and type through UserManager, records the photo-search source as 2, and then opens
 * AssistDocSkewActivity with no extras.
 */
package com.qualezo.note.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.qualezo.note.activity.AssistDocSkewActivity;
import com.qualezo.note.bean.ChatUserInfoBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.BaseConstant;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import top.renrero.note.R;

public class PhotoSearchPlugin implements IPluginModule {
    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.icon_plugin_search);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.str_pboto_search);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension, int index) {
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();
        String type;
        // Any type other than PRIVATE, including non-group types, is stored as TYPE_GROUP.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            type = BaseConstant.TYPE_PRIVATE;
        } else {
            type = BaseConstant.TYPE_GROUP;
        }
        // The chat target reaches the opened screen only through this saved bean and the source
        // value, because the launch itself carries no data.
        ChatUserInfoBean userInfoBean = new ChatUserInfoBean();
        userInfoBean.setTargetId(targetId);
        userInfoBean.setConversationType(type);
        UserManager.saveCurrentChatInfo(userInfoBean);
        UserManager.savePhotoSearchSource(2);
        AssistDocSkewActivity.startActivity(fragment.getContext());
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
