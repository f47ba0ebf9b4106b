package com.dravator.basic.rft.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravator.basic.rft.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * A radio channel's page, opened from the home's Radio & TV channel, plays the channel's stream (with no -15 s / +15 s)
 * and shows it in a notification, whose play button pauses and resumes it and whose close stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class RtfBroadcastDetailActivityTest {

    @Test
    public void theRadioPagePlaysTheStreamAndTheNotificationControlsIt() throws Exception {
        TestServer.get();
        String stream = TestServer.get().getUrl() + "media/fm1.m3u8";
        // The stream the device's player would get from the server.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(600_000, 0));

        // From the home's Radio & TV channel, the radio channel's row.
        Tap.startWithConsent();
        Tap.text("Radio & TV");
        Tap.until(() -> Tap.onScreen("City Radio FM 98"));
        Tap.text("City Radio FM 98");
        Activity page = AppStart.next();

        assertEquals(RtfBroadcastDetailActivity.class, page.getClass());
        TestServer.waitFor(() -> GSYVideoManager.instance().isPlaying());
        assertEquals(stream, GSYVideoManager.instance().getCurrentView().getPlayUrl());
        // A live stream has no position to move: no -15 s / +15 s.
        assertFalse(page.findViewById(R.id.iv_fast_rewind_15).isShown());
        assertFalse(page.findViewById(R.id.iv_fast_forward_15).isShown());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        TestServer.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        View view = shown.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("City Radio FM 98", ((TextView) view.findViewById(R.id.tv_audio_title)).getText().toString());

        // Its play button pauses the stream and resumes it.
        view.findViewById(R.id.iv_audio_play).performClick();
        TestServer.waitFor(() -> !GSYVideoManager.instance().isPlaying());
        view.findViewById(R.id.iv_audio_play).performClick();
        TestServer.waitFor(() -> GSYVideoManager.instance().isPlaying());

        view.findViewById(R.id.iv_audio_close).performClick();
        AppStart.run(100);
        assertFalse(GSYVideoManager.instance().isPlaying());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
