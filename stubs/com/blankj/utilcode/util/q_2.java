// Stands in for utilcodex's renamed IntentUtils: hands on to com.blankj.utilcode.util.IntentUtils.
package com.blankj.utilcode.util;

import android.content.Intent;

public final class q_2 {
    public static Intent d(String packageName) { return IntentUtils.getLaunchAppIntent(packageName); }
}
