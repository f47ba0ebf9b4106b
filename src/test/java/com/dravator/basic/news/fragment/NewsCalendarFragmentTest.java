package com.dravator.basic.news.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppStart;
import testsupport.Host;
import testsupport.Tap;
import testsupport.TestServer;

/** The calendar news page, opened by its route (no channel of this build opens it), lists its channel's news under a header whose image buttons show. */
@RunWith(RobolectricTestRunner.class)
public class NewsCalendarFragmentTest {

    @Test
    public void theCalendarHeadersButtonsShow() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        ChannelBean channel = new ChannelBean("c-local-east", "East District");
        channel.setAlias("local_east");
        Host host = Host.with((Fragment) ARouter.getInstance().build("/news/fragment/NewsCalendarFragment").withParcelable("channel", channel).navigation());
        TestServer.waitFor(() -> AppStart.texts(host).contains("East district plants trees"));
        assertEquals("[]", Tap.blankControls(host.getWindow().getDecorView()).toString());
    }
}
