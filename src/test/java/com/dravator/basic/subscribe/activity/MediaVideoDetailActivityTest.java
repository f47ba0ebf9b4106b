package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/** A media account's video, opened from the account's page by a signed-in user: its player, its comments and the read reward. */
@RunWith(RobolectricTestRunner.class)
public class MediaVideoDetailActivityTest {

    @Test
    public void theVideoOpensWithItsComments() throws Exception {
        SignIn.as("13800000183");
        AppStart.acceptPrivacy();
        // As a media account's row opens its page; the video's row opens the video.
        NavigationHelper.openMediaDetail("m1", "1", null);
        Activity media = AppStart.next();
        TestServer.waitFor(() -> AppStart.texts(media).contains("Harbour festival in one minute"));
        AppStart.run(1000);
        Tap.text(media.getWindow().getDecorView(), "Harbour festival in one minute");
        Activity page = AppStart.next();

        assertEquals(MediaVideoDetailActivity.class, page.getClass());
        MediaVideoDetailActivity video = (MediaVideoDetailActivity) page;
        TestServer.waitFor(() -> AppStart.texts(video).contains("What a crowd at the harbour!"));
        assertTrue(AppStart.texts(video).contains("Harbour festival in one minute"));
        assertTrue(video.videoPlayer.getPlayUrl().endsWith("/media/harbour.mp4"));
        // the read task's reward ring counts down for the signed-in user and goes once the reward is earned
        TestServer.waitFor(() -> {
            AppStart.run(100);
            return video.rewardRing.getVisibility() == View.GONE;
        });
        // the player's buttons all show; its full-screen button puts the player over the whole window
        assertEquals(java.util.List.of(), Tap.blankControls(video.videoPlayer));
        Tap.touch(video.videoPlayer.getFullscreenButton());
        assertTrue(video.videoPlayer.isIfCurrentIsFullscreen());
        assertEquals(video.findViewById(android.R.id.content).getHeight(), video.videoPlayer.getHeight());
        // before play, the system back takes it out of full screen and the page stays
        video.onBackPressed();
        AppStart.run(300);
        assertFalse(video.videoPlayer.isIfCurrentIsFullscreen());
        assertFalse(video.isFinishing());
        assertTrue(video.videoPlayer.getHeight() < video.findViewById(android.R.id.content).getHeight());
    }
}
