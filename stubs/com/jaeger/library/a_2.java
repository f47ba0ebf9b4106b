// Stands in for StatusBarUtil's renamed setColor (b): the status bar takes the colour darkened by the alpha.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;

public class a_2 {
    public static void b(Activity activity, int color, int statusBarAlpha) {
        float a = 1 - statusBarAlpha / 255f;
        int blended = Color.argb(255, (int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5));
        activity.getWindow().setStatusBarColor(blended);
    }
}
