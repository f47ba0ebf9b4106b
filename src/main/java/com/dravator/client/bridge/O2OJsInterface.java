package com.dravator.client.bridge;

/**
 * The JS interface of the O2O client pages.
 */
public class O2OJsInterface {

    /** Hands a result to the page's callback action. */
    public interface JsCallback {
        void apply(String callbackActionName, Object data, Object extra);
    }
}
