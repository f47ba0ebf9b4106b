package com.dravator.basic.me.activity;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.me.R;

import net.dravator.miniprogram.JsBridge;
import net.dravator.miniprogram.core.MiniProgramActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.user.UserManager;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * The ID-card check refuses four characters that are not the end of the user's ID card number and passes the right ones;
 * the user then reads back as verified: a mini program's real-name (CITIZEN) profile goes to its authorisation.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardLastFourVerifyActivityTest {

    @Test
    public void passesWithTheRightLastFourOnlyAndTheUserReadsBackVerified() throws Exception {
        // the stand-in's new user registered an ID card number ending in the phone's last four digits
        SignIn.as("13800005678");
        ARouter.getInstance().build("/me/activity/IdCardLastFourVerifyActivity")
                .withString("user_id", UserManager.getInstance().getUserId())
                .withString("us", UserManager.getInstance().getToken())
                .navigation();
        Activity check = AppStart.next();
        EditText lastFour = check.findViewById(R.id.lastFourView);

        lastFour.setText("1234");
        check.findViewById(R.id.tv_verify).performClick();
        TestServer.waitFor(() -> "the id card number does not match".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());

        lastFour.setText("5678");
        check.findViewById(R.id.tv_verify).performClick();
        TestServer.waitFor(check::isFinishing);

        FragmentActivity program = (FragmentActivity) MiniProgramActivityTest.openCityGuide();
        Tap.until(() -> String.valueOf(AppStart.loadedUrl(program)).endsWith("/index.html"));
        ((JsBridge) shadowOf(AppStart.webView(program)).getJavascriptInterface("xhAppJSBridge")).JSCallNative(
                "{\"actionName\":\"xhGetUserProfile\",\"callbackActionName\":\"cb1\",\"parameters\":{\"range\":[\"CITIZEN\"]}}");
        Tap.until(() -> program.getSupportFragmentManager().findFragmentByTag("AuthorizationDialog") != null);
    }
}
