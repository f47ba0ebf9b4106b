package com.dravator.basic.dao.utils;

/** Creation times of live-room messages. */
public class TimeFormatUtils {

    /** Relative time ("刚刚", "n分钟前", ...), then the date, with the year when withYear is set. */
    public static String formatCreateTime(String createTime, boolean withYear) {
        return DateUtils2.formatTime(createTime, false, withYear);
    }
}
