package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.http.ServerSetting;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.subscribe.R;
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

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** A media account's article, opened from the account's page: its web page; a signed-in user praises and collects it. */
@RunWith(RobolectricTestRunner.class)
public class MediaNewsDetailActivityTest {

    @Test
    public void praiseAndCollectAreStoredForTheUser() throws Exception {
        NewsServer server = TestServer.get();
        AppLaunchState.getInstance().setState(1);
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(),
                "FIRST_INSTALL_PRIVACY" + AppContextHolder.getSuffix(RuntimeEnvironment.getApplication()), true);
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        login.phoneEdit.setText("13800000051");
        login.getCodeView.performClick();
        TestServer.waitFor(() -> server.getSentCode("13800000051") != null);
        login.codeEdit.setText(server.getSentCode("13800000051"));
        login.loginView.performClick();
        TestServer.waitFor(login::isFinishing);

        // As a media account's row opens its page; the article's row opens the article.
        NavigationHelper.openMediaDetail("m2", "1", null);
        Activity media = AppStart.next();
        TestServer.waitFor(() -> AppStart.texts(media).contains("Road works on Main Street"));
        View row = find(media.getWindow().getDecorView(), "Road works on Main Street");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppStart.run(1000);
        row.performClick();
        MediaNewsDetailActivity detail = (MediaNewsDetailActivity) AppStart.next();
        TestServer.waitFor(() -> detail.detailFragment != null && detail.detailFragment.webView != null);
        AppStart.run(2000);
        android.webkit.WebView web = webView(detail.detailFragment.webView);
        // The article's own web page, under the account's name.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/1027.html"));
        assertTrue(AppStart.texts(detail).contains("Traffic Police"));

        AppStart.click("tv_praise");
        TestServer.waitFor(() -> "1".contentEquals(detail.praiseView.getText()));
        AppStart.click("tv_collect");
        TestServer.waitFor(() -> detail.getString(R.string.media_collected).contentEquals(detail.collectView.getText()));

        JsonObject stored;
        try (InputStream in = new URL(System.getProperty(ServerSetting.PROPERTY) + "api/media/content/detail?id=1027&userId="
                + UserManager.getInstance().getUserId()).openStream()) {
            stored = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        assertEquals(1, stored.get("isPraise").getAsInt());
        assertEquals(1, stored.get("isCollect").getAsInt());

        // Opened again, the article shows the user's praise and collection.
        MediaNewsDetailActivity again = Robolectric.buildActivity(MediaNewsDetailActivity.class, detail.getIntent()).setup().get();
        TestServer.waitFor(() -> again.mediaBean != null);
        assertEquals("1", again.praiseView.getText().toString());
        assertEquals(again.getString(R.string.media_collected), again.collectView.getText().toString());
    }

    private static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
