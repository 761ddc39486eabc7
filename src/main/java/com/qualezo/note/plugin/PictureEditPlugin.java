/*
 * Adds an edit-picture entry to the chat extension panel that opens DocumentSkewActivity with the
 * current chat's type and target id. The permission check, the permission request and the launch
 * all use the static MyConversationActivity.mActivity, so that activity must be set while the
 * panel is used. If camera permission is granted it launches at once. Otherwise it requests the
 * camera and storage permissions under PERMISSION_CAMERA and registers a listener that launches
 * only when that code is allowed.
 */
package com.qualezo.note.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.qualezo.note.activity.BasePermissionActivity;
import com.qualezo.note.activity.DocumentSkewActivity;
import com.qualezo.note.activity.MyConversationActivity;
import com.qualezo.note.global.BaseConstant;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import top.renrero.note.R;

public class PictureEditPlugin implements IPluginModule {

    Conversation.ConversationType conversationType;
    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.icon_plugin_edit_pic);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.str_edit_picture);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension, int index) {
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();
        String type;
        // Reads the type from the extension again; it is the same value just stored in
        // conversationType, and any non-PRIVATE type is mapped to TYPE_GROUP.
        if (extension.getConversationType() == Conversation.ConversationType.PRIVATE) {
            type = BaseConstant.TYPE_PRIVATE;
        } else {
            type = BaseConstant.TYPE_GROUP;
        }

        //先判断所需要的权限有没有被允许
        if (ContextCompat.checkSelfPermission(MyConversationActivity.mActivity,
                Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The listener is registered right after the request is made, and it keeps the type
            // and targetId values from this tap for the later launch.
            MyConversationActivity.mActivity.requestPermission(permissions, PERMISSION_CAMERA);

            MyConversationActivity.mActivity.setPermissionList(new BasePermissionActivity.PermissionListener() {
                @Override
                public void onAllow(int permissionCode) {
                    // The listener starts the activity only for this plugin's request code, so
                    // results carrying any other code are ignored.
                    if (permissionCode == PERMISSION_CAMERA) {
                        DocumentSkewActivity.startActivity(MyConversationActivity.mActivity, type, targetId);
                    }
                }

                @Override
                public void onRefuse(int permissionCode) {

                }

                @Override
                public void onRefuseAndDoNotAsk(int permissionCode) {

                }
            });
        } else {
            DocumentSkewActivity.startActivity(MyConversationActivity.mActivity, type, targetId);
        }

    }

    /**
     * Shared by the permission request and the listener's code check, so both must keep the same
     * value.
     */
    private static final int PERMISSION_CAMERA = 1000;

    private void sendMessage(String picPath) {
        if (picPath == null) {
            return;
        }

        Uri uri = Uri.parse("file://" + picPath);
        ImageMessage content = ImageMessage.obtain(uri);
        content.setIsFull(true);
        content.setThumUri(uri);
        Message msg = Message.obtain(targetId, conversationType, content);
        IMCenter.getInstance().sendMediaMessage(msg, null, null, (IRongCallback.ISendMediaMessageCallback) null);

        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, "RC:ImgMsg");
        }
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
