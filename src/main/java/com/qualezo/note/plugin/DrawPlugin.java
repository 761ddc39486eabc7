/*
 * Adds a draw entry to the chat extension panel. When a pen device is connected it opens the
 * handwriting reply screen for the current chat; otherwise it opens the pen screen instead.
 */
package com.qualezo.note.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.qualezo.note.activity.PenActivity;
import com.qualezo.note.activity.WriteReplyActivity;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.global.BaseConstant;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import top.renrero.note.R;

public class DrawPlugin implements IPluginModule {
    Conversation.ConversationType conversationType;
    String targetId;

    @Override

    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.icon_plugin_draw);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.str_draw);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension, int index) {
        // Conversation type and target id are saved to fields on each tap and then used for the
        // launch.
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();
        String type;
        // Only PRIVATE maps to the private type; every other conversation type, not just groups,
        // is sent as TYPE_GROUP.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            type = BaseConstant.TYPE_PRIVATE;
        } else {
            type = BaseConstant.TYPE_GROUP;
        }

        // The connection state decides the screen, so with no device the chat target is not passed
        // on at all.
        if (MyApplication.getInstance().isDeviceConnected()) {
            WriteReplyActivity.startActivity(fragment.getActivity(), targetId, type, true);
        } else {
            PenActivity.startActivity(fragment.getContext());
        }
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
