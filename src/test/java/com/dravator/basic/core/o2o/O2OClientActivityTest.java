package com.dravator.basic.core.o2o;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/** A cloud client link opens in the client page (by its route, as the JS bridge opens it) and the page loads it. */
@RunWith(RobolectricTestRunner.class)
public class O2OClientActivityTest {

    @Test
    public void aClientLinkOpensInTheClientPageAndLoads() throws Exception {
        TestServer.get();
        String link = System.getProperty("news.server") + "statics/cloud-application-o2o-user-h5/pages/index?id=7";
        Bundle bundle = new Bundle();
        bundle.putString("KEY_O2O_URL", link);

        NavigationHelper.startActivity("/core/activity/O2OClientActivity", bundle);
        Activity page = AppStart.next();
        assertEquals(O2OClientActivity.class, page.getClass());

        TestServer.waitFor(() -> link.equals(AppStart.loadedUrl(page)));
    }
}
