/*
 * Builds the c-video channel home, waits until the grid's second cell has a view holder, and
 * clicks that cell. It then checks that the short-video detail opens and shows the title of the
 * clicked item.
 */
package com.dravator.basic.main.shortvideo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Tap;

import testsupport.AppStart;
import testsupport.TestServer;

/** A tapped video of a video channel's home page plays in the short-video detail, under its title. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoDetailActivityTest {

    @Test
    public void aTappedVideoOpensInTheDetail() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoChannelHomeActivity.class)
                .putExtra("channelId", "c-video");
        ShortVideoChannelHomeActivity home =
                Robolectric.buildActivity(ShortVideoChannelHomeActivity.class, intent).setup().get();
        // A view holder at position 1 exists only once the data has arrived and the grid has laid
        // it out. The click below needs that holder, so Tap.until keeps the app running until it
        // appears.
        Tap.until(() -> home.adapter.getRecyclerView().findViewHolderForAdapterPosition(1) != null);

        // The grid shows covers only: the user taps the second video's cover.
        NewsItemBean video = (NewsItemBean) home.adapter.getData().get(1);
        AppStart.run(600);
        // The cell at position 1 is the same item read into video above, so the detail is checked
        // against the title of the video actually clicked.
        home.adapter.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = AppStart.next();
        assertEquals(ShortVideoDetailActivity.class, detail.getClass());
        Tap.until(() -> AppStart.texts(detail).contains(video.getTitle()));
    }
}
