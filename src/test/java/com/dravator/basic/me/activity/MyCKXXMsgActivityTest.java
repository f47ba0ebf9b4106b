/*
 * Opens the user's messages by route and waits for a push on the first pager page. It then
 * switches to the second page and taps a translator message there. The detail page must show that
 * message's heading, text and time.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/** My messages: the pushes on the first page, the translator's messages on the second, a message opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyCKXXMsgActivityTest {

    @Test
    public void bothPagesListAndAMessageOpensItsDetail() throws Exception {
        SignIn.as("13800000271");
        NavigationHelper.startActivity("/me/MyCKXXMsgActivity");
        Activity messages = AppStart.next();
        assertEquals(MyCKXXMsgActivity.class, messages.getClass());
        TestServer.waitFor(() -> AppStart.texts(messages).contains("City opens new metro line"));

        ((ViewPager) messages.findViewById(R.id.view_page_msg)).setCurrentItem(1, false);
        // The second page's text is awaited after the switch, because it only appears once its
        // list has been filled.
        TestServer.waitFor(() -> AppStart.texts(messages).contains("You are now a translator of City News."));
        Tap.text(messages.getWindow().getDecorView(), "You are now a translator of City News.");
        Activity detail = AppStart.next();
        assertEquals(MyCKXXMsgDetailActivity.class, detail.getClass());
        // All three values must appear in the detail's own views, which shows that it displays the
        // tapped message and has not merely opened.
        TestServer.waitFor(() -> AppStart.texts(detail).containsAll(List.of("注册译员成功",
                "You are now a translator of City News.", "2026-03-20 10:00:00")));
    }
}
