/*
 * Follows a reply thread using the helpers of NewsCommentsActivityTest. A signed-in user opens
 * article 1001's comments and replies to Anna's comment. Tapping that reply opens the thread page,
 * where the user replies again. The server's comment list must then count two replies under Anna's
 * comment.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dravator.basic.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.TestServer;

/** A comment's replies, opened from the article's comments, show the thread; a reply sent there is stored. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentDetailActivityTest {

    @Test
    public void aUserRepliesInACommentsThread() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        SignIn.as("13800000402");

        // The article's comments, and a reply to Anna's comment.
        NewsCommentsActivity comments = NewsCommentsActivityTest.openComments();
        NewsCommentsActivityTest.row(comments.childRecyclerView, NewsCommentsActivityTest.ANNA).findViewById(R.id.iv_comment_action).performClick();
        NewsCommentsActivityTest.send("Which station is yours?");
        TestServer.waitFor(() -> AppStart.texts(comments).stream().anyMatch(t -> t.endsWith("：Which station is yours?")));

        // Gives the list a second to refresh, so the new reply's row exists under Anna's comment
        // before its view is looked up.
        AppStart.run(1000);
        // A tap on the reply under Anna's comment.
        android.view.ViewGroup replies = NewsCommentsActivityTest.row(comments.childRecyclerView, NewsCommentsActivityTest.ANNA).findViewById(R.id.rlv_child_comment);
        replies.getChildAt(0).performClick();
        // The tap only records the intent it started, so the test builds the thread activity from
        // that intent itself, since Robolectric does not launch started activities.
        android.content.Intent opened = shadowOf(comments).getNextStartedActivity();
        assertEquals(NewsCommentDetailActivity.class.getName(), opened.getComponent().getClassName());
        NewsCommentDetailActivity thread = Robolectric.buildActivity(NewsCommentDetailActivity.class, opened).setup().get();
        TestServer.waitFor(() -> AppStart.texts(thread).contains("Which station is yours?"));
        assertEquals(true, AppStart.texts(thread).contains(NewsCommentsActivityTest.ANNA));

        AppStart.click("tv_comment");
        NewsCommentsActivityTest.send("The harbour one.");
        TestServer.waitFor(() -> AppStart.texts(thread).contains("The harbour one."));
        // Two replies: the one sent from the comments page and the one sent from the thread page.
        assertEquals(2, NewsCommentsActivityTest.comment(NewsCommentsActivityTest.ANNA).getAsJsonObject().get("childNum").getAsInt());
    }
}
