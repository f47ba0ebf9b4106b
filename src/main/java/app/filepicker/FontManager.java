/*
 * Manages fonts for native text and WebView pages through a single shared instance.
 * overrideMonospace loads a typeface from the app's assets and writes it into the static
 * Typeface.MONOSPACE field by reflection, so code that later reads that field receives it.
 * getTypeface returns that loaded typeface, or the system monospace face if none was loaded. For
 * WebView pages, injectCustomFont adds a CSS rule pointing at a font URL, and interceptFontRequest
 * answers some font URLs from assets and otherwise returns the response it was given.
 */
package app.filepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.dao.utils.AppConfigUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * 字体注入管理器
 */
public class FontManager {

    /**
     * INSTANCE is built when this holder class is first initialized, which happens on the first
     * getInstance call, giving one shared FontManager.
     */
    public static class InstanceHolder {
        public static final FontManager INSTANCE = new FontManager();

        public static FontManager getInstance() {
            return INSTANCE;
        }
    }

    public static FontManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public FontManager() {
    }

    public final String fontPath = "";

    public final ConcurrentHashMap<String, Typeface> typefaceCache = new ConcurrentHashMap<>();
    public Typeface customTypeface;
    public final List<String> fontFiles = new ArrayList<>();

    /**
     * customTypeface is loaded only on the first call that reaches this point; later calls reuse
     * it even if they pass a different fontPath. An empty or null path returns before any
     * reflection.
     */
    public void overrideMonospace(Context context, String fontPath) {
        if (TextUtils.isEmpty(fontPath)) {
            return;
        }
        try {
            // 通过反射修改 Typeface.MONOSPACE 字段
            Field f = Typeface.class.getDeclaredField("MONOSPACE");
            f.setAccessible(true);
            if (customTypeface == null) {
                customTypeface = loadTypeface(context, fontPath);
            }
            // The target object is null because MONOSPACE is a static field; any reflection
            // failure is printed and the field is not written.
            f.set(null, customTypeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Typeface createMonospace() {
        return Typeface.create("monospace", Typeface.NORMAL);
    }

    /**
     * Any failure opening the asset, such as a missing file, falls back to the system monospace
     * face instead of propagating.
     */
    public final Typeface loadTypeface(Context context, String fontPath) {
        try {
            return Typeface.createFromAsset(context.getAssets(), fontPath);
        } catch (Exception e) {
            return createMonospace();
        }
    }

    public Typeface getTypeface() {
        return customTypeface != null ? customTypeface : createMonospace();
    }

    public WebResourceResponse interceptFontRequest(Context context, WebResourceResponse oldWebResourceResponse, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return oldWebResourceResponse;
        }
        boolean isCustomFont = url.contains("/client_font/custom.TTF");
        String defaultFontPath = "";
        if (isCustomFont && !TextUtils.isEmpty("")) {
            try {
                return new WebResourceResponse("application/x-font-ttf", "utf-8", context.getAssets().open(""));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // For a URL ending in /special_font/Foo.ttf, targetFont is Foo.ttf, and the first
        // fontFiles entry containing that text is opened from assets as a TrueType response; an
        // IOException returns the incoming response unchanged.
        if (url.contains("special_font") && !fontFiles.isEmpty()) {
            try {
                String targetFont = url.substring(url.lastIndexOf("/") + 1);
                List<String> filterList = CollectionsKt.filter(fontFiles, new Function1<String, Boolean>() {
                    @Override
                    public Boolean invoke(String s) {
                        return s.contains(targetFont);
                    }
                });
                String specialFontPath = !filterList.isEmpty() ? filterList.get(0) : defaultFontPath;

                return new WebResourceResponse("application/x-font-ttf", "utf-8", context.getAssets().open(specialFontPath));
            } catch (IOException e) {
                e.printStackTrace();
                return oldWebResourceResponse;
            }
        }

        return oldWebResourceResponse;
    }

    public void injectCustomFont(WebView webView) {
        if (AppConfigUtils.isCustomFontEnabled()) {
            String fontFace = "ReplaceFont";
            // 构建CSS字体定义
            String fontUrl = "/client_font/custom.TTF";
            String fontStyle = "@font-face {" +
                    "font-family: '" + fontFace + "';" +
                    "src: url('" + fontUrl + "') format('truetype');" +
                    "}\n" + "body, html { " +
                    "font-family: '" + fontFace + "' !important; }\n";
            // 转义特殊字符并注入到WebView中
            fontStyle = fontStyle.replace("`", "\\`");
            // Backticks were escaped above because the CSS is placed inside a JavaScript template
            // literal through %s; an unescaped backtick would end the literal early.
            String js = String.format("(function() {" +
                    "  var style = document.createElement('style');" +
                    "  style.innerHTML = `%s`;" +
                    "  document.head.appendChild(style);" +
                    "})();", fontStyle);

            // No callback is passed, so the script's return value is discarded.
            webView.evaluateJavascript(js, null);
        }
    }
}
