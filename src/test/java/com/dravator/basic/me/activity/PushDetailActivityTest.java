package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.main.service.GeTuiIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import testsupport.AppStart;
import testsupport.TestServer;

/** A pushed notice (content type 10000): tapping its notification opens the notice's page with its title and time. */
@RunWith(RobolectricTestRunner.class)
public class PushDetailActivityTest {

    @Test
    public void tappingAPushedNoticeShowsIt() throws Exception {
        TestServer.get();
        Context app = RuntimeEnvironment.getApplication();
        AppStart.acceptPrivacy();
        String payload = "{\"title\":\"Water off on Friday\",\"content\":\"East district, 9 to 12.\","
                + "\"custom\":{\"contentType\":10000,\"pushId\":\"p7\",\"createTime\":\"2026-03-27 08:00:00\"}}";
        Intent push = new Intent(app, GeTuiIntentService.class).putExtra("taskid", "t1").putExtra("messageid", "m7")
                .putExtra("payload", payload.getBytes(StandardCharsets.UTF_8));
        Robolectric.buildService(GeTuiIntentService.class, push).create().startCommand(0, 1);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();

        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        assertEquals(MainActivity.class, AppStart.next().getClass());
        AppStart.skipSplash();
        Activity detail = AppStart.next();
        assertEquals(PushDetailActivity.class, detail.getClass());
        TestServer.waitFor(() -> AppStart.texts(detail).containsAll(List.of("Water off on Friday", "2026-03-27 08:00:00")));
    }
}
