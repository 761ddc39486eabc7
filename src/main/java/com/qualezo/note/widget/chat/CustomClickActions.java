/*
 * Adds a close-icon action to the chat message extension: the icon comes from the app resources,
 * and a click takes the fragment's MessageViewModel out of edit mode. The action is not bound to
 * any message.
 */
package com.qualezo.note.widget.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.rong.imkit.conversation.extension.component.moreaction.IClickActions;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.model.UiMessage;

import top.renrero.note.R;

public class CustomClickActions implements IClickActions {
    @Override
    public Drawable obtainDrawable(Context context) {
        // Context.getDrawable resolves the mipmap with the context's current theme.
        return context.getDrawable(R.mipmap.icon_close);
    }

    @Override
    public void onClick(Fragment curFragment) {
        // The provider is scoped to the given fragment, so get() returns the MessageViewModel
        // already stored for that fragment, or creates one if none exists yet.
        ViewModelProvider provider = new ViewModelProvider(curFragment);
        MessageViewModel viewModel = provider.get(MessageViewModel.class);
        viewModel.quitEditMode();
    }

    /**
     * Returns false for every message, whatever the message holds.
     */
    @Override
    public boolean filter(UiMessage currentUiMessage) {
        return false;
    }


}
