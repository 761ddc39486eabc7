/*
 * Supplies the input-bar plugins for every conversation, ignoring the conversation type. It builds
 * a new list on each call in a fixed order and leaves out the audio call plugin for robot
 * accounts.
 */
package com.qualezo.note.plugin;

import com.qualezo.note.util.Utils;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * 会话输入栏的扩展插件：书写回复、拍照搜题、图片编辑、语音通话。
 */
public class MyExtensionConfig extends DefaultExtensionConfig {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        // A fresh list on each call, so no conversation shares or changes another's list.
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new DrawPlugin());
        plugins.add(new PhotoSearchPlugin());
        plugins.add(new PictureEditPlugin());
        // A robot account can't answer a call, so its conversations get no audio call.
        if (!Utils.isRobot(targetId)) {
            plugins.add(new AudioCallPlugin());
        }
        return plugins;
    }
}
