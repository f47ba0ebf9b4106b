package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.MainDGFragment;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import testsupport.AppStart;
import testsupport.TestServer;

/** The DG home's channel picker: a channel picked there becomes the home's shown channel. */
@RunWith(RobolectricTestRunner.class)
public class SelectChannelActivityTest {

    /** The home tab's activity, themed as the app's. */
    public static class Host extends RxAppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void aPickedChannelIsShownOnTheHome() {
        TestServer.get();
        AppLaunchState.getInstance().setState(1);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MainDGFragment home = new MainDGFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        TestServer.waitFor(() -> !home.channelList.isEmpty());

        // With the extras the home's add-channel button gives it (its /main route is not in the build yet).
        Intent intent = new Intent(host, SelectChannelActivity.class)
                .putParcelableArrayListExtra("channel", new ArrayList<>(home.channelList));
        SelectChannelActivity picker = Robolectric.buildActivity(SelectChannelActivity.class, intent).setup().get();
        View row = find(picker.getWindow().getDecorView(), "Video");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppStart.run(100);

        assertTrue(picker.isFinishing());
        int video = -1;
        for (ChannelBean c : home.channelList) {
            video = "video".equals(c.getAlias()) ? home.channelList.indexOf(c) : video;
        }
        assertEquals(video, home.viewPager.getCurrentItem());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
