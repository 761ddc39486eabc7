/*
 * It has a single abstract method, so a lambda can receive the text.
 */
package com.qualezo.note.common;

/**
 * Receives the text confirmed in the input screen.
 */
public interface OnInputCallback {

    void onResult(String data);
}
