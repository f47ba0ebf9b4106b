package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.dravator.basic.news.detail.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** The DG home: a channel picked in the title bar shows its news (a link channel its page), and a news item opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the home's header lists its sticky news above the first news
public class MainDGFragmentTest {

    @Test
    public void theLocalChannelShowsItsNewsAndAnItemOpensItsDetail() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        Tap.until(() -> Tap.onScreen("New library welcomes readers"));
        assertFalse(Tap.onScreen("East district plants trees"));

        Tap.text("Local");
        Tap.until(() -> Tap.onScreen("East district plants trees"));
        assertFalse(Tap.onScreen("New library welcomes readers"));

        Tap.text("East district plants trees");
        Activity detail = AppStart.next();
        assertEquals(NewsDetailActivity.class, detail.getClass());
        Tap.until(() -> AppStart.texts(detail).contains("East district plants trees"));
    }

    @Test
    public void theServicesLinkChannelShowsItsLinkedPage() throws Exception {
        TestServer.get();
        Activity home = Tap.startWithConsent();
        Tap.until(() -> Tap.onScreen("New library welcomes readers"));

        Tap.text("Services");
        Tap.until(() -> AppStart.fragments(home).toString().contains(UrlChannelFragment.class.getName()));
        Tap.until(() -> AppStart.loadedUrl(home) != null);
        assertEquals(TestServer.get().getUrl() + "html/services.html", AppStart.loadedUrl(home));
    }
}
