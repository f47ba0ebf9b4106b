package com.dravator.basic.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * Paid content of another site: its offer from the server, and paying it answers not paid (the pay stand-ins); a site the
 * server doesn't know shows the load failure.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherSitePayActivityTest {

    @Test
    public void theOfferShowsAndPayingAnswersNotPaidAndAnUnknownSiteFailsToLoad() throws Exception {
        TestServer.get();
        AppStart.acceptPrivacy();
        AppStart.skipSplash();
        // The stand-in's paid item of the other site, as its list gives it.
        NewsItemBean item = new Gson().fromJson("{\"id\":\"p1\",\"contentType\":1,\"payAmount\":600,\"siteId\":\"site-1\","
                + "\"detailSiteId\":\"site-2\"}", NewsItemBean.class);
        NavigationHelper.openNewsWithView(null, RuntimeEnvironment.getApplication(), item, null, null);
        Activity page = AppStart.next();
        assertEquals(OtherSitePayActivity.class, page.getClass());
        Tap.until(() -> AppStart.texts(page).containsAll(List.of("Harbour Daily", "Harbour Daily: a year of reading", "¥6.00")));

        Tap.text("支付宝支付");
        Tap.until(() -> AppStart.texts(page).contains("未支付"));

        NewsItemBean unknownItem = new Gson().fromJson("{\"id\":\"p9\",\"contentType\":1,\"payAmount\":600,\"siteId\":\"site-1\","
                + "\"detailSiteId\":\"site-9\"}", NewsItemBean.class);
        NavigationHelper.openNewsWithView(null, RuntimeEnvironment.getApplication(), unknownItem, null, null);
        Activity unknown = AppStart.next();
        Tap.until(() -> AppStart.texts(unknown).contains("内容加载失败"));
        assertFalse(unknown.findViewById(com.dravator.basic.news.R.id.ll_pay).isShown());
    }
}
