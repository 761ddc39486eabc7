/*
 * It has a single abstract method, so callers may pass a lambda.
 */
package com.qualezo.note.common;

/**
 * Told once an operation has finished, with an optional text (may be null).
 */
public interface IResultCallBack {

    void onSuccess(String reason);
}
