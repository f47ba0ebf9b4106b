package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.main.service.GeTuiIntentServiceTest;

import net.dravator.topics.R;
import net.dravator.topics.fragment.InteractionTopicFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testsupport.Tap;
import testsupport.TestServer;

/**
 * A user's page, opened from a pushed shared link: a picture post's row shows no player, a text post's row no player or
 * grid, and a video post's row plays from a finger's tap on its start button. (Its own class: a second test in
 * UserPageActivityTest's JVM would find ARouter holding the first test's Application.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // a phone's height: the video row's whole player shows
public class UserPageActivityRowsTest {

    @Test
    public void aUsersPageRowsShowTheirOwnPartsAndItsVideoPlays() throws Exception {
        // Anna publishes a picture post and a video post beside her text posts.
        Activity main = InteractionTopicFragmentTest.openCommunity("13800000001");
        Activity topic = InteractionTopicFragmentTest.openRiverTopic(main);
        InteractionTopicFragmentTest.publish(topic, "Dumplings on Fifth Street", ".jpg");
        InteractionTopicFragmentTest.publish(topic, "Rowing at dawn", ".mp4");
        topic.onBackPressed();

        // The system's file chooser, answered in publish, opens no page of the app.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // A pushed shared link of Anna's page (content type 41, detail type 1), tapped.
        String link = TestServer.get().getUrl() + "share.html?_xhOutLink=xh&contentType=41&detailType=1&targetUserId=u1";
        String payload = "{\"title\":\"Anna posted a video\",\"content\":\"Rowing at dawn.\","
                + "\"custom\":{\"contentType\":30000,\"url\":\"" + link + "\"}}";
        Activity page = GeTuiIntentServiceTest.tap(GeTuiIntentServiceTest.push(payload, "m49"));
        assertEquals(UserPageActivity.class, page.getClass());
        View root = page.getWindow().getDecorView();
        Tap.until(() -> Tap.onScreen("Rowing at dawn."));

        // The newest first: the video row plays from a tap on its start button.
        View videoRow = Tap.row(root, "Rowing at dawn.");
        XYVideoPlayer player = videoRow.findViewById(R.id.sc_video);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(player.getPlayUrl()), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Tap.touch(player.getStartButton());
        Tap.until(player::isPlayingNow);

        // The list moved up a row at a time: the picture row, then Anna's text posts.
        RecyclerView list = (RecyclerView) videoRow.getParent();
        list.scrollBy(0, videoRow.getHeight());
        Tap.until(() -> Tap.onScreen("Dumplings on Fifth Street."));
        View pictureRow = Tap.row(root, "Dumplings on Fifth Street.");
        assertNull(pictureRow.findViewById(R.id.sc_video));
        list.scrollBy(0, pictureRow.getHeight());
        Tap.until(() -> Tap.onScreen("The best noodles I ever had."));
        View textRow = Tap.row(root, "The best noodles I ever had.");
        assertNull(textRow.findViewById(R.id.sc_video));
        assertNull(textRow.findViewById(R.id.sc_images));

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
