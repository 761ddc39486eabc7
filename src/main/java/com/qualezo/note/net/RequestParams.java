/*
 * Collects the URL, method, parameters, files, tag and response handling of one request. request()
 * turns them into an OkHttp Request and hands it to OkHttpRequest.enqueue. The body follows a
 * fixed priority: GET uses the query string, a non-GET with files becomes multipart, and anything
 * else is JSON from the bean or the params map. Nothing is cleared after request(), so calling it
 * again resends the same request.
 */
package com.qualezo.note.net;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builder for one request to the app API:
 * <pre>
 * new RequestParams().setUrl(GlobalUrl.API_GET_USER_INFO_BY_ID).setMethod(RequestMethod.POST_JSON)
 *         .setBaseUrlType(RequestBaseUrl.BASE_APP_API).addParams("userId", userId)
 *         .setOnResponseClass(UserInfoBean.class).setOnResponse(view).request();
 * </pre>
 * The URL is the base URL of the chosen type (read at request time, see RequestBaseUrl) plus the
 * path; a path that already starts with "http" is used as it is. The response arrives on the main
 * thread through the IResponseView (see OkHttpRequest for the envelope).
 */
public class RequestParams {

    /**
     * Public so NetUtils sends its raw posts with the same media type.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    private static final Gson GSON = new Gson();

    private String url;
    /**
     * When the setters are not called, the request is a POST_JSON to the app API.
     */
    private RequestMethod method = RequestMethod.POST_JSON;
    private RequestBaseUrl baseUrlType = RequestBaseUrl.BASE_APP_API;
    /**
     * LinkedHashMap keeps insertion order for the query string, form fields and JSON; adding an
     * existing key replaces its value in place.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private Object paramsClass;
    /**
     * fileKeys and files are parallel lists: entry i of one belongs with entry i of the other.
     */
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private String tag;
    private Class<?> responseClass;
    private IResponseView<?> response;

    public RequestParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestParams setMethod(RequestMethod method) {
        this.method = method;
        return this;
    }

    public RequestParams setBaseUrlType(RequestBaseUrl baseUrlType) {
        this.baseUrlType = baseUrlType;
        return this;
    }

    /**
     * An empty key adds nothing (some callers pass ("", "") for "no parameters").
     */
    public RequestParams addParams(String key, Object value) {
        if (key != null && key.length() > 0) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * The whole JSON body of a POST_JSON request, serialized with Gson; params added by addParams
     * are then ignored.
     */
    public RequestParams addParamsClass(Object bean) {
        this.paramsClass = bean;
        return this;
    }

    /**
     * A file part; a POST with files is sent as multipart/form-data, the params as text fields.
     */
    public RequestParams addFile(String key, File file) {
        // A null file is skipped together with its key, which keeps the two lists aligned.
        if (file != null) {
            fileKeys.add(key);
            files.add(file);
        }
        return this;
    }

    /**
     * Tag for OkHttpRequest.requestIsRunning / cancelByTag.
     */
    public RequestParams addTag(String tag) {
        this.tag = tag;
        return this;
    }

    public RequestParams setOnResponseClass(Class<?> responseClass) {
        this.responseClass = responseClass;
        return this;
    }

    public RequestParams setOnResponse(IResponseView<?> response) {
        this.response = response;
        return this;
    }

    public String getFullUrl() {
        // Any url starting with "http", including "https", bypasses the base URL.
        if (url != null && url.startsWith("http")) {
            return url;
        }
        // A null path gives the bare base URL; otherwise a base ending in "/api" plus "/user/info"
        // gives one ending in "/api/user/info".
        return baseUrlType.getUrl() + (url == null ? "" : url);
    }

    public void request() {
        Request.Builder builder = new Request.Builder();
        // GET ignores paramsClass and files; only values from addParams reach the query.
        if (method == RequestMethod.GET) {
            // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, so a bad base
            // URL fails here on the caller's thread.
            HttpUrl.Builder urlBuilder = HttpUrl.get(getFullUrl()).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Null values become empty strings: addParams("page", null) sends "page=".
                urlBuilder.addQueryParameter(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
            builder.url(urlBuilder.build()).get();
        } else if (!files.isEmpty()) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Multipart ignores paramsClass; the params go first as text fields, then the
                // files.
                body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // Each file is read from disk when OkHttp writes the body, and sent as
                // application/octet-stream under its own file name.
                body.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(OCTET, file));
            }
            builder.url(getFullUrl()).post(body.build());
        } else {
            // With Gson's defaults, null map values are left out, so addParams("x", null) does not
            // appear; with no params the body is "{}".
            String json = GSON.toJson(paramsClass != null ? paramsClass : params);
            builder.url(getFullUrl()).post(RequestBody.create(JSON, json));
        }
        // This tag is what requestIsRunning and cancelByTag match against.
        if (tag != null) {
            builder.tag(tag);
        }
        OkHttpRequest.enqueue(builder.build(), responseClass, response);
    }
}
