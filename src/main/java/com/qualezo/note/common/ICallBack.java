/*
 * onFail has an empty default, so implementers need to override only onSuccess.
 */
package com.qualezo.note.common;

/**
 * Result of an operation with no value: success or failure.
 */
public interface ICallBack {

    void onSuccess();

    default void onFail() {
    }
}
