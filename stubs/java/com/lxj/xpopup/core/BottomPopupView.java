/* Stand-in for XPopup's BottomPopupView: a popup whose layout sits at the bottom of the window. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    /**
     * There is no drag here; XPopup's BottomPopupView lets its content be dragged down to dismiss
     * it by default.
     */
    @Override
    protected void placeImplView(View implView, ViewGroup container) {
        ((LayoutParams) implView.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
