package com.dravator.basic.rft.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.core.holder.NewsVideoHolderTest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * The radio/TV channel's page lists the TV channels; tapping one plays it live above its programme guide (its
 * full-screen button puts the player over the window and back puts it back), and its activities entry lists the
 * channel's activities.
 */
@RunWith(RobolectricTestRunner.class)
public class RftLiveDetailActivityTest {

    /** The home's Radio & TV channel, from the start, once it shows this text. */
    static FragmentActivity channelPage(String shown) throws Exception {
        TestServer.get();
        FragmentActivity home = (FragmentActivity) Tap.startWithConsent();
        Tap.text("Radio & TV");
        Tap.until(() -> AppStart.texts(home).contains(shown));
        return home;
    }

    /** Taps the list row showing this text. */
    static void tapRow(View root, String text) {
        Tap.row(root, text).performClick();
    }

    @Test
    public void aTvChannelPlaysLiveWithItsGuide() throws Exception {
        String stream = TestServer.get().getUrl() + "media/tv1.m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        FragmentActivity home = channelPage("City TV 1");
        tapRow(home.getWindow().getDecorView(), "City TV 1");
        Activity page = AppStart.next();

        assertEquals(RftLiveDetailActivity.class, page.getClass());
        // The page's player is the one playing (a player of an earlier page may still be registered).
        TestServer.waitFor(() -> GSYVideoManager.instance().getCurrentView() != null
                && stream.equals(GSYVideoManager.instance().getCurrentView().getPlayUrl()));
        AppStart.run(1000);
        // The day's guide, scrolled to the hour's programme.
        assertTrue(AppStart.texts(page).contains("City TV 1"));
        assertTrue(AppStart.texts(page).contains("City Talk"));
        // Full screen while it plays, and back.
        RftLiveDetailActivity live = (RftLiveDetailActivity) page;
        Tap.until(live.viewBinding.videoView::isPlayingNow);
        NewsVideoHolderTest.fullScreenAndBack(live, live.viewBinding.videoView);

        // The activities entry lists the channel's activities.
        AppStart.click("tv_activity");
        TestServer.waitFor(() -> AppStart.texts(page).contains("Vote: the best park of the city"));
    }
}
