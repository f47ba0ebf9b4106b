package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/** The dark video list, opened from a video channel's item, shows its back button, title and list. */
@RunWith(RobolectricTestRunner.class)
public class VideoListDarkActivityTest {

    @Test
    public void theVideoListOpensWithItsBackButtonTitleAndList() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        NewsItemBean item = new NewsItemBean();
        item.setId("v1");
        item.setTitle("A video");
        NavigationHelper.openVideoList(Collections.singletonList(item), 0, 1, new ChannelBean("c1", "Videos"));

        Activity page = AppStart.next();
        assertEquals(VideoListDarkActivity.class, page.getClass());
        ImageButton back = page.findViewById(R.id.left_btn);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertNotNull(back.getDrawable());
        assertEquals("Videos", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.fl_content)).getChildCount());
    }
}
