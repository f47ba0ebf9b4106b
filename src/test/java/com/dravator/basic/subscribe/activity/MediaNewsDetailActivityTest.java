package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravator.basic.subscribe.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/** A media account's article, opened from the account's page: its web page; a signed-in user praises and collects it. */
@RunWith(RobolectricTestRunner.class)
public class MediaNewsDetailActivityTest {

    @Test
    public void praiseAndCollectAreStoredForTheUser() throws Exception {
        AppStart.acceptPrivacy();
        SignIn.as("13800000051");

        // As a media account's row opens its page; the article's row opens the article.
        NavigationHelper.openMediaDetail("m2", "1", null);
        Activity media = AppStart.next();
        TestServer.waitFor(() -> AppStart.texts(media).contains("Road works on Main Street"));
        AppStart.run(1000);
        Tap.text(media.getWindow().getDecorView(), "Road works on Main Street");
        MediaNewsDetailActivity detail = (MediaNewsDetailActivity) AppStart.next();
        TestServer.waitFor(() -> detail.detailFragment != null && detail.detailFragment.webView != null);
        AppStart.run(2000);
        // The article's own web page, under the account's name.
        assertTrue(AppStart.loadedUrl(detail).endsWith("/1027.html"));
        assertTrue(AppStart.texts(detail).contains("Traffic Police"));

        AppStart.click("tv_praise");
        TestServer.waitFor(() -> "1".contentEquals(detail.praiseView.getText()));
        AppStart.click("tv_collect");
        TestServer.waitFor(() -> detail.getString(R.string.media_collected).contentEquals(detail.collectView.getText()));

        JsonObject stored = JsonParser.parseString(TestServer.fetch("api/media/content/detail?id=1027&userId="
                + UserManager.getInstance().getUserId())).getAsJsonObject();
        assertEquals(1, stored.get("isPraise").getAsInt());
        assertEquals(1, stored.get("isCollect").getAsInt());

        // Opened again, the article shows the user's praise and collection.
        MediaNewsDetailActivity again = Robolectric.buildActivity(MediaNewsDetailActivity.class, detail.getIntent()).setup().get();
        TestServer.waitFor(() -> again.mediaBean != null);
        assertEquals("1", again.praiseView.getText().toString());
        assertEquals(again.getString(R.string.media_collected), again.collectView.getText().toString());
    }
}
