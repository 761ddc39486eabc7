/* Stand-in for XPopup's AttachPopupView: a popup placed below the Builder's atView, moved by
   offsetX/offsetY, and kept inside the window. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeImplView(View implView, ViewGroup container) {
        LayoutParams lp = (LayoutParams) implView.getLayoutParams();
        lp.gravity = Gravity.TOP | Gravity.START;
        View anchor = popupInfo.atView;
        if (anchor == null) {
            lp.gravity = Gravity.CENTER;
            return;
        }
        int[] a = new int[2];
        int[] c = new int[2];
        anchor.getLocationInWindow(a);
        container.getLocationInWindow(c);
        int left = a[0] - c[0] + popupInfo.offsetX;
        // The popup always goes below the anchor and is only pushed back inside the window;
        // XPopup's AttachPopupView shows it above the anchor when there is too little room below.
        int top = a[1] - c[1] + anchor.getHeight() + popupInfo.offsetY;
        lp.leftMargin = Math.max(0, left);
        lp.topMargin = Math.max(0, top);
        implView.setLayoutParams(lp);
        // Once measured, keep it inside the window.
        implView.post(() -> {
            int w = implView.getWidth(), h = implView.getHeight();
            LayoutParams p = (LayoutParams) implView.getLayoutParams();
            int newLeft = Math.max(0, Math.min(p.leftMargin, container.getWidth() - w));
            int newTop = Math.max(0, Math.min(p.topMargin, container.getHeight() - h));
            if (newLeft != p.leftMargin || newTop != p.topMargin) {
                p.leftMargin = newLeft;
                p.topMargin = newTop;
                implView.setLayoutParams(p);
            }
        });
    }
}
