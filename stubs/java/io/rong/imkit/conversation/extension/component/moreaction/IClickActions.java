/* Stand-in for RongCloud imkit's IClickActions: an action of the bottom bar shown while messages are being selected. */
package io.rong.imkit.conversation.extension.component.moreaction;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.model.UiMessage;

public interface IClickActions {
    Drawable obtainDrawable(Context context);

    void onClick(Fragment curFragment);

    /** True hides the action for the selected message. */
    boolean filter(UiMessage message);
}
