package com.dravator.basic.rft.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import app.common.UrlRouter;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** A shared link of a TV channel without its stream opens the channel's guide; a past programme plays as a replay. */
@RunWith(RobolectricTestRunner.class)
public class RftWithOutLiveActivityTest {

    @Test
    public void aPastProgrammePlaysAsAReplay() throws Exception {
        NewsServer server = TestServer.get();
        AppStart.skipSplash();
        // As a web page hands the tapped link to the app's router.
        UrlRouter.handleUrl(RuntimeEnvironment.getApplication(), server.getUrl() + "html/rtf-tv1.html?_xhOutLink=xh&contentType=22&id=tv1");
        Activity page = AppStart.next();

        assertEquals(RftWithOutLiveActivity.class, page.getClass());
        // Today's guide (scrolled to the programme on air, if one is).
        TestServer.waitFor(() -> AppStart.texts(page).contains("Morning News") || AppStart.texts(page).contains("Evening News"));
        assertTrue(AppStart.texts(page).contains("City TV 1"));

        // Yesterday's guide: every programme there has ended.
        RftLiveDetailActivityTest.tapRow(page.getWindow().getDecorView(), LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("MM-dd")));
        AppStart.run(500);
        TestServer.waitFor(() -> AppStart.texts(page).contains("City Talk"));
        RftLiveDetailActivityTest.tapRow(page.getWindow().getDecorView(), "City Talk");
        // The page's player is the one playing (a player of an earlier page may still be registered).
        TestServer.waitFor(() -> GSYVideoManager.instance().getCurrentView() != null
                && (server.getUrl() + "media/tv1.mp4").equals(GSYVideoManager.instance().getCurrentView().getPlayUrl()));
        assertTrue(AppStart.texts(page).contains("City Talk"));
    }
}
