package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import testsupport.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.AppStart;

/** A substation tapped on a substation page's district tab opens with its columns and tabs; a column opens its news. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the column's page lists the leaders card above its news
public class SubstationDetailActivityTest {

    @Test
    public void aTappedSubstationShowsItsColumnsAndAColumnItsNews() throws Exception {
        Activity page = SubstationActivityTest.openPage();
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
