// Stands in for the short-drama SDK: it does not run here, so start answers failure and the widgets are empty fragments.
package com.bytedance.sdk.djx;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

/**
 * start always calls back with failure and a DJXError of code -1, and isStartSuccess is always
 * false, unlike the SDK, which reports success once started; both factory methods ignore their
 * params.
 */
public class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }

    public static class Factory {
        public IDJXWidget createDraw(DJXWidgetDrawParams params) {
            return emptyWidget();
        }

        public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
            return emptyWidget();
        }

        private static IDJXWidget emptyWidget() {
            Fragment fragment = new Fragment();
            return () -> fragment;
        }
    }

    private static final Factory FACTORY = new Factory();

    public static void init(Context context, String configName, DJXSdkConfig config) {
    }

    public static void start(StartListener listener) {
        if (listener != null) listener.onStartComplete(false, "not available", new DJXError(-1, "not available"));
    }

    public static boolean isStartSuccess() {
        return false;
    }

    public static Factory factory() {
        return FACTORY;
    }
}
