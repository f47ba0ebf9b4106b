package com.dravator.client.bridge;

import android.webkit.JavascriptInterface;

/**
 * The JS interface of the cloud client applications' pages, for the host that shows them.
 */
public class ClientJsInterface {

    protected final ClientCallback clientCallback;

    public ClientJsInterface(ClientCallback clientCallback) {
        this.clientCallback = clientCallback;
    }

    /** The request signature of the parameters the page passes (as JSON). */
    @JavascriptInterface
    public String getApiSign(String paramsJson) {
        return "";
    }

    /** The page hands over a recording it made, by file name. */
    @JavascriptInterface
    public void jsUploadRecord(String fileName) {
    }
}
