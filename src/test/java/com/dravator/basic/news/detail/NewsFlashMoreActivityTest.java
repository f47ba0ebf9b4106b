package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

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
 * (no first-commit code names either route): each lists the news of the card's channel.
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
    }

    private static ActivityController<? extends Activity> open(String route, StyleCardBean card, Class<? extends Activity> page) {
        ARouter.getInstance().build(route).withParcelable("styleCardBean", card).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup();
    }
}
