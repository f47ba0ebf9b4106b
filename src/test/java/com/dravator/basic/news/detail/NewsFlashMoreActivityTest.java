package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * The news flash's "more" page and the hot rank, opened by their routes with the style card their routes take
 * (no first-commit code names either route): each lists the news of the card's channel; the rank's back button,
 * at the top above its list, closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFlashMoreActivityTest {

    @Test
    public void theMorePageAndTheHotRankListTheCardsChannel() {
        TestServer.get();
        AppStart.skipSplash();
        // Without jsonPath the "more" page asks the channel's info for it first.
        StyleCardBean card = GsonUtils.fromJson("{\"cardType\":1,\"title\":\"Flash of the east\",\"channelCode\":\"local_east\","
                + "\"channelId\":\"c-local-east\"}", StyleCardBean.class);

        ActivityController<? extends Activity> moreController = open("/news/NewsFlashMoreActivity", card, NewsFlashMoreActivity.class);
        Activity more = moreController.get();
        Tap.until(() -> AppStart.texts(more).containsAll(List.of("Flash of the east", "East district plants trees")));
        // ended before the rank opens, so the rank's texts are its own
        moreController.pause().stop().destroy();

        Activity rank = open("/news/FlashHotRankActivity", card, FlashHotRankActivity.class).get();
        Tap.until(() -> AppStart.texts(rank).contains("East district plants trees"));
        assertEquals(List.of(), Tap.blankControls(rank.getWindow().getDecorView()));
        // its back button stands at the top of the page, above the list, and closes the page
        View back = rank.findViewById(R.id.iv_back);
        int[] at = new int[2], list = new int[2];
        back.getLocationInWindow(at);
        ((View) Tap.row(rank.getWindow().getDecorView(), "East district plants trees").getParent()).getLocationInWindow(list);
        assertTrue(at[1] >= 0 && at[1] + back.getHeight() <= list[1]);
        Tap.touch(back);
        assertTrue(rank.isFinishing());
    }

    @Test
    public void scrollingToTheEndOfTheMorePageLoadsTheNextPage() {
        TestServer.get();
        AppStart.skipSplash();
        StyleCardBean card = GsonUtils.fromJson("{\"cardType\":1,\"title\":\"More headlines\",\"channelId\":\"c-news\"}",
                StyleCardBean.class);
        Activity more = open("/news/NewsFlashMoreActivity", card, NewsFlashMoreActivity.class).get();
        Tap.until(() -> AppStart.texts(more).contains("City opens new metro line"));
        // the channel's eleventh and twelfth news are on its second page
        View list = more.findViewById(R.id.recyclerview);
        for (int i = 0; i < 8 && !Tap.shows(list, "Old bridge to be repaired"); i++) {
            swipeUp(list);
        }
        assertTrue(Tap.shows(list, "Old bridge to be repaired"));
    }

    /** A finger's swipe up over the list, from near its bottom to near its top. */
    private static void swipeUp(View list) {
        Rect at = new Rect();
        list.getGlobalVisibleRect(at);
        Tap.swipe(list, at.exactCenterX(), at.bottom - 20, at.exactCenterX(), at.top + 20);
    }

    private static ActivityController<? extends Activity> open(String route, StyleCardBean card, Class<? extends Activity> page) {
        ARouter.getInstance().build(route).withParcelable("styleCardBean", card).navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup();
    }
}
