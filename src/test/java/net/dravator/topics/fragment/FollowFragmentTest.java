/*
 * Hosts the followed feed fragment on its own through Host.with. The first test follows a
 * recommended user, forces a refresh and opens one of that user's posts. The second finds the
 * publish button and publishes a post, which must then appear in the server's shenbian plate list.
 * Two private helpers walk the view tree depth first: one matches a view by its exact text or by
 * its class, the other matches an ImageView by the drawable resource it was created from.
 */
package net.dravator.topics.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import net.dravator.topics.activity.PostDetailActivity;
import testsupport.AppStart;
import testsupport.Host;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * The community's followed feed: with no follows it recommends users; after following one and refreshing it lists that
 * user's posts, and a row opens the post; its publish button publishes a post.
 */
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

        // A row of the feed opens the post's detail.
        Tap.text(host.getWindow().getDecorView(), "The best noodles I ever had.");
        assertEquals(PostDetailActivity.class, AppStart.next().getClass());
    }

    @Test
    public void thePublishButtonPublishesAPost() throws Exception {
        SignIn.as("13800000082");
        Fragment feed = NavigationHelper.getFragment("/topics/FollowFragment");
        Host.with(feed);
        // publishButton returns null if no view uses the blue publish drawable, and this click
        // would then throw.
        publishButton(feed.requireView()).performClick();
        Activity create = AppStart.next();
        ((EditText) create.findViewById(net.dravator.topics.R.id.et_content)).setText("Lanterns up on the river walk.");
        Tap.text(create.getWindow().getDecorView(), "Publish");
        // The post's text must show up in the server's shenbian plate list.
        TestServer.waitFor(() -> TestServer.fetch("bbsapi/api/content/getPlateContentList?code=shenbian")
                .contains("Lanterns up on the river walk."));
    }

    /**
     * Pre-order search: the view itself is checked before its children, and the first ImageView
     * whose shadowed drawable came from topic_ic_publish_blue wins. The null-drawable check comes
     * first, so shadowOf is never given null.
     */
    private static View publishButton(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == net.dravator.topics.R.drawable.topic_ic_publish_blue) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a plain view never enters the loop
        // and never gets cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = publishButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * what is either a Class, matched with isInstance, or a string compared with a TextView's
     * whole text, so "Anna" does not match "Anna K". Because the search is pre-order, an outer
     * match wins; find(root, SmartRefreshLayout.class) returns the outermost one.
     */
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
        // Null means nothing in this subtree matched, and the caller's loop goes on to the next
        // sibling.
        return null;
    }
}
