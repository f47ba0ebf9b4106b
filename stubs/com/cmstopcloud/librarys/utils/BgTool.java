// Stands in for the CMS library's BgTool: shows an icon-font glyph (a string resource) in a TextView, optionally coloured.
package com.cmstopcloud.librarys.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class BgTool {
    public static void setTextBgIcon(Context context, TextView view, int iconRes) {
        view.setText(iconRes);
    }

    public static void setTextBgIcon(Context context, TextView view, int iconRes, int colorRes) {
        view.setText(iconRes);
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
