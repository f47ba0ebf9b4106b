package com.dravator.basic.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.news.NewsListPresenter;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.wrapper.news.NewsListWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.Tap;
import testsupport.TestServer;

/** A special topic tapped in the topics channel's list opens with the topic's own articles, a topic in channels with its channels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // a phone's height: the topic's articles list below its header
public class TopicDetailActivityTest {

    @Test
    public void aTopicFromTheChannelListShowsItsArticles() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        Context context = RuntimeEnvironment.getApplication();
        // The privacy terms accepted, as the splash page's accept button stores it.
        AppStart.acceptPrivacy();
        NewsItemBean topic = channelNews(context, "topic").get(0);
        assertEquals(6, topic.getContentType());

        NavigationHelper.openNewsItem(context, topic);
        Activity page = AppStart.next();

        assertEquals(TopicDetailActivity.class, page.getClass());
        TestServer.waitFor(() -> AppStart.texts(page).contains("Marathon route announced"));
        // Only the topic's articles: others of the same channel are not listed.
        assertFalse(AppStart.texts(page).contains("Bus fares stay the same"));

        // A topic in channels: its channels as tabs, each listing its own articles.
        NavigationHelper.openNewsItem(context, channelNews(context, "topic").get(1));
        Activity parts = AppStart.next();
        TestServer.waitFor(() -> AppStart.texts(parts).contains("Spring festival of flowers begins"));
        assertTrue(AppStart.texts(parts).containsAll(List.of("Festival", "Library")));
        assertFalse(AppStart.texts(parts).contains("New library welcomes readers"));
        Tap.text(parts.getWindow().getDecorView(), "Library");
        TestServer.waitFor(() -> AppStart.texts(parts).contains("New library welcomes readers"));
    }

    /** The news of the home channel with this alias, as its list page gets them. */
    static List<NewsItemBean> channelNews(Context context, String alias) {
        ChannelListParams params = new ChannelListParams();
        params.setCode("sy");
        ChannelBean channel = null;
        for (ChannelBean c : ChannelApi.getChannelList(context, params).blockingFirst().getList()) {
            if (alias.equals(c.getAlias())) {
                channel = c;
            }
        }
        List<NewsItemBean> items = new ArrayList<>();
        new NewsListPresenter(context, new NewsListWrapper.View() {
            @Override
            public void setPresenter(NewsListWrapper.Presenter presenter) {
            }

            @Override
            public void handleNewsListResponse(NewsContentResult result) {
                items.addAll(result.getList());
            }

            @Override
            public void handleError(boolean success, String logicName, int errorCode, String errorMsg) {
                throw new AssertionError(logicName + " " + errorMsg);
            }
        }).requestNewsData(true, false, false, channel, 1);
        TestServer.waitFor(() -> !items.isEmpty());
        return items;
    }
}
