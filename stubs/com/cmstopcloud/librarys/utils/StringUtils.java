// Stands in for the CMS library's StringUtils.
package com.cmstopcloud.librarys.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
