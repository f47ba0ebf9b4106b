package com.dravator.basic.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.news.detail.TopicDetailActivity;
import com.dravator.basic.news.detail.VoteDetailActivity;
import com.dravator.basic.news.live.LiveActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/**
 * A pushed article: the push shows a notification, and tapping it opens the app on the article. A pushed topic, a
 * pushed live and a pushed vote, named by id and type only, open their pages too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the topic page shows its items below its head
public class GeTuiIntentServiceTest {

    @Test
    public void tappingThePushedNotificationOpensTheArticle() throws Exception {
        // A plain-text pass-through message names no content: it shows nothing (push below finds one notification
        // only) and the service goes on.
        deliver("Good morning, readers", "m0");

        String payload = "{\"title\":\"New library welcomes readers\",\"content\":\"The central library opens.\","
                + "\"custom\":{\"id\":\"1003\",\"contentType\":1}}";
        Notification shown = push(payload, "m1");
        assertEquals("New library welcomes readers", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        NewsDetailActivity detail = (NewsDetailActivity) tap(shown);
        TestServer.waitFor(() -> detail.articleResult != null);
        assertEquals("New library welcomes readers", detail.articleResult.getTitle());

        // The main page opens a tapped push's message (as the splash page makes it from the payload) the same way.
        NavigationHelper.openPushMessage(detail, byId(6, "metro"));
        Activity topic = AppStart.next();
        assertEquals(TopicDetailActivity.class, topic.getClass());
        TestServer.waitFor(() -> AppStart.texts(topic).contains("Marathon route announced"));
        NavigationHelper.openPushMessage(detail, byId(7, "marathon"));
        Activity live = AppStart.next();
        assertEquals(LiveActivity.class, live.getClass());
        TestServer.waitFor(() -> AppStart.loadedUrl(live) != null);
        assertFalse(live.isFinishing());
        NotifyMessage pushedVote = byId(8, "park");
        NavigationHelper.openPushMessage(detail, pushedVote);
        VoteDetailActivity vote = (VoteDetailActivity) AppStart.next();
        TestServer.waitFor(() -> vote.getVoteFragment().voteDetail != null);
        assertEquals(TestServer.get().getUrl() + "vote/" + pushedVote.getId() + ".html", AppStart.loadedUrl(vote));
    }

    /** A pushed message naming only the id and type of the first content of this type the server finds by the word. */
    private static NotifyMessage byId(int type, String word) {
        String found = TestServer.fetch("api/news/search?searchType=" + type + "&keyword=" + word);
        NotifyMessage message = new NotifyMessage();
        message.setId(JsonParser.parseString(found).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString());
        message.setContentType(type);
        return message;
    }

    /**
     * With the privacy terms accepted at the first start, the push SDK hands the pass-through message to the
     * service in its start intent: the one notification the service shows.
     */
    public static Notification push(String payload, String messageId) {
        deliver(payload, messageId);

        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    /** The push SDK hands the pass-through message to the service in its start intent. */
    private static void deliver(String payload, String messageId) {
        TestServer.get();
        Context app = RuntimeEnvironment.getApplication();
        AppStart.acceptPrivacy();
        Intent push = new Intent(app, GeTuiIntentService.class).putExtra("taskid", "t1").putExtra("messageid", messageId)
                .putExtra("payload", payload.getBytes(StandardCharsets.UTF_8));
        Robolectric.buildService(GeTuiIntentService.class, push).create().startCommand(0, 1);
    }

    /** Tapping the notification starts the app (splash, then the main page) and opens the pushed page on top. */
    public static Activity tap(Notification shown) throws Exception {
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        assertEquals(MainActivity.class, AppStart.next().getClass());
        AppStart.skipSplash();
        return AppStart.next();
    }
}
