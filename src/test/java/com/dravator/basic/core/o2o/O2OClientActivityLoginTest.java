package com.dravator.basic.core.o2o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.main.service.GeTuiIntentServiceTest;
import com.dravator.basic.me.activity.LoginByPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * A pushed cloud client link, tapped while signed out, opens the login page; once the user signs in there, the client
 * page opens on that link. (Own class: a second test in O2OClientActivityTest's JVM finds ARouter holding the first
 * Application.)
 */
@RunWith(RobolectricTestRunner.class)
public class O2OClientActivityLoginTest {

    @Test
    public void aPushedClientLinkOpensAfterSigningIn() throws Exception {
        Tap.startWithConsent();
        String link = TestServer.get().getUrl() + "html/cloud-application-coupons.html";
        String payload = "{\"title\":\"Coupons for you\",\"content\":\"New coupons in the city wallet.\","
                + "\"custom\":{\"special\":true,\"url\":\"" + link + "\"}}";
        // tapping the notification starts the app (splash, then the main page), which asks for the login page
        Intent tap = shadowOf(GeTuiIntentServiceTest.push(payload, "m52").contentIntent).getSavedIntent();
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        Activity main = AppStart.next();
        assertEquals(MainActivity.class, main.getClass());
        AppStart.skipSplash();
        LoginByPhoneActivity login = (LoginByPhoneActivity) AppStart.next();

        login.codeEdit.setText(SignIn.requestCode(login.phoneEdit, login.getCodeView, "13800000521"));
        Tap.touch(login.loginView);
        TestServer.waitFor(login::isFinishing);
        // the system hands the login page's result back to the main page
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        Activity page = AppStart.next();
        assertEquals(O2OClientActivity.class, page.getClass());
        TestServer.waitFor(() -> link.equals(AppStart.loadedUrl(page)));
    }
}
