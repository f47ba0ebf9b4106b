package com.dravator.basic.core.o2o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.dravator.basic.main.service.GeTuiIntentServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * A pushed cloud client link, tapped by a signed-in user, opens the client page headed by the loaded page's title; back
 * leaves it. (Own class: a second test in O2OClientActivityTest's JVM finds ARouter holding the first Application.)
 */
@RunWith(RobolectricTestRunner.class)
public class O2OClientActivityTitleTest {

    @Test
    public void aPushedClientLinkShowsItsPagesTitle() throws Exception {
        Tap.startWithConsent();
        SignIn.as("13800000481");
        String link = TestServer.get().getUrl() + "html/cloud-application-coupons.html";
        String payload = "{\"title\":\"Coupons for you\",\"content\":\"New coupons in the city wallet.\","
                + "\"custom\":{\"special\":true,\"url\":\"" + link + "\"}}";
        Activity page = GeTuiIntentServiceTest.tap(GeTuiIntentServiceTest.push(payload, "m48"));
        assertEquals(O2OClientActivity.class, page.getClass());
        TestServer.waitFor(() -> link.equals(AppStart.loadedUrl(page)));

        // the web engine reads the loaded page's title and hands it to the page's chrome client
        String html = TestServer.fetch(link.substring(TestServer.get().getUrl().length()));
        String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        WebView web = AppStart.webView(page);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        AppStart.run(100);
        assertTrue(title, Tap.shows(((O2OClientActivity) page).getFlTitleBar(), title));

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
