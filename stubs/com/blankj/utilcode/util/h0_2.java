// Stands in for utilcodex's renamed TimeUtils: hands on to com.blankj.utilcode.util.TimeUtils.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.util.Date;

public final class h0_2 {
    public static String b(Date date, String pattern) { return TimeUtils.date2String(date, pattern); }
    public static String e(DateFormat format) { return TimeUtils.getNowString(format); }
    public static DateFormat f(String pattern) { return TimeUtils.getSafeDateFormat(pattern); }
    public static Date k(String time) { return TimeUtils.string2Date(time); }
    public static Date k(long millis) { return TimeUtils.millis2Date(millis); }
    public static Date l(String time, String pattern) { return TimeUtils.string2Date(time, pattern); }
}
