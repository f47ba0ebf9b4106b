package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.TestServer;

/** A media content's comment list, opened with the extras NavigationHelper.openMyComments passes. */
@RunWith(RobolectricTestRunner.class)
public class MCommentsActivityTest {

    @Test
    public void theContentsCommentsAreListedFromTheServer() {
        TestServer.get();
        AppStart.skipSplash();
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
    }
}
