/*
 * Publishes a picture post from the food plate and checks it in two places: MyReleaseActivity's
 * list by its title, and the server's food plate list by its description and an /upload/ path. The
 * picture goes through the app's picker activity, and Robolectric's shadows hand results back in
 * two hops: the system chooser's answer to the picker, then the picker's result to the form.
 */
package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.TestServer;

/** A signed-in user publishes a post with a picture from a plate's feed and finds it under my posts. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseActivityTest {

    @Test
    public void aPublishedPostShowsInMyPosts() throws Exception {
        SignIn.as("13800000061");

        // The plate's publish button opens the form.
        PlateDetailActivityTest.openFoodPlate();
        AppStart.click("iv_publish");
        Activity release = AppStart.next();
        assertEquals(ReleaseActivity.class, release.getClass());

        // The picture: the add tile, the gallery entry, the system picker answering with a file.
        AppStart.click("iv_image");
        AppStart.click("line_two");
        // Peeked before AppStart.next takes the picker, because this intent is needed later to
        // route the picker's result back to the form.
        Intent pickerIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity picker = AppStart.next();
        Intent getContent = shadowOf(picker).getNextStartedActivityForResult().intent;
        // A temporary file stands in for the gallery photo, and its Uri is what the picker
        // receives.
        File photo = File.createTempFile("dumplings", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // The system chooser's answer goes to the picker first, and the picker's own result code
        // and intent are then delivered to the form.
        shadowOf(picker).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(release).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        ((EditText) release.findViewById(net.dravator.topics.R.id.et_title)).setText("Dumplings on Fifth Street");
        ((EditText) release.findViewById(net.dravator.topics.R.id.et_desc)).setText("Twelve for a fiver, still warm.");
        AppStart.click("tv_submit");
        // The form finishing is the sign that the submit was accepted.
        TestServer.waitFor(release::isFinishing);

        ARouter.getInstance().build("/topics/MyReleaseActivity").navigation();
        Activity mine = AppStart.next();
        // listed by its title
        TestServer.waitFor(() -> AppStart.texts(mine).contains("Dumplings on Fifth Street"));
        // The server's stored post must hold the description and a path containing /upload/, so
        // the picture went with it.
        String post = TestServer.fetch("bbsapi/api/content/getPlateContentList?code=food");
        assertTrue(post.contains("Twelve for a fiver, still warm.") && post.contains("/upload/"));
    }
}
