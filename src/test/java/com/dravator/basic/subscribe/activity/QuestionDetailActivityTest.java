package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.dravator.basic.common.http.ServerSetting;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** A signed-in user asks a media account a question; the question's detail page shows it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {

    @Test
    public void anAskedQuestionShowsInItsDetail() throws Exception {
        NewsServer server = TestServer.get();
        AppLaunchState.getInstance().setState(1);
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        login.phoneEdit.setText("13800000031");
        login.getCodeView.performClick();
        TestServer.waitFor(() -> server.getSentCode("13800000031") != null);
        login.codeEdit.setText(server.getSentCode("13800000031"));
        login.loginView.performClick();
        TestServer.waitFor(login::isFinishing);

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
        String list;
        try (InputStream in = new URL(System.getProperty(ServerSetting.PROPERTY) + "api/media/question/list?mediaId=m1").openStream()) {
            list = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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
    }
}
