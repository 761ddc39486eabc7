/*
 * Both methods are abstract, so every implementer must handle both creation and destruction.
 */
package com.qualezo.note.common;

/**
 * Told when a screen opened for the caller is created and destroyed.
 */
public interface OnLifecycleCallback {

    void onCreate();

    void onDestroy();
}
