/*
 * Opens the institutions page the way a channel entry does, through NavigationHelper.openChannel
 * with a channel of alias "lj_institution", and takes the started activity from AppStart.next. It
 * then polls the page's texts until the three institution names and the first institution's two
 * policies show.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.dravator.basic.dao.model.response.ChannelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** The institutions page, opened by its channel entry: the server's institutions, and the first one's policies. */
@RunWith(RobolectricTestRunner.class)
public class InstitutionsActivityTest {

    @Test
    public void listsTheInstitutionsAndThePoliciesOfTheFirst() throws Exception {
        // The server must run before the page opens so that its requests are answered.
        TestServer.get();
        AppStart.skipSplash();
        ChannelBean channel = new ChannelBean();
        channel.setAlias("lj_institution");
        channel.setName("Institutions");
        NavigationHelper.openChannel(RuntimeEnvironment.getApplication(), channel);
        Activity page = AppStart.next();
        assertEquals(InstitutionsActivity.class, page.getClass());

        Tap.until(() -> AppStart.texts(page).containsAll(List.of("交通局", "体育局", "教育局",
                "City opens new metro line", "Marathon route announced")));
        // A policy from another institution must be missing, which shows only the first
        // institution's policies are loaded.
        assertFalse(AppStart.texts(page).contains("Schools add evening classes"));
    }
}
