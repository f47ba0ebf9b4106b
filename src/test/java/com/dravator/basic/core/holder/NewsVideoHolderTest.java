package com.dravator.basic.core.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** The home's Video channel: a video row's full-screen button puts its player over the window, before play and while playing; back puts it back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the row's whole player in sight, below the channel's pinned video
public class NewsVideoHolderTest {

    @Test
    public void aVideoRowGoesFullScreenAndBack() throws Exception {
        String url = TestServer.get().getUrl() + "media/metro.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Activity home = Tap.startWithConsent();
        Tap.text("Video");
        Tap.until(() -> Tap.onScreen("How the metro was built"));
        XYVideoPlayer player = Tap.row(home.getWindow().getDecorView(), "How the metro was built").findViewById(R.id.video_view);

        fullScreenAndBack(home, player);
        Tap.touch(player.getStartButton());
        Tap.until(player::isPlayingNow);
        fullScreenAndBack(home, player);
    }

    /** Taps the player's full-screen button: it covers the window's content; the system back puts it back in its place, the page still open. */
    public static void fullScreenAndBack(Activity page, GSYBaseVideoPlayer player) {
        ViewParent place = player.getParent();
        View content = page.findViewById(android.R.id.content);
        Tap.touch(player.getFullscreenButton());
        assertSame(content, player.getParent());
        assertEquals(content.getHeight(), player.getHeight());
        page.onBackPressed();
        AppStart.run(300);
        assertSame(place, player.getParent());
        assertFalse(page.isFinishing());
    }
}
