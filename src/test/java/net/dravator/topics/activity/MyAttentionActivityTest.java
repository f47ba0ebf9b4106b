/*
 * Signs in and follows media account m2 from its detail page, then opens My follows. The Media
 * page must list that account and leave out "City Daily". The tab titles must be exactly Media,
 * Users and Topics, in that order.
 */
package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.dravator.basic.subscribe.activity.MediaDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.TestServer;

/** My follows: a titled tab for each of its pages (the followed media accounts, users and topics); Media lists only the followed accounts. */
@RunWith(RobolectricTestRunner.class)
public class MyAttentionActivityTest {

    @Test
    public void eachPageHasItsTitledTabAndMediaListsTheFollowedAccounts() throws Exception {
        SignIn.as("13800000083");
        // the user follows one media account on its page
        AppStart.acceptPrivacy();
        NavigationHelper.openMediaDetail("m2", "1", null);
        MediaDetailActivity media = (MediaDetailActivity) AppStart.next();
        // The follow view is clicked only once the media details have loaded. Its selected state
        // then marks the follow as done before the follows page opens.
        TestServer.waitFor(() -> media.media != null);
        media.followView.performClick();
        TestServer.waitFor(() -> media.followView.isSelected());

        NavigationHelper.startActivity("/topics/MyAttentionActivity", null);
        Activity follows = AppStart.next();
        TestServer.waitFor(() -> AppStart.texts(follows).contains("Traffic Police"));
        // "City Daily" must not be listed, showing the Media page holds only followed accounts.
        assertFalse(AppStart.texts(follows).contains("City Daily"));

        TabLayout tabs = follows.findViewById(net.dravator.topics.R.id.tl_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // Tab texts pass through String.valueOf, so a null title reads "null" and fails the
        // comparison.
        assertEquals(Arrays.asList("Media", "Users", "Topics"), titles);
    }
}
