package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.core.js.WebJsBridge;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/** Reading an article aloud from its page: the phone's text-to-speech speaks the article. */
@RunWith(RobolectricTestRunner.class)
public class ArticleReadAloudTest {

    @Test
    public void thePageReadAloudButtonSpeaksTheArticle() throws Exception {
        TestServer.get();
        AppLaunchState.getInstance().setState(1);
        // The user accepted the privacy terms at the first start.
        AppStart.acceptPrivacy();
        NavigationHelper.openNewsItem(RuntimeEnvironment.getApplication(), new NewsItemBean("1003", 1));
        Activity page = AppStart.next();
        TestServer.waitFor(() -> ((NewsDetailActivity) page).detailFragment != null
                && AppStart.webView(page) != null);

        // The read-aloud button of the article's page hands its text to the app's bridge.
        WebJsBridge bridge = (WebJsBridge) shadowOf(AppStart.webView(page))
                .getJavascriptInterface("");
        bridge.nativeReadNews("The central library opens its doors after renovation.");
        AppStart.run(500);

        // The phone's speech engine comes up and speaks.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("The central library opens its doors after renovation.", shadowOf(tts).getLastSpokenText());
    }
}
