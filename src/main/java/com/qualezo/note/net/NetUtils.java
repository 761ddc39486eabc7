/*
 * Singleton front for raw JSON POSTs. It builds an OkHttp request to the caller's full URL and
 * passes it to OkHttpRequest.enqueueRaw, so the shared client still adds the token header and
 * stored cookies but the answer is not parsed.
 */
package com.qualezo.note.net;

import android.content.Context;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Posts a ready JSON string to a full URL and hands the raw answer to an IRequestCallback on the
 * main thread (used where the caller builds the body itself, e.g. the dot uploads).
 */
public class NetUtils {

    private static final NetUtils INSTANCE = new NetUtils();

    public static NetUtils getInstance() {
        return INSTANCE;
    }

    public void post(String url, String json, IRequestCallback callback, Context context) {
        post(url, json, null, callback, context);
    }

    /**
     * @param tag checked by OkHttpRequest.requestIsRunning while the request runs, may be null
     */
    public void post(String url, String json, String tag, IRequestCallback callback, Context context) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(RequestBody.create(RequestParams.JSON, json == null ? "" : json));
        // Without a tag, requestIsRunning and cancelByTag cannot find this call.
        if (tag != null) {
            builder.tag(tag);
        }
        OkHttpRequest.enqueueRaw(builder.build(), callback);
    }
}
