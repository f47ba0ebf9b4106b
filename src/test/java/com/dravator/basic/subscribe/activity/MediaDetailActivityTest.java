package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.main.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.AppStart;
import testsupport.TestServer;

/** A media account's home page, opened from its row on the media accounts page: its name and its contents. */
@RunWith(RobolectricTestRunner.class)
public class MediaDetailActivityTest {

    @Test
    public void theAccountsPageListsItsContents() throws Exception {
        TestServer.get();
        AppLaunchState.getInstance().setState(1);
        // The user accepted the privacy terms on the first start, as SplashActivity stores it.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(),
                "FIRST_INSTALL_PRIVACY" + AppContextHolder.getSuffix(RuntimeEnvironment.getApplication()), true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("toolType", "wemedia")
                .putExtra("search_key", "Traffic");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        TestServer.waitFor(() -> AppStart.texts(search).contains("Road news and tips"));
        View row = find(search.getWindow().getDecorView(), "Road news and tips");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();

        Activity page = AppStart.next();
        assertEquals(MediaDetailActivity.class, page.getClass());
        TestServer.waitFor(() -> AppStart.texts(page).containsAll(
                List.of("Traffic Police", "Road works on Main Street", "Safe driving in the rain")));
        assertFalse(AppStart.texts(page).contains("Painting show opens on Friday"));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
