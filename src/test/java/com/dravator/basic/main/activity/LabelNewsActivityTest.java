/*
 * Opens the client page by its route with a cloud link, finds the "O2OJsInterface" object
 * registered on its WebView, and calls skipFinishTask with finishType 2 and finishLabel "traffic",
 * as the page's script would. The test then expects LabelNewsActivity to open and list that
 * label's news. webView finds the web view by walking the window's view tree.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import testsupport.Tap;
import com.dravator.client.bridge.O2OJsInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/** A task of the client page whose finish is reading a label's news opens that label's news. */
@RunWith(RobolectricTestRunner.class)
public class LabelNewsActivityTest {

    @Test
    public void aLabelTaskShowsTheLabelsNews() throws Exception {
        TestServer.get();
        AppStart.skipSplash();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_O2O_URL", System.getProperty("news.server") + "statics/cloud-application-o2o-user-h5/pages/index?id=7");
        NavigationHelper.startActivity("/core/activity/O2OClientActivity", bundle);
        Activity client = AppStart.next();

        // The page's task button calls the bridge as its script does.
        O2OJsInterface bridge = (O2OJsInterface) shadowOf(webView(client.getWindow().getDecorView())).getJavascriptInterface("O2OJsInterface");
        // The argument is the JSON the page script sends, with the task's finish type and label
        // under "parameters".
        bridge.skipFinishTask("{\"parameters\":{\"finishType\":2,\"finishLabel\":\"traffic\"}}");
        // The bridge call's work is given time to run before AppStart.next reads the started
        // activity.
        AppStart.run(100);
        Activity news = AppStart.next();
        assertEquals(LabelNewsActivity.class, news.getClass());
        Tap.until(() -> AppStart.texts(news).containsAll(List.of("City opens new metro line", "Marathon route announced")));
    }

    /**
     * Depth-first search that returns the first WebView in child order; it returns null when the
     * tree holds none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // Each child is searched in index order, and the first non-null result ends the loop.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
