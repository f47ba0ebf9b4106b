package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.subscribe.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.user.UserManager;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * A media content's comment list, opened with the extras NavigationHelper.openMyComments passes; a signed-in user
 * praises a comment, and replies to it from its row: the reply shows under it.
 */
@RunWith(RobolectricTestRunner.class)
public class MCommentsActivityTest {

    @Test
    public void theContentsCommentsAreListedFromTheServer() throws Exception {
        SignIn.as("13800000182");
        CommentActionBean article = new CommentActionBean();
        article.setId("1001");
        article.setIsComment(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MCommentsActivity.class)
                .putExtra("comment_article", (android.os.Parcelable) article);

        MCommentsActivity activity = Robolectric.buildActivity(MCommentsActivity.class, intent).setup().get();
        TestServer.waitFor(() -> !activity.commentAdapter.getDataList().isEmpty());

        assertEquals(1, activity.commentAdapter.getDataList().size());
        MNewsCommentResponse first = (MNewsCommentResponse) activity.commentAdapter.getDataList().get(0);
        assertEquals("Finally! I waited years for this line.", first.getContent());
        assertEquals("Anna", first.getUserName());

        // The praise button of the comment's row: the server stores the user's praise.
        View praise = null;
        for (int i = 0; i < activity.childRecyclerView.getChildCount(); i++) {
            View found = activity.childRecyclerView.getChildAt(i).findViewById(R.id.tv_comment_praise);
            praise = found != null ? found : praise;
        }
        praise.performClick();
        TestServer.waitFor(() -> first.getIsPraise() == 1);
        JsonObject stored = JsonParser.parseString(TestServer.fetch("api/media/comment/list?id=1001&us=" + UserManager.getInstance().getToken()))
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(1, stored.get("isPraise").getAsInt());

        // The reply button of the comment's row: the reply shows under the comment ("name：reply"), with no error toast.
        AppStart.run(600);
        int toasts = ShadowToast.shownToastCount();
        AppStart.click("iv_comment_action");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_comment)).setText("Me too, since I was a child.");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send).performClick();
        TestServer.waitFor(() -> Tap.shows(activity.childRecyclerView, "User0182：Me too, since I was a child."));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
