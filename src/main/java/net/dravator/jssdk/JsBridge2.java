package net.dravator.jssdk;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's way in ({@code window.xhAppJSBridge.jsCallNative(action, json)}): the call's JSON
 * holds its "parameters" and "callbackActionName"; the handler runs on the main thread.
 */
public class JsBridge2 {

    public interface Handler {
        void onJsCall(String action, JSONObject parameters, JsCallback2 callback);
    }

    private final Activity activity;
    private final Handler handler;

    public JsBridge2(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @JavascriptInterface
    public void jsCallNative(String action, String json) {
        JSONObject call;
        try {
            call = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            call = new JSONObject();
        }
        JSONObject parameters = call.optJSONObject("parameters");
        final JSONObject params = parameters == null ? new JSONObject() : parameters;
        final JsCallback2 callback = new JsDefaultCallback(call);
        if (activity == null || handler == null) return;
        activity.runOnUiThread(() -> handler.onJsCall(action, params, callback));
    }
}
