package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/** A post opened from its plate's feed shows its comments; a signed-in user comments on it and praises it. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    @Test
    public void aPostShowsItsCommentsAndTakesACommentAndAPraise() throws Exception {
        SignIn.as("13800000051");

        // As ChildChannelPagerBbsAdapter opens a plate; the post's row opens its detail.
        ARouter.getInstance().build("/topics/PlateDetailActivity").withString("TOPIC_TITLE", "Food")
                .withString("PLATE_CODE", "food").withInt("PAGE_STYLE", 0).navigation();
        Activity plate = AppStart.next();
        TestServer.waitFor(() -> AppStart.texts(plate).contains("The best noodles I ever had."));
        Tap.text(plate.getWindow().getDecorView(), "The best noodles I ever had.");
        Activity detail = AppStart.next();
        assertEquals(PostDetailActivity.class, detail.getClass());
        TestServer.waitFor(() -> AppStart.texts(detail).contains("Two bowls, no regrets."));

        ViewGroup bar = detail.findViewById(net.dravator.topics.R.id.lj_bb_bottom);
        bar.getChildAt(0).performClick();
        AppStart.run(100);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(com.dravator.basic.core.R.id.et_comment)).setText("Queue was long but worth it.");
        input.findViewById(com.dravator.basic.core.R.id.tv_send).performClick();
        TestServer.waitFor(() -> TestServer.fetch("bbsapi/api/contentComment/getFirstContentCommentList?contentId=" + postId())
                .contains("Queue was long but worth it."));

        bar.getChildAt(2).performClick();
        TestServer.waitFor(() -> TestServer.fetch("bbsapi/api/content/getContentDetail?contentId=" + postId()).contains("\"praiseCount\":1"));
    }

    private static String postId() {
        String list = TestServer.fetch("bbsapi/api/content/getPlateContentList?code=food");
        return list.replaceAll("(?s).*?\"id\":\"(po[^\"]+)\".*", "$1");
    }
}
