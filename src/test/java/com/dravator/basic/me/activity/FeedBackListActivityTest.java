package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.filepicker.NavigationHelper;
import app.user.UserManager;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** The feedback list shows what the user sent, and a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackListActivityTest {

    @Test
    public void theSentFeedbackIsListedAndOpens() throws Exception {
        NewsServer server = TestServer.get();
        AppLaunchState.getInstance().setState(1);
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        login.phoneEdit.setText("13800000031");
        login.getCodeView.performClick();
        TestServer.waitFor(() -> server.getSentCode("13800000031") != null);
        login.codeEdit.setText(server.getSentCode("13800000031"));
        login.loginView.performClick();
        TestServer.waitFor(login::isFinishing);
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        form.contentEdit.setText("The bus timetable page is out of date.");
        form.submitView.performClick();
        TestServer.waitFor(form::isFinishing);

        NavigationHelper.startActivity("/me/FeedBackListActivity");
        Activity list = AppStart.next();
        assertEquals(FeedBackListActivity.class, list.getClass());
        View decor = list.getWindow().getDecorView();
        TestServer.waitFor(() -> row(decor, "The bus timetable page is out of date.") != null);
        assertNotNull(row(decor, list.getString(R.string.me_not_reply)));

        row(decor, "The bus timetable page is out of date.").performClick();
        Activity detail = AppStart.next();
        assertEquals(FeedBackDetailActivity.class, detail.getClass());
        assertEquals("The bus timetable page is out of date.",
                ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The list row (the RecyclerView's child) that shows this text, or null. */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
