package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * The DG home: its carousel and pinned items, one pinned row however often a channel is refreshed; the photo channel's items each in its own style; a channel picked in the title bar shows its news (a link channel its
 * page), and a news item opens its detail; the radio/TV channel shows its own page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the home's header lists its sticky news above the first news
public class MainDGFragmentTest {

    @Test
    public void theHomeShowsItsCarouselAndPinnedItemsAndThePickedChannelItsNews() throws Exception {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity main = Tap.startWithConsent();
        // the channel's carousel, and its pinned items in the header row above its list
        Tap.until(() -> Tap.shows(main.findViewById(R.id.banner), "City opens new metro line"));
        Tap.until(() -> Tap.shows(main.findViewById(R.id.rv_on_banner), "Spring festival of flowers begins"));
        assertFalse(Tap.onScreen("East district plants trees"));

        // the photo channel's items, each in its own style: three pictures (a gallery, list pattern 3), a substation
        // card listing the districts, text only (list pattern 4) and a donation article
        Tap.text("Photos");
        Tap.until(() -> Tap.shows(main.getWindow().getDecorView(), "East District") && Tap.onScreen("Photo walk on Sunday"));
        NewsListAdapter photos = newsList(main.getWindow().getDecorView(), "The city in spring");
        assertEquals(List.of(R.layout.news_item_three_photo + " NewsViewHolder", R.layout.service_item_style_card_one
                        + " SubstationHolder", R.layout.news_item_no_pic + " NewsNoPicHolder", R.layout.news_item_nrr_pic
                        + " NewsNRRPicHolder"), photos.getData().stream().map(n -> {
                    int type = photos.getItemType(n);
                    return photos.getItemLayoutId(type) + " " + photos.findViewHolder(type, n.getId()).getClass().getSimpleName();
                }).collect(Collectors.toList()));

        Tap.text("Local");
        // the device's position, somewhere no city channel names: the local page takes the first city
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(new Location(LocationManager.GPS_PROVIDER));
        Tap.until(() -> Tap.onScreen("East district plants trees"));
        assertFalse(Tap.onScreen("Spring festival of flowers begins"));

        Tap.text("East district plants trees");
        Activity detail = AppStart.next();
        assertEquals(NewsDetailActivity.class, detail.getClass());
        // the article's web page, headed by its title
        Tap.until(() -> AppStart.loadedUrl(detail) != null);
        String article = TestServer.fetch(AppStart.loadedUrl(detail).substring(TestServer.get().getUrl().length()));
        assertTrue(article, article.contains("<h1>East district plants trees</h1>"));
    }

    @Test
    public void aChannelRefreshedTwiceKeepsOnePinnedRow() throws Exception {
        TestServer.get();
        Activity home = Tap.startWithConsent();
        Tap.text("Video");
        // the video channel's pinned item, in the header row of its page
        Tap.until(() -> Tap.shows(Tap.inSight(home.getWindow().getDecorView(), R.id.rv_on_banner), "Drone flight over the river"));
        for (int i = 0; i < 2; i++) {
            SmartRefreshLayout page = (SmartRefreshLayout) Tap.inSight(home.getWindow().getDecorView(), R.id.refreshLayout);
            page.autoRefresh();
            AppStart.run(100);
            Tap.until(() -> page.getState() == RefreshState.None);
        }
        RecyclerView pinned = (RecyclerView) Tap.inSight(home.getWindow().getDecorView(), R.id.rv_on_banner);
        assertEquals(1, pinned.getAdapter().getItemCount());
    }

    @Test
    public void theServicesLinkChannelShowsItsLinkedPage() throws Exception {
        TestServer.get();
        Activity home = Tap.startWithConsent();
        Tap.until(() -> Tap.onScreen("Spring festival of flowers begins"));

        Tap.text("Services");
        Tap.until(() -> AppStart.fragments(home).toString().contains(UrlChannelFragment.class.getName()));
        Tap.until(() -> AppStart.loadedUrl(home) != null);
        assertEquals(TestServer.get().getUrl() + "html/services.html", AppStart.loadedUrl(home));
    }

    @Test
    public void theRadioAndTvChannelShowsTheChannelsAndTheirPrograms() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        Tap.text("Radio & TV");
        Tap.until(() -> Tap.onScreen("City TV 1") && Tap.onScreen("City Radio FM 98"));
    }

    private static NewsListAdapter newsList(View view, String title) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof NewsListAdapter && view.isShown()) {
            NewsListAdapter adapter = (NewsListAdapter) ((RecyclerView) view).getAdapter();
            if (adapter.getData().stream().anyMatch(n -> title.equals(n.getTitle()))) {
                return adapter;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NewsListAdapter found = newsList(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
