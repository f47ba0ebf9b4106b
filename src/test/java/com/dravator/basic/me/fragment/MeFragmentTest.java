package com.dravator.basic.me.fragment;

import android.app.Activity;

import com.dravator.basic.me.MeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.user.UserManager;
import testsupport.AppStart;
import testsupport.TestServer;

/** The Me tab of the main page shows the signed-in user's name and points, the day signed in, and the site's daily tasks. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Test
    public void showsTheUsersNameAndPointsAndTheDailyTasks() throws Exception {
        MeTestSupport.signIn("13800000041");
        // the user signs in for the day on the sign-in activity's page (its id is the one of the activity's rule list)
        TestServer.fetch("signapi/sign/doSign?id=4c909cdba2184614b92a4cbbd57aadb4&us=" + UserManager.getInstance().getToken());
        Activity main = MeTestSupport.openMeTab();
        // the server gave 5 points for the day's first login and 10 for signing in
        TestServer.waitFor(() -> AppStart.texts(main).containsAll(List.of("User0041", "我的积分", "15")));
        // the sign-in panel shows the day signed
        TestServer.waitFor(() -> AppStart.texts(main).containsAll(List.of("连续签到1天", "Signed in")));
        // the daily tasks section lists the server's personal-center task entries
        TestServer.waitFor(() -> AppStart.texts(main).containsAll(List.of("Read news", "Share news")));
    }
}
