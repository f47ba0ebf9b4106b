package net.dravator.topics.fragment;

import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import com.dravator.basic.common.utils.AppLaunchState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/** The community's nearby feed, a tab page built by its route, lists the posts of the nearby plate only. */
@RunWith(RobolectricTestRunner.class)
public class SideFragmentTest {

    @Test
    public void theNearbyFeedListsItsPlatesPosts() throws Exception {
        TestServer.get();
        AppLaunchState.getInstance().setState(1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NavigationHelper.getFragment("/topics/SideFragment")).commitNow();
        TestServer.waitFor(() -> AppStart.texts(host).contains("The street market opens at six."));
        assertFalse(AppStart.texts(host).contains("The best noodles I ever had."));
    }
}
