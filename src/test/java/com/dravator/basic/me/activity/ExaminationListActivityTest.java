/*
 * Signs a user in, opens the exam list through its ARouter path with type 1, and taps the exam the
 * server lists. It then checks that a UrlActivity opens on that exam's page under the test
 * server's url.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.main.guide.UrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/** The exam list shows the server's exams, and a tap on one opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ExaminationListActivityTest {

    @Test
    public void anExamOpensItsPage() throws Exception {
        SignIn.as("13800000051");
        ARouter.getInstance().build("/me/activity/ExaminationListActivity").withInt("type", 1).navigation();
        Activity list = AppStart.next();
        TestServer.waitFor(() -> AppStart.texts(list).contains("Traffic safety quiz"));
        Tap.text(list.getWindow().getDecorView(), "Traffic safety quiz");
        Activity page = AppStart.next();
        assertEquals(UrlActivity.class, page.getClass());
        // The url is checked inside a wait, because the web view loads the page after the activity
        // has opened.
        TestServer.waitFor(() -> (TestServer.get().getUrl() + "exam/ex1.html").equals(AppStart.loadedUrl(page)));
    }
}
