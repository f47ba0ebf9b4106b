package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.basic.core.R;

import com.dravator.basic.news.detail.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** The DG home: a channel picked in the title bar shows its news, and a news item opens its detail; the carousel and pinned items. */
@RunWith(RobolectricTestRunner.class)
public class MainDGFragmentTest {

    @Test
    public void theHomeShowsItsCarouselAndPinnedItemsAndThePickedChannelItsNews() throws Exception {
        TestServer.get();
        Activity main = Tap.startWithConsent();
        // the channel's carousel, and its pinned items in the header row above its list
        Tap.until(() -> shows(main.findViewById(R.id.banner), "City opens new metro line"));
        Tap.until(() -> shows(main.findViewById(R.id.rv_on_banner), "Spring festival of flowers begins"));
        assertFalse(Tap.onScreen("East district plants trees"));

        Tap.text("Local");
        Tap.until(() -> Tap.onScreen("East district plants trees"));
        assertFalse(Tap.onScreen("Spring festival of flowers begins"));

        Tap.text("East district plants trees");
        Activity detail = AppStart.next();
        assertEquals(NewsDetailActivity.class, detail.getClass());
        Tap.until(() -> AppStart.texts(detail).contains("East district plants trees"));
    }

    private static boolean shows(View view, String text) {
        if (view == null || !view.isShown()) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
