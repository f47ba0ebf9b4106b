/*
 * Shows toasts on a stored application context, falling back to AppContextHolder's context when
 * init has not run. Every show variant, text or resource, ends in the one private toast call.
 * Calls from a worker thread are posted to a main-looper Handler, because a Toast has to be shown
 * from a Looper thread.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts on the application context, shown on the main thread whatever thread asks.
 */
public class ToastUtils2 {
    private static Context context;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Context appContext) {
        // The application context is kept rather than the one passed, so an activity handed in is
        // not held for the life of the process.
        context = appContext.getApplicationContext();
    }

    private static void toast(CharSequence text, int duration) {
        Context ctx = context != null ? context : AppContextHolder.getContext();
        // Null or empty text shows nothing; this also covers a resource id that was read with no
        // context.
        if (ctx == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, text, duration).show();
        } else {
            HANDLER.post(() -> Toast.makeText(ctx, text, duration).show());
        }
    }

    private static String text(int resId) {
        Context ctx = context != null ? context : AppContextHolder.getContext();
        return ctx == null ? null : ctx.getString(resId);
    }

    public static void show(CharSequence text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(text(resId));
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showLong(CharSequence text) {
        toast(text, Toast.LENGTH_LONG);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToastText(CharSequence text) {
        show(text);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showHint(int resId) {
        show(resId);
    }
}
