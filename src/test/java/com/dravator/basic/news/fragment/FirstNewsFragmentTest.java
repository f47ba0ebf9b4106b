package com.dravator.basic.news.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dravator.basic.main.activity.LeaderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** Headlines, the home's first channel: its leaders card lists the leaders, and a leader opens the leader's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the card comes below the carousel and the pinned items
public class FirstNewsFragmentTest {

    @Test
    public void theLeadersCardListsTheLeadersAndALeaderOpensItsPage() throws Exception {
        TestServer.get();
        Activity home = Tap.startWithConsent();
        Tap.until(() -> AppStart.texts(home).containsAll(List.of("Leaders", "Mayor Li", "Deputy Mayor Wang")));

        Tap.text("Mayor Li");
        Activity leader = AppStart.next();
        assertEquals(LeaderDetailActivity.class, leader.getClass());
        Tap.until(() -> AppStart.texts(leader).contains("Mayor visits the new metro stations"));
    }
}
