package net.dravator.topics.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.Host;
import testsupport.SignIn;
import testsupport.TestServer;

/** The community's followed feed: with no follows it recommends users; after following one and refreshing it lists that user's posts. */
@RunWith(RobolectricTestRunner.class)
public class FollowFragmentTest {

    @Test
    public void followingARecommendedUserFillsTheFeed() throws Exception {
        SignIn.as("13800000081");

        // A tab page of the community, built by its route as the app's pages build theirs.
        Fragment feed = NavigationHelper.getFragment("/topics/FollowFragment");
        Host host = Host.with(feed);
        TestServer.waitFor(() -> AppStart.texts(host).contains("Anna"));
        View anna = find(feed.requireView(), "Anna");
        ((View) anna.getParent()).findViewById(net.dravator.topics.R.id.tv_attention).performClick();
        TestServer.waitFor(() -> AppStart.texts(host).contains("Following"));

        ((SmartRefreshLayout) find(feed.requireView(), SmartRefreshLayout.class)).autoRefresh();
        TestServer.waitFor(() -> AppStart.texts(host).contains("The best noodles I ever had."));
    }

    private static View find(View view, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(view)
                : view instanceof android.widget.TextView && what.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
