package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.filepicker.NavigationHelper;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** A photo gallery opened from its channel list shows the server's gallery page with its pictures. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailActivityTest {

    @Test
    public void aGalleryShowsTheServersPictures() throws Exception {
        NewsServer server = TestServer.get();
        AppStart.skipSplash();
        AppStart.acceptPrivacy();

        // As the gallery channel's row opens its item.
        NewsItemBean gallery = NewsDetailActivityTest.item(2);
        NavigationHelper.openNewsFromList(null, RuntimeEnvironment.getApplication(), List.of(gallery), gallery, null,
                "c-photo", "Photos");
        PhotoDetailActivity photos = (PhotoDetailActivity) AppStart.next();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(photos).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> detail.detailFragment != null);

        WebView page = (WebView) detail.detailFragment.webView.getView();
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(server.getUrl() + "news/" + gallery.getId() + ".html", url);
        assertTrue(page.isShown());
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String picture : new String[]{"photo1", "photo2", "photo3"}) {
            assertTrue(html.contains("<img src=\"" + server.getUrl() + "image/" + picture + ".png\">"));
        }
        assertTrue(photos.isFinishing());
    }
}
