/*
 * Pause callback handed to the TTS speak call in startReadNews; invoking it does nothing and
 * returns null.
 */
package com.dravator.basic.core.js;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TtsPauseCallback implements Function0<Unit> {
    private final WebJsBridge bridge;

    public TtsPauseCallback(WebJsBridge webJsBridge) {
        this.bridge = webJsBridge;
    }

    @Override
    public Unit invoke() {
        return null;
    }
}
