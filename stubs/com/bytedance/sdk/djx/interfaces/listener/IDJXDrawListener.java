// Stands in for the short-drama SDK's feed-widget callbacks.
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public abstract class IDJXDrawListener {
    public View createCustomView(ViewGroup container, Map<String, Object> params) {
        return null;
    }
}
