package com.dravator.basic.rft.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.rft.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testsupport.AppStart;
import testsupport.Host;
import testsupport.TestServer;

/**
 * The radio page, opened by its route (no channel or tool of this build opens it), plays the station it shows first
 * through RadioPlayerService: the service's notification shows the station, its play button pauses and resumes (the
 * player's that plays after a refresh too), its close stops.
 */
@RunWith(RobolectricTestRunner.class)
public class RtfEEDuoSFragmentTest {

    @Test
    public void theRadioPlaysWithTheServicesNotification() {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        String stream = TestServer.get().getUrl() + "media/fm1.m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // Binds as a device does: the first bind creates RadioPlayerService (onCreate), the last unbind destroys it, and a
        // player that binds after that gets a new one.
        System.setProperty("robolectric.bindRealServices", "true");

        Host host = Host.with((Fragment) ARouter.getInstance().build("/rft/rftEEDSFragment").withInt("type", 2).navigation());
        TestServer.waitFor(() -> {
            AppStart.run(50);
            return GSYVideoManager.instance().isPlaying();
        });
        assertEquals(stream, GSYVideoManager.instance().getCurrentView().getPlayUrl());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        View view = notification(manager);
        assertEquals("City Radio FM 98", ((TextView) view.findViewById(R.id.tv_audio_title)).getText().toString());
        view.findViewById(R.id.iv_audio_play).performClick();
        TestServer.waitFor(() -> !GSYVideoManager.instance().isPlaying());
        view.findViewById(R.id.iv_audio_play).performClick();
        TestServer.waitFor(() -> GSYVideoManager.instance().isPlaying());

        // A refresh puts a new player on the page: the notification's buttons are the new player's.
        GSYVideoView first = GSYVideoManager.instance().getCurrentView();
        ((SmartRefreshLayout) host.findViewById(R.id.refreshLayout)).autoRefresh();
        TestServer.waitFor(() -> {
            AppStart.run(50);
            return GSYVideoManager.instance().getCurrentView() != first && GSYVideoManager.instance().isPlaying();
        });
        view = notification(manager);
        view.findViewById(R.id.iv_audio_play).performClick();
        TestServer.waitFor(() -> !GSYVideoManager.instance().isPlaying());
        view.findViewById(R.id.iv_audio_play).performClick();
        TestServer.waitFor(() -> GSYVideoManager.instance().isPlaying());
        assertFalse(first.isPlayingNow());

        view.findViewById(R.id.iv_audio_close).performClick();
        AppStart.run(100);
        assertFalse(GSYVideoManager.instance().isPlaying());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    /** The content view of the notification shown, once one shows. */
    private static View notification(NotificationManager manager) {
        TestServer.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        return shown.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
    }
}
