package com.dravator.basic.news.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.http.ServerSetting;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.AppLaunchState;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.ChannelApi;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import app.filepicker.ChannelFragmentFactory;
import testsupport.AppStart;
import testsupport.TestServer;

/** The home's live channel lists the lives; tapping one opens its live page with the live's web page. */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Test
    public void aLiveFromTheLiveChannelOpensItsPage() throws Exception {
        TestServer.get();
        AppLaunchState.getInstance().setState(1);
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.putBoolean(context, "FIRST_INSTALL_PRIVACY" + AppContextHolder.getSuffix(context), true);
        ChannelListParams params = new ChannelListParams();
        params.setCode("sy");
        ChannelBean live = null;
        for (ChannelBean c : ChannelApi.getChannelList(context, params).blockingFirst().getList()) {
            if ("live".equals(c.getAlias())) {
                live = c;
            }
        }
        // The channel's page as the home's channel pager makes it.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ChannelFragmentFactory.createFragment(home, live)).commitNow();
        TestServer.waitFor(() -> AppStart.texts(home).contains("Coming: the mayor answers questions"));

        View title = find(home.getWindow().getDecorView(), v -> v instanceof TextView && "Live: the marathon".contentEquals(((TextView) v).getText()));
        while (!(title.getParent() instanceof RecyclerView)) {
            title = (View) title.getParent();
        }
        title.performClick();
        Activity page = AppStart.next();

        assertEquals(LiveActivity.class, page.getClass());
        TestServer.waitFor(() -> find(page.getWindow().getDecorView(), v -> v instanceof WebView) != null);
        String url = shadowOf((WebView) find(page.getWindow().getDecorView(), v -> v instanceof WebView)).getLastLoadedUrl();
        // The live's own page, as the server names it in the live's detail.
        String search;
        try (InputStream in = new URL(System.getProperty(ServerSetting.PROPERTY) + "api/news/search?keyword=marathon&searchType=7").openStream()) {
            search = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String id = JsonParser.parseString(search).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        assertTrue(url, url.endsWith("/news/" + id + ".html"));
    }

    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
