/*
 * Callback base that overrides onShow and onDismiss with empty bodies, so a subclass overrides
 * only the events it uses.
 */
package com.qualezo.note.widget.pop;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Pop-up callback for the project's screens: every event does nothing unless overridden, so a
 * screen overrides only what it needs (mostly onShow and onDismiss).
 */
public class SimpleXPopupCallback extends SimpleCallback {

    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
    }
}
