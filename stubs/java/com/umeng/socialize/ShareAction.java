/*
 * Stand-in for Umeng share's ShareAction: a share to another app. No share platform is reachable
 * here: open() shows no share board (so no platform is ever picked), and share() sends nothing.
 * The action keeps what it was given.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList;
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMImage media;
    private String text;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** Would show the share board; no platform is available, so nothing is shown. */
    public void open() {
    }

    /** Would hand the content to the platform's app; nothing is sent. */
    public void share() {
    }
}
