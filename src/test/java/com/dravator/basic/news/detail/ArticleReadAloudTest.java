package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

import com.dravator.basic.core.js.WebJsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import testsupport.AppStart;

/** Reading an article aloud from its page: the phone's text-to-speech speaks the article. */
@RunWith(RobolectricTestRunner.class)
public class ArticleReadAloudTest {

    @Test
    public void thePageReadAloudButtonSpeaksTheArticleAndPauseStopsIt() throws Exception {
        Activity page = ArticleShareTest.openArticle();

        // The read-aloud button of the article's page hands its text to the app's bridge.
        WebJsBridge bridge = (WebJsBridge) shadowOf(AppStart.webView(page)).getJavascriptInterface("");
        bridge.nativeReadNews("The central library opens its doors after renovation.");
        AppStart.run(500);

        // The phone's speech engine comes up and speaks.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("The central library opens its doors after renovation.", shadowOf(tts).getLastSpokenText());

        // The pause button of the page stops the speech; the article is not read again.
        bridge.nativePausedReadNews();
        AppStart.run(500);
        assertTrue(shadowOf(tts).isStopped());
        assertEquals(1, shadowOf(tts).getSpokenTextList().size());
    }
}
