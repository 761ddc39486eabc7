/*
 * The constructor configures the view once: JavaScript on, UTF-8 as the default encoding, a
 * transparent background so the host's background shows through, and no scroll bars.
 * loadData(String) then wraps a fragment in a full page and loads it without a base URL.
 */
package com.qualezo.note.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView for question stems, hints and answers, which arrive as HTML fragments.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        setBackgroundColor(Color.TRANSPARENT);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Shows an HTML fragment, scaled to the view's width; null shows an empty page.
     */
    public void loadData(String html) {
        String body = html == null ? "" : html;
        // The viewport and style make the page as wide as the view with no margin, break long
        // words, and shrink images wider than the view while keeping their aspect ratio.
        String page = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{margin:0;padding:0;word-wrap:break-word;}img{max-width:100%;height:auto;}</style></head><body>"
                + body + "</body></html>";
        // With no base URL, relative links and image paths in the fragment do not resolve; only
        // absolute addresses load.
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
