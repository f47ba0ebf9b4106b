/*
 * Word callback of the SuspendTriFunction type handed to the TTS speak call in startReadNews; it
 * ignores its three integers and returns null.
 */
package com.dravator.basic.core.js;

import kotlin.Unit;

import callback.SuspendTriFunction;

public class TtsWordCallback implements SuspendTriFunction<Integer, Integer, Integer, Unit> {
    private final WebJsBridge bridge;

    public TtsWordCallback(WebJsBridge webJsBridge) {
        this.bridge = webJsBridge;
    }

    @Override
    public Unit invoke(Integer integer, Integer integer2, Integer integer3) {
        return null;
    }
}
