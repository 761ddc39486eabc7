/*
 * Default handlers that callers override: onSuccess does nothing and onFailure only logs, so
 * subclasses that call super keep the log line.
 */
package com.qualezo.note.net;

import com.qualezo.note.util.HLog;

/**
 * Receives the parsed result of a RequestParams request on the main thread. onSuccess gets the
 * whole response (envelope {code, message, data}) parsed into the class given to
 * setOnResponseClass; onFailure gets the envelope code (or the HTTP status, or "-1" when the
 * server could not be reached) and the message to show.
 */
public class IResponseView<T> {

    /**
     * t is null when the request had no response class set.
     */
    public void onSuccess(T t) {
    }

    public void onFailure(String code, String errorMsg) {
        HLog.e("request failure: " + code + " " + errorMsg);
    }
}
