/*
 * Progress callback handed to the TTS speak call in startReadNews; it ignores its three integers
 * and its string and returns null.
 */
package com.dravator.basic.core.js;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class TtsProgressCallback implements Function4<Integer, Integer, Integer, String, Unit> {
    private final WebJsBridge bridge;

    public TtsProgressCallback(WebJsBridge webJsBridge) {
        this.bridge = webJsBridge;
    }

    @Override
    public Unit invoke(Integer integer, Integer integer2, Integer integer3, String s) {
        return null;
    }
}
