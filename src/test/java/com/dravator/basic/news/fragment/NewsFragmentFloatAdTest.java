package com.dravator.basic.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravator.basic.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.Tap;
import testsupport.TestServer;

/** The Video channel's float ad, from the site's advert config: it shows just its picture and its close; a tap on close hides it. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentFloatAdTest {

    @Test
    public void theChannelsFloatShowsItsPictureAndCloses() throws Exception {
        TestServer.get();
        Activity home = Tap.startWithConsent();
        Tap.text("Video");
        View window = home.getWindow().getDecorView();
        Tap.until(() -> floatAd(window) != null);
        View floatAd = floatAd(window);

        assertEquals(List.of("iv_news", "iv_news_close"), shownParts(floatAd));
        assertNotNull(((ImageView) floatAd.findViewById(R.id.iv_news)).getDrawable());
        assertEquals(List.of(), Tap.blankControls(floatAd));
        Rect page = new Rect();
        Rect in = new Rect();
        ((View) floatAd.getParent()).getGlobalVisibleRect(page);
        floatAd.getGlobalVisibleRect(in);
        assertTrue(in + " of " + page, in.height() < page.height() / 2);

        Tap.touch(floatAd.findViewById(R.id.iv_news_close));
        assertFalse(floatAd.isShown());
    }

    /** The float over the channel's page in sight (a direct part of the page's root), or null. */
    private static View floatAd(View window) {
        View found = Tap.inSight(window, R.id.cl_mid_news);
        return found != null && ((View) found.getParent()).getId() == R.id.base_root ? found : null;
    }

    /** The names of the float's shown parts. */
    private static List<String> shownParts(View floatAd) {
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) floatAd).getChildCount(); i++) {
            View part = ((ViewGroup) floatAd).getChildAt(i);
            if (part.isShown()) {
                parts.add(part.getId() == View.NO_ID ? part.toString() : part.getResources().getResourceEntryName(part.getId()));
            }
        }
        return parts;
    }
}
