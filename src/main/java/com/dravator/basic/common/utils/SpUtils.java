/*
 * Reads and writes one private SharedPreferences file, named app_config, which is looked up again
 * on every call. Writes go through apply(), so they reach memory at once and disk in the
 * background. Lists are stored as one JSON string with Gson and read back element by element into
 * the requested class. A missing, empty or unreadable value gives an empty list.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings in one SharedPreferences file; lists are kept as JSON arrays.
 */
public class SpUtils {
    private static final String NAME = "app_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    /**
     * Picks the typed setter from the value's runtime class. Anything else, Double and Short
     * included, is stored as its toString() text. Null stores a null string, which
     * SharedPreferences treats as removing the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    /**
     * Reading a key stored under another type, such as a string, throws ClassCastException instead
     * of returning the default.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void putList(Context context, String key, List<?> list) {
        // A null list is saved as "[]", so getList later returns an empty list.
        putString(context, key, new Gson().toJson(list == null ? new ArrayList<>() : list));
    }

    public static void saveList(Context context, String key, List<?> list) {
        putList(context, key, list);
    }

    /** A list of strings saved by putList; empty when none is saved. */
    public static List<String> getList(Context context, String key) {
        return getList(context, key, String.class);
    }

    public static <T> List<T> getList(Context context, String key, Class<T> type) {
        List<T> list = new ArrayList<>();
        String json = getString(context, key, null);
        if (json == null || json.isEmpty()) {
            return list;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            // A stored value that is valid JSON but not an array, such as 42, leaves the list
            // empty.
            if (element.isJsonArray()) {
                Gson gson = new Gson();
                JsonArray array = element.getAsJsonArray();
                for (JsonElement item : array) {
                    list.add(gson.fromJson(item, type));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return list;
    }
}
