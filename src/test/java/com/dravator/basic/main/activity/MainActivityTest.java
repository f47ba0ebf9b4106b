package com.dravator.basic.main.activity;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Tap;
import testsupport.TestServer;

/** The main page's bottom tabs (the site theme's foot list): each tab shows the page of its tool type. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tappingTheBottomTabsShowsTheirPages() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        Tap.until(() -> Tap.onScreen("Spring festival of flowers begins"));

        Tap.text("服务");
        Tap.until(() -> Tap.onScreen("City services") && Tap.onScreen("Bus times"));
        assertFalse(Tap.onScreen("Spring festival of flowers begins"));

        Tap.text("我的");
        Tap.until(() -> Tap.onScreen("登录/注册"));
        assertFalse(Tap.onScreen("Bus times"));
    }
}
