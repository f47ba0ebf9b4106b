// Stands in for the short-drama SDK's feed-widget params.
package com.bytedance.sdk.djx.params;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

/**
 * Every setter here ignores its argument, so the listener passed to hideClose is never called,
 * unlike the SDK, whose params shape the feed widget.
 */
public class DJXWidgetDrawParams {
    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    public DJXWidgetDrawParams adOffset(int offset) { return this; }
    public DJXWidgetDrawParams drawContentType(int type) { return this; }
    public DJXWidgetDrawParams drawChannelType(int type) { return this; }
    public DJXWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) { return this; }
    public DJXWidgetDrawParams hideChannelName(boolean hide) { return this; }
    public DJXWidgetDrawParams hideLikeButton(boolean hide) { return this; }
    public DJXWidgetDrawParams hideFavorButton(boolean hide) { return this; }
    public DJXWidgetDrawParams hideDramaInfo(boolean hide) { return this; }
    public DJXWidgetDrawParams hideDramaEnter(boolean hide) { return this; }
    public DJXWidgetDrawParams dramaFree(int count) { return this; }
    public DJXWidgetDrawParams detailConfig(DJXDramaDetailConfig config) { return this; }
    public DJXWidgetDrawParams listener(IDJXDrawListener listener) { return this; }
    public DJXWidgetDrawParams adListener(IDJXAdListener listener) { return this; }
}
