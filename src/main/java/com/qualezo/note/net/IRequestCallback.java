/*
 * Raw counterpart of IResponseView used through OkHttpRequest.enqueueRaw, with no envelope parsing
 * and no kicked popup.
 */
package com.qualezo.note.net;

/**
 * Raw callback of NetUtils, called on the main thread: onSuccess with the body of a 2xx response,
 * onError with the HTTP status and body of any other response, onFailure when no response came.
 */
public interface IRequestCallback {

    void onSuccess(String json);

    /**
     * code is the HTTP status as text, for example "500".
     */
    void onError(String code, String content);

    void onFailure(Throwable t);
}
