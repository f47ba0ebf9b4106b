package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the live lists show them.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * A server time "yyyy-MM-dd HH:mm:ss" as "MM-dd HH:mm"; text in another form is shown as it is.
     */
    public static String formatTime(String time) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * A date text in the given pattern; now when it does not match.
     */
    public static Date parseDate(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }
}
