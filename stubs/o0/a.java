// Stands in for the lunar-calendar library's renamed lunar date (a = month and day as written in Chinese), computed with android.icu's ChineseCalendar.
package o0;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

public class a {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private final int month;
    private final int day;
    private final boolean leap;

    public a(Calendar calendar) {
        ChineseCalendar lunar = new ChineseCalendar(calendar.getTime());
        month = lunar.get(ChineseCalendar.MONTH);
        day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
    }

    public String a() {
        return (leap ? "闰" : "") + MONTHS[month] + "月" + dayName(day);
    }

    private static String dayName(int d) {
        if (d == 10) return "初十";
        if (d == 20) return "二十";
        if (d == 30) return "三十";
        return DAY_TENS[d / 10] + DAY_UNITS[d % 10 - 1];
    }
}
