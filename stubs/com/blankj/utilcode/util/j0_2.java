// Stands in for utilcodex's renamed Utils: hands on to com.blankj.utilcode.util.Utils.
package com.blankj.utilcode.util;

import android.app.Application;

public final class j0_2 {
    public static Application a() { return Utils.getApp(); }
    public static void b(Application app) { Utils.init(app); }
}
