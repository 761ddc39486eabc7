/*
 * Stand-in for RongCloud imkit's RongExtension: the input area under a conversation, from the
 * kit's rc_extension_board layout: the InputPanel (text, send, "add") and a board of the plugins
 * the extension config gives for the conversation (each an rc_ext_plugin_item with icon and title;
 * a click calls the plugin's onClick). Activity results and permission answers asked for by a
 * plugin go back to that plugin: the request code carries the plugin's index in its high bits.
 */
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private static final int PLUGINS_PER_ROW = 4;

    private Fragment mFragment;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private InputPanel mInputPanel;
    private ViewGroup mBoardContainer;
    private final List<IPluginModule> mPlugins = new ArrayList<>();

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Builds the input area for the fragment's conversation. */
    public void bindToConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        mFragment = fragment;
        mConversationType = type;
        mTargetId = targetId;
        removeAllViews();
        View board = LayoutInflater.from(getContext()).inflate(R.layout.rc_extension_board, this, false);
        addView(board, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ViewGroup inputContainer = board.findViewById(R.id.rc_ext_input_container);
        mBoardContainer = board.findViewById(R.id.rc_ext_board_container);
        mInputPanel = new InputPanel(inputContainer != null ? inputContainer : (ViewGroup) board, this);
        if (mBoardContainer != null) {
            mBoardContainer.setVisibility(GONE);
        }
        mPlugins.clear();
        List<IPluginModule> plugins = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId);
        if (plugins != null) {
            mPlugins.addAll(plugins);
        }
        if (mInputPanel.getEditText() != null) {
            RongMentionManager.getInstance().createInstance(type, targetId, mInputPanel.getEditText());
        }
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public InputPanel getInputPanel() {
        return mInputPanel;
    }

    public List<IPluginModule> getPluginModules() {
        return mPlugins;
    }

    public boolean isPluginBoardShown() {
        return mBoardContainer != null && mBoardContainer.getVisibility() == VISIBLE;
    }

    /** Shows the plugin board, or hides it when it is shown. */
    public void togglePluginBoard() {
        if (mBoardContainer == null) {
            return;
        }
        if (isPluginBoardShown()) {
            mBoardContainer.setVisibility(GONE);
            return;
        }
        mBoardContainer.removeAllViews();
        LinearLayout grid = new LinearLayout(getContext());
        grid.setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < mPlugins.size(); i++) {
            if (i % PLUGINS_PER_ROW == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                grid.addView(row);
            }
            IPluginModule plugin = mPlugins.get(i);
            View item = LayoutInflater.from(getContext()).inflate(R.layout.rc_ext_plugin_item, row, false);
            ImageView icon = item.findViewById(R.id.rc_ext_plugin_icon);
            TextView title = item.findViewById(R.id.rc_ext_plugin_title);
            if (icon != null) {
                icon.setImageDrawable(plugin.obtainDrawable(getContext()));
            }
            if (title != null) {
                title.setText(plugin.obtainTitle(getContext()));
            }
            final int index = i;
            item.setOnClickListener(v -> plugin.onClick(mFragment, this, index));
            row.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mBoardContainer.addView(grid);
        mBoardContainer.setVisibility(VISIBLE);
    }

    /** Sends the typed text as a TextMessage to this conversation. */
    void sendText(String text) {
        Message message = Message.obtain(mTargetId, mConversationType, TextMessage.obtain(text));
        IMCenter.getInstance().sendMessage(message, null, null, null);
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("requestCode must be less than 256");
        }
        int index = mPlugins.indexOf(plugin);
        mFragment.startActivityForResult(intent, ((index + 1) << 8) + (requestCode & 0xff));
    }

    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        if ((requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("requestCode must be less than 256");
        }
        int index = mPlugins.indexOf(plugin);
        mFragment.requestPermissions(permissions, ((index + 1) << 8) + (requestCode & 0xff));
    }

    /** Passes an activity result to the plugin that asked for it; false when none did. */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index < 0 || index >= mPlugins.size()) {
            return false;
        }
        mPlugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        return true;
    }

    /** Passes a permission answer to the plugin that asked for it; false when none did. */
    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        int index = (requestCode >> 8) - 1;
        if (index < 0 || index >= mPlugins.size() || !(mPlugins.get(index) instanceof IPluginRequestPermissionResultCallback)) {
            return false;
        }
        return ((IPluginRequestPermissionResultCallback) mPlugins.get(index))
                .onRequestPermissionResult(mFragment, this, requestCode & 0xff, permissions, grantResults);
    }
}
