/* Stand-in for XPopup's PopupInfo: the options a Builder collects for one popup. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public int offsetX;
    public int offsetY;
    public boolean hasShadowBg = true;
    public boolean isViewMode;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean autoDismiss = true;
    public boolean keepScreenOn;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
