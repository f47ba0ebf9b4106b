package net.dravator.jssdk;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer side of one call a page made through the bridge: the script that hands data to the
 * page's callback action, {@code window.xhWebJSBridge.nativeCallJS({actionName, parameters})}.
 */
public abstract class JsCallback2 {

    public static final String BRIDGE_NAME = "xhWebJSBridge";

    protected final JSONObject call;

    protected JsCallback2(JSONObject call) {
        this.call = call == null ? new JSONObject() : call;
    }

    public String getCallbackActionName() {
        return call.optString("callbackActionName");
    }

    public String getCallbackJsAction(Object data) {
        JSONObject message = new JSONObject();
        try {
            message.put("actionName", getCallbackActionName());
            message.put("parameters", toJson(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return String.format("javascript:window.%s.nativeCallJS(%s)", BRIDGE_NAME, message);
    }

    private static Object toJson(Object data) throws JSONException {
        if (data == null) return new JSONObject();
        if (data instanceof JSONObject || data instanceof String || data instanceof Number
                || data instanceof Boolean || data instanceof org.json.JSONArray) {
            return data;
        }
        return new org.json.JSONTokener(new Gson().toJson(data)).nextValue();
    }
}
