package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.ServerSetting;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.me.activity.LoginByPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.user.UserManager;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** A signed-in user publishes a post with a picture from a plate's feed and finds it under my posts. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseActivityTest {

    @Test
    public void aPublishedPostShowsInMyPosts() throws Exception {
        NewsServer server = TestServer.get();
        AppLaunchState.getInstance().setState(1);
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        login.phoneEdit.setText("13800000061");
        login.getCodeView.performClick();
        TestServer.waitFor(() -> server.getSentCode("13800000061") != null);
        login.codeEdit.setText(server.getSentCode("13800000061"));
        login.loginView.performClick();
        TestServer.waitFor(login::isFinishing);

        // As ChildChannelPagerBbsAdapter opens a plate; its publish button opens the form.
        ARouter.getInstance().build("/topics/PlateDetailActivity").withString("TOPIC_TITLE", "Food")
                .withString("PLATE_CODE", "food").withInt("PAGE_STYLE", 0).navigation();
        Activity plate = AppStart.next();
        TestServer.waitFor(() -> AppStart.texts(plate).contains("The best noodles I ever had."));
        AppStart.click("iv_publish");
        Activity release = AppStart.next();
        assertEquals(ReleaseActivity.class, release.getClass());

        // The picture: the add tile, the gallery entry, the system picker answering with a file.
        AppStart.click("iv_image");
        AppStart.click("line_two");
        Intent pickerIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity picker = AppStart.next();
        Intent getContent = shadowOf(picker).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("dumplings", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(picker).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(release).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        ((EditText) release.findViewById(net.dravator.topics.R.id.et_title)).setText("Dumplings on Fifth Street");
        ((EditText) release.findViewById(net.dravator.topics.R.id.et_desc)).setText("Twelve for a fiver, still warm.");
        AppStart.click("tv_submit");
        TestServer.waitFor(release::isFinishing);

        ARouter.getInstance().build("/topics/MyReleaseActivity").navigation();
        Activity mine = AppStart.next();
        TestServer.waitFor(() -> AppStart.texts(mine).contains("Twelve for a fiver, still warm."));
        String post = get("bbsapi/api/content/getPlateContentList?code=food");
        assertTrue(post.contains("Twelve for a fiver, still warm.") && post.contains("/upload/"));
    }

    private static String get(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty(ServerSetting.PROPERTY) + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
