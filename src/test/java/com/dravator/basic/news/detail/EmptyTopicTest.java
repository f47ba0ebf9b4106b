package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** A topic with no items yet, tapped in the Topics channel, opens with its title and summary over an empty list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // a phone's height: the topics channel lists the topic on screen
public class EmptyTopicTest {

    @Test
    public void anEmptyTopicOpensWithItsTitleAndAnEmptyState() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        Tap.text("Topics");
        Tap.until(() -> Tap.onScreen("The zoo's new home"));
        Tap.text("The zoo's new home");
        Activity page = AppStart.next();
        Tap.until(() -> Tap.onScreen("No more"));
        // Its title and summary over a list with no rows, only the list's end.
        assertEquals(List.of("The zoo's new home", "「摘要」Reports follow soon.", "No more"), AppStart.texts(page));
    }
}
