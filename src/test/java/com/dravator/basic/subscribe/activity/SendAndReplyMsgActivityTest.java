package com.dravator.basic.subscribe.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.Host;
import testsupport.SignIn;
import testsupport.TestServer;

/** A signed-in user writes a private letter to a media account; the account's letter list shows it. */
@RunWith(RobolectricTestRunner.class)
public class SendAndReplyMsgActivityTest {

    @Test
    public void aLetterReachesTheAccountsLetterList() throws Exception {
        SignIn.as("13800000071");
        Bundle letter = new Bundle();
        letter.putString("mediaId", "m1");
        NavigationHelper.startActivity("/subscribe/SendAndReplyMsgActivity", letter);
        SendAndReplyMsgActivity form = (SendAndReplyMsgActivity) AppStart.next();
        form.contentEdit.setText("Please report on the broken street lights.");
        form.confirmView.performClick();
        TestServer.waitFor(form::isFinishing);

        // The desk of the account signs in; its letters page lists the letter.
        SignIn.as("13800000061");
        Host host = Host.with((Fragment) ARouter.getInstance().build("/subscribe/fragment/ServicePrivateLettersFragment").navigation());
        TestServer.waitFor(() -> AppStart.texts(host).contains("Please report on the broken street lights."));
    }
}
