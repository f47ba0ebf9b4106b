package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import testsupport.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppStart;
import testsupport.TestServer;

/** The substation page's search finds a substation by part of its name; the found one opens. */
@RunWith(RobolectricTestRunner.class)
public class LocalSearchActivityTest {

    @Test
    public void aSubstationFoundByNameOpens() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        // As SubstationHolder opens the substation page: the column's channel code in the extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubstationActivity.class)
                .putExtra("channelCode", "bendi");
        Activity page = Robolectric.buildActivity(SubstationActivity.class, intent).setup().get();
        Tap.until(() -> AppStart.texts(page).contains("Harbour"));

        AppStart.click("iv_search");
        LocalSearchActivity search = (LocalSearchActivity) AppStart.next();
        search.viewBinding.etSearch.setText("harb");
        AppStart.click("tv_search");
        Tap.until(() -> AppStart.texts(search).contains("Harbour"));

        Tap.text("Harbour");
        Activity detail = AppStart.next();
        assertEquals(SubstationDetailActivity.class, detail.getClass());
        Tap.until(() -> AppStart.texts(detail).contains("Harbour notices"));
    }
}
