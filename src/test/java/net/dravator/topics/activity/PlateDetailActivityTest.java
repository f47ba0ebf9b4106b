package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.TestServer;

/** A plate opened from the community's plate grid lists the server's posts of that plate. */
@RunWith(RobolectricTestRunner.class)
public class PlateDetailActivityTest {

    /** The food plate's page, opened as ChildChannelPagerBbsAdapter opens a plate of the grid, once its posts show. */
    static Activity openFoodPlate() throws ClassNotFoundException {
        ARouter.getInstance().build("/topics/PlateDetailActivity")
                .withString("TOPIC_TITLE", "Food")
                .withString("PLATE_CODE", "food")
                .withInt("PAGE_STYLE", 0)
                .navigation();
        Activity plate = AppStart.next();
        TestServer.waitFor(() -> AppStart.texts(plate).contains("The best noodles I ever had."));
        return plate;
    }

    @Test
    public void aPlateListsItsOwnPosts() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        Activity plate = openFoodPlate();

        assertEquals(PlateDetailActivity.class, plate.getClass());
        assertFalse(AppStart.texts(plate).contains("Quiet before the city wakes up."));
    }
}
