/*
 * Opens article 1002 the way a channel list row does. It captures the intent started from a bare
 * host activity, builds NewsDetailActivity from it, and waits for the page's properties. One test
 * checks the loaded URL, then praises and collects as a signed-in user and confirms both through
 * the server's status endpoint. The other simulates a long press on an image and checks the menu's
 * three entries and their order.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.TestServer;

/** An article opened from its channel list shows the server's page; a signed-in user praises and collects it; a long press on a picture offers share, save and cancel. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    /**
     * Fetches a server path and parses the answer as a JSON object. Other tests in this package
     * reuse it to read server state.
     */
    static JsonObject get(String path) {
        return JsonParser.parseString(TestServer.fetch(path)).getAsJsonObject();
    }

    /** The first item of this content type as the server lists it, parsed as the app's list parser fills it. */
    static NewsItemBean item(int contentType) throws Exception {
        // Takes the data object of the first search result for this content type; an empty list
        // makes get(0) throw.
        JsonObject data = get("api/news/search?searchType=" + contentType).getAsJsonArray("list").get(0)
                .getAsJsonObject().getAsJsonObject("data");
        // A deep copy is nested rather than data itself, so articleBean holds the top-level fields
        // without containing itself.
        data.add("articleBean", data.deepCopy());
        return new Gson().fromJson(data, NewsItemBean.class);
    }

    /** Opens article 1002 as a channel list's row opens its item, and waits for its properties. */
    private static NewsDetailActivity openArticle1002() throws Exception {
        NewsItemBean news = new NewsItemBean();
        news.setId("1002");
        news.setContentType(1);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationHelper.openNewsFromList(null, list, List.of(news), news, null, "c-news", "News");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // properties is null until the detail has loaded. Both tests read or act on the loaded
        // page, so they wait for it first.
        TestServer.waitFor(() -> detail.properties != null);
        return detail;
    }

    @Test
    public void anArticleShowsTheServersPageAndIsPraisedAndCollected() throws Exception {
        AppStart.acceptPrivacy();
        SignIn.as("13800000143");

        NewsDetailActivity detail = openArticle1002();
        WebView page = (WebView) detail.detailFragment.webView.getView();
        // The page loads the server's HTML for article 1002, at a path built from the test
        // server's base URL.
        assertEquals(TestServer.get().getUrl() + "news/1002.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.isShown());

        AppStart.click("tv_praise");
        TestServer.waitFor(() -> detail.properties.isPraise());
        AppStart.click("tv_collect");
        TestServer.waitFor(() -> detail.properties.isCollected());

        // The server's own record, read for the same user id, confirms both actions; it returns
        // each flag as the string "1".
        JsonObject status = get("api/news/status?contentId=1002&userId=" + UserManager.getInstance().getUserId());
        assertEquals("1", status.get("isPraise").getAsString());
        assertEquals("1", status.get("isCollect").getAsString());
        assertTrue(AppStart.texts(detail).contains("Favorited"));
    }

    @Test
    public void aLongPressOnAnArticleImageListsShareSaveAndCancelInOrder() throws Exception {
        AppStart.acceptPrivacy();

        NewsDetailActivity detail = openArticle1002();
        WebView page = (WebView) detail.detailFragment.webView.getView();

        // The user long-presses a picture in the article.
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(
                WebView.HitTestResult.IMAGE_TYPE, TestServer.get().getUrl() + "image/1002.png"));
        // The hit test result set above makes the press land on an image, and the listener returns
        // true when it handles the press.
        assertTrue(shadowOf(page).getOnLongClickListener().onLongClick(page));

        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // The dialog's content view holds one group, and its children are the menu's text rows,
        // read here in on-screen order.
        ViewGroup items = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            texts.add(((TextView) items.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("分享图片", "保存图片", "取消"), texts);
    }
}
