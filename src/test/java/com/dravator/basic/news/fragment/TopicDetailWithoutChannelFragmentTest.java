package com.dravator.basic.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.news.R;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.news.detail.TopicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** A topic without channels, opened from the home's Topics channel, shows its rows below its header, also after a pull-to-refresh; its list fills the page, and its carousel page opens its news, back returns to the topic. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // a phone's height: the topic's rows show below its header
public class TopicDetailWithoutChannelFragmentTest {

    @Test
    public void aTopicFromTheHomeShowsItsRowsAlsoAfterARefresh() throws Exception {
        TestServer.get();
        Tap.startWithConsent();
        Tap.text("Topics");
        Tap.until(() -> Tap.onScreen("Building the new metro"));
        Tap.text("Building the new metro");
        Activity topic = AppStart.next();
        assertEquals(TopicDetailActivity.class, topic.getClass());
        View page = topic.getWindow().getDecorView();
        Tap.until(() -> onScreen(page, "Marathon route announced"));

        // The user pulls the list down from below the carousel; the list refreshes.
        View list = topic.findViewById(R.id.recyclerview);
        long at = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 250, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(at, at + 100, MotionEvent.ACTION_MOVE, 100, 650, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(at, at + 200, MotionEvent.ACTION_UP, 100, 650, 0));
        assertNotNull(Tap.find(page, "正在刷新..."));
        Tap.until(() -> Tap.find(page, "正在刷新...") == null);
        AppStart.run(500);
        assertTrue(onScreen(page, "Marathon route announced"));
        // Only the topic's own rows: not the other topics of the channel.
        assertFalse(onScreen(page, "Spring in the city, in parts"));
        // The list fills the page to its bottom: no empty strip below it.
        assertEquals(((View) list.getParent()).getHeight(), list.getBottom());
        // The header above the rows has no blank rows: each row it shows (but the 1 dp line under the
        // topic's picture) holds a text, a picture or a colour.
        View header = Tap.find(page, "City opens new metro line");
        while (header.getParent() != list) {
            header = (View) header.getParent();
        }
        while (((ViewGroup) header).getChildCount() == 1) { // the list row's wrapper
            header = ((ViewGroup) header).getChildAt(0);
        }
        for (int i = 0; i < ((ViewGroup) header).getChildCount(); i++) {
            View row = ((ViewGroup) header).getChildAt(i);
            assertTrue("blank row " + row, !row.isShown() || row.getHeight() == 0 || draws(row)
                    || row.getId() == R.id.view_divider);
        }

        // The carousel page opens its news; back returns to the topic.
        Tap.touch(Tap.find(page, "City opens new metro line"));
        Activity news = AppStart.next();
        assertEquals(NewsDetailActivity.class, news.getClass());
        TestServer.waitFor(() -> ((NewsDetailActivity) news).articleResult != null);
        assertEquals("City opens new metro line", ((NewsDetailActivity) news).articleResult.getTitle());
        news.onBackPressed();
        assertTrue(news.isFinishing());
        AppStart.destroyFinished();
        assertFalse(topic.isFinishing());
        assertTrue(onScreen(page, "City opens new metro line"));
    }

    /** Whether the view shows a colour, a text or a picture, or holds a shown view that does. */
    private static boolean draws(View view) {
        if (view.getBackground() != null || view instanceof TextView && ((TextView) view).length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.isShown() && draws(child)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a view of the page showing the text lies within the visible part of the window. */
    private static boolean onScreen(View page, String text) {
        View view = Tap.find(page, text);
        return view != null && view.getGlobalVisibleRect(new Rect());
    }
}
