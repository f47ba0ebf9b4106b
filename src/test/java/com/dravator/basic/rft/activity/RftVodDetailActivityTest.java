package com.dravator.basic.rft.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.core.holder.NewsVideoHolderTest;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.rft.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.LocalDate;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * A programme tapped on the home's radio/TV channel opens its episodes and plays the latest one; its full-screen button
 * puts the player over the window, and back puts it back with the page still open.
 */
@RunWith(RobolectricTestRunner.class)
public class RftVodDetailActivityTest {

    @Test
    public void aProgrammePlaysItsLatestEpisode() throws Exception {
        String episode = TestServer.get().getUrl() + "media/tv1.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(episode), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        FragmentActivity home = RftLiveDetailActivityTest.channelPage("Evening News");
        // From 19:00 to 19:30 the live channel's row above shows "Evening News" too: tap the programme's row below it.
        RftLiveDetailActivityTest.tapRow(lastShown(home.getWindow().getDecorView(), "Evening News"), "Evening News");
        Activity page = AppStart.next();

        assertEquals(RftVodDetailActivity.class, page.getClass());
        String latest = "Evening News " + LocalDate.now().minusDays(1);
        TestServer.waitFor(() -> AppStart.texts(page).contains(latest));
        // The page's player is the one playing (a player of an earlier page may still be registered).
        TestServer.waitFor(() -> GSYVideoManager.instance().getCurrentView() != null
                && episode.equals(GSYVideoManager.instance().getCurrentView().getPlayUrl()));
        // Full screen while it plays, and back.
        XYVideoPlayer player = page.findViewById(R.id.video_view);
        Tap.until(player::isPlayingNow);
        NewsVideoHolderTest.fullScreenAndBack(page, player);
    }

    /** The last view in the tree holding a shown text of that value. */
    private static View lastShown(View view, String text) {
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            if (Tap.find(((ViewGroup) view).getChildAt(i), text) != null) {
                return lastShown(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return view;
    }
}
