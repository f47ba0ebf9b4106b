/*
 * Static helpers that convert between date strings, Date objects and epoch milliseconds with
 * SimpleDateFormat, format durations, and label dates relative to today. Parse failures print a
 * stack trace and come back as 0, null or an empty string instead of throwing. The two
 * relative-label methods parse through parseDate, compute a calendar-day offset from now, use
 * daysBetween when the years differ, and format the result through formatDate.
 * formatDateWithWeekday pairs formatDate with getWeekdayName, which indexes by getDayOfWeek. Each
 * method that formats or parses builds its own SimpleDateFormat, so no formatter is shared between
 * calls.
 */
package app.filepicker;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils2 {
    /**
     * 日期时间字符串转时间戳
     */
    public static long parseToMillis(String timestamp) {
        // Null or empty input gives 0, the same value a failed parse gives, so 0 means "no usable
        // time" to callers.
        if (TextUtils.isEmpty(timestamp)) {
            return 0;
        }

        // SimpleDateFormat is lenient by default and parses in the device's default time zone, so
        // out-of-range fields roll over instead of failing.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = df.parse(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // d is still null only when parsing threw.
        return d != null ? d.getTime() : 0;
    }


    /**
     * 获取两个日期之间的天数
     */
    public static int daysBetween(Date smdate, Date bdate) {
        // The result counts calendar days by day-of-year, so the time of day is ignored and two
        // moments on the same day give 0.
        long between_days = 0;

        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(bdate);
        int date1 = cal.get(Calendar.DAY_OF_YEAR);
        int date2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        // The year loop runs only while i < year2, so the earlier date must be passed first;
        // within one year the plain day-of-year difference is used.
        if (year1 != year2) {
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400, so 2000
                // adds 366 and 1900 adds 365.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance += 366;
                } else {
                    timeDistance += 365;
                }
            }
            // Example: day 365 of a non-leap year to day 2 of the next year gives 365 + (2 − 365)
            // = 2.
            between_days = (timeDistance + (date2 - date1));
        } else {
            between_days = (date2 - date1);
        }
        return (int) between_days;
    }


    public static String formatDate(Date date, String pattern) {
        // A null date or pattern gives "", and so does an invalid pattern, whose exception is
        // caught below.
        if (date == null || pattern == null) {
            return "";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatMillis(long millis, String pattern) {
        // Zero millis is treated as "no time" and gives "", matching the 0 that parseToMillis
        // returns on failure.
        if (millis == 0 || pattern == null) {
            return "";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns null when the text does not parse; the relative-label methods test for that null.
     */
    public static Date parseDate(String date, String pattern) {
        Date result = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            result = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将毫秒数转为以冒号隔开的时分秒格式
     */
    public static String formatDuration(int duration) {
        // Below one minute duration / 1000 is already the seconds value, so 5000 gives "00:05" and
        // 45000 gives "00:45".
        if (duration < 60 * 1000) {// 小于一分钟
            int seconds = duration % 60000 / 1000;
            return "00:" + (seconds < 10 ? "0" : "")
                    + duration / 1000;
        } else if (duration < 60 * 60 * 1000) {// 小于一小时
            // Below one hour the output is mm:ss; 125000 gives 2 minutes and 5 seconds, "02:05".
            return padTwoDigits(duration % 3600000 / 60000) + ":"
                    + padTwoDigits((duration % 60000 / 1000));
        } else {// 大于等于一小时，以时分秒格式化
            // Hours are not capped or wrapped; 3725000 gives 1, 2 and 5, "01:02:05".
            return padTwoDigits(duration / 3600000) + ":"
                    + padTwoDigits(duration % 3600000 / 60000) + ":"
                    + padTwoDigits((duration % 60000 / 1000));
        }
    }

    /**
     * 将秒数转为 "d天HH:mm:ss" 或 "HH:mm:ss" 格式
     */
    public static String formatDaysDuration(long duration) {
        // The input is in seconds, not milliseconds; 90061 gives 1 day, 1 hour, 1 minute, 1
        // second.
        long days = duration / (24 * 3600);
        long hours = (duration % (24 * 3600)) / 3600;
        long minutes = (duration % 3600) / 60;
        long seconds = duration % 60;

        if (days > 0) {
            // Example: 90061 seconds becomes "1天01:01:01"; under one day the day part is left out.
            return String.format("%d天%02d:%02d:%02d", days, hours, minutes, seconds);
        }
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * 将数字转化为双数，不足两位的前面使用0补足
     */
    public static String padTwoDigits(int time) {
        // Zero and negative values give "00", and values of 100 or more are returned unpadded, so
        // 123 gives "123".
        String result = "00";
        if (time > 0) {
            result = time < 10 ? "0" + time : time + "";
        }
        return result;
    }

    /**
     * 格式化时间，Date 转 "M.d" 格式字符串
     */
    public static String formatMonthDay(Date date) {
        // No zero padding, so the third month's seventh day gives "3.7".
        return new SimpleDateFormat("M.d").format(date);
    }

    public static String formatDay(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }


    /**
     * 按今天/明天/后天展示日期时间
     */
    public static String formatRelativeDateTime(String dateStr) {
        // The input must match "yyyy-MM-dd HH:mm:ss"; empty or unparseable text gives "".
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }

        // cal holds the parsed moment and today the current moment; only their calendar days are
        // compared, not their times.
        Calendar cal = Calendar.getInstance();
        Date parsedDate = DateUtils2.parseDate(dateStr, "yyyy-MM-dd HH:mm:ss");
        if (parsedDate == null) {
            return "";
        }
        cal.setTime(parsedDate);
        Calendar today = Calendar.getInstance();
        // The offset counts calendar days, taking the year into account. Offsets 0, 1 and 2 get
        // 今天/明天/后天; any other offset, including past days, gets the full date.
        int i = cal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                ? cal.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
                : (cal.before(today) ? -1 : DateUtils2.daysBetween(today.getTime(), parsedDate));
        // Each label is followed by the 24-hour time with no seconds.
        if (i == 0) return "今天 " + DateUtils2.formatDate(parsedDate, "HH:mm");
        if (i == 1) return "明天 " + DateUtils2.formatDate(parsedDate, "HH:mm");
        if (i == 2) return "后天 " + DateUtils2.formatDate(parsedDate, "HH:mm");
        // Any other offset shows the full date and time to the minute.
        return DateUtils2.formatDate(cal.getTime(), "yyyy-MM-dd HH:mm");
    }

    /**
     * 按今天/明天/后天展示："今天 HH:mm" / "明天 HH:mm" / "后天 HH:mm" / yyyy-MM-dd HH:mm
     */
    public static String formatRelativeMinute(String dateStr) {
        // Same logic as formatRelativeDateTime but the input pattern has no seconds;
        // DateFormat.parse may stop before the end of the text, so a trailing ":ss" is ignored.
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }

        Calendar cal = Calendar.getInstance();
        Date parsedDate = DateUtils2.parseDate(dateStr, "yyyy-MM-dd HH:mm");
        if (parsedDate == null) {
            return "";
        }
        cal.setTime(parsedDate);
        Calendar today = Calendar.getInstance();
        // Across a year boundary a past date gives -1 and a future one uses daysBetween, so the
        // last day of a year to the first day of the next gives 1, "明天".
        int i = cal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                ? cal.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
                : (cal.before(today) ? -1 : DateUtils2.daysBetween(today.getTime(), parsedDate));
        if (i == 0) return "今天 " + DateUtils2.formatDate(parsedDate, "HH:mm");
        if (i == 1) return "明天 " + DateUtils2.formatDate(parsedDate, "HH:mm");
        if (i == 2) return "后天 " + DateUtils2.formatDate(parsedDate, "HH:mm");
        return DateUtils2.formatDate(cal.getTime(), "yyyy-MM-dd HH:mm");
    }

    /**
     * 日期加星期展示
     */
    public static String formatDateWithWeekday(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }

        // Output looks like "yyyy年MM月dd日｜星期X" with a full-width bar between date and weekday.
        Date parsedDate = parseDate(dateStr, "yyyy-MM-dd HH:mm:ss");
        if (parsedDate == null) {
            return "";
        }
        String dateOnly = DateUtils2.formatDate(parsedDate, "yyyy年MM月dd日");
        String weekday = DateUtils2.getWeekdayName(parsedDate);

        return String.format("%s｜%s", dateOnly, weekday);
    }


    public static List<Date> getWeekDates(Date date) {
        List<Date> dates = new ArrayList<>();

        // Setting Monday as first day before the loop makes each DAY_OF_WEEK value resolve inside
        // the Monday-to-Sunday week that holds date; every Date added keeps date's time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        for (int i = 0; i < 7; i++) {
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + i);
            dates.add(calendar.getTime());
        }

        return dates;
    }

    public static int getDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar numbers the days SUNDAY = 1 through SATURDAY = 7.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static String getWeekdayName(Date date) {
        String[] weekdays = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // Subtracting 1 maps SUNDAY (1) to index 0, so the array starts with 星期天.
        return weekdays[DateUtils2.getDayOfWeek(date) - 1];
    }

    public static Date parseDateOrDefault(String data, String pattern) {
        Date date = null;
        // Null or empty text returns null without parsing; a null or empty pattern falls back to
        // the full date-time pattern.
        if (null != data && data.length() != 0) {
            if (null == pattern || pattern.length() == 0) {
                pattern = "yyyy-MM-dd HH:mm:ss";
            }
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                date = simpleDateFormat.parse(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }
}
