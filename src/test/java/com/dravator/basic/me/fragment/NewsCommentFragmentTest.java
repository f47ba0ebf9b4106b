package com.dravator.basic.me.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.dravator.basic.dao.logic.news.AddCommentLogic;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.me.MeTestSupport;
import com.dravator.basic.me.activity.MyCollectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/** My comments list what the user commented on news. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentFragmentTest {

    @Test
    public void listsTheUsersComments() throws Exception {
        MeTestSupport.signIn("13800000045");
        // commented as a news page's comment box does, through the app's own request
        AddCommentParams params = new AddCommentParams();
        params.setContentId("1001");
        params.setTxt("Will the new line run at night?");
        AddCommentLogic.request(params).blockingFirst();

        // as the Me page's comment entry opens it
        Bundle bundle = new Bundle();
        bundle.putBoolean("isComment", true);
        NavigationHelper.startActivity("/me/MyCollectActivity", bundle);
        Activity comments = AppStart.next();
        assertEquals(MyCollectActivity.class, comments.getClass());
        TestServer.waitFor(() -> AppStart.texts(comments).contains("Will the new line run at night?"));
    }
}
