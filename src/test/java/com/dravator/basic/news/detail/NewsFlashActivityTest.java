package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.NewsItemParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/** A news-flash style card of a list opens the flash page with its channel's news from the server. */
@RunWith(RobolectricTestRunner.class)
public class NewsFlashActivityTest {

    @Test
    public void theFlashCardOpensItsChannelsNews() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        Context context = RuntimeEnvironment.getApplication();
        AppStart.acceptPrivacy();
        // A style card (content type 20) as the list parser reads it from a channel page.
        NewsItemBean card = NewsItemParser.parseNewsItem(new JSONObject(
                "{\"contentType\":20,\"data\":{\"cardType\":1,\"title\":\"News flash\",\"channelCode\":\"local_east\",\"channelId\":\"c-local-east\"}}"));

        NavigationHelper.openNewsItem(context, card);
        Activity page = AppStart.next();

        assertEquals(NewsFlashActivity.class, page.getClass());
        TestServer.waitFor(() -> AppStart.texts(page).contains("East district plants trees"));
        assertFalse(AppStart.texts(page).contains("West district night market"));
    }
}
