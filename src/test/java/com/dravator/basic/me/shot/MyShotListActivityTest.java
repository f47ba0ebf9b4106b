package com.dravator.basic.me.shot;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.main.Tap;
import com.dravator.basic.me.MeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;

/** On the street-snaps page the add button's "my snaps" shortcut opens the user's own snaps. */
@RunWith(RobolectricTestRunner.class)
public class MyShotListActivityTest {

    @Test
    public void myShortcutOpensTheUsersSnaps() throws Exception {
        MeTestSupport.signIn("13800000001");
        NavigationHelper.openMainByToolType(RuntimeEnvironment.getApplication(), AppTheme.ToolType.serve);
        Activity main = AppStart.next();
        Tap.until(() -> AppStart.texts(main).contains("Daily life"));
        Tap.text("Daily life");
        Tap.until(() -> AppStart.texts(main).contains("Street snaps"));

        Tap.text("Street snaps");
        Activity snaps = AppStart.next();
        Tap.until(() -> AppStart.texts(snaps).contains("Fog over the bridge"));

        AppStart.click("iv_add");
        AppStart.click("iv_my_light_house");
        Activity mine = AppStart.next();
        assertEquals(MyShotListActivity.class, mine.getClass());
        Tap.until(() -> AppStart.texts(mine).contains("Fog over the bridge"));
    }
}
