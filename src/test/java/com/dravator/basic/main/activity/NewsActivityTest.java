package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.dravator.basic.common.utils.AppLaunchState;
import testsupport.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppStart;
import testsupport.TestServer;

/** A substation column tapped in its grid opens the news page of that column. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void aTappedColumnShowsItsNews() throws Exception {
        TestServer.get();
        AppLaunchState.getInstance().setState(1);
        // As SubstationHolder opens the substation page: the column's channel code in the extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubstationActivity.class)
                .putExtra("channelCode", "bendi");
        Activity page = Robolectric.buildActivity(SubstationActivity.class, intent).setup().get();
        Tap.until(() -> AppStart.texts(page).contains("Harbour"));

        Tap.text("Harbour");
        Activity detail = AppStart.next();
        assertEquals(SubstationDetailActivity.class, detail.getClass());
        Tap.until(() -> AppStart.texts(detail).contains("Harbour notices"));

        Tap.text("Harbour notices");
        Activity news = AppStart.next();
        assertEquals(NewsActivity.class, news.getClass());
        Tap.until(() -> AppStart.texts(news).contains("Ferry pier reopens on Monday"));
    }
}
