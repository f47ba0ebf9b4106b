package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.Host;
import testsupport.SignIn;
import testsupport.TestServer;

/** A signed-in user asks a media account a question; the question's detail page and the account's question list show it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {

    @Test
    public void anAskedQuestionShowsInItsDetail() throws Exception {
        SignIn.as("13800000031");

        // As the media account's question list opens the question form.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle ask = new Bundle();
        ask.putString("mediaId", "m1");
        ask.putInt("questionFrom", 111);
        NavigationHelper.navigateIfLoggedIn("/subscribe/InputQuestionActivity", host, ask);
        InputQuestionActivity form = (InputQuestionActivity) AppStart.next();
        form.contentEdit.setText("When does the old bridge open again?");
        form.confirmView.performClick();
        TestServer.waitFor(form::isFinishing);

        // The account's question list now starts with the question; its row opens the detail.
        String list = TestServer.fetch("api/media/question/list?mediaId=m1");
        String id = JsonParser.parseString(list).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        Bundle open = new Bundle();
        open.putString("id", id);
        open.putString("mediaId", "m1");
        open.putInt("media_position", 0);
        open.putInt("questionFrom", 111);
        NavigationHelper.startActivity("/subscribe/QuestionDetailActivity", open);
        Activity detail = AppStart.next();

        assertEquals(QuestionDetailActivity.class, detail.getClass());
        TestServer.waitFor(() -> AppStart.texts(detail).contains("When does the old bridge open again?"));

        // The account's question list shows it.
        Host questions = Host.with(QueryQuestionByMediaFragment.newInstance(0, "m1", true));
        TestServer.waitFor(() -> AppStart.texts(questions).contains("When does the old bridge open again?"));
    }
}
