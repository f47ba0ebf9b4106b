/*
 * Starts SearchActivity with tool type "wemedia" and key "Traffic" after skipping the splash and
 * accepting privacy, taps the account row shown as "Road news and tips", and checks that the
 * started MediaDetailActivity shows the account's name and two of its articles but not another
 * account's article.
 */
package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.dravator.basic.main.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** A media account's home page, opened from its row on the media accounts page: its name and its contents. */
@RunWith(RobolectricTestRunner.class)
public class MediaDetailActivityTest {

    @Test
    public void theAccountsPageListsItsContents() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        // The user accepted the privacy terms on the first start, as SplashActivity stores it.
        AppStart.acceptPrivacy();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("toolType", "wemedia")
                .putExtra("search_key", "Traffic");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The row is found only by its text, so the tap waits until the search results from the
        // server show it.
        TestServer.waitFor(() -> AppStart.texts(search).contains("Road news and tips"));
        Tap.text(search.getWindow().getDecorView(), "Road news and tips");

        Activity page = AppStart.next();
        assertEquals(MediaDetailActivity.class, page.getClass());
        TestServer.waitFor(() -> AppStart.texts(page).containsAll(
                List.of("Traffic Police", "Road works on Main Street", "Safe driving in the rain")));
        // "Painting show opens on Friday" belongs to another account, so its absence shows the
        // page lists this account's contents only.
        assertFalse(AppStart.texts(page).contains("Painting show opens on Friday"));
    }
}
