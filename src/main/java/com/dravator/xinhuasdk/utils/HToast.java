package com.dravator.xinhuasdk.utils;

import android.content.Context;

import com.dravator.basic.common.utils.ToastUtils2;

/**
 * Short toasts of the SDK's screens, shown through the app's toasts.
 */
public class HToast {
    public static void init(Context context) {
        ToastUtils2.init(context);
    }

    public static void show(CharSequence text) {
        ToastUtils2.show(text);
    }
}
