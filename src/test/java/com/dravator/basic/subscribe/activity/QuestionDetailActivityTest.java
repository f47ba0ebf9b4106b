package com.dravator.basic.subscribe.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.Host;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/**
 * A media account's question list (it opens by route only): with no questions it says so; a signed-in user asks from
 * it, the reloaded list shows the question and its row opens the question's detail. The user's left messages are
 * letters only, so theirs say there is no content.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {

    @Test
    public void anAskedQuestionIsListedAndOpensItsDetail() throws Exception {
        SignIn.as("13800000031");
        String question = "When does the old bridge open again?";
        Host questions = Host.with(QueryQuestionByMediaFragment.newInstance(0, "m1", true));
        View list = questions.findViewById(android.R.id.content);
        String noData = questions.getString(R.string.error_nodata);
        TestServer.waitFor(() -> Tap.shows(list, noData));

        AppStart.click("iv_question");
        InputQuestionActivity form = (InputQuestionActivity) AppStart.next();
        form.contentEdit.setText(question);
        form.confirmView.performClick();
        TestServer.waitFor(form::isFinishing);
        AppStart.destroyFinished();

        // A tap on the empty list loads it again; the question's row opens its detail.
        Tap.text(list, noData);
        TestServer.waitFor(() -> Tap.shows(list, question));
        Tap.text(list, question);
        Activity detail = AppStart.next();
        assertEquals(QuestionDetailActivity.class, detail.getClass());
        TestServer.waitFor(() -> Tap.shows(detail.getWindow().getDecorView(), question));

        Host left = Host.with((Fragment) ARouter.getInstance().build("/me/activity/LeaveMessageFragment").navigation());
        TestServer.waitFor(() -> Tap.shows(left.findViewById(android.R.id.content), noData));
    }
}
