package com.dravator.basic.rft.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.widget.media.RadioPlayerService;
import com.dravator.basic.rft.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testsupport.AppStart;
import testsupport.Host;
import testsupport.TestServer;

/**
 * The radio page, opened by its route (no channel or tool of this build opens it), plays the station it shows first
 * through RadioPlayerService: the service's notification shows the station, its play button pauses and resumes, its
 * close stops.
 */
@RunWith(RobolectricTestRunner.class)
public class RtfEEDuoSFragmentTest {

    @Test
    public void theRadioPlaysWithTheServicesNotification() {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        String stream = TestServer.get().getUrl() + "media/fm1.m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // The binder the system would hand the player that binds the service.
        RadioPlayerService service = Robolectric.setupService(RadioPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioPlayerService.class),
                service.onBind(new Intent(app, RadioPlayerService.class)));

        Host host = Host.with((Fragment) ARouter.getInstance().build("/rft/rftEEDSFragment").withInt("type", 2).navigation());
        TestServer.waitFor(() -> {
            AppStart.run(50);
            return GSYVideoManager.instance().isPlaying();
        });
        assertEquals(stream, GSYVideoManager.instance().getCurrentView().getPlayUrl());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestServer.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        View view = shown.contentView.apply(app, new FrameLayout(app));
        assertEquals("City Radio FM 98", ((TextView) view.findViewById(R.id.tv_audio_title)).getText().toString());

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
