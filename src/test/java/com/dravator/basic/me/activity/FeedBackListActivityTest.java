/*
 * Submits one piece of feedback through the form, then opens the feedback list by its route. It
 * checks that the text appears together with the not-replied label. Tapping that row must open
 * FeedBackDetailActivity with the same text as its title.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dravator.basic.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/** The feedback list shows what the user sent, and a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackListActivityTest {

    @Test
    public void theSentFeedbackIsListedAndOpens() throws Exception {
        SignIn.as("13800000031");
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        form.contentEdit.setText("The bus timetable page is out of date.");
        form.submitView.performClick();
        // The form finishes only after the submission returns. Waiting for it means the list
        // opened below can already find the feedback.
        TestServer.waitFor(form::isFinishing);

        NavigationHelper.startActivity("/me/FeedBackListActivity");
        Activity list = AppStart.next();
        assertEquals(FeedBackListActivity.class, list.getClass());
        TestServer.waitFor(() -> AppStart.texts(list).contains("The bus timetable page is out of date."));
        assertTrue(AppStart.texts(list).contains(list.getString(R.string.me_not_reply)));

        // The tap goes to the view showing the feedback text, so the detail opened is the one for
        // this row.
        Tap.text(list.getWindow().getDecorView(), "The bus timetable page is out of date.");
        Activity detail = AppStart.next();
        assertEquals(FeedBackDetailActivity.class, detail.getClass());
        assertEquals("The bus timetable page is out of date.",
                ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }
}
