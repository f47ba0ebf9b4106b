package com.dravator.basic.news.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.news.activity.LiveNewOnListActivity;
import com.dravator.basic.news.activity.LiveNewPreviewActivity;
import com.dravator.basic.news.activity.LiveOnListActivity;
import com.dravator.basic.news.activity.LivePreviewActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filepicker.ChannelFragmentFactory;
import testsupport.AppStart;
import testsupport.Host;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * The home's live channels list the playbacks under a header of the lives on air and the previews: a live opens its
 * live page with the live's web page, and the header's counts open the lists of the lives on air and of the previews.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Test
    public void theLiveChannelsOpenALiveAndTheirListsOfLivesOnAirAndPreviews() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        Context context = RuntimeEnvironment.getApplication();
        AppStart.acceptPrivacy();
        // the preview counts as each header shows them (the platform's in the site's preview style 0)
        Object[][] channels = {{"live", LiveOnListActivity.class, LivePreviewActivity.class, R.id.tv_live_preview_count},
                {"newlive", LiveNewOnListActivity.class, LiveNewPreviewActivity.class, R.id.tv_live_preview_count2}};
        for (Object[] c : channels) {
            Host home = channelPage(context, (String) c[0]);
            TestServer.waitFor(() -> home.findViewById(R.id.tv_on_live_count) != null && home.findViewById(R.id.tv_on_live_count).isShown());
            assertTrue(AppStart.texts(home).contains("Replay: the lantern festival"));
            if (c[0].equals("live")) {
                Tap.text(home.getWindow().getDecorView(), "Live: the marathon");
                Activity page = AppStart.next();
                assertEquals(LiveActivity.class, page.getClass());
                TestServer.waitFor(() -> AppStart.loadedUrl(page) != null);
                // The live's own page, as the server names it in the live's detail.
                String search = TestServer.fetch("api/news/search?keyword=marathon&searchType=7");
                String id = JsonParser.parseString(search).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
                assertTrue(AppStart.loadedUrl(page), AppStart.loadedUrl(page).endsWith("/news/" + id + ".html"));
            }
            home.findViewById(R.id.tv_on_live_count).performClick();
            Activity onAir = AppStart.next();
            assertEquals(c[1], onAir.getClass());
            TestServer.waitFor(() -> AppStart.texts(onAir).contains("Live: the marathon"));
            home.findViewById((Integer) c[3]).performClick();
            Activity previews = AppStart.next();
            assertEquals(c[2], previews.getClass());
            TestServer.waitFor(() -> AppStart.texts(previews).contains("Coming: the mayor answers questions"));
        }
    }

    /** The channel's page as the home's channel pager makes it. */
    private static Host channelPage(Context context, String alias) {
        ChannelListParams params = new ChannelListParams();
        params.setCode("sy");
        for (ChannelBean c : ChannelApi.getChannelList(context, params).blockingFirst().getList()) {
            if (alias.equals(c.getAlias())) {
                return Host.with(ChannelFragmentFactory.createFragment(context, c));
            }
        }
        throw new AssertionError("no channel " + alias);
    }
}
