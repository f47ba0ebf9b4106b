package com.dravator.basic.me.fragment;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravator.basic.me.MeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.user.UserManager;
import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * The Me tab of the main page shows the signed-in user's name and points, the day signed in, and the site's daily
 * tasks; its points block opens the points page of its micro app.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Test
    public void showsTheUsersNameAndPointsAndTheDailyTasksAndOpensThePointsPage() throws Exception {
        // from the start, whose site config lists the micro apps and their packages
        TestServer.get();
        Tap.startWithConsent();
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

        AppStart.click("ll_integral");
        Activity page = AppStart.next();
        // the code MediaConvergenceXinhua-YWJF loads the home page of the micro app's package, fetched and unzipped
        File index = new File(main.getFilesDir(), "mapps/YWJF/index.html");
        TestServer.waitFor(() -> ("file://" + index.getPath()).equals(AppStart.loadedUrl(page)));
        assertTrue(new String(Files.readAllBytes(index.toPath()), UTF_8).contains("My points"));
    }
}
