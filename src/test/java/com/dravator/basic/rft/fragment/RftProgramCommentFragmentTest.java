package com.dravator.basic.rft.fragment;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.news.detail.NewsCommentsActivityTest;
import com.dravator.basic.rft.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * A programme's comments (the comment page of its detail): a comment a signed-in user posts is listed, and its writer
 * deletes it (more, delete, confirm): it is gone from the page and the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RftProgramCommentFragmentTest {

    @Test
    public void aPostedCommentIsListedAndItsWriterDeletesIt() throws Exception {
        Tap.startWithConsent();
        SignIn.as("13800000184");
        JsonObject column = JsonParser.parseString(TestServer.fetch("api/rtf/vod/column/list?type=1")).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
        String episodes = TestServer.fetch("api/rtf/vod/snippet/list?programId=" + column.get("id").getAsString());
        String vodId = JsonParser.parseString(episodes).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        // The programme's detail with comments, by the route the programme openers take when comments are on.
        ProgramBean program = new ProgramBean();
        program.setId(column.get("id").getAsString());
        program.setProgramName(column.get("programName").getAsString());
        program.setChannelId(column.get("channelId").getAsString());
        Bundle args = new Bundle();
        args.putParcelable("KEY_DATA", program);
        args.putString("PID", vodId);
        NavigationHelper.startActivity("/rft/RftVodDetailHaveCommentActivity", args);
        Activity page = AppStart.next();
        Tap.text("Comments");

        // the bottom bar's input ("pass an opinion") opens the comment input
        ((ViewGroup) page.findViewById(R.id.bb_bottom)).getChildAt(0).performClick();
        NewsCommentsActivityTest.send("Best episode this week.");
        TestServer.waitFor(() -> AppStart.texts(page).contains("Best episode this week."));

        Tap.row(page.getWindow().getDecorView(), "Best episode this week.").findViewById(R.id.iv_more).performClick();
        AppStart.run(300);
        Tap.text("Delete");
        Tap.text("Delete");
        TestServer.waitFor(() -> !AppStart.texts(page).contains("Best episode this week."));
        assertFalse(AppStart.texts(page).contains("Best episode this week.") || TestServer.fetch("api/rtf/vod/comment/list?vodId=" + vodId)
                .contains("Best episode this week."));
        // the comment page shows its list, not the empty state
        RftVodDetailHaveCommentFragment detail = (RftVodDetailHaveCommentFragment) ((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        assertFalse(detail.commentFragment.getView().findViewById(R.id.empty_view).isShown());
    }

}
