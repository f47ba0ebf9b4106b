package com.dravator.basic.main.guide;

import static org.junit.Assert.assertEquals;

import com.dravator.module_uar.bean.param.PageInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/** An article read in the web page earns its read points on the server, once the statistics session runs. */
@RunWith(RobolectricTestRunner.class)
public class UrlActivityTest {

    @Test
    public void readingAnArticleEarnsTheReadPoints() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        SignIn.as("13800000025");
        PageInfoBean page = new PageInfoBean("New library welcomes readers");
        page.setContentId("1003");
        NavigationHelper.openWebUrlWithInfo(RuntimeEnvironment.getApplication(), TestServer.get().getUrl() + "news/1003.html", page);
        assertEquals(UrlActivity.class, AppStart.next().getClass());
        // The server's rules: 5 points for the day's login, 2 for a read.
        Tap.until(() -> UserManager.getInstance().getUserInfo().getIntegral() == 7);
    }
}
