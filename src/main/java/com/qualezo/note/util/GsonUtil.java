/*
 * Wraps one shared Gson instance for turning objects into JSON and back. The reading methods log a
 * parse failure through HLog instead of throwing it.
 */
package com.qualezo.note.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** Null when the text is not JSON of that class. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            HLog.e("fromJson " + e.getMessage());
            return null;
        }
    }

    /** A JSON array to a list; empty when the text is not such an array. */
    public static <T> List<T> parseString2List(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        try {
            // Each element is converted on its own, and a failing element ends the loop, so the
            // list keeps the elements read before it.
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(GSON.fromJson(element, clazz));
            }
        } catch (Exception e) {
            HLog.e("parseString2List " + e.getMessage());
        }
        return list;
    }
}
