// Stands in for a renamed date helper of the lunar-calendar library (w = parse "yyyy-MM-dd" to a Calendar).
package o0;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class e {
    public static Calendar w(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException | NullPointerException ignored) {
        }
        return calendar;
    }
}
