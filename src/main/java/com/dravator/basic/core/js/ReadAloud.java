package com.dravator.basic.core.js;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.service.TtsService;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

import callback.SuspendTriFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads the text of a detail page aloud through the TtsService, or stops the reading.
 */
public class ReadAloud {

    /**
     * True while the page is being read aloud.
     */
    public boolean reading;

    /**
     * Starts reading the page's text aloud, or stops it when it is being read; result gets 1 while
     * reading and 0 once stopped or finished.
     */
    public void toggle(WebView webView, Function1<Integer, Unit> result) {
        TtsService tts = ARouter.getInstance().navigation(TtsService.class);
        if (tts == null || webView == null) {
            result.invoke(0);
            return;
        }
        if (reading) {
            reading = false;
            tts.stopSpeaking();
            result.invoke(0);
            return;
        }
        webView.evaluateJavascript("document.body.innerText", value -> {
            String text = value == null ? null : new Gson().fromJson(value, String.class);
            if (TextUtils.isEmpty(text)) {
                result.invoke(0);
                return;
            }
            reading = true;
            tts.speak(text, false, () -> {
                result.invoke(1);
                return Unit.INSTANCE;
            }, (percent, begin, end, info) -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE,
                    (SuspendTriFunction<Integer, Integer, Integer, Unit>) (progress, begin, end) -> Unit.INSTANCE, error -> {
                reading = false;
                result.invoke(0);
                return Unit.INSTANCE;
            });
        });
    }

    /**
     * Stops a reading still going (the page closes).
     */
    public void stop() {
        if (reading) {
            TtsService tts = ARouter.getInstance().navigation(TtsService.class);
            if (tts != null) {
                tts.stopSpeaking();
            }
        }
    }
}
