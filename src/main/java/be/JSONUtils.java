package be;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Reads a bean from the JSON a page passes; null when the JSON is empty or not of that shape.
 */
public class JSONUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
