package com.dravator.basic.me.activity;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.user.UserManager;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.TestServer;

/** The ID-card check refuses four characters that are not the end of the user's ID card number and passes the right ones. */
@RunWith(RobolectricTestRunner.class)
public class IdCardLastFourVerifyActivityTest {

    @Test
    public void passesWithTheRightLastFourOnly() throws Exception {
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
    }
}
