package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.me.fragment.LeaveMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.Host;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * A signed-in user writes a private letter to a media account; their left messages and the account's letter list
 * show it, the account's list opens it and the account answers it from there. A letter the server refuses shows its
 * error.
 */
@RunWith(RobolectricTestRunner.class)
public class SendAndReplyMsgActivityTest {

    @Test
    public void aLetterReachesTheAccountsLetterListAndIsAnswered() throws Exception {
        SignIn.as("13800000071");
        // A letter to an account the server doesn't hold is refused: the form shows the server's message and stays.
        SendAndReplyMsgActivity refused = write("m-gone", "Hello?");
        TestServer.waitFor(refused.confirmView::isEnabled);
        assertFalse(refused.isFinishing());
        assertEquals("no media m-gone", ShadowToast.getTextOfLatestToast());
        refused.finish();

        SendAndReplyMsgActivity form = write("m1", "Please report on the broken street lights.");
        TestServer.waitFor(form::isFinishing);

        // The writer's left messages list it (a page asked for with the user's token).
        LeaveMessageFragment mine = (LeaveMessageFragment) ARouter.getInstance().build("/me/activity/LeaveMessageFragment").navigation();
        Host.with(mine);
        TestServer.waitFor(() -> mine.adapter.getDataList().size() == 1);
        assertEquals("Please report on the broken street lights.", ((LeaveMessageBean) mine.adapter.getDataList().get(0)).getContent());

        // The desk of the account signs in; its letters page lists the letter.
        SignIn.as("13800000061");
        Host host = Host.with((Fragment) ARouter.getInstance().build("/subscribe/fragment/ServicePrivateLettersFragment").navigation());
        TestServer.waitFor(() -> AppStart.texts(host).contains("Please report on the broken street lights."));
        // the letters page has no question form to open: no "Ask a question" on it
        assertFalse(AppStart.texts(host).contains("Ask a question"));

        // the letter's row takes the tap (its click listener sits on a view around the text)
        AppStart.run(600);
        View row = text(host.findViewById(android.R.id.content), "Please report on the broken street lights.");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = AppStart.next();
        assertEquals(PrivateLettersDetailActivity.class, detail.getClass());
        Tap.until(() -> AppStart.texts(detail).containsAll(List.of("User0071", "Please report on the broken street lights.")));

        // The desk answers the letter from its detail; the answer is stored with the letter.
        AppStart.click("tv_answer");
        SendAndReplyMsgActivity reply = (SendAndReplyMsgActivity) AppStart.next();
        reply.contentEdit.setText("Crews are out tonight.");
        reply.confirmView.performClick();
        TestServer.waitFor(reply::isFinishing);
        assertTrue(TestServer.fetch("api/media/message/list?mediaId=m1").contains("Crews are out tonight."));
    }

    private static View text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Writes a letter to the account from its letter form and sends it. */
    private static SendAndReplyMsgActivity write(String mediaId, String text) throws Exception {
        Bundle letter = new Bundle();
        letter.putString("mediaId", mediaId);
        NavigationHelper.startActivity("/subscribe/SendAndReplyMsgActivity", letter);
        SendAndReplyMsgActivity form = (SendAndReplyMsgActivity) AppStart.next();
        form.contentEdit.setText(text);
        form.confirmView.performClick();
        return form;
    }
}
