/*
 * Drives a post's detail from start to end. It opens the food plate through
 * PlateDetailActivityTest.openFoodPlate and taps the noodles post. Through the detail's bottom bar
 * it then posts a comment, praises the post and opens the comment page, where it posts a second
 * comment. Each action is checked against the test server's JSON for the post id read off the food
 * plate's list, not just against the screen. The steps must run in this order, because the bar's
 * children are taken by position and each input dialog is taken as the latest one shown.
 */
package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * A post opened from its plate's feed shows its comments; a signed-in user comments on it, praises it and
 * comments on its comment page.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    @Test
    public void aPostShowsItsCommentsAndTakesCommentsAndAPraise() throws Exception {
        SignIn.as("13800000051");

        // The post's row in its plate's feed opens its detail.
        Activity plate = PlateDetailActivityTest.openFoodPlate();
        Tap.text(plate.getWindow().getDecorView(), "The best noodles I ever had.");
        Activity detail = AppStart.next();
        assertEquals(PostDetailActivity.class, detail.getClass());
        TestServer.waitFor(() -> AppStart.texts(detail).contains("Two bowls, no regrets."));

        // The bar's children are used by index: 0 opens the comment input, 2 praises and 1 opens
        // the comment page, so reordering that layout breaks this test.
        ViewGroup bar = detail.findViewById(net.dravator.topics.R.id.lj_bb_bottom);
        bar.getChildAt(0).performClick();
        // Lets 100 ms run so the input dialog is showing before ShadowDialog.getLatestDialog reads
        // it.
        AppStart.run(100);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(com.dravator.basic.core.R.id.et_comment)).setText("Queue was long but worth it.");
        input.findViewById(com.dravator.basic.core.R.id.tv_send).performClick();
        // The comment counts as sent only once the server's first-level comment list for the post
        // holds its text.
        TestServer.waitFor(() -> TestServer.fetch("bbsapi/api/contentComment/getFirstContentCommentList?contentId=" + postId())
                .contains("Queue was long but worth it."));

        bar.getChildAt(2).performClick();
        // The praise is matched as the exact JSON text "praiseCount":1, so the post must start
        // this run with no praise.
        TestServer.waitFor(() -> TestServer.fetch("bbsapi/api/content/getContentDetail?contentId=" + postId()).contains("\"praiseCount\":1"));

        // The comment icon of the detail's bar opens the post's comment page.
        bar.getChildAt(1).performClick();
        Activity comments = AppStart.next();
        assertEquals(PostCommentActivity.class, comments.getClass());
        TestServer.waitFor(() -> AppStart.texts(comments).contains("Two bowls, no regrets."));
        // Child 0 of the comment page's bottom bar is the input field, and it must be visible
        // before it is clicked.
        View field = ((ViewGroup) comments.findViewById(net.dravator.topics.R.id.sc_bb_bottom)).getChildAt(0);
        assertEquals(View.VISIBLE, field.getVisibility());
        field.performClick();
        AppStart.run(100);
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(com.dravator.basic.core.R.id.et_comment)).setText("Best broth in town.");
        input.findViewById(com.dravator.basic.core.R.id.tv_send).performClick();
        TestServer.waitFor(() -> TestServer.fetch("bbsapi/api/contentComment/getFirstContentCommentList?contentId=" + postId())
                .contains("Best broth in town."));
    }

    /**
     * Reads the list as text: with (?s) the dots cross newlines, and the lazy .*? stops at the
     * first "id":"po…", so {"data":[{"id":"po7",…}]} gives "po7". With no match, replaceAll
     * returns the whole list unchanged.
     */
    private static String postId() {
        String list = TestServer.fetch("bbsapi/api/content/getPlateContentList?code=food");
        return list.replaceAll("(?s).*?\"id\":\"(po[^\"]+)\".*", "$1");
    }
}
