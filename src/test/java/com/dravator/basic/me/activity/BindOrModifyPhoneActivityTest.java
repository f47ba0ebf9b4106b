/*
 * Signs a user in with one phone, opens the bind-or-modify page and requests a code for a second
 * phone. A wrong code must keep the stored phone and leave the page open. The code returned by
 * requestCode must then close the page with RESULT_OK, store the second phone and leave a
 * non-empty token.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.UserManager;
import testsupport.SignIn;
import testsupport.TestServer;

/** Binding a phone to the signed-in user against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BindOrModifyPhoneActivityTest {

    @Test
    public void aWrongCodeLeavesTheOldPhoneAndTheSentCodeBindsTheNewOne() {
        SignIn.as("13800000021");
        // As NavigationHelper.openBindPhone opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindOrModifyPhoneActivity.class)
                .putExtra("BIND_PHONE", false);
        BindOrModifyPhoneActivity activity = Robolectric.buildActivity(BindOrModifyPhoneActivity.class, intent).setup().get();
        // The returned code is kept for the second attempt, after the wrong code has been tried
        // first.
        String code = SignIn.requestCode(activity.phoneEdit, activity.getCodeView, "13900000022");

        activity.codeEdit.setText("0000-wrong");
        activity.bindView.performClick();
        // The bind view is enabled again once the refused request returns. Waiting on it makes
        // sure the refusal has been handled before the stored phone is checked.
        TestServer.waitFor(() -> activity.bindView.isEnabled());
        assertEquals("13800000021", UserManager.getInstance().getPhone());
        assertFalse(activity.isFinishing());

        activity.codeEdit.setText(code);
        activity.bindView.performClick();
        TestServer.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13900000022", UserManager.getInstance().getPhone());
        assertFalse(UserManager.getInstance().getToken().isEmpty());
    }
}
