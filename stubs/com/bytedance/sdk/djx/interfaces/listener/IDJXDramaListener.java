// Stands in for the short-drama SDK's drama-page callbacks (none fire here).
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDJXDramaListener {
    public View createCustomView(ViewGroup container, Map<String, Object> params) { return null; }
    public void onDJXClose() { }
    public void onDJXPageChange(int pos, Map<String, Object> params) { }
    public void onDJXRequestFail(int code, String msg, Map<String, Object> params) { }
    public void onDJXRequestStart(Map<String, Object> params) { }
    public void onDJXRequestSuccess(List<Map<String, Object>> paramsList) { }
    public void onDJXSeekTo(int pos, long current) { }
    public void onDJXVideoCompletion(Map<String, Object> params) { }
    public void onDJXVideoContinue(Map<String, Object> params) { }
    public void onDJXVideoOver(Map<String, Object> params) { }
    public void onDJXVideoPause(Map<String, Object> params) { }
    public void onDJXVideoPlay(Map<String, Object> params) { }
    public void onDramaGalleryClick(Map<String, Object> params) { }
    public void onDramaGalleryShow(Map<String, Object> params) { }
    public void onDramaSwitch(Map<String, Object> params) { }
    public void onDurationChange(long current) { }
    public void onRewardDialogShow(Map<String, Object> params) { }
    public void onUnlockDialogAction(String action, Map<String, Object> params) { }
}
