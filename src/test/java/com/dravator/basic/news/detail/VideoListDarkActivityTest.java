/*
 * Two tests of the dark video list page, each built from one hand-made item. The first opens it
 * through the navigation helper and checks that the back button is visible with an image, the
 * title is the channel's name and the content frame holds a single child. The second puts the item
 * in the news cache and routes to the page with the channel, position and page number as extras.
 * After the activity is recreated, the page must show a video that comes from the server, not from
 * the item handed over.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.filepicker.NavigationHelper;
import app.filepicker.NewsBeanCache;
import testsupport.AppStart;
import testsupport.TestServer;

/** The dark video list, opened from a video channel's item, shows its back button, title and list. */
@RunWith(RobolectricTestRunner.class)
public class VideoListDarkActivityTest {

    @Test
    public void theVideoListOpensWithItsBackButtonTitleAndList() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        NewsItemBean item = new NewsItemBean();
        item.setId("v1");
        item.setTitle("A video");
        // Arguments are the item list, position 0, page number 1 and a channel whose name, Videos,
        // is the title checked below.
        NavigationHelper.openVideoList(Collections.singletonList(item), 0, 1, new ChannelBean("c1", "Videos"));

        Activity page = AppStart.next();
        assertEquals(VideoListDarkActivity.class, page.getClass());
        ImageButton back = page.findViewById(R.id.left_btn);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertNotNull(back.getDrawable());
        assertEquals("Videos", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        // Exactly one child, so the content is placed once in the frame.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.fl_content)).getChildCount());
    }

    /** Turned (made again from its saved state), the page loads the channel's videos itself, as the list handed over is used once. */
    @Test
    public void theVideoListShowsItsVideosAgainAfterTheScreenTurns() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        NewsItemBean item = new NewsItemBean();
        item.setId("v1");
        item.setTitle("A video");
        ChannelBean channel = new ChannelBean("c-video", "Video");
        channel.setAlias("video");
        // As NavigationHelper.openVideoList opens it, from this run's application.
        NewsBeanCache.INSTANCE.setCachedNews(Collections.singletonList(item));
        // The keys channel, position and pageNum carry the start position 0 and page 1 to the
        // routed page.
        Bundle extras = new Bundle();
        extras.putParcelable("channel", channel);
        extras.putInt("position", 0);
        extras.putInt("pageNum", 1);
        ARouter.getInstance().build("/news/VideoListDark").with(extras).navigation(RuntimeEnvironment.getApplication());
        Activity page = AppStart.next();
        // The handed item's title shows first, proving the cached list was used before the turn.
        TestServer.waitFor(() -> AppStart.texts(page).contains("A video"));

        // Recreation gives a new activity instance, so the last check reads turned, not page.
        Activity turned = AppStart.recreate(page);
        // This title is not in the handed list, so it appears only if the recreated page fetched
        // the channel's videos from the server.
        TestServer.waitFor(() -> AppStart.texts(turned).contains("Drone flight over the river"));
    }
}
