/*
 * Drives article 1001's comments page as a signed-in user, and holds helpers that other comment
 * tests reuse. openComments captures the intent that the navigation helper starts from a bare host
 * activity and builds the real page from it. row, texts and collect find a list row by the text it
 * shows. send fills the input in the newest window. comment reads the server's list to see what is
 * stored. The test's steps run in order, each building on the last: an empty comment, a post, a
 * reply, another reply, a praise, then a delete.
 */
package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.news.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.TestServer;

/** A signed-in user on an article's comments: is told an empty one is empty, posts one and replies to it, replies to another, praises it, deletes their own. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentsActivityTest {

    /**
     * Text of an existing first-level comment on article 1001. openComments waits for it, and the
     * tests use it to find the comment's row and its server record.
     */
    static final String ANNA = "Finally! I waited years for this line.";

    /** The list row showing this text. */
    static View row(ViewGroup list, String text) {
        // Only the views that are children of the list at this moment are searched. If none of
        // them shows the text, an AssertionError fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).contains(text)) {
                return child;
            }
        }
        throw new AssertionError("no row " + text);
    }

    static List<String> texts(View view) {
        List<String> out = new java.util.ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Walks the tree depth-first in child order and adds each TextView's text. A view that is
     * neither a TextView nor a ViewGroup adds nothing.
     */
    static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Types into the comment input that opened and sends it. */
    public static void send(String text) {
        AppStart.run(100);
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // The newest window is taken as the comment input that the preceding click opened; the 100
        // ms run beforehand lets it appear.
        View input = windows.get(windows.size() - 1);
        ((EditText) input.findViewById(R.id.et_comment)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
    }

    /** The article's first-level comments as the server lists them for the user. */
    static JsonElement comment(String text) throws Exception {
        // Only one page of up to 50 comments is read. A null result means no comment with exactly
        // this text was on that page.
        JsonObject page = NewsDetailActivityTest.get("api/comment/list?id=1001&pageSize=50&userId=" + UserManager.getInstance().getUserId());
        for (JsonElement c : page.getAsJsonArray("list")) {
            if (text.equals(c.getAsJsonObject().get("txt").getAsString())) {
                return c;
            }
        }
        return null;
    }

    /** The article's comments, opened as the article detail's bottom bar opens them, with Anna's comment shown. */
    static NewsCommentsActivity openComments() {
        CommentActionBean article = new CommentActionBean();
        article.setId("1001");
        article.setIsComment(1);
        // A bare activity serves only as the starting context, so the intent that openNewsComments
        // starts can be captured from it.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        AppStart.run(1000);
        NavigationHelper.openNewsComments(article, detail, null);
        NewsCommentsActivity comments = Robolectric.buildActivity(NewsCommentsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> AppStart.texts(comments).contains(ANNA));
        return comments;
    }

    @Test
    public void aUserPostsRepliesPraisesAndDeletesComments() throws Exception {
        SignIn.as("13800000144");

        NewsCommentsActivity comments = openComments();

        // an empty comment is not sent: the toast says it is empty
        AppStart.click("tv_comment");
        send("");
        // An empty text is refused on the page: the toast shows, and nothing reaches the server.
        assertEquals("The comment is empty", ShadowToast.getTextOfLatestToast());

        AppStart.click("tv_comment");
        send("See you on the first train!");
        TestServer.waitFor(() -> AppStart.texts(comments).contains("See you on the first train!"));
        // the comment just posted takes a reply on the same page
        row(comments.childRecyclerView, "See you on the first train!").findViewById(R.id.iv_comment_action).performClick();
        send("Mind the gap.");
        TestServer.waitFor(() -> AppStart.texts(comments).stream().anyMatch(t -> t.endsWith("：Mind the gap.")));

        row(comments.childRecyclerView, ANNA).findViewById(R.id.iv_comment_action).performClick();
        send("Me too, Anna.");
        // The praise is tapped right after the reply is sent, without waiting. The server record
        // read below must show both.
        row(comments.childRecyclerView, ANNA).findViewById(R.id.tv_comment_praise).performClick();
        // The reply shows under Anna's comment as "name：text".
        TestServer.waitFor(() -> AppStart.texts(comments).stream().anyMatch(t -> t.endsWith("：Me too, Anna.")));
        JsonObject anna = comment(ANNA).getAsJsonObject();
        assertEquals(1, anna.get("isPraise").getAsInt());
        // One reply is counted for Anna's comment; the earlier reply under the user's own comment
        // belongs to that other comment.
        assertEquals(1, anna.get("childNum").getAsInt());

        // The more button on the user's own comment opens a menu, and its delete entry opens a
        // confirmation dialog. The short runs let each of these open before the next click.
        row(comments.childRecyclerView, "See you on the first train!").findViewById(R.id.iv_more).performClick();
        AppStart.run(200);
        AppStart.click("tv_delete");
        AppStart.run(100);
        // The confirmation dialog's "Delete" button.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        deleteButton(windows.get(windows.size() - 1)).performClick();
        // Each poll first runs the main looper for 100 ms, so pending UI updates happen before the
        // page's texts are read.
        TestServer.waitFor(() -> {
            AppStart.run(100);
            return !AppStart.texts(comments).contains("See you on the first train!");
        });
        // The comment is deleted on the server as well, not only removed from the page.
        assertNull(comment("See you on the first train!"));
        assertTrue(AppStart.texts(comments).contains(ANNA));
    }

    /**
     * Returns the first shown TextView, depth-first, whose text equals the app's delete string, or
     * null if there is none. Views that are not shown are skipped, so a hidden view with the same
     * text is never picked.
     */
    static View deleteButton(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(
                view.getContext().getString(R.string.string_delete))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = deleteButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
