/*
 * Drives the radio/TV "more" list through the helpers channelPage and tapRow from
 * RftLiveDetailActivityTest, so this test starts from the same home channel and the same server
 * data as that one.
 */
package com.dravator.basic.rft.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.AppStart;
import testsupport.TestServer;

/** The radio/TV channel's "more" lists every programme; one tapped there opens its episodes. */
@RunWith(RobolectricTestRunner.class)
public class RftVodMoreActivityTest {

    @Test
    public void allProgrammesAreListedAndOneOpens() throws Exception {
        FragmentActivity home = RftLiveDetailActivityTest.channelPage("Evening News");
        AppStart.click("vod_more");
        Activity more = AppStart.next();

        assertEquals(RftVodMoreActivity.class, more.getClass());
        // Waiting for one name lets the list finish loading; the snapshot on the next line would
        // otherwise be taken too early and miss programmes.
        TestServer.waitFor(() -> AppStart.texts(more).contains("Night Music"));
        List<String> texts = AppStart.texts(more);
        // Passing the texts as the message shows what was actually listed when a name is missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("Morning News", "City Talk", "Sports Hour", "Drive Time")));

        RftLiveDetailActivityTest.tapRow(more.getWindow().getDecorView(), "Sports Hour");
        // The prefix check below matches an episode title that starts with the programme name and
        // a space.
        Activity page = AppStart.next();
        // its episodes, the one playing titled above them
        TestServer.waitFor(() -> AppStart.texts(page).stream().anyMatch(t -> t.startsWith("Sports Hour ")));
    }
}
