package com.dravator.basic.rft.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.ChannelFragmentFactory;
import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * The radio/TV channel's page lists the TV channels; tapping one plays it live above its programme guide, and its
 * activities entry lists the channel's activities.
 */
@RunWith(RobolectricTestRunner.class)
public class RftLiveDetailActivityTest {

    /** A radio/TV channel's page ("rft" source), as the home's channel pager makes it, once it shows this text. */
    static FragmentActivity channelPage(String shown) {
        TestServer.get();
        AppStart.skipSplash();
        ChannelBean channel = new ChannelBean();
        channel.setId("c-rft");
        channel.setName("TV");
        channel.setSourceType("rft");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ChannelFragmentFactory.createFragment(home, channel)).commitNow();
        TestServer.waitFor(() -> {
            AppStart.run(50);
            return AppStart.texts(home).contains(shown);
        });
        return home;
    }

    /** Taps the list row showing this text. */
    static void tapRow(View root, String text) {
        Tap.row(root, text).performClick();
    }

    @Test
    public void aTvChannelPlaysLiveWithItsGuide() throws Exception {
        FragmentActivity home = channelPage("City TV 1");
        tapRow(home.getWindow().getDecorView(), "City TV 1");
        Activity page = AppStart.next();

        assertEquals(RftLiveDetailActivity.class, page.getClass());
        // The page's player is the one playing (a player of an earlier page may still be registered).
        TestServer.waitFor(() -> GSYVideoManager.instance().getCurrentView() != null
                && (TestServer.get().getUrl() + "media/tv1.m3u8").equals(GSYVideoManager.instance().getCurrentView().getPlayUrl()));
        AppStart.run(1000);
        // The day's guide, scrolled to the hour's programme.
        assertTrue(AppStart.texts(page).contains("City TV 1"));
        assertTrue(AppStart.texts(page).contains("City Talk"));

        // The activities entry lists the channel's activities.
        AppStart.click("tv_activity");
        TestServer.waitFor(() -> AppStart.texts(page).contains("Vote: the best park of the city"));
    }
}
