/*
 * Builds a style card from JSON whose jsonPath points at the test server's local channel list, and
 * routes to the card's "more" page through ARouter. It checks that the route resolved to
 * StyleCardMoreActivity, starts that activity from the captured intent, and waits until its texts
 * show the card's title and a news item from the list.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.dravator.basic.common.http.ServerSetting;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** The "more" page of a style card: the card's title over the news of the card's channel. */
@RunWith(RobolectricTestRunner.class)
public class StyleCardMoreActivityTest {

    @Test
    public void showsTheCardsChannelNews() {
        TestServer.get();
        AppStart.skipSplash();
        // A card of type 5 as a news list carries it; NavigationHelper.openNewsByContent opens it so.
        StyleCardBean card = GsonUtils.fromJson("{\"cardType\":5,\"title\":\"<b>More from Local</b>\",\"channelId\":\"c-local\",\"jsonPath\":\""
                + System.getProperty(ServerSetting.PROPERTY) + "json/channel/bendi/list.json\"}", StyleCardBean.class);
        // Under Robolectric this navigation only records the start; the intent is read back from
        // the application's shadow on the next line so the activity can be built from it.
        ARouter.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", card).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirms the route name maps to this class before building, so a wrong route fails here
        // rather than as a missing text later.
        assertEquals(StyleCardMoreActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(StyleCardMoreActivity.class, intent).setup().get();

        // The card's title arrives as "<b>More from Local</b>", and the page must show the bare
        // "More from Local"; if the markup were shown raw, containsAll would not match and the
        // wait would not end.
        Tap.until(() -> AppStart.texts(page).containsAll(List.of("More from Local", "East district plants trees")));
    }
}
