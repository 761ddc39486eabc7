/*
 * Stores per-user values in one private SharedPreferences file and sends files to the server. Each
 * upload method builds a multipart body with its own part names and MIME types, then hands it to
 * upload() together with a ResultHandler. upload() queues the request on the shared OkHttp client,
 * reads and parses the answer on OkHttp's thread, and posts the outcome to the main thread. There
 * the handler treats an answer code of "200" as success and reports through the caller's listener
 * or IResponseView. Preference keys ending in "_" take an id suffix, so each user keeps separate
 * values.
 */
package com.qualezo.note.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.bean.WriteReplyBean;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.OkHttpRequest;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.util.HLog;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.renrero.note.R;

/**
 * Data kept on the device for the signed-in user (current team, cached lists, per-user switches),
 * and file uploads to the server.
 *
 * Uploads are one multipart POST to {@link #UPLOAD_PATH} on the app server, with a part per file:
 * "file" (any file), "img" (a picture) and "voice" (a recording). The answer is
 * {"code":200,"message":"","data":{"url":..,"imgUrl":..,"voiceUrl":..}} (the app's usual envelope)
 * with a url for each part sent.
 */
public class FileManager {

    /**
     * Appended to GlobalUrl.BASE_URL with no separator added, so the two strings must join into a
     * valid url.
     */
    public static final String UPLOAD_PATH = "/file/upload";

    private static final String NAME = "file_manager";
    private static final String KEY_CURRENT_USER_ID = "currentUserId";
    private static final String KEY_MESSAGE_LIST = "messageList";
    /**
     * Prefix keys: the user id is appended, so userId "42" gives "customRecommend_42" and each
     * user on the device keeps a separate switch.
     */
    private static final String KEY_RECOMMEND = "customRecommend_";
    private static final String KEY_CONTACT = "contactData_";
    private static final String KEY_BOOK_PAGE = "bookPage_";

    /**
     * Both methods run on the main thread, because upload() posts every outcome through a
     * main-looper Handler.
     */
    public interface UploadFileListener {
        void uploadSuccess(String fileUrl);

        void uploadFailure(String errorMsg);
    }

    /**
     * Every read and write goes through this one private file. The setters use apply(), which
     * makes a value visible to getters at once but writes it to disk in the background.
     */
    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The id the app works under: the current team's id, or the user's own id without a team. */
    public static void saveCurreatUserId(String id) {
        prefs().edit().putString(KEY_CURRENT_USER_ID, id).apply();
    }

    public static String getCurreatUserId() {
        // Returns "" rather than null when nothing was saved, which getWindowShow treats as having
        // no team.
        return prefs().getString(KEY_CURRENT_USER_ID, "");
    }

    /** The window (teaching records) tab is shown while working in a team, not on one's own. */
    public static boolean getWindowShow() {
        String current = getCurreatUserId();
        // Example: saved "t1" with user "u1" gives true; saved "u1" gives false; nothing saved
        // gives "" and false.
        return !TextUtils.isEmpty(current) && !current.equals(UserManager.getUserId());
    }

    /** The cached recent-contact list (JSON of MessageTeamBean). */
    public static void saveMessageList(String json) {
        prefs().edit().putString(KEY_MESSAGE_LIST, json).apply();
    }

    public static String getMessageList() {
        // Returns "" when nothing was cached, so callers that parse it must handle an empty
        // string.
        return prefs().getString(KEY_MESSAGE_LIST, "");
    }

    /** The user's personalised-recommendation switch, on unless turned off. */
    public static void saveCustomRecommend(String userId, boolean on) {
        prefs().edit().putBoolean(KEY_RECOMMEND + userId, on).apply();
    }

    public static boolean getCustomRecommend(String userId) {
        // Defaults to true, so a user who never changed the switch reads as on.
        return prefs().getBoolean(KEY_RECOMMEND + userId, true);
    }

    /** The user's last contact selection (JSON). */
    public static void saveContactData(String userId, String json) {
        prefs().edit().putString(KEY_CONTACT + userId, json).apply();
    }

    /** A book page's info (JSON), by book and page id. */
    public static void saveBookPage(String key, String json) {
        // The caller builds key, so two pages that give the same key overwrite each other's entry.
        prefs().edit().putString(KEY_BOOK_PAGE + key, json).apply();
    }

    public static String getBookPage(String key) {
        return prefs().getString(KEY_BOOK_PAGE + key, "");
    }

    /** Forgets everything kept here, on logout. */
    public static void cleanFile() {
        // commit() writes synchronously, so the clear is on disk when this returns, unlike the
        // apply() used elsewhere. Every key in the file is removed, including other users'
        // switches.
        prefs().edit().clear().commit();
    }

    /** Uploads a file; the listener gets its url, on the main thread. */
    public static void uploadFile(File file, UploadFileListener listener) {
        // Sent as a single "file" part with no declared type, so fileBody falls back to
        // application/octet-stream.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody(file, null))
                .build();
        upload(body, new ResultHandler() {
            @Override
            public void onResult(JsonObject json) {
                // Success needs both code "200" and a non-empty data.url. A 200 answer without a
                // url, or whose data is not an object, is reported as a failure with the answer's
                // message or the fixed fallback text.
                JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : null;
                String url = data == null ? null : string(data.get("url"));
                if (isOk(json) && !TextUtils.isEmpty(url)) {
                    listener.uploadSuccess(url);
                } else {
                    listener.uploadFailure(message(json));
                }
            }

            @Override
            public void onError(String code, String message) {
                // Only the message is passed on; the code is dropped because UploadFileListener
                // has no place for it.
                listener.uploadFailure(message);
            }
        });
    }

    /** Uploads a recording of the given type (e.g. "wav"); the answer's data has its voiceUrl. */
    public static void uploadFile(File file, String fileName, String type, IResponseView<WriteReplyBean> callback) {
        // The MIME type is built from type, so "wav" gives "audio/wav"; fileName, not
        // file.getName(), is sent as the part's file name.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("voice", fileName, fileBody(file, "audio/" + type))
                .build();
        upload(body, replyHandler(callback));
    }

    /** Uploads a picture and its recording together; the answer's data has imgUrl and voiceUrl. */
    public static void uploadFileUniverse(File image, File voice, IResponseView<WriteReplyBean> callback) {
        // The picture part is always declared image/png whatever its contents, and the recording
        // goes as application/octet-stream; both parts travel in one request.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("img", image.getName(), fileBody(image, "image/png"))
                .addFormDataPart("voice", voice.getName(), fileBody(voice, null))
                .build();
        upload(body, replyHandler(callback));
    }

    private interface ResultHandler {
        void onResult(JsonObject json);

        void onError(String code, String message);
    }

    /**
     * On code "200" the whole answer is parsed into WriteReplyBean; any other code is passed as a
     * string, null when absent, together with the message.
     */
    private static ResultHandler replyHandler(IResponseView<WriteReplyBean> callback) {
        return new ResultHandler() {
            @Override
            public void onResult(JsonObject json) {
                if (isOk(json)) {
                    callback.onSuccess(GsonUtil.fromJson(json.toString(), WriteReplyBean.class));
                } else {
                    callback.onFailure(string(json.get("code")), message(json));
                }
            }

            @Override
            public void onError(String code, String message) {
                callback.onFailure(code, message);
            }
        };
    }

    private static RequestBody fileBody(File file, String type) {
        // A null type means application/octet-stream. OkHttp reads the file when it writes the
        // request, not here, so the file must still exist when the call runs.
        return RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
    }

    private static void upload(MultipartBody body, ResultHandler handler) {
        // Built on the main looper, so every handler call below runs on the main thread whichever
        // thread called upload.
        Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(GlobalUrl.BASE_URL + UPLOAD_PATH).post(body).build();
        OkHttpRequest.S_OK_HTTP_CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HLog.e("upload failed " + e.getMessage());
                // Connection failures get code "-1" and the app's network_error text, which keeps
                // them apart from HTTP status codes.
                main.post(() -> handler.onError("-1", MyApplication.getInstance().getString(R.string.network_error)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                // The body is read fully into text before close, which releases the connection;
                // the status code stays readable afterwards.
                response.close();
                JsonObject json = GsonUtil.fromJson(text, JsonObject.class);
                // A non-2xx status or a null parse result both count as errors and are reported
                // with the HTTP status as the code, so 500 becomes "500".
                if (!response.isSuccessful() || json == null) {
                    main.post(() -> handler.onError(String.valueOf(response.code()), "上传失败"));
                } else {
                    // A 2xx answer reaches onResult even when its own code is not "200"; each
                    // handler checks that itself.
                    main.post(() -> handler.onResult(json));
                }
            }
        });
    }

    private static boolean isOk(JsonObject json) {
        // Compared as text through getAsString, so both a numeric 200 and the string "200" match.
        return "200".equals(string(json.get("code")));
    }

    private static String message(JsonObject json) {
        String msg = string(json.get("message"));
        // An empty or missing message falls back to a fixed failure text.
        return TextUtils.isEmpty(msg) ? "上传失败" : msg;
    }

    private static String string(JsonElement element) {
        // Returns null for a missing or JSON-null element; otherwise it uses getAsString, which
        // turns a number into its decimal text.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
