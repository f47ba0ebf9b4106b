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

import java.util.List;

import testsupport.AppStart;
import testsupport.TestServer;

/** A substation tapped on a substation page's district tab opens with its columns and tabs; a column opens its news. */
@RunWith(RobolectricTestRunner.class)
public class SubstationDetailActivityTest {

    @Test
    public void aTappedSubstationShowsItsColumnsAndAColumnItsNews() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        // As SubstationHolder opens the substation page: the column's channel code in the extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubstationActivity.class)
                .putExtra("channelCode", "bendi");
        Activity page = Robolectric.buildActivity(SubstationActivity.class, intent).setup().get();
        Tap.until(() -> AppStart.texts(page).contains("Harbour"));

        Tap.text("Harbour");
        Activity detail = AppStart.next();
        assertEquals(SubstationDetailActivity.class, detail.getClass());
        Tap.until(() -> AppStart.texts(detail).containsAll(List.of("Harbour", "Harbour notices")));

        Tap.text("Harbour notices");
        Activity news = AppStart.next();
        assertEquals(NewsActivity.class, news.getClass());
        Tap.until(() -> AppStart.texts(news).contains("Ferry pier reopens on Monday"));
    }
}
