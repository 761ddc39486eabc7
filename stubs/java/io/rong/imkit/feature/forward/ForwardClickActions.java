/* Stand-in for RongCloud imkit's ForwardClickActions: the kit's "forward" selection action (there is nowhere to forward to here, so it only leaves edit mode). */
package io.rong.imkit.feature.forward;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.rong.imkit.conversation.extension.component.moreaction.IClickActions;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.model.UiMessage;

public class ForwardClickActions implements IClickActions {
    @Override
    public Drawable obtainDrawable(Context context) {
        // This stub gives no icon, while the kit's ForwardClickActions returns the drawable of its
        // forward button.
        return null;
    }

    @Override
    public void onClick(Fragment curFragment) {
        new ViewModelProvider(curFragment).get(MessageViewModel.class).quitEditMode();
    }

    @Override
    public boolean filter(UiMessage message) {
        return false;
    }
}
