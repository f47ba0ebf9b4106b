package net.dravator.topics.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dravator.basic.dao.db.AppDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.TestServer;

/** After login the app takes the user's praises and follows from the server: a followed user's page shows "followed". */
@RunWith(RobolectricTestRunner.class)
public class LoginSyncTest {

    @Test
    public void myFollowsComeFromTheServerAfterLogin() throws Exception {
        SignIn.as("13800000091");
        AppDataBase db = AppDataBase.getInstance(RuntimeEnvironment.getApplication());
        String riverPost = TestServer.fetch("bbsapi/api/content/getPlateContentList?code=life")
                .replaceAll("(?s).*?\"id\":\"(po[^\"]+)\".*", "$1");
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
