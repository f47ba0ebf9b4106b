/*
 * Starts the app with consent given and switches the main page's bottom tabs by their labels,
 * checking that each tab's content appears and the previous tab's content leaves the screen. The
 * second test also checks that the service tab holds a DGServiceFragment and that its keyword
 * field and Edit button start their pages.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravator.basic.main.fragment.DGServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** The main page's bottom tabs (the site theme's foot list): each tab shows the page of its tool type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the home's header lists its sticky news above the first news
public class MainActivityTest {

    @Test
    public void tappingTheBottomTabsShowsTheirPages() throws Exception {
        // The server runs before the app starts, so the home's first load gets its news.
        TestServer.get();
        Tap.startWithConsent();
        Tap.until(() -> Tap.onScreen("Spring festival of flowers begins"));

        Tap.text("服务");
        Tap.until(() -> Tap.onScreen("City services") && Tap.onScreen("Bus times"));
        // The home's news must be off screen, so the tab's page replaces the home instead of
        // sitting under it.
        assertFalse(Tap.onScreen("Spring festival of flowers begins"));

        Tap.text("我的");
        Tap.until(() -> Tap.onScreen("登录/注册"));
        assertFalse(Tap.onScreen("Bus times"));
    }

    @Test
    public void theServiceTabIsTheDgServicePageWithItsSearchAndEdit() throws Exception {
        TestServer.get();
        Activity main = Tap.startWithConsent();
        Tap.text("服务");
        Tap.until(() -> Tap.onScreen("Bus times"));
        // Matches the fragment by class name in the string form of the activity's fragments.
        assertTrue(AppStart.fragments(main).toString().contains(DGServiceFragment.class.getName()));

        // The search field is found and tapped by its hint text.
        Tap.text("Enter a keyword");
        assertEquals(DGServiceSearchActivity.class, AppStart.next().getClass());
        Tap.text("Edit");
        assertEquals(ServiceManageActivity.class, AppStart.next().getClass());
    }
}
