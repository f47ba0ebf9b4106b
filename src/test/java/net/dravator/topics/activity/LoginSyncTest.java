package net.dravator.topics.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dravator.basic.common.http.ServerSetting;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.me.activity.LoginByPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** After login the app takes the user's praises and follows from the server: a followed user's page shows "followed". */
@RunWith(RobolectricTestRunner.class)
public class LoginSyncTest {

    @Test
    public void myFollowsComeFromTheServerAfterLogin() throws Exception {
        NewsServer server = TestServer.get();
        AppLaunchState.getInstance().setState(1);
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        login.phoneEdit.setText("13800000091");
        login.getCodeView.performClick();
        TestServer.waitFor(() -> server.getSentCode("13800000091") != null);
        login.codeEdit.setText(server.getSentCode("13800000091"));
        login.loginView.performClick();
        TestServer.waitFor(login::isFinishing);
        AppDataBase db = AppDataBase.getInstance(RuntimeEnvironment.getApplication());
        String riverPost;
        try (InputStream in = new URL(System.getProperty(ServerSetting.PROPERTY) + "bbsapi/api/content/getPlateContentList?code=life").openStream()) {
            riverPost = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?s).*?\"id\":\"(po[^\"]+)\".*", "$1");
        }
        TestServer.waitFor(() -> db.attentionUserDao().query(1, "u1") != null && db.attentionUserDao().query(2, "t2") != null
                && db.postPraiseDao().query(3, riverPost) != null);

        // As NavigationHelper opens a user's page (content type 41, detail type 1).
        Bundle bundle = new Bundle();
        bundle.putString("KEY_USER_ID", "u1");
        NavigationHelper.startActivity("/topics/UserPageActivity", bundle);
        Activity page = AppStart.next();
        TestServer.waitFor(() -> AppStart.texts(page).contains("Anna"));
        TestServer.waitFor(() -> AppStart.texts(page).contains("已关注"));
    }
}
