package net.dravator.topics.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import net.dravator.topics.R;
import net.dravator.topics.activity.TopicSecondActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * The home's community channel: a text or picture post's row shows no player, a video post's row no picture (the picture
 * and video posts a user publishes from a row's topic page); a finger's tap on a video row's start plays it, and its
 * full screen is left with back, before any exit toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // a tall phone's height: the video row's whole player and the picture row below it show
public class InteractionTopicFragmentTest {

    @Test
    public void rowsShowTheirOwnPartsAndBackLeavesARowsFullScreen() throws Exception {
        Activity main = openCommunity("13800000441");
        View home = main.getWindow().getDecorView();
        assertNull(Tap.row(home, "Morning on the river").findViewById(R.id.lj_video));
        Activity topic = openRiverTopic(main);
        publish(topic, "Dumplings on Fifth Street", ".jpg");
        publish(topic, "Rowing at dawn", ".mp4");
        topic.onBackPressed();
        refresh(main, "Rowing at dawn");
        assertNull(Tap.row(home, "Dumplings on Fifth Street").findViewById(R.id.lj_video));
        View videoRow = Tap.row(home, "Rowing at dawn");
        assertNull(videoRow.findViewById(R.id.lj_image));
        assertNull(videoRow.findViewById(R.id.lj_images));

        XYVideoPlayer player = videoRow.findViewById(R.id.lj_video);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(player.getPlayUrl()), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Tap.touch(player.getStartButton());
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        Tap.touch(player.getFullscreenButton());
        assertTrue(player.isIfCurrentIsFullscreen());
        main.onBackPressed();
        AppStart.run(300);
        assertFalse(player.isIfCurrentIsFullscreen());
        assertFalse(ShadowToast.showedToast(main.getString(com.dravator.basic.main.R.string.main_string_exit)));
        assertFalse(main.isFinishing());
    }

    /** The app from its start, a user signed in with this phone, on the home's community channel. */
    public static Activity openCommunity(String phone) throws Exception {
        TestServer.get();
        Activity main = Tap.startWithConsent();
        SignIn.as(phone);
        Tap.text("Community");
        Tap.until(() -> Tap.onScreen("Morning on the river"));
        return main;
    }

    /** The topic page of the river post's row, its topic's posts shown, as its topic tag opens it. */
    public static Activity openRiverTopic(Activity main) throws Exception {
        Tap.text(Tap.row(main.getWindow().getDecorView(), "Morning on the river"), "#My neighbo...#");
        Activity topic = AppStart.next();
        Tap.until(() -> Tap.shows(topic.getWindow().getDecorView(), "Quiet before the city wakes up."));
        return topic;
    }

    /** The topic page's publish button: a post with this title and one picked file of this suffix (.mp4 a video). */
    public static void publish(Activity topic, String title, String suffix) throws Exception {
        Tap.touch(((TopicSecondActivity) topic).viewBinding.ivPublish);
        Activity release = AppStart.next();
        AppStart.click("iv_image");
        AppStart.click(suffix.equals(".mp4") ? "line_three" : "line_two");
        Intent pickerIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity picker = AppStart.next();
        Intent getContent = shadowOf(picker).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("post", suffix);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(picker).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(release).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((EditText) release.findViewById(R.id.et_title)).setText(title);
        ((EditText) release.findViewById(R.id.et_desc)).setText(title + ".");
        AppStart.click("tv_submit");
        TestServer.waitFor(release::isFinishing);
        AppStart.destroyFinished();
    }

    /** Pulls the channel's list down until the post shows. */
    public static void refresh(Activity main, String post) {
        View view = Tap.find(main.getWindow().getDecorView(), "Morning on the river");
        while (!(view instanceof SmartRefreshLayout)) {
            view = (View) view.getParent();
        }
        ((SmartRefreshLayout) view).autoRefresh();
        Tap.until(() -> Tap.onScreen(post));
    }
}
