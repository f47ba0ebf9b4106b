/*
 * Runs the gallery path against the test server. Item 2 of the detail test's items is handed to
 * the list navigation helper as the gallery channel's row would hand it, and the page that opens
 * must be the photo activity. The test waits for the first caption, then checks that the pager
 * holds three pictures and that the counter follows the page. The fragment in view must point at
 * the server's second picture.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.fragment.PhotoDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.filepicker.NavigationHelper;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** A photo gallery opened from its channel list shows the server's pictures one a page, each with its caption. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailActivityTest {

    @Test
    public void aGalleryShowsItsPicturesWithTheirCaptions() throws Exception {
        // The server is kept for its base URL, which the last assertion puts before the expected
        // image path.
        NewsServer server = TestServer.get();
        AppStart.skipSplash();
        AppStart.acceptPrivacy();

        // As the gallery channel's row opens its item.
        NewsItemBean gallery = NewsDetailActivityTest.item(2);
        NavigationHelper.openNewsFromList(null, RuntimeEnvironment.getApplication(), List.of(gallery), gallery, null,
                "c-photo", "Photos");
        // The cast fails if the navigation opened some other page.
        PhotoDetailActivity photos = (PhotoDetailActivity) AppStart.next();
        TestServer.waitFor(() -> AppStart.texts(photos).contains("The lake park"));
        assertFalse(photos.isFinishing());
        // Three pictures, and the counter reads position plus one over the count, so the first
        // page shows 1/3.
        assertEquals(3, photos.viewPager.getAdapter().getCount());
        assertTrue(AppStart.texts(photos).contains("1/3"));

        photos.viewPager.setCurrentItem(1);
        // Running the main looper for 500 lets the page change and its fragment resume before the
        // texts and fragments are read.
        AppStart.run(500);
        assertTrue(AppStart.texts(photos).contains("Cherry trees"));
        assertTrue(AppStart.texts(photos).contains("2/3"));
        // The first resumed fragment is taken as the page in view; get() throws if no fragment is
        // resumed.
        PhotoDetailFragment page = (PhotoDetailFragment) photos.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isResumed()).findFirst().get();
        // Index 1 is the second page, so its image is photo2.png.
        assertEquals(server.getUrl() + "image/photo2.png", page.imageUrl);
    }
}
