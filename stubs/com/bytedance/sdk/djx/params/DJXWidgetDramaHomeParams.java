// Stands in for the short-drama SDK's home-widget params.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaHomeParams {
    /**
     * obtain and the setters drop their arguments in this stub.
     */
    public static DJXWidgetDramaHomeParams obtain(DJXDramaDetailConfig config) {
        return new DJXWidgetDramaHomeParams();
    }

    public DJXWidgetDramaHomeParams showBackBtn(boolean show) { return this; }
    public DJXWidgetDramaHomeParams listener(IDJXDramaHomeListener listener) { return this; }
}
