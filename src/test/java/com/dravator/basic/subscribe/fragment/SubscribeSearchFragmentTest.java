package com.dravator.basic.subscribe.fragment;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.AppStart;
import testsupport.TestServer;

/** Search from the media tab: the keyword's media contents and media accounts from the server. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeSearchFragmentTest {

    @Test
    public void aKeywordListsTheMatchingMediaContentsAndAccounts() {
        TestServer.get();
        AppStart.skipSplash();
        // With the extras NavigationHelper.openSearchPage gives it for the media tab's search button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("toolType", "wemedia")
                .putExtra("search_key", "")
                .putExtra("type", 0)
                .putExtra("is_home_news", false);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        EditText key = activity.findViewById(R.id.searchkey);
        key.setText("Road");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The articles page and the media accounts page.
        TestServer.waitFor(() -> AppStart.texts(activity).containsAll(List.of("Road works on Main Street", "Traffic Police")));
        assertFalse(AppStart.texts(activity).contains("Painting show opens on Friday"));
        assertFalse(AppStart.texts(activity).contains("Culture Center"));
    }
}
