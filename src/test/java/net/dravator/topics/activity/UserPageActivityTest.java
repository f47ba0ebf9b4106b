package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** A user's page shows the user's posts; a signed-in user follows the user and finds them under my follows. */
@RunWith(RobolectricTestRunner.class)
public class UserPageActivityTest {

    @Test
    public void aFollowedUserIsListedInMyFollows() throws Exception {
        NewsServer server = TestServer.get();
        AppLaunchState.getInstance().setState(1);
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        login.phoneEdit.setText("13800000071");
        login.getCodeView.performClick();
        TestServer.waitFor(() -> server.getSentCode("13800000071") != null);
        login.codeEdit.setText(server.getSentCode("13800000071"));
        login.loginView.performClick();
        TestServer.waitFor(login::isFinishing);

        // As NavigationHelper opens a user's page (content type 41, detail type 1).
        Bundle bundle = new Bundle();
        bundle.putString("KEY_USER_ID", "u1");
        NavigationHelper.startActivity("/topics/UserPageActivity", bundle);
        Activity page = AppStart.next();
        assertEquals(UserPageActivity.class, page.getClass());
        TestServer.waitFor(() -> AppStart.texts(page).contains("Anna")
                && AppStart.texts(page).contains("The best noodles I ever had."));
        AppStart.click("sc_follow");
        TestServer.waitFor(() -> AppStart.texts(page).contains("已关注"));

        NavigationHelper.startActivity("/topics/MyAttentionActivity", new Bundle());
        Activity follows = AppStart.next();
        TabLayout tabs = follows.findViewById(net.dravator.topics.R.id.tl_tabs);
        tabs.getTabAt(1).view.performClick();
        TestServer.waitFor(() -> AppStart.texts(follows).contains("Anna"));
    }
}
