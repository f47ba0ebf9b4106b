package com.dravator.xinhuasdk.widget.webview.entity;

/**
 * What the app hands the page's webJSBridge.confirm: the name of the page function to call.
 */
public class ConfirmMessage {
    private String callback;

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
