package com.dravator.basic.rft.fragment;

import android.view.ViewGroup;

import com.dravator.basic.news.detail.NewsCommentsActivityTest;
import com.dravator.basic.rft.R;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.Host;
import testsupport.SignIn;
import testsupport.TestServer;

/** A programme episode's comments (the comment page of its detail): a comment a signed-in user posts is listed. */
@RunWith(RobolectricTestRunner.class)
public class RftProgramCommentFragmentTest {

    @Test
    public void aPostedCommentIsListed() throws Exception {
        SignIn.as("13800000184");
        String episodes = TestServer.fetch("api/rtf/vod/snippet/list?keyword=Evening");
        String vodId = JsonParser.parseString(episodes).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        Host page = Host.with(RftProgramCommentFragment.newInstance(vodId));

        // the bottom bar's input ("pass an opinion") opens the comment input
        ((ViewGroup) page.findViewById(R.id.bb_bottom)).getChildAt(0).performClick();
        NewsCommentsActivityTest.send("Best episode this week.");
        TestServer.waitFor(() -> AppStart.texts(page).contains("Best episode this week."));
    }
}
