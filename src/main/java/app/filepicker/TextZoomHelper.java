/*
 * Sets a WebView's textZoom percentage from an app text-size level, a tenant-specific aging-mode
 * flag and the system font scale, clamped to 50–200.
 */
package app.filepicker;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.utils.TenantUtils;

/**
 * 字体缩放配置工具类：设置 WebView 的 textZoom
 */
public class TextZoomHelper {

    public static void applyTextZoom(int textSizeLevel, WebView webView, Context context) {
        // Does nothing when either argument is null.
        if (webView == null || context == null) return;

        // 系统字体缩放比例
        float systemFontScale = context.getResources().getConfiguration().fontScale;
        // 是否开启适老化模式
        boolean isAgingOpenL1 = TenantUtils.isTenantL1()
                && SpUtils.getBoolean(context, "KEY_AGING_VERSION", false);

        // textZoom 基础百分比
        int baseZoom;
        // Levels 1 to 4 map to base percentages that are larger in aging mode; any other level
        // uses 100.
        switch (textSizeLevel) {
            case 4:
                baseZoom = isAgingOpenL1 ? 130 : 115;
                break;
            case 3:
                baseZoom = isAgingOpenL1 ? 120 : 106;
                break;
            case 2:
                baseZoom = isAgingOpenL1 ? 110 : 100;
                break;
            case 1:
                baseZoom = isAgingOpenL1 ? 100 : 94;
                break;
            default:
                baseZoom = 100;
                break;
        }

        // 结合系统字体校正：上限 200，下限 50
        int fontZoom = (int) (baseZoom * systemFontScale);
        // The cast truncates: 106 × 1.15 gives 121, and 130 × 2.0 = 260 is clamped to 200.
        if (fontZoom > 200) fontZoom = 200;
        if (fontZoom < 50) fontZoom = 50;
        webView.getSettings().setTextZoom(fontZoom);
    }
}
