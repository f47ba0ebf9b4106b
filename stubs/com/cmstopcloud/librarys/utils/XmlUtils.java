// Stands in for the CMS library's XmlUtils: values kept in SharedPreferences.
package com.cmstopcloud.librarys.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class XmlUtils {
    private static XmlUtils instance;
    private final SharedPreferences prefs;

    private XmlUtils(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("cms_xml_utils", Context.MODE_PRIVATE);
    }

    public static synchronized XmlUtils getInstance(Context context) {
        if (instance == null) instance = new XmlUtils(context);
        return instance;
    }

    public long getKeyLongValue(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void saveKey(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
