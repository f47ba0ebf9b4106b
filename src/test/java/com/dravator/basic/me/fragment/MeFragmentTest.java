package com.dravator.basic.me.fragment;

import android.app.Activity;

import com.dravator.basic.me.MeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.AppStart;
import testsupport.TestServer;

/** The Me tab of the main page shows the signed-in user's name and points, and the site's daily tasks. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Test
    public void showsTheUsersNameAndPointsAndTheDailyTasks() throws Exception {
        MeTestSupport.signIn("13800000041");
        Activity main = MeTestSupport.openMeTab();
        // the server gave 5 points for the day's first login
        TestServer.waitFor(() -> AppStart.texts(main).containsAll(List.of("User0041", "我的积分", "5")));
        // the daily tasks section lists the server's personal-center task entries
        TestServer.waitFor(() -> AppStart.texts(main).containsAll(List.of("Read news", "Share news")));
    }
}
