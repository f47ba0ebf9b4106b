package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.me.MeTestSupport;
import com.dravator.basic.me.shot.MyShotListActivity;
import com.dravator.basic.me.shot.ShotDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.Tap;

/**
 * The street-snap service of the Services tab: its page lists the signed-in user's clips (not another account's),
 * a clip opens its detail, and the add button's "my snaps" shortcut opens the user's own list.
 */
@RunWith(RobolectricTestRunner.class)
public class LightHouseActivityTest {

    @Test
    public void theSnapServiceListsTheUsersClipsAndOpensThem() throws Exception {
        // the desk's user runs media account m1, which holds the clip "Sunrise over the old port"
        MeTestSupport.signIn("13800000061");
        NavigationHelper.openMainByToolType(RuntimeEnvironment.getApplication(), AppTheme.ToolType.serve);
        Activity main = AppStart.next();
        Tap.until(() -> AppStart.texts(main).contains("Daily life"));
        Tap.text("Daily life");
        Tap.until(() -> AppStart.texts(main).contains("Street snaps"));

        Tap.text("Street snaps");
        Activity snaps = AppStart.next();
        assertEquals(LightHouseActivity.class, snaps.getClass());
        Tap.until(() -> AppStart.texts(snaps).contains("Sunrise over the old port"));
        assertFalse(AppStart.texts(snaps).contains("Street drummers at the square"));

        Tap.text("Sunrise over the old port");
        Activity detail = AppStart.next();
        assertEquals(ShotDetailsActivity.class, detail.getClass());
        Tap.until(() -> AppStart.texts(detail).containsAll(List.of("Sunrise over the old port", "Sunrise over the old port.")));
        detail.finish();

        AppStart.click("iv_add");
        AppStart.click("iv_my_light_house");
        Activity mine = AppStart.next();
        assertEquals(MyShotListActivity.class, mine.getClass());
        Tap.until(() -> AppStart.texts(mine).contains("Sunrise over the old port"));
    }
}
