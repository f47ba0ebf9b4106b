package com.dravator.basic.main.activity;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dravator.basic.main.R;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** Search from the home's search entry for a programme's word: the radio/TV channel's tab lists the programme's episodes. */
@RunWith(RobolectricTestRunner.class)
public class SearchProgrammeTest {

    @Test
    public void aProgrammesWordListsItsEpisodes() throws Exception {
        TestServer.get();
        String episode = JsonParser.parseString(TestServer.fetch("api/rtf/vod/search?keyword=Evening")).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("title").getAsString();
        Tap.startWithConsent();
        Tap.until(() -> Tap.onScreen("Spring festival of flowers begins"));

        Tap.text("搜索");
        Activity search = AppStart.next();
        // the page shows the keyboard for the input; then the word is typed and sent with the keyboard's search key
        AppStart.run(500);
        EditText input = search.findViewById(R.id.searchkey);
        input.setText("Evening");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the search's tabs: all, then one for each home channel
        Tap.until(() -> AppStart.texts(search).contains("综合"));
        Tap.text(search.getWindow().getDecorView(), "Radio & TV");
        Tap.until(() -> Tap.onScreen(episode));
    }
}
