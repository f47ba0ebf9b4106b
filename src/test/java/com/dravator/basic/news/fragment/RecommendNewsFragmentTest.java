package com.dravator.basic.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.ChannelApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestServer;

/** The recommendation channel page, opened by its route as a channel page: it lists the channel's news. */
@RunWith(RobolectricTestRunner.class)
public class RecommendNewsFragmentTest {

    @Test
    public void theRecommendationPageListsTheChannelsNewsFromTheServer() {
        TestServer.get();
        Context context = RuntimeEnvironment.getApplication();
        ChannelListParams params = new ChannelListParams();
        params.setCode("sy");
        ChannelBean channel = ChannelApi.getChannelList(context, params).blockingFirst().getList().get(0);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build("/news/fragment/RecommendNewsFragment")
                .withParcelable("channel", channel).navigation(host);
        assertTrue(page instanceof RecommendNewsFragment);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecommendNewsFragment recommend = (RecommendNewsFragment) page;
        RecyclerView list = recommend.listBinding.recyclerView;
        TestServer.waitFor(() -> list.getAdapter() instanceof NewsListAdapter
                && !((NewsListAdapter) list.getAdapter()).getData().isEmpty());
        // the recommendation list style, whose items can be disliked
        assertEquals(107, ((NewsListAdapter) list.getAdapter()).adapterType);
    }
}
