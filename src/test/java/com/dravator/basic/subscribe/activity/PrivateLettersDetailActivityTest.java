package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import testsupport.Tap;
import com.dravator.basic.me.MeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/** The desk of a media account opens a reader's letter from its letters page and reads it. */
@RunWith(RobolectricTestRunner.class)
public class PrivateLettersDetailActivityTest {

    @Test
    public void aLetterOpensFromTheLettersPage() throws Exception {
        MeTestSupport.signIn("13800000472");
        Bundle letter = new Bundle();
        letter.putString("mediaId", "m1");
        NavigationHelper.startActivity("/subscribe/SendAndReplyMsgActivity", letter);
        SendAndReplyMsgActivity form = (SendAndReplyMsgActivity) AppStart.next();
        form.contentEdit.setText("The ferry timetable at the pier is wrong.");
        form.confirmView.performClick();
        TestServer.waitFor(form::isFinishing);

        MeTestSupport.signIn("13800000061");
        SendAndReplyMsgActivityTest.Host host = Robolectric.buildActivity(SendAndReplyMsgActivityTest.Host.class).setup().get();
        Fragment letters = (Fragment) ARouter.getInstance().build("/subscribe/fragment/ServicePrivateLettersFragment").navigation(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, letters).commitNow();
        Tap.until(() -> AppStart.texts(host).contains("The ferry timetable at the pier is wrong."));

        AppStart.run(600);
        View row = text(letters.requireView(), "The ferry timetable at the pier is wrong.");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = AppStart.next();
        assertEquals(PrivateLettersDetailActivity.class, detail.getClass());
        Tap.until(() -> AppStart.texts(detail).containsAll(List.of("User0472", "The ferry timetable at the pier is wrong.")));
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
}
