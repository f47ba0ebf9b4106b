package com.dravator.basic.subscribe.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravator.basic.main.activity.SearchActivity;
import com.dravator.basic.subscribe.activity.MediaDetailActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.TestServer;

/** The media accounts page: a signed-in user follows an account the server lists. */
@RunWith(RobolectricTestRunner.class)
public class SubcribeMeidaFragmentTest {

    @Test
    public void followingAnAccountIsStoredAndShown() throws Exception {
        SignIn.as("13800000041");

        // The media search page, as NavigationHelper.openSearchPage opens it with a key; its second page lists the accounts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("toolType", "wemedia")
                .putExtra("search_key", "Traffic");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        TestServer.waitFor(() -> AppStart.texts(activity).contains("Traffic Police"));
        AppStart.click("btn_subs");
        String followed = activity.getString(com.dravator.basic.subscribe.R.string.followed);
        TestServer.waitFor(() -> AppStart.texts(activity).contains(followed));

        String media = TestServer.fetch("api/media/detail?mediaId=m2&userId=" + UserManager.getInstance().getUserId());
        assertEquals(1, JsonParser.parseString(media).getAsJsonObject().get("isSubscribe").getAsInt());

        // The account's page, opened later as its rows open it, shows it followed too.
        AppStart.acceptPrivacy();
        NavigationHelper.openMediaDetail("m2", "1", null);
        MediaDetailActivity page = (MediaDetailActivity) AppStart.next();
        TestServer.waitFor(() -> page.media != null);
        assertEquals(followed, page.followView.getText().toString());
    }
}
