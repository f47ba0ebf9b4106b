// Stands in for the picture selector library's date helpers (relocated under this package): media lengths as text.
package com.dravator.luck.picture.lib.tools;

import java.util.Locale;

public class DateUtils {

    /** A length in milliseconds as mm:ss, e.g. 75000 gives 01:15. */
    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000.0);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
