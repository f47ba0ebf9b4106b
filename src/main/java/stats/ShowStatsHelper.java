/*
 * recordLaunch reads the stored JSON, increments launchCount, stamps lastLaunch in epoch
 * milliseconds, writes the result back asynchronously with apply, and replaces the singleton's
 * in-memory copy. getConfig returns that copy, which is an empty object until recordLaunch has run
 * in this process.
 */
package stats;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Launch statistics kept on the device (launch count, last launch), read back as one JSON object
 * whose keys may also override display settings.
 */
public class ShowStatsHelper {

    private static final ShowStatsHelper INSTANCE = new ShowStatsHelper();
    private static final String PREFS = "show_stats";
    private static final String KEY = "config";

    private JsonObject config = new JsonObject();

    public static ShowStatsHelper getInstance() {
        return INSTANCE;
    }

    public JsonObject getConfig() {
        return config;
    }

    public static void recordLaunch(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        JsonObject config;
        try {
            // Missing prefs parse as {}. A stored value that isn't a JSON object falls back to an
            // empty one, which resets the count.
            config = JsonParser.parseString(sp.getString(KEY, "{}")).getAsJsonObject();
        } catch (Exception e) {
            config = new JsonObject();
        }
        // For example, a stored launchCount of 4 becomes 5, and with no key the count becomes 1.
        int count = config.has("launchCount") ? config.get("launchCount").getAsInt() : 0;
        config.addProperty("launchCount", count + 1);
        config.addProperty("lastLaunch", System.currentTimeMillis());
        sp.edit().putString(KEY, config.toString()).apply();
        // getConfig hands out this object itself, so a caller's changes show up in it but are not
        // written to storage.
        INSTANCE.config = config;
    }
}
