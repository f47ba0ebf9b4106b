package com.dravator.basic.subscribe.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.AppStart;
import testsupport.Host;
import testsupport.TestServer;

/** The pai-pai tab: the public clips of the media accounts in the two-column grid; a tile opens the clip's page. */
@RunWith(RobolectricTestRunner.class)
public class PaiFragmentTest {

    @Test
    public void theTabListsThePublicClips() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        // As MainFragment.showToolPage gets the page of the "paipai" tool.
        Host host = Host.with((Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").navigation());

        TestServer.waitFor(() -> AppStart.texts(host).containsAll(
                List.of("Sunrise over the old port", "Street drummers at the square")));
        assertFalse(AppStart.texts(host).contains("Harbour festival in one minute"));

        // A clip's tile opens the clip page.
        View tile = host.findViewById(com.dravator.basic.subscribe.R.id.iv_cover);
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        AppStart.run(1000);
        tile.performClick();
        Activity clip = AppStart.next();
        assertEquals(MediaShortVideoListActivity.class, clip.getClass());
        TestServer.waitFor(() -> AppStart.texts(clip).contains("Sunrise over the old port"));
    }
}
