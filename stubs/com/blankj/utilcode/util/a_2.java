// Stands in for utilcodex's renamed ActivityUtils: hands on to com.blankj.utilcode.util.ActivityUtils.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;

public final class a_2 {
    public static Activity j() { return ActivityUtils.getTopActivity(); }
    public static boolean m(Context context) { return ActivityUtils.isActivityAlive(context); }
}
