package com.gd.sdk.util;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Builds the extras that carry a content object to a platform page, under the content's simple
 * class name.
 */
public class GDUtil {
    private static final Gson GSON = new Gson();

    /**
     * The content as JSON.
     */
    public static HashMap<String, String> toExtraJson(Object content) {
        return toExtra(content.getClass(), GSON.toJson(content));
    }

    /**
     * The enum by its name.
     */
    public static HashMap<String, String> toExtraJsonWithEnumToString(Enum<?> mode) {
        return toExtra(mode.getDeclaringClass(), mode.toString());
    }

    private static HashMap<String, String> toExtra(Class<?> type, String value) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put(type.getSimpleName(), value);
        return extras;
    }
}
