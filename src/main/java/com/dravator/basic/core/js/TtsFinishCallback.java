/*
 * Runs when TTS speech ends and tells the page by calling finishReadNews() in the bridge's web
 * view, if the bridge still has one.
 */
package com.dravator.basic.core.js;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TtsFinishCallback implements Function1<String, Unit> {
    private final WebJsBridge bridge;

    public TtsFinishCallback(WebJsBridge webJsBridge) {
        this.bridge = webJsBridge;
    }

    @Override
    public Unit invoke(String s) {
        if (bridge.webView != null) {
            bridge.webView.loadUrl("javascript:finishReadNews()");
        }
        return null;
    }
}
