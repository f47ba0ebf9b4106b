package com.dravator.basic.news.fragment;

import static org.junit.Assert.assertFalse;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.Host;
import testsupport.TestServer;

/** The paper page shows the latest period and lists its front page's articles from the server. */
@RunWith(RobolectricTestRunner.class)
public class XANewsPaperFragmentTest {

    @Test
    public void theLatestFrontPageListsItsArticles() {
        TestServer.get();
        AppStart.skipSplash();
        // Got by its route, as route fragments are; no page of this tenant hosts it, so a plain host does.
        Host host = Host.with(NavigationHelper.getFragment("/news/XANewsPaperFragment"));

        TestServer.waitFor(() -> AppStart.texts(host).contains("Spring festival of flowers begins"));
        // Only the front page: the second edition's articles are not listed.
        assertFalse(AppStart.texts(host).contains("New library welcomes readers"));
    }
}
