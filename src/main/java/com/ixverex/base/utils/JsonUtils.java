/*
 * One shared Gson instance does all the parsing, and fromJson returns whatever Gson returns,
 * including null for null input.
 */
package com.ixverex.base.utils;

import com.google.gson.Gson;

/** JSON text to objects (Gson). */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
