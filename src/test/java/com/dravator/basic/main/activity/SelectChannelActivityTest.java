package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.fragment.MainDGFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import testsupport.AppStart;
import testsupport.Host;
import testsupport.Tap;
import testsupport.TestServer;

/** The DG home's channel picker: a channel picked there becomes the home's shown channel. */
@RunWith(RobolectricTestRunner.class)
public class SelectChannelActivityTest {

    @Test
    public void aPickedChannelIsShownOnTheHome() {
        TestServer.get();
        AppStart.skipSplash();
        MainDGFragment home = new MainDGFragment();
        Host host = Host.with(home);
        TestServer.waitFor(() -> !home.channelList.isEmpty());

        // With the extras the home's add-channel button gives it (its /main route is not in the build yet).
        Intent intent = new Intent(host, SelectChannelActivity.class)
                .putParcelableArrayListExtra("channel", new ArrayList<>(home.channelList));
        SelectChannelActivity picker = Robolectric.buildActivity(SelectChannelActivity.class, intent).setup().get();
        Tap.text(picker.getWindow().getDecorView(), "Video");

        assertTrue(picker.isFinishing());
        int video = -1;
        for (ChannelBean c : home.channelList) {
            video = "video".equals(c.getAlias()) ? home.channelList.indexOf(c) : video;
        }
        assertEquals(video, home.viewPager.getCurrentItem());
    }
}
