/*
 * Full-screen, non-focusable overlay that shows a loading layout; it holds no logic beyond
 * inflating the view.
 */
package com.qualezo.note.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import top.renrero.note.R;

public class LoadingPopupWindow extends PopupWindow {
    private final View viewRoot;

    public LoadingPopupWindow(Context context) {
        viewRoot = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        setContentView(viewRoot);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
    }

    /**
     * Uses a separate layout and writes text into its hint TextView; that layout must contain the
     * view, or setText is called on null and throws.
     */
    public LoadingPopupWindow(Context mContext, String text) {
        viewRoot = LayoutInflater.from(mContext).inflate(R.layout.api_request_loading, null);
        setContentView(viewRoot);
        ((TextView)(viewRoot.findViewById(R.id.hint))).setText(text);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
    }

    /**
     * Exposes the inflated root so callers can reach or change views inside it after construction.
     */
    public View getViewRoot() {
        return viewRoot;
    }
}
