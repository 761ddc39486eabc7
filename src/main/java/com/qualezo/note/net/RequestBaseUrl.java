/*
 * Maps each base-URL choice to a system property and a build-time default. The URL is resolved on
 * every getUrl call, so a property set while the app runs applies to the next request.
 */
package com.qualezo.note.net;

import android.text.TextUtils;

import top.renrero.note.BuildConfig;

/**
 * The hosts a request can go to. Each base URL is read when a request is built, from a system
 * property when it is set, otherwise from BuildConfig:
 * <ul>
 *     <li>{@code note.api.url}: the app API, falls back to BuildConfig.API_URL</li>
 *     <li>{@code note.api.url.school}: the school API, falls back to BuildConfig.API_URL_SCHOOL</li>
 * </ul>
 */
public enum RequestBaseUrl {
    BASE_APP_API("note.api.url", BuildConfig.API_URL),
    BASE_SCHOOL_API("note.api.url.school", BuildConfig.API_URL_SCHOOL);

    private final String property;
    private final String defaultUrl;

    RequestBaseUrl(String property, String defaultUrl) {
        this.property = property;
        this.defaultUrl = defaultUrl;
    }

    public String getUrl() {
        // An empty property counts as unset. Example: a value ending in "/api/" becomes one ending
        // in "/api", and RequestParams then appends a path such as "/user".
        String url = System.getProperty(property);
        if (TextUtils.isEmpty(url)) {
            url = defaultUrl;
        }
        // Paths start with "/", so a trailing slash on the setting is dropped.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
