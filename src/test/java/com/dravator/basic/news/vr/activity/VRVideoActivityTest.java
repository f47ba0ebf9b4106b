package com.dravator.basic.news.vr.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dravator.basic.common.http.ServerSetting;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.detail.VideoSingleActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.filepicker.NavigationHelper;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** A VR video from the video channel opens in the single-video player with its stream. */
@RunWith(RobolectricTestRunner.class)
public class VRVideoActivityTest {

    @Test
    public void aVrVideoPlaysInTheVideoPage() throws Exception {
        NewsServer server = TestServer.get();
        AppStart.skipSplash();
        AppStart.acceptPrivacy();
        JsonObject data;
        try (InputStream in = new URL(System.getProperty(ServerSetting.PROPERTY) + "api/news/search?searchType=4&keyword=VR").openStream()) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("data");
        }
        // As the app's list parser fills a video: its article part is the item's own data.
        data.add("articleBean", data.deepCopy());
        NewsItemBean video = new Gson().fromJson(data, NewsItemBean.class);

        // As the video channel's row opens its item.
        NavigationHelper.openNewsFromList(null, RuntimeEnvironment.getApplication(), List.of(video), video, null,
                "c-video", "Video");
        assertEquals(VRVideoActivity.class, AppStart.next().getClass());
        Activity page = AppStart.next();

        assertEquals(VideoSingleActivity.class, page.getClass());
        assertEquals(server.getUrl() + "media/oldtown-vr.mp4", ((VideoSingleActivity) page).getPlayer().getPlayUrl());
    }
}
