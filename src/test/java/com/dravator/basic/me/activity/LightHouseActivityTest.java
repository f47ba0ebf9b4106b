package com.dravator.basic.me.activity;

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

/** The street-snap service of the Services tab opens the snaps page with the signed-in user's snaps. */
@RunWith(RobolectricTestRunner.class)
public class LightHouseActivityTest {

    @Test
    public void theSnapServiceListsTheUsersSnaps() throws Exception {
        MeTestSupport.signIn("13800000001");
        NavigationHelper.openMainByToolType(RuntimeEnvironment.getApplication(), AppTheme.ToolType.serve);
        Activity main = AppStart.next();
        Tap.until(() -> AppStart.texts(main).contains("Daily life"));
        Tap.text("Daily life");
        Tap.until(() -> AppStart.texts(main).contains("Street snaps"));

        Tap.text("Street snaps");
        Activity snaps = AppStart.next();
        assertEquals(LightHouseActivity.class, snaps.getClass());
        Tap.until(() -> AppStart.texts(snaps).contains("Fog over the bridge"));
    }
}
