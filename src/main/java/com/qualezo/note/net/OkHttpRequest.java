/*
 * Holds the shared OkHttp client and two ways to run a call: enqueue parses the {code, message,
 * data} envelope for an IResponseView, and enqueueRaw passes the raw body to an IRequestCallback.
 * The cookie jar and the interceptor read UserManager on every request, so a login or logout takes
 * effect without rebuilding the client. Every callback is posted to the main thread through one
 * Handler, and a cancelled call or a null listener gets nothing. Tags set by RequestParams or
 * NetUtils let requestIsRunning and cancelByTag find calls in the dispatcher.
 */
package com.qualezo.note.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qualezo.note.application.MyApplication;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.util.HLog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import top.renrero.note.R;

/**
 * The one OkHttp client of the app and the code that runs a request and hands the result to the
 * main thread.
 * <p>
 * Every request carries the signed-in user's token in the "token" header (the value UserManager
 * keeps under "token"; none before login), and the cookies the server set, kept per host through
 * UserManager.saveCookie/getCookie, so cleanUser() drops them with the rest of the user.
 * <p>
 * Envelope: {"code": 200, "message": "...", "data": ...}. Code 200 is success; CODE_TOKEN_INVALID
 * (as the envelope code, or as the HTTP status of an answer without envelope) means the login is no
 * longer valid (signed in elsewhere or expired): the kicked popup is shown and the caller's
 * onFailure still runs.
 */
public class OkHttpRequest {

    /**
     * Compared with the envelope code, not the HTTP status: an HTTP 200 whose envelope has code
     * 500 is reported as a failure.
     */
    public static final int CODE_SUCCESS = 200;
    /**
     * Checked against the envelope code and, when the body is not a JSON object, against the HTTP
     * status.
     */
    public static final int CODE_TOKEN_INVALID = 401;
    public static final String HEADER_TOKEN = "token";

    private static final Gson GSON = new Gson();
    /**
     * Bound to the main looper so callbacks can touch views directly.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Static, so every request shares one connection pool, dispatcher and cookie store; the
     * timeouts apply to each call.
     */
    public static final OkHttpClient S_OK_HTTP_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    // Merges the new cookies into the ones stored for this host. A stored cookie
                    // is kept unless a new cookie has the same name, domain and path.
                    List<Cookie> merged = new ArrayList<>();
                    String saved = UserManager.getCookie(url.host());
                    if (!TextUtils.isEmpty(saved)) {
                        // Stored cookies are one per line in Cookie.toString() form; a line that
                        // Cookie.parse rejects is dropped on the next save.
                        for (String s : saved.split("\n")) {
                            Cookie old = Cookie.parse(url, s);
                            if (old == null) continue;
                            boolean replaced = false;
                            for (Cookie cookie : cookies) {
                                if (cookie.name().equals(old.name()) && cookie.domain().equals(old.domain())
                                        && cookie.path().equals(old.path())) {
                                    replaced = true;
                                    break;
                                }
                            }
                            if (!replaced) merged.add(old);
                        }
                    }
                    // New cookies go last. Example: stored "a=1" and "b=2", response sets "b=3",
                    // so "a=1" survives and "b=3" replaces "b=2", giving "a=1\nb=3".
                    merged.addAll(cookies);
                    StringBuilder sb = new StringBuilder();
                    for (Cookie cookie : merged) {
                        if (sb.length() > 0) sb.append('\n');
                        sb.append(cookie.toString());
                    }
                    // Expired cookies are not filtered out here; loadForRequest skips them when
                    // sending.
                    UserManager.saveCookie(url.host(), sb.toString());
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    // Cookies are looked up by host only and are not matched against the request
                    // path.
                    List<Cookie> list = new ArrayList<>();
                    String saved = UserManager.getCookie(url.host());
                    if (!TextUtils.isEmpty(saved)) {
                        for (String s : saved.split("\n")) {
                            Cookie cookie = Cookie.parse(url, s);
                            // OkHttp gives a cookie without Expires or Max-Age a far-future
                            // expiresAt, so session cookies are sent until UserManager clears
                            // them.
                            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                                list.add(cookie);
                            }
                        }
                    }
                    return list;
                }
            })
            .addInterceptor(chain -> {
                // Runs for calls from both enqueue and enqueueRaw; before login the token is empty
                // and no header is added.
                Request.Builder builder = chain.request().newBuilder();
                String token = UserManager.getRongToken();
                if (!TextUtils.isEmpty(token)) {
                    // header() replaces any token header the request already carried.
                    builder.header(HEADER_TOKEN, token);
                }
                return chain.proceed(builder.build());
            })
            .build();

    /**
     * Whether a request with this tag is queued or running.
     */
    public static boolean requestIsRunning(String tag) {
        // A null or empty tag never matches, so untagged calls cannot be found this way.
        if (TextUtils.isEmpty(tag)) return false;
        // Both lists are searched because a call waits in queuedCalls while the dispatcher is at
        // its concurrency limit.
        for (Call call : S_OK_HTTP_CLIENT.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) return true;
        }
        for (Call call : S_OK_HTTP_CLIENT.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) return true;
        }
        return false;
    }

    /**
     * Cancels every queued or running request with this tag; their callbacks are not called.
     */
    public static void cancelByTag(String tag) {
        if (TextUtils.isEmpty(tag)) return;
        for (Call call : S_OK_HTTP_CLIENT.dispatcher().queuedCalls()) {
            // A cancelled call reaches the isCanceled checks in enqueue and enqueueRaw, which is
            // why its callbacks never run.
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : S_OK_HTTP_CLIENT.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /**
     * Shows the kicked popup, which signs the user out. Only while signed in: once the first answer
     * has cleared the user, later answers of the same kind show nothing more.
     */
    private static void kickOut() {
        // Reads the same token the interceptor sends, so "signed in" here means a token header was
        // being sent.
        if (!TextUtils.isEmpty(UserManager.getRongToken())) {
            MyApplication.getInstance().showKickedPopup();
        }
    }

    static void runOnMain(Runnable r) {
        // Runnables run on the main thread in the order they were posted.
        MAIN.post(r);
    }

    /**
     * Sends the request and delivers the envelope parsed into responseClass to the view.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void enqueue(Request request, Class<?> responseClass, IResponseView view) {
        S_OK_HTTP_CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // IOException covers timeouts, no network and cancellation. The view gets code
                // "-1" with the network_error string.
                if (call.isCanceled() || view == null) return;
                HLog.e("request " + request.url() + " failed: " + e);
                String msg = MyApplication.getInstance().getString(R.string.network_error);
                runOnMain(() -> view.onFailure("-1", msg));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // The body is read in full and the response closed on OkHttp's thread before
                    // any check, so the connection is freed even when the result is dropped.
                    body = response.body() != null ? response.body().string() : "";
                } finally {
                    response.close();
                }
                // Checked after reading, so a call cancelled mid-response still releases its
                // connection.
                if (call.isCanceled() || view == null) return;
                JsonObject envelope = null;
                try {
                    // Any body that is not a JSON object leaves envelope null, including an empty
                    // one, an array or one that fails to parse.
                    JsonElement element = JsonParser.parseString(body);
                    if (element.isJsonObject()) envelope = element.getAsJsonObject();
                } catch (Exception ignored) {
                }
                if (envelope == null) {
                    // A 2xx without an envelope is reported as a parse error; any other status
                    // reports the HTTP reason phrase, for example status 502 gives code "502".
                    String msg = response.isSuccessful() ? "数据解析异常" : response.message();
                    int status = response.code();
                    runOnMain(() -> {
                        // Here the HTTP status stands in for the envelope code, so a bare HTTP 401
                        // also triggers kickOut.
                        if (status == CODE_TOKEN_INVALID) {
                            kickOut();
                        }
                        view.onFailure(String.valueOf(status), msg);
                    });
                    return;
                }
                // A missing or null code falls back to the HTTP status, so {"message":"ok"} on
                // HTTP 200 counts as success.
                int code = envelope.has("code") && !envelope.get("code").isJsonNull()
                        ? envelope.get("code").getAsInt() : response.code();
                // A missing or null message becomes an empty string.
                String message = envelope.has("message") && !envelope.get("message").isJsonNull()
                        ? envelope.get("message").getAsString() : "";
                if (code == CODE_SUCCESS) {
                    Object result;
                    try {
                        // Gson parses the whole envelope, not just data, so response classes are
                        // expected to hold code, message and data fields.
                        result = responseClass == null ? null : GSON.fromJson(envelope, responseClass);
                    } catch (Exception e) {
                        HLog.e("parse " + request.url() + " failed: " + e);
                        // A Gson failure turns a success into onFailure with code "200" and the
                        // parse-error text.
                        runOnMain(() -> view.onFailure(String.valueOf(code), "数据解析异常"));
                        return;
                    }
                    runOnMain(() -> view.onSuccess(result));
                } else {
                    runOnMain(() -> {
                        // kickOut runs before the caller's onFailure, both in the same main-thread
                        // runnable.
                        if (code == CODE_TOKEN_INVALID) {
                            kickOut();
                        }
                        view.onFailure(String.valueOf(code), message);
                    });
                }
            }
        });
    }

    /**
     * Sends the request and hands the raw body to the callback (see IRequestCallback).
     */
    static void enqueueRaw(Request request, IRequestCallback callback) {
        // No envelope parsing and no kickOut: a 401 reaches callback.onError("401", body) like any
        // other status.
        S_OK_HTTP_CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled() || callback == null) return;
                runOnMain(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } finally {
                    response.close();
                }
                if (call.isCanceled() || callback == null) return;
                // isSuccessful means HTTP 200 to 299; the body is passed on as is, even when
                // empty.
                if (response.isSuccessful()) {
                    runOnMain(() -> callback.onSuccess(body));
                } else {
                    String code = String.valueOf(response.code());
                    runOnMain(() -> callback.onError(code, body));
                }
            }
        });
    }
}
