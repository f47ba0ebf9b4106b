package com.dravator.basic.news.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.news.activity.LiveNewOnListActivity;
import com.dravator.basic.news.activity.LiveNewPreviewActivity;
import com.dravator.basic.news.activity.LiveOnListActivity;
import com.dravator.basic.news.activity.LivePreviewActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * The home's live channels list the playbacks under a header of the lives on air and the previews: a live opens its
 * live page with the live's web page, and the header's counts open the lists of the lives on air and of the previews.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the live lists show their playbacks below the header of lives on air and previews
public class LiveActivityTest {

    @Test
    public void theLiveChannelsOpenALiveAndTheirListsOfLivesOnAirAndPreviews() throws Exception {
        TestServer.get();
        Activity home = Tap.startWithConsent();
        Tap.text("Live");
        Tap.until(() -> Tap.onScreen("Replay: the lantern festival"));
        // the header's live-preview icon shows (and can be tapped)
        assertFalse(Tap.blankControls(home.getWindow().getDecorView()).contains("iv_live"));

        Tap.text("Live: the marathon");
        Activity page = AppStart.next();
        assertEquals(LiveActivity.class, page.getClass());
        TestServer.waitFor(() -> AppStart.loadedUrl(page) != null);
        // The live's own page, as the server names it in the live's detail.
        String search = TestServer.fetch("api/news/search?keyword=marathon&searchType=7");
        String id = JsonParser.parseString(search).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        assertTrue(AppStart.loadedUrl(page), AppStart.loadedUrl(page).endsWith("/news/" + id + ".html"));
        page.finish();
        opensItsLists(home, LiveOnListActivity.class, LivePreviewActivity.class, R.id.tv_live_preview_count);

        // the live platform's channel (the platform's preview count in the site's preview style 0)
        Tap.text("Live shows");
        Tap.until(() -> shown(home, R.id.tv_live_preview_count2) != null);
        opensItsLists(home, LiveNewOnListActivity.class, LiveNewPreviewActivity.class, R.id.tv_live_preview_count2);
    }

    private static void opensItsLists(Activity home, Class<?> onAirPage, Class<?> previewsPage, int previewCount) throws Exception {
        Tap.until(() -> shown(home, R.id.tv_on_live_count) != null);
        shown(home, R.id.tv_on_live_count).performClick();
        Activity onAir = AppStart.next();
        assertEquals(onAirPage, onAir.getClass());
        TestServer.waitFor(() -> AppStart.texts(onAir).contains("Live: the marathon"));
        onAir.finish();
        shown(home, previewCount).performClick();
        Activity previews = AppStart.next();
        assertEquals(previewsPage, previews.getClass());
        TestServer.waitFor(() -> AppStart.texts(previews).contains("Coming: the mayor answers questions"));
        previews.finish();
    }

    /** The view with this id on the page the user sees (the pager's other pages are off screen). */
    private static View shown(Activity home, int id) {
        View found = null;
        for (View v : home.getWindow().getDecorView().getTouchables()) {
            found = found != null ? found : (v.getId() == id && v.getGlobalVisibleRect(new android.graphics.Rect()) ? v : null);
        }
        return found;
    }
}
