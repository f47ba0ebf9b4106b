/*
 * Hosts the fragment found under the Me e-card route and signs a user in. It then waits until the
 * default EventBus holds a sticky ECardData event that names that user, and checks the prefix of
 * its card number.
 */
package com.dravator.basic.me.fragment;

import static org.junit.Assert.assertTrue;

import com.dravator.basic.dao.model.response.hz.ECardData;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import testsupport.AppStart;
import testsupport.Host;
import testsupport.SignIn;
import testsupport.TestServer;

/** The Me page with the city e-card: a user signing in gets the e-card of the card service. */
@RunWith(RobolectricTestRunner.class)
public class MeBSGCFragmentTest {

    @Test
    public void aSignedInUsersECardShows() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        Host.with(NavigationHelper.getFragment("/me/MeBSGCFragment"));
        SignIn.as("13800000081");
        String userName = UserManager.getInstance().getUserInfo().getUsername();
        TestServer.waitFor(() -> {
            ECardData card = EventBus.getDefault().getStickyEvent(ECardData.class);
            // The card is serialized with Gson and matched as JSON text, so both checks rely on
            // the serialized field names userName and cardNo and on their string values.
            return card != null && new Gson().toJson(card).contains("\"userName\":\"" + userName + "\"");
        });
        assertTrue(new Gson().toJson(EventBus.getDefault().getStickyEvent(ECardData.class)).contains("\"cardNo\":\"3100"));
    }
}
