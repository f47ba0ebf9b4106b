/*
 * Gives privacy consent, signs in a user, and opens a type 28 content item through the app's news
 * navigation. It checks that the item lands on AuthInfoActivity, then waits for a review reason
 * sent by the server.
 */
package com.dravator.certification.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;

/** Media certification (content type 28), signed in: the user's requests and their review, from the server. */
@RunWith(RobolectricTestRunner.class)
public class AuthInfoActivityTest {

    @Test
    public void certificationListsTheServersRequests() throws Exception {
        // Consent and sign-in come before the navigation call, so the page opens with this user
        // already signed in.
        AppStart.acceptPrivacy();
        SignIn.as("13800000028");
        NavigationHelper.openNewsWithView(null, RuntimeEnvironment.getApplication(), new NewsItemBean("mc", 28), null, null);
        Activity page = AppStart.next();
        assertEquals(AuthInfoActivity.class, page.getClass());
        // anyMatch with contains passes when the reason is only part of a longer shown text.
        Tap.until(() -> AppStart.texts(page).stream().anyMatch(t -> t.contains("Licence photo unreadable")));
    }
}
