package text;

import android.text.TextUtils;

/**
 * Titles as the lists show them.
 */
public class TitleUtils {

    /** Drops markup tags and line breaks from a title and trims it; null gives an empty title. */
    public static String cleanTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title.replaceAll("<[^>]*>", "").replaceAll("[\\r\\n]+", " ").trim();
    }
}
