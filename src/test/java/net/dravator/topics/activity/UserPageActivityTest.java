/*
 * Opens user u1's page with the route and KEY_USER_ID bundle that NavigationHelper uses, follows
 * the user, and then expects the user on MyAttentionActivity's second tab. Every check reads the
 * shown texts through AppStart.texts while waiting on the test server's answers.
 */
package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.TestServer;

/** A user's page shows the user's posts; a signed-in user follows the user and finds them under my follows. */
@RunWith(RobolectricTestRunner.class)
public class UserPageActivityTest {

    @Test
    public void aFollowedUserIsListedInMyFollows() throws Exception {
        SignIn.as("13800000071");

        // As NavigationHelper opens a user's page (content type 41, detail type 1).
        Bundle bundle = new Bundle();
        bundle.putString("KEY_USER_ID", "u1");
        NavigationHelper.startActivity("/topics/UserPageActivity", bundle);
        Activity page = AppStart.next();
        assertEquals(UserPageActivity.class, page.getClass());
        TestServer.waitFor(() -> AppStart.texts(page).contains("Anna")
                && AppStart.texts(page).contains("The best noodles I ever had."));
        AppStart.click("sc_follow");
        // The follow is confirmed by the page showing this exact label after the tap, not by
        // asking the server.
        TestServer.waitFor(() -> AppStart.texts(page).contains("已关注"));

        NavigationHelper.startActivity("/topics/MyAttentionActivity", new Bundle());
        Activity follows = AppStart.next();
        TabLayout tabs = follows.findViewById(net.dravator.topics.R.id.tl_tabs);
        // Tab index 1 is the tab expected to list followed users, and it is clicked through its
        // tab view as a user would.
        tabs.getTabAt(1).view.performClick();
        TestServer.waitFor(() -> AppStart.texts(follows).contains("Anna"));
    }
}
