// Stands in for MagicIndicator's renamed UIUtil (a = dip2px).
package so;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class b_2 {
    public static int a(Context context, double dpValue) {
        return UIUtil.dip2px(context, dpValue);
    }
}
