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

import java.util.List;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;

/** A snap tapped on the street-snaps page opens its detail with its title and text. */
@RunWith(RobolectricTestRunner.class)
public class ShotDetailsActivityTest {

    @Test
    public void aTappedSnapShowsItsDetail() throws Exception {
        MeTestSupport.signIn("13800000001");
        NavigationHelper.openMainByToolType(RuntimeEnvironment.getApplication(), AppTheme.ToolType.serve);
        Activity main = AppStart.next();
        Tap.until(() -> AppStart.texts(main).contains("Daily life"));
        Tap.text("Daily life");
        Tap.until(() -> AppStart.texts(main).contains("Street snaps"));

        Tap.text("Street snaps");
        Activity snaps = AppStart.next();
        Tap.until(() -> AppStart.texts(snaps).contains("Fog over the bridge"));

        Tap.text("Fog over the bridge");
        Activity detail = AppStart.next();
        assertEquals(ShotDetailsActivity.class, detail.getClass());
        Tap.until(() -> AppStart.texts(detail).containsAll(List.of("Fog over the bridge", "Seen from the east pier at seven.")));
    }
}
