/*
 * Opens the substation page through SubstationActivityTest.openPage, goes to its search page and
 * searches part of a name in lower case. The test checks that the match is listed, that the typed
 * text shows its clear button, and that tapping the match opens its detail page with that
 * substation's notices.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import testsupport.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;

/** The substation page's search finds a substation by part of its name; the found one opens. */
@RunWith(RobolectricTestRunner.class)
public class LocalSearchActivityTest {

    @Test
    public void aSubstationFoundByNameOpens() throws Exception {
        Activity page = SubstationActivityTest.openPage();
        Tap.until(() -> AppStart.texts(page).contains("Harbour"));

        AppStart.click("iv_search");
        LocalSearchActivity search = (LocalSearchActivity) AppStart.next();
        // "harb" is part of "Harbour" in another case, so the search must match partial names
        // regardless of case.
        search.viewBinding.etSearch.setText("harb");
        AppStart.click("tv_search");
        Tap.until(() -> AppStart.texts(search).contains("Harbour"));
        // the typed text shows its clear button
        assertEquals(java.util.List.of(), Tap.blankControls(search.getWindow().getDecorView()));

        // Tapping the result's text opens that substation's detail page.
        Tap.text("Harbour");
        Activity detail = AppStart.next();
        assertEquals(SubstationDetailActivity.class, detail.getClass());
        Tap.until(() -> AppStart.texts(detail).contains("Harbour notices"));
    }
}
