package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.common.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/** A media account's video, opened from the account's page: its player with the video and its comments. */
@RunWith(RobolectricTestRunner.class)
public class MediaVideoDetailActivityTest {

    @Test
    public void theVideoOpensWithItsComments() throws Exception {
        TestServer.get();
        AppLaunchState.getInstance().setState(1);
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(),
                "FIRST_INSTALL_PRIVACY" + AppContextHolder.getSuffix(RuntimeEnvironment.getApplication()), true);
        // As a media account's row opens its page; the video's row opens the video.
        NavigationHelper.openMediaDetail("m1", "1", null);
        Activity media = AppStart.next();
        TestServer.waitFor(() -> AppStart.texts(media).contains("Harbour festival in one minute"));
        View row = find(media.getWindow().getDecorView(), "Harbour festival in one minute");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppStart.run(1000);
        row.performClick();
        Activity page = AppStart.next();

        assertEquals(MediaVideoDetailActivity.class, page.getClass());
        MediaVideoDetailActivity video = (MediaVideoDetailActivity) page;
        TestServer.waitFor(() -> AppStart.texts(video).contains("What a crowd at the harbour!"));
        assertTrue(AppStart.texts(video).contains("Harbour festival in one minute"));
        assertTrue(video.videoPlayer.getPlayUrl().endsWith("/media/harbour.mp4"));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
