package net.dravator.jssdk;

import org.json.JSONObject;

/**
 * The callback of a call whose JSON names its callback action under "callbackActionName".
 */
public class JsDefaultCallback extends JsCallback2 {
    public JsDefaultCallback(JSONObject call) {
        super(call);
    }
}
