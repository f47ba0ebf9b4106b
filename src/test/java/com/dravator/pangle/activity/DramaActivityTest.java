package com.dravator.pangle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;

import com.dravator.basic.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.UserManager;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * The short dramas open from the grid of the DG home's sign-in channel; its header shows its two images, and a tap on
 * the clock-in opens the sign-in activity as the user's cloud token sees it (signed today: not the first-sign page, type=1).
 */
@RunWith(RobolectricTestRunner.class)
public class DramaActivityTest {

    @Test
    public void theSignInChannelsGridOpensTheShortDramas() throws Exception {
        TestServer.get();
        SignIn.as("13800000032");
        TestServer.fetch("signapi/sign/doSign?id=4c909cdba2184614b92a4cbbd57aadb4&token="
                + UserManager.getInstance().getUserInfo().getCloudToken());
        Activity main = Tap.startWithConsent();
        Tap.text("Sign in");
        Tap.until(() -> Tap.onScreen("Short dramas"));
        assertTrue(main.findViewById(R.id.iv_activity).getGlobalVisibleRect(new Rect()));
        Tap.touch(main.findViewById(R.id.iv_clock_in));
        Activity signInPage = AppStart.next();
        Tap.until(() -> AppStart.loadedUrl(signInPage) != null);
        String url = AppStart.loadedUrl(signInPage);
        assertTrue(url, url.contains("activityId=4c909cdba2184614b92a4cbbd57aadb4") && !url.contains("type=1"));
        signInPage.finish();
        AppStart.destroyFinished();
        AppStart.run(1_000);
        Tap.text("Short dramas");
        assertEquals(DramaActivity.class, AppStart.next().getClass());
    }
}
