/*
 * Signs in, finds a live by searching the server for "marathon" with searchType 7, then opens the
 * report page through ARouter with that contentId and contentType 7. After filling in the page and
 * sending, each test waits for the page to finish. It then reads the server's private reports list
 * by reflection and checks the last entry. The first test picks a reason and types text; the
 * second only types and sends with the right-hand button.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.main.R;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import server.ServerData;
import testsupport.AppStart;
import testsupport.SignIn;
import testsupport.Tap;
import testsupport.TestServer;

/** Reporting a live: the chosen reason and the typed text are stored with the report on the server. */
@RunWith(RobolectricTestRunner.class)
public class LiveReportActivityTest {

    @Test
    public void aReportIsStoredWithItsReason() throws Exception {
        SignIn.as("13800000071");
        String search = TestServer.fetch("api/news/search?keyword=marathon&searchType=7");
        // Takes the id of the first entry in the response's "list" array, so the search must
        // return at least one live.
        String liveId = JsonParser.parseString(search).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        ARouter.getInstance().build("/main/LiveReportActivity").withString("contentId", liveId).withInt("contentType", 7).navigation();
        Activity report = AppStart.next();

        // The reason is tapped by its label, and that label is what the server stores as the
        // report's "type".
        Tap.text("广告");
        ((EditText) report.findViewById(R.id.et_reason)).setText("An advert in the stream");
        Tap.text("确认");
        // Waiting for the page to finish means the report has been sent before the server's list
        // is read.
        TestServer.waitFor(report::isFinishing);

        // ServerData keeps reports in a private field, so reflection with setAccessible is needed
        // to read it.
        Field reports = ServerData.class.getDeclaredField("reports");
        reports.setAccessible(true);
        List<?> stored = (List<?>) reports.get(TestServer.get().getData());
        // The last element is the report this test just stored, whatever entries came before it.
        Map<?, ?> last = (Map<?, ?>) stored.get(stored.size() - 1);
        assertEquals(liveId, last.get("contentId"));
        assertEquals("An advert in the stream", last.get("reason"));
        assertEquals("广告", last.get("type"));
    }

    @Test
    public void aReportWithOnlyTypedTextCanBeSent() throws Exception {
        // The activity SignIn.as returns serves as the navigation context below.
        Activity login = SignIn.as("13800000072");
        String search = TestServer.fetch("api/news/search?keyword=marathon&searchType=7");
        String liveId = JsonParser.parseString(search).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        ARouter.getInstance().build("/main/LiveReportActivity").withString("contentId", liveId).withInt("contentType", 7).navigation(login);
        Activity report = AppStart.next();

        ((EditText) report.findViewById(R.id.et_reason)).setText("Wrong facts in the stream");
        Tap.touch(report.findViewById(R.id.right_tv)); // a finger's tap: a disabled button takes none
        TestServer.waitFor(report::isFinishing);

        Field reports = ServerData.class.getDeclaredField("reports");
        reports.setAccessible(true);
        List<?> stored = (List<?>) reports.get(TestServer.get().getData());
        assertEquals("Wrong facts in the stream", ((Map<?, ?>) stored.get(stored.size() - 1)).get("reason"));
    }
}
