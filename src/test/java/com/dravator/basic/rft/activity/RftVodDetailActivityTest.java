package com.dravator.basic.rft.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import testsupport.AppStart;
import testsupport.TestServer;

/** A programme tapped on the radio/TV channel's page opens its episodes and plays the latest one. */
@RunWith(RobolectricTestRunner.class)
public class RftVodDetailActivityTest {

    @Test
    public void aProgrammePlaysItsLatestEpisode() throws Exception {
        FragmentActivity home = RftLiveDetailActivityTest.channelPage("Evening News");
        RftLiveDetailActivityTest.tapRow(home.getWindow().getDecorView(), "Evening News");
        Activity page = AppStart.next();

        assertEquals(RftVodDetailActivity.class, page.getClass());
        String latest = "Evening News " + LocalDate.now().minusDays(1);
        TestServer.waitFor(() -> AppStart.texts(page).contains(latest));
        // The page's player is the one playing (a player of an earlier page may still be registered).
        TestServer.waitFor(() -> GSYVideoManager.instance().getCurrentView() != null
                && (TestServer.get().getUrl() + "media/tv1.mp4").equals(GSYVideoManager.instance().getCurrentView().getPlayUrl()));
    }
}
