package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.ServerSetting;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.me.activity.LoginByPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.user.UserManager;
import server.NewsServer;
import testsupport.AppStart;
import testsupport.TestServer;

/** A post opened from its plate's feed shows its comments; a signed-in user comments on it and praises it. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    @Test
    public void aPostShowsItsCommentsAndTakesACommentAndAPraise() throws Exception {
        NewsServer server = TestServer.get();
        AppLaunchState.getInstance().setState(1);
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        login.phoneEdit.setText("13800000051");
        login.getCodeView.performClick();
        TestServer.waitFor(() -> server.getSentCode("13800000051") != null);
        login.codeEdit.setText(server.getSentCode("13800000051"));
        login.loginView.performClick();
        TestServer.waitFor(login::isFinishing);

        // As ChildChannelPagerBbsAdapter opens a plate; the post's row opens its detail.
        ARouter.getInstance().build("/topics/PlateDetailActivity").withString("TOPIC_TITLE", "Food")
                .withString("PLATE_CODE", "food").withInt("PAGE_STYLE", 0).navigation();
        Activity plate = AppStart.next();
        TestServer.waitFor(() -> AppStart.texts(plate).contains("The best noodles I ever had."));
        rowOf(find(plate.getWindow().getDecorView(), "The best noodles I ever had.")).performClick();
        Activity detail = AppStart.next();
        assertEquals(PostDetailActivity.class, detail.getClass());
        TestServer.waitFor(() -> AppStart.texts(detail).contains("Two bowls, no regrets."));

        ViewGroup bar = detail.findViewById(net.dravator.topics.R.id.lj_bb_bottom);
        bar.getChildAt(0).performClick();
        AppStart.run(100);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(com.dravator.basic.core.R.id.et_comment)).setText("Queue was long but worth it.");
        input.findViewById(com.dravator.basic.core.R.id.tv_send).performClick();
        TestServer.waitFor(() -> get("bbsapi/api/contentComment/getFirstContentCommentList?contentId=" + postId())
                .contains("Queue was long but worth it."));

        bar.getChildAt(2).performClick();
        TestServer.waitFor(() -> get("bbsapi/api/content/getContentDetail?contentId=" + postId()).contains("\"praiseCount\":1"));
    }

    private static String postId() {
        String list = get("bbsapi/api/content/getPlateContentList?code=food");
        return list.replaceAll("(?s).*?\"id\":\"(po[^\"]+)\".*", "$1");
    }

    private static String get(String path) {
        try (InputStream in = new URL(System.getProperty(ServerSetting.PROPERTY) + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
