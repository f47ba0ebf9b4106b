package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dravator.basic.core.js.WebJsBridge3;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/** Sharing an article from its page: the system share sheet gets the article's title and link. */
@RunWith(RobolectricTestRunner.class)
public class ArticleShareTest {

    /** Article 1003 opened as its list row opens it, the privacy terms accepted at the first start; once its page's bridges are set. */
    static Activity openArticle() throws ClassNotFoundException {
        TestServer.get();
        AppStart.skipSplash();
        AppStart.acceptPrivacy();
        NavigationHelper.openNewsItem(RuntimeEnvironment.getApplication(), new NewsItemBean("1003", 1));
        Activity page = AppStart.next();
        TestServer.waitFor(() -> AppStart.webView(page) != null
                && shadowOf(AppStart.webView(page)).getJavascriptInterface("appJSBridge") != null);
        return page;
    }

    @Test
    public void thePageShareButtonOpensTheShareSheetWithTheArticle() throws Exception {
        Activity page = openArticle();
        String link = TestServer.get().getUrl() + "news/1003.html";

        // The share button of the article's page calls the app's bridge with the article.
        WebJsBridge3 bridge = (WebJsBridge3) shadowOf(AppStart.webView(page)).getJavascriptInterface("appJSBridge");
        bridge.JSCallNative("{\"actionName\":\"share\",\"parameters\":{\"title\":\"New library welcomes readers\","
                + "\"desc\":\"The central library opens its doors after renovation.\",\"link\":\"" + link + "\"}}");
        AppStart.run(100);

        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("New library welcomes readers") && text.contains(link));
    }

    @Test
    public void thePageHearsNoShareSuccessWhenOnlyTheShareSheetOpened() throws Exception {
        Activity page = openArticle();
        WebView webView = AppStart.webView(page);

        // The page's share button, as WebViewJavascriptBridge.callHandler calls: it asks to hear of a
        // done share, then shares the article.
        Object bridge = shadowOf(webView).getJavascriptInterface(X5WebView.BRIDGE_NATIVE);
        Method call = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "onShareSuccess", "{}", "cb_1");
        call.invoke(bridge, "shareTo", "{\"title\":\"New library welcomes readers\",\"contentURL\":\""
                + TestServer.get().getUrl() + "news/1003.html\"}", "cb_2");
        AppStart.run(100);

        // the share sheet opened, and nothing is shared yet
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(page).getNextStartedActivity().getAction());
        assertFalse(String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("\"cb_1\""));
    }
}
