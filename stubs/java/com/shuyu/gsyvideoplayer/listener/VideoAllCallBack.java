/* Stand-in for GSYVideoPlayer's VideoAllCallBack: player events; objects are the title and the player. */
package com.shuyu.gsyvideoplayer.listener;

/**
 * The library's interface declares many more events, such as onPlayError.
 */
public interface VideoAllCallBack {

    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
