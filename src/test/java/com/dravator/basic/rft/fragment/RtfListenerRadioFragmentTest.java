package com.dravator.basic.rft.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.widget.media.XYRadioPlayer;
import com.dravator.basic.rft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.AppStart;
import testsupport.Host;
import testsupport.TestServer;

/** The radio screen, opened by its route: the server's radio station plays and its programme guide shows. */
@RunWith(RobolectricTestRunner.class)
public class RtfListenerRadioFragmentTest {

    @Test
    public void playsTheRadioStationAndShowsItsProgrammes() {
        TestServer.get();
        Host host = Host.with((Fragment) ARouter.getInstance().build("/rft/rftListenerRadioFragment")
                .withInt("type", 2).navigation());

        // The guide opens at the programme on air: Night Music late in the evening, else the day's first.
        TestServer.waitFor(() -> AppStart.texts(host).contains("Drive Time") || AppStart.texts(host).contains("Night Music"));
        List<String> texts = AppStart.texts(host);
        assertTrue(texts.toString(), texts.contains("City Radio FM 98"));
        // The station's two programmes of the day are in its guide.
        RecyclerView guide = host.findViewById(R.id.program_recyclerview);
        assertEquals(2, guide.getAdapter().getItemCount());
        // Only radio stations: the TV channels are not listed.
        assertFalse(texts.contains("City TV 1"));
        XYRadioPlayer player = host.findViewById(R.id.audio_player);
        assertTrue(player.getPlayUrl(), player.getPlayUrl().endsWith("media/fm1.m3u8"));
    }
}
