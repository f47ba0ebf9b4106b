package com.dravator.basic.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.dravator.basic.main.activity.ReadNewsActivity;
import com.dravator.basic.main.activity.SelectedNewsPaperActivity;
import com.dravator.basic.news.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.Host;
import testsupport.Tap;
import testsupport.TestServer;

/** The paper page shows the latest period and lists its front page's articles from the server; a period picked from the newspaper's list opens at its own. */
@RunWith(RobolectricTestRunner.class)
public class XANewsPaperFragmentTest {

    @Test
    public void theLatestFrontPageListsItsArticlesAndAPickedPeriodItsOwn() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        // Got by its route, as route fragments are; no page of this tenant hosts it, so a plain host does.
        Host host = Host.with(NavigationHelper.getFragment("/news/XANewsPaperFragment"));

        TestServer.waitFor(() -> AppStart.texts(host).contains("Spring festival of flowers begins"));
        // Only the front page: the second edition's articles are not listed.
        assertFalse(AppStart.texts(host).contains("New library welcomes readers"));

        // A period picked from the newspaper's list opens the reader at its own pages.
        NavigationHelper.openNewspaper(false);
        Activity periods = AppStart.next();
        assertEquals(SelectedNewsPaperActivity.class, periods.getClass());
        TestServer.waitFor(() -> AppStart.texts(periods).contains("2026-03-27"));

        Tap.text(periods.getWindow().getDecorView(), "2026-03-27");
        Activity reader = AppStart.next();
        assertEquals(ReadNewsActivity.class, reader.getClass());
        // the article of that period's only page (the latest's are the ones above)
        TestServer.waitFor(() -> AppStart.texts(reader).contains("Marathon route announced"));
    }

    @Test
    public void anEditionAnsweredAfterSwipingBackIsNotShownForTheLatest() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        Host host = Host.with(NavigationHelper.getFragment("/news/XANewsPaperFragment"));
        TestServer.waitFor(() -> AppStart.texts(host).contains("Spring festival of flowers begins"));

        // The earlier period's editions are still on their way (the server is held) when the reader swipes back.
        View banner = host.findViewById(R.id.rv_banner);
        synchronized (TestServer.get().getData()) {
            swipe(banner, true);
            swipe(banner, false);
        }
        for (int i = 0; i < 25; i++) {
            AppStart.run(20);
        }
        assertTrue(AppStart.texts(host).contains("Spring festival of flowers begins"));
        assertFalse(AppStart.texts(host).contains("Marathon route announced"));
    }

    /** A finger's swipe across the banner, leftwards to the next period or rightwards back. */
    private static void swipe(View banner, boolean toNext) {
        Rect at = new Rect();
        banner.getGlobalVisibleRect(at);
        float from = toNext ? at.right - 20 : at.left + 20;
        float to = toNext ? at.left + 20 : at.right - 20;
        Tap.swipe(banner, from, at.exactCenterY(), to, at.exactCenterY());
    }
}
