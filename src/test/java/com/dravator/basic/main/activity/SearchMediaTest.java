package com.dravator.basic.main.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.dravator.basic.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** Search from the home's search entry for a media account's word: the results are headed by the account, with its certified mark. */
@RunWith(RobolectricTestRunner.class)
public class SearchMediaTest {

    @Test
    public void aMediaWordHeadsTheResultsWithTheCertifiedAccount() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        Tap.until(() -> Tap.onScreen("Spring festival of flowers begins"));

        Tap.text("搜索");
        Activity search = AppStart.next();
        AppStart.run(500);
        EditText input = search.findViewById(R.id.searchkey);
        input.setText("Road");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Tap.until(() -> Tap.onScreen("Traffic Police"));
        ImageView mark = Tap.row(search.getWindow().getDecorView(), "Traffic Police").findViewById(R.id.iv_logo_v);
        assertTrue(mark.isShown() && mark.getWidth() > 0);
        assertNotNull(mark.getDrawable());
    }
}
