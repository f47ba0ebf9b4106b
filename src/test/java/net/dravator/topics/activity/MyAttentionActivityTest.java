package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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

/** My follows: a titled tab for each of its pages (the followed media accounts, users and topics). */
@RunWith(RobolectricTestRunner.class)
public class MyAttentionActivityTest {

    @Test
    public void eachPageHasItsTitledTab() throws Exception {
        SignIn.as("13800000083");
        NavigationHelper.startActivity("/topics/MyAttentionActivity", null);
        Activity follows = AppStart.next();
        AppStart.run(500);

        TabLayout tabs = follows.findViewById(net.dravator.topics.R.id.tl_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("Media", "Users", "Topics"), titles);
    }
}
