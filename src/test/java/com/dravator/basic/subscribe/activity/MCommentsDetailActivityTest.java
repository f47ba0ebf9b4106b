package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.me.MeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/** A signed-in user opens a media comment's detail from the comment list and replies to it. */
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
        TestServer.waitFor(() -> !list.commentAdapter.getDataList().isEmpty());

        // As MCommentsActivity.itemViewClick opens a comment's detail.
        MNewsCommentResponse comment = (MNewsCommentResponse) list.commentAdapter.getDataList().get(0);
        article.setPosition(0);
        article.setMNewsCommentResponse(comment);
        AppStart.run(600); // a user's tap comes after the app's double-tap guard
        NavigationHelper.openCommentDetail(article, list, null);
        Activity detail = AppStart.next();
        assertEquals(MCommentsDetailActivity.class, detail.getClass());
        TestServer.waitFor(() -> AppStart.texts(detail).contains("Finally! I waited years for this line."));

        AppStart.click("tv_comment");
        EditText input = (EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(
                detail.getResources().getIdentifier("et_comment", "id", detail.getPackageName()));
        input.setText("Me too, since school.");
        AppStart.click("tv_send");
        TestServer.waitFor(() -> AppStart.texts(detail).contains("Me too, since school."));
        assertTrue(TestServer.fetch("api/media/comment/child/list?id=" + comment.getId()).contains("Me too, since school."));
    }
}
