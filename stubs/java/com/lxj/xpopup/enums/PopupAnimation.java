/* Stand-in for XPopup's PopupAnimation: the show/hide animation a popup asks for. This stand-in shows
   and hides popups at once, so every value behaves like NoAnimation. */
package com.lxj.xpopup.enums;

/**
 * Only three of XPopup's values exist here; XPopup's PopupAnimation also has scale, translate and
 * scroll variants from other directions.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom,
    NoAnimation
}
