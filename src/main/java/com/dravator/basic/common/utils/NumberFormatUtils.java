package com.dravator.basic.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Counts shown short (12000 as "1.2万"), and small text helpers.
 */
public class NumberFormatUtils {

    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        long tenth = count / 1000;
        return tenth % 10 == 0 ? (tenth / 10) + "万" : (tenth / 10) + "." + (tenth % 10) + "万";
    }

    public static String formatCount(int count) {
        return formatCount((long) count);
    }

    /** A count given as text; text that is no whole number is given back as it is. */
    public static String formatCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        try {
            return formatCount(Long.parseLong(count.trim()));
        } catch (NumberFormatException e) {
            return count;
        }
    }

    public static String formatNumber(long count) {
        return formatCount(count);
    }

    public static String formatNumber(int count) {
        return formatCount(count);
    }

    public static String formatNumber(String count) {
        return formatCount(count);
    }

    public static String format(long count) {
        return formatCount(count);
    }

    public static String format(int count) {
        return formatCount(count);
    }

    /** Text: counts given as text are shortened, null becomes "". */
    public static String format(String text) {
        if (text == null) {
            return "";
        }
        return text.trim().matches("\\d+") ? formatCount(text) : text;
    }

    /** The text without surrounding blanks and line breaks; null becomes "". */
    public static String formatText(String text) {
        return text == null ? "" : text.replaceAll("[\\r\\n]+", " ").trim();
    }

    public static String getText(TextView view) {
        return view == null || view.getText() == null ? "" : view.getText().toString().trim();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /** The text with each occurrence of the keyword in the colour. */
    public static CharSequence highlightKeyword(int color, String text, String keyword) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return span;
        }
        int from = 0;
        int index;
        while ((index = text.indexOf(keyword, from)) >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = index + keyword.length();
        }
        return span;
    }
}
