/*
 * Drives the news data layer against the test server. homeChannels fetches the channel list
 * through ChannelApi and blocks for it, while the page tests give a ListScreen to
 * NewsListPresenter and wait for its callbacks. ListScreen records every delivered page and the
 * name of the failing logic, and the assertions read these once TestServer.waitFor sees the
 * expected state. setUp starts the server before each test and takes the application context.
 */
package com.dravator.basic.dao.presenter.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.utils.ChannelApi;
import com.dravator.basic.dao.wrapper.news.NewsListWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testsupport.TestServer;

/** Channel lists and a channel's news pages, from the server stand-in through the data layer. */
@RunWith(RobolectricTestRunner.class)
public class NewsListPresenterTest {

    /** A news list screen: keeps what its presenter hands it. */
    static class ListScreen implements NewsListWrapper.View {
        /**
         * Pages are kept in arrival order; the page test compares entries 0 and 1, so it waits for
         * each page before asking for the next.
         */
        final List<NewsContentResult> pages = new ArrayList<>();
        /**
         * Stays null until handleError runs; the unknown-channel test polls for it to become
         * non-null, and the page test asserts it stays null.
         */
        String failedLogic;

        @Override
        public void setPresenter(NewsListWrapper.Presenter presenter) {
        }

        @Override
        public void handleNewsListResponse(NewsContentResult result) {
            pages.add(result);
        }

        @Override
        public void handleError(boolean success, String logicName, int errorCode, String errorMsg) {
            failedLogic = logicName;
        }
    }

    private Context context;

    /**
     * The server is started before any request is made, so ChannelApi and the presenter reach it.
     */
    @Before
    public void setUp() {
        TestServer.get();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * blockingFirst waits for the first result, so the channel tests get a value directly instead
     * of through a callback.
     */
    private ChannelListResult homeChannels(boolean useCache) {
        ChannelListParams params = new ChannelListParams();
        params.setCode("sy");
        params.setUseCache(useCache);
        return ChannelApi.getChannelList(context, params).blockingFirst();
    }

    @Test
    public void channelListIsTakenFromTheCacheOnlyWhenAsked() {
        ChannelListResult loaded = homeChannels(false);
        assertFalse(loaded.getList().isEmpty());
        // The cached call must return the very instance loaded just before, while a call with
        // useCache false must give a different result.
        assertSame(loaded, homeChannels(true));
        assertNotEquals(loaded, homeChannels(false));
    }

    @Test
    public void channelPagesReachTheScreenPageByPage() {
        ChannelBean channel = homeChannels(false).getList().get(0);
        ListScreen screen = new ListScreen();
        NewsListPresenter presenter = new NewsListPresenter(context, screen);

        presenter.requestNewsData(true, false, false, channel, 1);
        TestServer.waitFor(() -> screen.pages.size() == 1);
        // The second request is made only after page 1 arrives, so pages.get(1) is page 2.
        presenter.requestNewsData(false, false, false, channel, 2);
        TestServer.waitFor(() -> screen.pages.size() == 2);

        assertNull(screen.failedLogic);
        assertFalse(screen.pages.get(0).getList().isEmpty());
        // Different first ids show that page 2 is not a repeat of page 1.
        assertNotEquals(screen.pages.get(0).getList().get(0).getId(), screen.pages.get(1).getList().get(0).getId());
    }

    @Test
    public void unknownChannelGoesToTheErrorCallbackNamingTheRequest() {
        // Only an alias is set, one the server does not know, so the request has to end in
        // handleError.
        ChannelBean channel = new ChannelBean();
        channel.setAlias("no-such-channel");
        ListScreen screen = new ListScreen();
        new NewsListPresenter(context, screen).requestNewsData(true, false, false, channel, 1);

        TestServer.waitFor(() -> screen.failedLogic != null);
        // The error names the failing logic by its class's full name.
        assertEquals(RequestNewsListResultLogic.class.getName(), screen.failedLogic);
        assertEquals(0, screen.pages.size());
    }
}
