package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.user.UserManager;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/** A signed-in user who reads an article opened from the home's list earns the read points on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // the home lists its carousel, sticky news and leaders card above the first news
public class NewsDetailReadPointsTest {

    @Test
    public void readingAnArticleFromTheHomeEarnsTheReadPoints() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        SignIn.as("13800000302");
        Tap.until(() -> Tap.onScreen("Marathon route announced"));
        Tap.text("Marathon route announced");
        Activity detail = AppStart.next();
        assertEquals(NewsDetailActivity.class, detail.getClass());
        // The server's rules: 5 points for the day's login, 2 for a read.
        Tap.until(() -> UserManager.getInstance().getUserInfo().getIntegral() == 7);
    }
}
