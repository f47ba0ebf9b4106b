/*
 * Signs a user in, then opens item 8 of the detail test's items through the list navigation
 * helper, as a headline row would. It waits until the vote fragment exists and holds its vote
 * details. It then checks that the fragment's web view is shown and has loaded the server's vote
 * page for the item's id. Its user agent must carry the signed-in user's id.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.TestServer;

/** A vote in the headline list opens the server's vote page, which knows the signed-in voter. */
@RunWith(RobolectricTestRunner.class)
public class VoteDetailActivityTest {

    @Test
    public void aVoteOpensItsPageForTheUser() throws Exception {
        NewsServer server = TestServer.get();
        AppStart.skipSplash();
        AppStart.acceptPrivacy();
        // Signing in comes before opening, so the web view's user agent can include the user's id.
        SignIn.as("13800000401");

        // As the headline channel's row opens its item.
        NewsItemBean vote = NewsDetailActivityTest.item(8);
        NavigationHelper.openNewsFromList(null, RuntimeEnvironment.getApplication(), List.of(vote), vote, null,
                "c-news", "Headlines");
        VoteDetailActivity detail = (VoteDetailActivity) AppStart.next();
        // Both the fragment and its vote details must be set; reading the web view earlier could
        // find no page loaded.
        TestServer.waitFor(() -> detail.getVoteFragment() != null && detail.getVoteFragment().voteDetail != null);

        WebView page = (WebView) detail.getVoteFragment().webView.getView();
        assertTrue(page.isShown());
        assertEquals(server.getUrl() + "vote/" + vote.getId() + ".html", shadowOf(page).getLastLoadedUrl());
        // The user agent carries the tag userId/ followed by the current user's id.
        assertTrue(page.getSettings().getUserAgentString().contains("userId/" + UserManager.getInstance().getUserId()));
    }
}
