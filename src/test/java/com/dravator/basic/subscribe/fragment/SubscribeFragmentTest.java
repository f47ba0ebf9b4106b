package com.dravator.basic.subscribe.fragment;

import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.main.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.AppStart;
import testsupport.TestServer;

/** The media tab: what the media accounts published, from the server. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeFragmentTest {

    /** An activity with a lifecycle the page's requests are bound to, as the app's activities have. */
    public static class Host extends RxAppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void theTabListsTheAccountsContents() {
        TestServer.get();
        AppLaunchState.getInstance().setState(1);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // As MainFragment.showToolPage gets the page of the "wemedia" tool.
        Fragment page = (Fragment) ARouter.getInstance().build("/subscribe/subscribeFragment").navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        TestServer.waitFor(() -> AppStart.texts(host).containsAll(
                List.of("City Daily: front page of today", "Road works on Main Street")));
        assertFalse(AppStart.texts(host).contains("New library welcomes readers"));
    }
}
