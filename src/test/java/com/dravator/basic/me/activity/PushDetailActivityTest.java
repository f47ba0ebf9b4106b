/*
 * Reuses the push and tap helpers of GeTuiIntentServiceTest with a notice payload. Its custom part
 * carries content type 10000, a push id and a creation time, with no content id. The page opened
 * after the main page must be PushDetailActivity showing the title and the time.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dravator.basic.main.service.GeTuiIntentServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.AppStart;
import testsupport.TestServer;

/** A pushed notice (content type 10000): tapping its notification opens the notice's page with its title and time. */
@RunWith(RobolectricTestRunner.class)
public class PushDetailActivityTest {

    @Test
    public void tappingAPushedNoticeShowsIt() throws Exception {
        String payload = "{\"title\":\"Water off on Friday\",\"content\":\"East district, 9 to 12.\","
                + "\"custom\":{\"contentType\":10000,\"pushId\":\"p7\",\"createTime\":\"2026-03-27 08:00:00\"}}";
        // push asserts that exactly one notification is shown, and tap follows it through the
        // splash and main pages, so detail is the page opened on top of them.
        Activity detail = GeTuiIntentServiceTest.tap(GeTuiIntentServiceTest.push(payload, "m7"));
        assertEquals(PushDetailActivity.class, detail.getClass());
        TestServer.waitFor(() -> AppStart.texts(detail).containsAll(List.of("Water off on Friday", "2026-03-27 08:00:00")));
    }
}
