/* Stand-in for XPopup's OnInputConfirmListener: the confirm button of an input popup, with the text typed. */
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
