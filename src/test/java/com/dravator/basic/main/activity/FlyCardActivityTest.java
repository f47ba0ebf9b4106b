package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.news.detail.NewsCommentsActivityTest;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * Fly cards: a channel of alias "flycard" opens the fly-card page with the channel's cards from the server. A comment
 * a user posts from a card's comment sheet shows in the sheet, and a tap on its praise counts.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FlyCardActivityTest {

    @Test
    public void theFlyCardChannelShowsItsCards() {
        TestServer.get();
        AppStart.skipSplash();
        // As a channel entry opens it: NavigationHelper.openChannel with the server's channel.
        ChannelBean channel = new ChannelBean();
        channel.setId("c-flycard");
        channel.setAlias("flycard");
        channel.setName("Fly cards");
        NavigationHelper.openChannel(RuntimeEnvironment.getApplication(), channel);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FlyCardActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(FlyCardActivity.class, intent).setup().get();

        Tap.until(() -> AppStart.texts(page).containsAll(List.of("Ten sights of the old town", "Night trains start in May")));
        assertFalse(AppStart.texts(page).contains("New library welcomes readers"));
        // home, praise, comment and share show
        assertEquals(List.of(), Tap.blankControls(page.getWindow().getDecorView()));
    }

    @Test
    public void theFlyCardsCommentSheetShowsAPostedComment() {
        // A fresh start holds no earlier tap (the tap guard is static and the clock restarts per case).
        ClickUtils.reset();
        SignIn.as("13800000166");
        ChannelBean channel = new ChannelBean();
        channel.setId("c-flycard");
        channel.setAlias("flycard");
        channel.setName("Fly cards");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlyCardActivity.class).putExtra("channel", (android.os.Parcelable) channel);
        Activity page = Robolectric.buildActivity(FlyCardActivity.class, intent).setup().get();
        Tap.until(() -> AppStart.texts(page).contains("Ten sights of the old town"));
        AppStart.run(1_000);

        AppStart.click("iv_comment");
        Tap.until(() -> AppStart.texts(page).contains("No comments"));
        AppStart.click("tv_comment");
        NewsCommentsActivityTest.send("Worth the walk.");
        Tap.until(() -> !AppStart.texts(page).contains("No comments"));
        AppStart.run(1_000);
        assertTrue(AppStart.texts(page).contains("Worth the walk."));

        // A finger's praise on the comment's row in the sheet: its count rises to 1.
        View sheet = WindowManagerGlobal.getInstance().getWindowViews().stream().filter(w -> Tap.shows(w, "Worth the walk.")).findFirst().get();
        Tap.touch(Tap.row(sheet, "Worth the walk.").findViewById(R.id.tv_comment_praise));
        Tap.until(() -> Tap.shows(Tap.row(sheet, "Worth the walk."), "1"));
    }
}
