package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import net.dravator.topics.R;
import net.dravator.topics.fragment.InteractionTopicFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testsupport.AppStart;
import testsupport.Tap;

/**
 * A video post's detail, opened from the home's community channel with the row's video full screen: back leaves the
 * detail's own full screen, and only it, and keeps the page. (Its own class: a second test in PostDetailActivityTest's
 * JVM would find ARouter holding the first test's Application.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // a tall phone's height: the home's video row shows its whole player
public class PostDetailActivityVideoTest {

    @Test
    public void backLeavesTheDetailsOwnFullScreenAndKeepsThePage() throws Exception {
        Activity main = InteractionTopicFragmentTest.openCommunity("13800000442");
        Activity topic = InteractionTopicFragmentTest.openRiverTopic(main);
        InteractionTopicFragmentTest.publish(topic, "Rowing at dawn", ".mp4");
        topic.onBackPressed();
        InteractionTopicFragmentTest.refresh(main, "Rowing at dawn");

        // The home's video row plays full screen; the post's row under it opens the post's detail.
        View row = Tap.row(main.getWindow().getDecorView(), "Rowing at dawn");
        XYVideoPlayer rowPlayer = row.findViewById(R.id.lj_video);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(rowPlayer.getPlayUrl()), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Tap.touch(rowPlayer.getStartButton());
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, rowPlayer.getCurrentState());
        Tap.touch(rowPlayer.getFullscreenButton());
        Tap.text(main.getWindow().getDecorView(), "Rowing at dawn");
        Activity detail = AppStart.next();
        assertEquals(PostDetailActivity.class, detail.getClass());

        // The detail's own player, full screen before play: back puts it back and the page stays; the row's stays full.
        ViewGroup box = detail.findViewById(R.id.lj_fl_container);
        Tap.until(() -> box.getChildCount() > 0);
        XYVideoPlayer player = (XYVideoPlayer) ((ViewGroup) box.getChildAt(0)).getChildAt(0);
        Tap.touch(player.getFullscreenButton());
        assertTrue(player.isIfCurrentIsFullscreen());
        detail.onBackPressed();
        AppStart.run(300);
        assertFalse(player.isIfCurrentIsFullscreen());
        assertFalse(detail.isFinishing());
        assertTrue(rowPlayer.isIfCurrentIsFullscreen());
    }
}
