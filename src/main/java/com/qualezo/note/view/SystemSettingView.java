/*
 * Tells the screen whether logging out worked; neither callback carries any data.
 */
package com.qualezo.note.view;

/**
 * View of SystemSettingActivity; its presenter calls these on the main thread.
 */
public interface SystemSettingView extends IBaseView {

    void logoutSuccess();

    void logoutFailure();
}
