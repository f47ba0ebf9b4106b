package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/** A topic opened from a topic list lists the posts the server holds under that topic. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    @Test
    public void aTopicOpensWithItsPostsFromTheServer() throws Exception {
        TestServer.get();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", "t1");
        NavigationHelper.startActivity("/topics/TopicDetailActivity", bundle);

        Activity topic = AppStart.next();
        assertEquals(TopicDetailActivity.class, topic.getClass());
        TestServer.waitFor(() -> AppStart.texts(topic).contains("The best noodles I ever had."));
        // Only the topic's own posts: the other plate's post is not listed.
        assertFalse(AppStart.texts(topic).contains("Quiet before the city wakes up."));
    }
}
