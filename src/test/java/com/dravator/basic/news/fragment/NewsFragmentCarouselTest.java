package com.dravator.basic.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.news.detail.VideoDetailActivity;
import com.dravator.carousel.CarouselView3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * The home's channel carousels: a tap on a page opens its item (Headlines' two articles, the Video channel's video); back
 * returns to the home. A channel's header (carousel and its lists) shows no player and no blank control.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentCarouselTest {

    @Test
    public void eachCarouselPageOpensItsItem() throws Exception {
        TestServer.get();
        Activity home = Tap.startWithConsent();
        Tap.until(() -> carouselPage(home.getWindow().getDecorView(), "City opens new metro line") != null);
        assertPlainHeader(home);
        for (String title : List.of("City opens new metro line", "Spring festival of flowers begins")) {
            // the page as the carousel turns to it, not near the end of its turn
            Tap.until(() -> carouselPage(home.getWindow().getDecorView(), title) == null);
            Activity detail = tapCarouselPage(home, title);
            assertEquals(NewsDetailActivity.class, detail.getClass());
            assertHeadedBy(detail, title);
            back(detail);
        }

        Tap.text("Video");
        VideoDetailActivity video = (VideoDetailActivity) tapCarouselPage(home, "Drone flight over the river");
        assertPlainHeader(home);
        assertHeadedBy(video, "Drone flight over the river");
        assertEquals("Drone flight over the river", video.player.getTitle());
        back(video);
        assertNotNull(carouselPage(home.getWindow().getDecorView(), "Drone flight over the river"));
    }

    /** Waits until the carousel in sight turns to the page of this title (a whole page, at rest), taps it; the page it opens. */
    private static Activity tapCarouselPage(Activity home, String title) throws ClassNotFoundException {
        View window = home.getWindow().getDecorView();
        Tap.until(() -> carouselPage(window, title) != null);
        Tap.touch(carouselPage(window, title));
        return AppStart.next();
    }

    /** The item's web page, loaded on the detail page, is headed by its title. */
    private static void assertHeadedBy(Activity detail, String title) {
        Tap.until(() -> AppStart.loadedUrl(detail) != null);
        String article = TestServer.fetch(AppStart.loadedUrl(detail).substring(TestServer.get().getUrl().length()));
        assertTrue(article, article.contains("<h1>" + title + "</h1>"));
    }

    /** The system back on the page: it closes, the home shows again. */
    private static void back(Activity page) {
        page.onBackPressed();
        AppStart.run(300);
        assertTrue(page.isFinishing());
        AppStart.destroyFinished();
    }

    /** The header of the channel in sight (the carousel's parent) holds no player and no blank control. */
    private static void assertPlainHeader(Activity home) {
        View header = (View) Tap.inSight(home.getWindow().getDecorView(), R.id.banner).getParent();
        assertEquals(List.of(), players(header));
        assertEquals(List.of(), Tap.blankControls(header));
    }

    /** The shown video players within the view. */
    private static List<View> players(View view) {
        List<View> found = new java.util.ArrayList<>();
        if (view instanceof AdvertVideoPlayer && view.isShown()) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(players(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** The page of a carousel in sight that shows the title, whole in the window and at rest, or null. */
    private static View carouselPage(View view, String title) {
        if (view.getId() == R.id.banner && view.getGlobalVisibleRect(new Rect())) {
            ViewGroup pages = (ViewGroup) ((CarouselView3) view).getViewPager().getChildAt(0);
            for (int i = 0; i < pages.getChildCount(); i++) {
                View page = pages.getChildAt(i);
                Rect in = new Rect();
                if (Tap.shows(page, title) && page.getGlobalVisibleRect(in) && in.width() == page.getWidth()
                        && ((CarouselView3) view).getViewPager().getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
                    return page;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = carouselPage(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
