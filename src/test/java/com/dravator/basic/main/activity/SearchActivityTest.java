package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dravator.basic.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** Search from the home's search entry: the typed keyword's matching news from the server are listed, others are not. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aKeywordListsTheMatchingNews() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        Tap.until(() -> Tap.onScreen("New library welcomes readers"));

        // The home's search entry shows the theme's placeholder.
        Tap.text("搜索");
        Activity search = AppStart.next();
        assertEquals(SearchActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.searchkey)).setText("library");
        AppStart.click(R.id.tv_search);

        TestServer.waitFor(() -> AppStart.texts(search).contains("New library welcomes readers"));
        assertFalse(AppStart.texts(search).contains("West district night market"));
    }

    @Test
    public void voiceInputSaysItIsNotAvailableAndCloses() {
        TestServer.get();
        AppStart.skipSplash();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("toolType", "news");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        AppStart.click("iv_speech");
        AppStart.run(300);
        assertEquals("语音识别不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
