package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import com.dravator.basic.common.http.ServerSetting;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** An article opened from its channel list shows the server's page; a signed-in user praises and collects it. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    static void login(NewsServer server, String phone) {
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        login.phoneEdit.setText(phone);
        login.getCodeView.performClick();
        TestServer.waitFor(() -> server.getSentCode(phone) != null);
        login.codeEdit.setText(server.getSentCode(phone));
        login.loginView.performClick();
        TestServer.waitFor(login::isFinishing);
    }

    /** As the splash page stores the accepted privacy terms (else every item opens as a plain web page). */
    static void acceptPrivacy() {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putBoolean(app, "FIRST_INSTALL_PRIVACY" + AppContextHolder.getSuffix(app), true);
    }

    static JsonObject get(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty(ServerSetting.PROPERTY) + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The first item of this content type as the server lists it, parsed as the app's list parser fills it. */
    static NewsItemBean item(int contentType) throws Exception {
        JsonObject data = get("api/news/search?searchType=" + contentType).getAsJsonArray("list").get(0)
                .getAsJsonObject().getAsJsonObject("data");
        data.add("articleBean", data.deepCopy());
        return new Gson().fromJson(data, NewsItemBean.class);
    }

    @Test
    public void anArticleShowsTheServersPageAndIsPraisedAndCollected() throws Exception {
        NewsServer server = TestServer.get();
        AppLaunchState.getInstance().setState(1);
        acceptPrivacy();
        login(server, "13800000143");

        // As a channel list's row opens its item.
        NewsItemBean news = new NewsItemBean();
        news.setId("1002");
        news.setContentType(1);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationHelper.openNewsFromList(null, list, List.of(news), news, null, "c-news", "News");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> detail.properties != null);
        WebView page = (WebView) detail.detailFragment.webView.getView();
        assertEquals(server.getUrl() + "news/1002.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.isShown());

        AppStart.click("tv_praise");
        TestServer.waitFor(() -> detail.properties.isPraise());
        AppStart.click("tv_collect");
        TestServer.waitFor(() -> detail.properties.isCollected());

        JsonObject status = get("api/news/status?contentId=1002&userId=" + UserManager.getInstance().getUserId());
        assertEquals("1", status.get("isPraise").getAsString());
        assertEquals("1", status.get("isCollect").getAsString());
        assertTrue(AppStart.texts(detail).contains("Favorited"));
    }
}
