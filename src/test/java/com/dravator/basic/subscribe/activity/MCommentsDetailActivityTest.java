/*
 * Two cases build MCommentsActivity directly for media article "1001" with a signed-in user, wait
 * for its adapter to fill from the test server, and open the first comment's detail through
 * NavigationHelper.openCommentDetail with the article bean carrying position 0 and that comment.
 * The first case replies through the dialog opened by tv_comment and checks the reply both on the
 * detail page and in the server's child list. The second posts the user's own comment, deletes it
 * from the detail, then waits for the server to drop it and for the detail to finish.
 */
package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.me.MeTestSupport;
import com.dravator.basic.news.detail.NewsCommentsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** A signed-in user opens a media comment's detail from the comment list and replies to it, or deletes their own comment there. */
@RunWith(RobolectricTestRunner.class)
public class MCommentsDetailActivityTest {

    @Test
    public void aReplyShowsUnderTheCommentAndIsStored() throws Exception {
        MeTestSupport.signIn("13800000441");
        CommentActionBean article = new CommentActionBean();
        article.setId("1001");
        article.setIsComment(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MCommentsActivity.class)
                .putExtra("comment_article", (android.os.Parcelable) article);
        MCommentsActivity list = Robolectric.buildActivity(MCommentsActivity.class, intent).setup().get();
        // The adapter's list stays empty until the server's comments arrive, and index 0 is read
        // right after, so reading it before this wait would fail.
        TestServer.waitFor(() -> !list.commentAdapter.getDataList().isEmpty());

        // As MCommentsActivity.itemViewClick opens a comment's detail.
        MNewsCommentResponse comment = (MNewsCommentResponse) list.commentAdapter.getDataList().get(0);
        // Position 0 matches the comment taken from index 0 of the adapter's list; the detail gets
        // both from this one bean.
        article.setPosition(0);
        article.setMNewsCommentResponse(comment);
        AppStart.run(600); // a user's tap comes after the app's double-tap guard
        NavigationHelper.openCommentDetail(article, list, null);
        // The detail page is the next started activity, and the class check makes sure the call
        // led there and not to another page.
        Activity detail = AppStart.next();
        assertEquals(MCommentsDetailActivity.class, detail.getClass());
        TestServer.waitFor(() -> AppStart.texts(detail).contains("Finally! I waited years for this line."));

        AppStart.click("tv_comment");
        // The reply field belongs to the dialog that tv_comment opens, not to the activity's
        // layout, so it is found in the latest dialog by an id looked up by name.
        EditText input = (EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(
                detail.getResources().getIdentifier("et_comment", "id", detail.getPackageName()));
        input.setText("Me too, since school.");
        AppStart.click("tv_send");
        TestServer.waitFor(() -> AppStart.texts(detail).contains("Me too, since school."));
        // The reply must also be stored: the server's child list for this comment's id has to
        // contain its text, so a reply shown only on the screen does not pass.
        assertTrue(TestServer.fetch("api/media/comment/child/list?id=" + comment.getId()).contains("Me too, since school."));
    }

    @Test
    public void deletingACommentWithNoRepliesClosesItsDetail() throws Exception {
        // A fresh start holds no earlier tap (the tap guard is static and the clock restarts per case).
        com.dravator.basic.common.utils.ClickUtils.reset();
        MeTestSupport.signIn("13800000442");
        CommentActionBean article = new CommentActionBean();
        article.setId("1001");
        article.setIsComment(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MCommentsActivity.class)
                .putExtra("comment_article", (android.os.Parcelable) article);
        MCommentsActivity list = Robolectric.buildActivity(MCommentsActivity.class, intent).setup().get();
        TestServer.waitFor(() -> !list.commentAdapter.getDataList().isEmpty());

        // The user's own comment, which has no replies yet.
        AppStart.click("tv_comment");
        // NewsCommentsActivityTest.send fills and sends the comment form that tv_comment just
        // opened.
        NewsCommentsActivityTest.send("Kept the first issue.");
        // The new comment is expected at index 0, so this wait both confirms the post and makes
        // index 0 the user's own comment, which has no replies, for the steps below.
        TestServer.waitFor(() -> "Kept the first issue.".equals(
                ((MNewsCommentResponse) list.commentAdapter.getDataList().get(0)).getContent()));
        MNewsCommentResponse comment = (MNewsCommentResponse) list.commentAdapter.getDataList().get(0);
        article.setPosition(0);
        article.setMNewsCommentResponse(comment);
        // The same 600 ms pause as in the first case, so the opening tap isn't taken as a double
        // tap.
        AppStart.run(600);
        NavigationHelper.openCommentDetail(article, list, null);
        Activity detail = AppStart.next();
        assertEquals(MCommentsDetailActivity.class, detail.getClass());
        TestServer.waitFor(() -> AppStart.texts(detail).contains("Kept the first issue."));

        // The comment's more button, its delete choice, then the confirmation's "Delete".
        AppStart.click("iv_more");
        AppStart.click("tv_delete");
        // The confirmation is the window added last, so only the last of the window views is
        // searched for the "Delete" text.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        Tap.find(windows.get(windows.size() - 1), detail.getString(com.dravator.basic.subscribe.R.string.string_delete)).performClick();
        // The deletion must reach the server, shown by the article's list losing the text; only
        // then is the detail's own finish awaited.
        TestServer.waitFor(() -> !TestServer.fetch("api/media/comment/list?id=1001").contains("Kept the first issue."));
        TestServer.waitFor(detail::isFinishing);
    }
}
