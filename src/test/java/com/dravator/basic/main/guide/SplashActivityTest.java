package com.dravator.basic.main.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravator.basic.main.activity.BasicFunctionsActivity;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.fragment.MainDGFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** The start: the launcher's splash, the privacy consent, and the page each answer leads to. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void acceptingTheTermsLeadsToTheDgHomeWithTheServersChannelsAndNews() throws Exception {
        Activity page = Tap.startWithConsent();
        assertEquals(MainActivity.class, page.getClass());
        AppStart.run(3_000);
        assertTrue(AppStart.fragments(page).contains(MainDGFragment.class.getName()));
        List<String> texts = AppStart.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("Headlines", "Local", "Video", "Spring festival of flowers begins")));
    }

    @Test
    public void decliningTheTermsTwiceLeadsToTheBasicFunctionsPage() throws Exception {
        AppStart.launch();
        AppStart.click("tv_cancel");
        AppStart.click(android.R.id.button2);
        assertEquals(BasicFunctionsActivity.class, AppStart.next().getClass());
    }
}
