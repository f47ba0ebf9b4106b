package com.dravator.basic.subscribe.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.subscribe.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** A signed-in user writes a private letter to a media account; the account's letter list shows it. */
@RunWith(RobolectricTestRunner.class)
public class SendAndReplyMsgActivityTest {

    /** An activity with a lifecycle the page's requests are bound to, as the app's activities have. */
    public static class Host extends RxAppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private static void logIn(NewsServer server, String phone) {
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        login.phoneEdit.setText(phone);
        login.getCodeView.performClick();
        TestServer.waitFor(() -> server.getSentCode(phone) != null);
        login.codeEdit.setText(server.getSentCode(phone));
        login.loginView.performClick();
        TestServer.waitFor(login::isFinishing);
    }

    @Test
    public void aLetterReachesTheAccountsLetterList() throws Exception {
        NewsServer server = TestServer.get();
        AppLaunchState.getInstance().setState(1);
        logIn(server, "13800000071");
        Bundle letter = new Bundle();
        letter.putString("mediaId", "m1");
        NavigationHelper.startActivity("/subscribe/SendAndReplyMsgActivity", letter);
        SendAndReplyMsgActivity form = (SendAndReplyMsgActivity) AppStart.next();
        form.contentEdit.setText("Please report on the broken street lights.");
        form.confirmView.performClick();
        TestServer.waitFor(form::isFinishing);

        // The desk of the account signs in; its letters page lists the letter.
        logIn(server, "13800000061");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Fragment letters = (Fragment) ARouter.getInstance().build("/subscribe/fragment/ServicePrivateLettersFragment").navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, letters).commitNow();
        TestServer.waitFor(() -> AppStart.texts(host).contains("Please report on the broken street lights."));
    }
}
