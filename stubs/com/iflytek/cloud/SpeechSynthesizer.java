// Stands in for the iFlytek speech synthesizer: speaks through android.speech.tts.TextToSpeech and reports to the SynthesizerListener.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;
    private final TextToSpeech tts;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private SynthesizerListener listener;
    private String text = "";
    private boolean ready;
    private boolean speaking;
    private String pending;

    private SpeechSynthesizer(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), status -> {
            ready = status == TextToSpeech.SUCCESS;
            if (ready && pending != null) {
                String p = pending;
                pending = null;
                speak(p);
            } else if (!ready && listener != null) {
                SynthesizerListener l = listener;
                main.post(() -> l.onCompleted(new SpeechError(status, "text to speech not available")));
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                speaking = true;
                SynthesizerListener l = listener;
                if (l != null) main.post(() -> {
                    l.onSpeakBegin();
                    l.onBufferProgress(100, 0, text.length(), null);
                });
            }

            @Override
            public void onRangeStart(String utteranceId, int start, int end, int frame) {
                SynthesizerListener l = listener;
                int length = Math.max(text.length(), 1);
                if (l != null) main.post(() -> l.onSpeakProgress(end * 100 / length, start, end));
            }

            @Override
            public void onDone(String utteranceId) {
                speaking = false;
                SynthesizerListener l = listener;
                if (l != null) main.post(() -> l.onCompleted(null));
            }

            @Override
            public void onError(String utteranceId) {
                speaking = false;
                SynthesizerListener l = listener;
                if (l != null) main.post(() -> l.onCompleted(new SpeechError(-1, "speech failed")));
            }
        });
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        if (instance == null && context != null) instance = new SpeechSynthesizer(context);
        // Reports code 0 at once, before TextToSpeech has finished starting; the iFlytek SDK
        // reports the init result when its engine is ready.
        if (initListener != null) initListener.onInit(0);
        return instance;
    }

    public static SpeechSynthesizer getSynthesizer() {
        return instance;
    }

    /**
     * Stores the value and always returns true, but nothing stored reaches TextToSpeech, while the
     * iFlytek synthesizer uses parameters such as the voice name.
     */
    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startSpeaking(String content, SynthesizerListener listener) {
        this.listener = listener;
        text = content == null ? "" : content.replaceAll("\\[=[^]]*]", "");
        if (ready) speak(text);
        else pending = text;
        // Always 0, meaning success, even when the engine failed to start; the SDK returns an
        // error code when speaking cannot begin.
        return 0;
    }

    private void speak(String content) {
        tts.speak(content, TextToSpeech.QUEUE_FLUSH, null, "speak");
    }

    /** TextToSpeech cannot pause, so pausing stops and resuming speaks the text again. */
    public void pauseSpeaking() {
        tts.stop();
        speaking = false;
        if (listener != null) listener.onSpeakPaused();
    }

    public void resumeSpeaking() {
        if (listener != null) listener.onSpeakResumed();
        if (ready) speak(text);
    }

    public void stopSpeaking() {
        tts.stop();
        speaking = false;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public boolean destroy() {
        tts.shutdown();
        instance = null;
        return true;
    }
}
