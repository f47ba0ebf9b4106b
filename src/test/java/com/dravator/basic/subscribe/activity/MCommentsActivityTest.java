package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManagerGlobal;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.me.MeTestSupport;
import com.dravator.basic.news.detail.NewsCommentsActivityTest;
import com.dravator.basic.subscribe.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.user.UserManager;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * A media article's comments, from the home's media channel: a praise of a comment is stored; a reply to a comment that has two replies shows first under
 * it, two shown; opened again, the page previews the replies, and the preview opens the comment's detail. Deleting
 * the only comment of an article shows the empty page again.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MCommentsActivityTest {
    private static final String COMMENT = "Good to have the paper on the phone.";

    @Test
    public void aReplyShowsFirstUnderTheCommentAndItsPreviewOpensTheDetail() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        SignIn.as("13800000182");
        Tap.text("Media");
        Tap.until(() -> Tap.onScreen("City Daily: front page of today"));
        Tap.text("City Daily: front page of today");
        Activity article = AppStart.next();
        Tap.touch(article.findViewById(R.id.tv_comment));
        Activity page = AppStart.next();
        Tap.until(() -> Tap.shows(page.getWindow().getDecorView(), "Anna：And the crossword too."));

        Tap.touch(row(page).findViewById(R.id.iv_comment_action));
        NewsCommentsActivityTest.send("Me too, every morning.");
        Tap.until(() -> "User0182：Me too, every morning.".equals(reply(page, 0)));
        assertEquals("Anna：And the crossword too.", reply(page, 1));
        assertEquals(2, ((RecyclerView) row(page).findViewById(R.id.rlv_child_comment)).getChildCount());
        assertFalse(ShadowToast.showedToast("Index 1 out of bounds for length 0"));

        // The praise button of the comment's row: the server stores the user's praise.
        Tap.touch(row(page).findViewById(R.id.tv_comment_praise));
        Tap.until(MCommentsActivityTest::praised);

        // Back on the article and in its comments again: the preview leads to the comment's detail.
        page.onBackPressed();
        AppStart.destroyFinished();
        Tap.touch(article.findViewById(R.id.tv_comment));
        Activity again = AppStart.next();
        Tap.until(() -> "User0182：Me too, every morning.".equals(reply(again, 0)));
        Tap.text(again.getWindow().getDecorView(), "User0182：Me too, every morning.");
        Activity detail = AppStart.next();
        assertEquals(MCommentsDetailActivity.class, detail.getClass());
        Tap.until(() -> Tap.shows(detail.getWindow().getDecorView(), COMMENT));
    }

    @Test
    public void deletingTheOnlyCommentShowsTheEmptyPageAgain() throws Exception {
        // A fresh start holds no earlier tap (the tap guard is static and the clock restarts per case).
        ClickUtils.reset();
        MeTestSupport.signIn("13800000183");
        // The comments of "Road works on Main Street", a media article nobody has commented on yet.
        CommentActionBean article = new CommentActionBean();
        article.setId("1027");
        article.setIsComment(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MCommentsActivity.class)
                .putExtra("comment_article", (android.os.Parcelable) article);
        MCommentsActivity page = Robolectric.buildActivity(MCommentsActivity.class, intent).setup().get();
        String none = page.getString(R.string.error_no_comment);
        Tap.until(() -> Tap.shows(page.getWindow().getDecorView(), none));

        Tap.touch(page.findViewById(R.id.tv_comment));
        NewsCommentsActivityTest.send("Detour signs are up.");
        Tap.until(() -> Tap.shows(page.getWindow().getDecorView(), "Detour signs are up."));
        // The row's more button, its delete choice, then the confirmation's "Delete".
        Tap.touch(Tap.row(page.getWindow().getDecorView(), "Detour signs are up.").findViewById(R.id.iv_more));
        AppStart.click("tv_delete");
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        Tap.find(windows.get(windows.size() - 1), page.getString(R.string.string_delete)).performClick();
        Tap.until(() -> Tap.shows(page.getWindow().getDecorView(), none));
    }

    /** Whether the server holds the user's praise of the comment. */
    private static boolean praised() {
        for (JsonElement c : JsonParser.parseString(TestServer.fetch("api/media/comment/list?id=1026&us=" + UserManager.getInstance().getToken()))
                .getAsJsonObject().getAsJsonArray("list")) {
            if (COMMENT.equals(c.getAsJsonObject().get("content").getAsString())) {
                return c.getAsJsonObject().get("isPraise").getAsInt() == 1;
            }
        }
        return false;
    }

    /** The list row of the comment. */
    private static View row(Activity page) {
        return Tap.row(page.getWindow().getDecorView(), COMMENT);
    }

    /** The text of the comment's i-th previewed reply, or null. */
    private static String reply(Activity page, int i) {
        View reply = Tap.find(page.getWindow().getDecorView(), COMMENT) == null ? null
                : ((RecyclerView) row(page).findViewById(R.id.rlv_child_comment)).getChildAt(i);
        return reply == null ? null : ((TextView) reply.findViewById(R.id.tv_comment_content)).getText().toString();
    }
}
