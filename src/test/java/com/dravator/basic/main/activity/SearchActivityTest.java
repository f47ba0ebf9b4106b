package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppStart;
import testsupport.TestServer;

/** Search from the news tab: the keyword's matching news from the server are listed, others are not. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aKeywordListsTheMatchingNews() {
        TestServer.get();
        AppStart.skipSplash();
        // With the extras NavigationHelper.openSearchPage gives it for the home tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("toolType", "news")
                .putExtra("channelId", "sy")
                .putExtra("is_home_news", true)
                .putExtra("search_key", "library");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        TestServer.waitFor(() -> AppStart.texts(activity).contains("New library welcomes readers"));
        assertFalse(AppStart.texts(activity).contains("West district night market"));
    }

    @Test
    public void voiceInputSaysItIsNotAvailableAndCloses() {
        TestServer.get();
        AppStart.skipSplash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("toolType", "news");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        AppStart.click("iv_speech");
        AppStart.run(300);
        assertEquals("语音识别不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
