/*
 * Takes the first result of the test server's news search for "west market" as JSON, turns it into
 * a NewsItemBean and opens it the way the west district's list opens an item. It then waits for
 * the detail's floating button to show, taps it, and checks that the started
 * NewsRecommendListActivity lists "West district night market".
 */
package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.dravator.basic.common.http.ServerSetting;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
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
import testsupport.AppStart;
import testsupport.TestServer;

/** An article linking to an outside page offers its related news: the button opens their list. */
@RunWith(RobolectricTestRunner.class)
public class NewsRecommendListActivityTest {

    @Test
    public void theRelatedNewsOfALinkedArticleAreListed() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        Application app = RuntimeEnvironment.getApplication();
        AppStart.acceptPrivacy();
        JsonObject data;
        // The search is read straight from the server address in the ServerSetting property, and
        // only the "data" object of the first list entry is kept.
        try (InputStream in = new URL(System.getProperty(ServerSetting.PROPERTY) + "api/news/search?searchType=1&keyword=west%20market").openStream()) {
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("data");
        }
        // As the app's list parser fills an article: its article part is the item's own data.
        data.add("articleBean", data.deepCopy());
        // Gson fills the bean from the data with its copy under "articleBean", so the bean carries
        // both its item fields and its article part.
        NewsItemBean article = new Gson().fromJson(data, NewsItemBean.class);

        // As the west district's list opens its item.
        NavigationHelper.openNewsFromList(null, app, List.of(article), article, null, "c-local-west", "West District");
        Activity detail = AppStart.next();
        // The button can show only after the detail has loaded, so each round runs the app 100 ms
        // and keeps waiting while the button is absent or hidden.
        TestServer.waitFor(() -> {
            AppStart.run(100);
            return detail.findViewById(com.dravator.basic.news.R.id.btn_float) != null
                    && detail.findViewById(com.dravator.basic.news.R.id.btn_float).isShown();
        });
        AppStart.click("btn_float");
        Activity related = AppStart.next();

        assertEquals(NewsRecommendListActivity.class, related.getClass());
        // The related list is filled from the server, so its entry is awaited and not checked at
        // once.
        TestServer.waitFor(() -> AppStart.texts(related).contains("West district night market"));
    }
}
