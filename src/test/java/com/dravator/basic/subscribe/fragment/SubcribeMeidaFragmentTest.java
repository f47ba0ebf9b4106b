package com.dravator.basic.subscribe.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravator.basic.common.http.ServerSetting;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.main.activity.SearchActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.subscribe.activity.MediaDetailActivity;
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

/** The media accounts page: a signed-in user follows an account the server lists. */
@RunWith(RobolectricTestRunner.class)
public class SubcribeMeidaFragmentTest {

    @Test
    public void followingAnAccountIsStoredAndShown() throws Exception {
        NewsServer server = TestServer.get();
        AppLaunchState.getInstance().setState(1);
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        login.phoneEdit.setText("13800000041");
        login.getCodeView.performClick();
        TestServer.waitFor(() -> server.getSentCode("13800000041") != null);
        login.codeEdit.setText(server.getSentCode("13800000041"));
        login.loginView.performClick();
        TestServer.waitFor(login::isFinishing);

        // The media search page, as NavigationHelper.openSearchPage opens it with a key; its second page lists the accounts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("toolType", "wemedia")
                .putExtra("search_key", "Traffic");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        TestServer.waitFor(() -> AppStart.texts(activity).contains("Traffic Police"));
        AppStart.click("btn_subs");
        String followed = activity.getString(com.dravator.basic.subscribe.R.string.followed);
        TestServer.waitFor(() -> AppStart.texts(activity).contains(followed));

        String media;
        try (InputStream in = new URL(System.getProperty(ServerSetting.PROPERTY) + "api/media/detail?mediaId=m2&userId="
                + UserManager.getInstance().getUserId()).openStream()) {
            media = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertEquals(1, JsonParser.parseString(media).getAsJsonObject().get("isSubscribe").getAsInt());

        // The account's page, opened later as its rows open it, shows it followed too.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(),
                "FIRST_INSTALL_PRIVACY" + AppContextHolder.getSuffix(RuntimeEnvironment.getApplication()), true);
        NavigationHelper.openMediaDetail("m2", "1", null);
        MediaDetailActivity page = (MediaDetailActivity) AppStart.next();
        TestServer.waitFor(() -> page.media != null);
        assertEquals(followed, page.followView.getText().toString());
    }
}
