package com.dravator.basic.rft.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dravator.basic.rft.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.common.UrlRouter;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** A shared link of a radio programme's replay, tapped in a page, opens the replay and plays it; -15 s and +15 s seek; its play list lists the episodes. */
@RunWith(RobolectricTestRunner.class)
public class RtfRadioVodDetailActivityTest {

    @Test
    public void aSharedRadioReplayLinkPlaysTheReplay() throws Exception {
        NewsServer server = TestServer.get();
        AppStart.skipSplash();
        JsonObject program;
        try (InputStream in = new URL(server.getUrl() + "api/rtf/vod/column/list?type=2").openStream()) {
            program = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("list").get(0).getAsJsonObject();
        }
        String id = program.get("id").getAsString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getUrl() + "media/fm1.mp4"), new ShadowMediaPlayer.MediaInfo(600_000, 0));

        // As a web page hands the tapped link to the app's router.
        String link = server.getUrl() + "html/vod-" + id + "e1.html?_xhOutLink=xh&contentType=27&id=fm1&programId=" + id
                + "&vodId=" + id + "e1";
        UrlRouter.handleUrl(RuntimeEnvironment.getApplication(), link);
        Activity page = AppStart.next();

        assertEquals(RtfRadioVodDetailActivity.class, page.getClass());
        TestServer.waitFor(() -> AppStart.texts(page).stream().anyMatch(t -> t.startsWith(program.get("programName").getAsString())));
        // The page's player is the one playing (a player of an earlier page may still be registered).
        TestServer.waitFor(() -> GSYVideoManager.instance().getCurrentView() != null
                && (server.getUrl() + "media/fm1.mp4").equals(GSYVideoManager.instance().getCurrentView().getPlayUrl()));

        // Its controls show; paused, +15 s and -15 s move the play position.
        assertEquals(List.of(), Tap.blankControls(page.getWindow().getDecorView()));
        GSYVideoView player = GSYVideoManager.instance().getCurrentView();
        TestServer.waitFor(player::isPlayingNow);
        Tap.touch(page.findViewById(R.id.start));
        long at = player.getCurrentPositionWhenPlaying();
        Tap.touch(page.findViewById(R.id.iv_fast_forward_15));
        assertEquals(at + 15_000, player.getCurrentPositionWhenPlaying());
        Tap.touch(page.findViewById(R.id.iv_fast_rewind_15));
        assertEquals(at, player.getCurrentPositionWhenPlaying());

        // The play list: a bottom dialog across the screen with the programme's episodes by title.
        String episode = JsonParser.parseString(TestServer.fetch("api/rtf/vod/program/list?programId=" + id)).getAsJsonObject()
                .getAsJsonArray("list").get(2).getAsJsonObject().get("title").getAsString();
        AppStart.click("tv_play_list");
        Tap.until(() -> Tap.onScreen(episode));
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View row = Tap.row(windows.get(windows.size() - 1), episode);
        assertEquals(page.getResources().getDisplayMetrics().widthPixels, row.getWidth());
    }
}
