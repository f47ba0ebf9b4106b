package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.me.MeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import app.filepicker.NavigationHelper;
import testsupport.AppStart;
import testsupport.TestServer;

/** A web page of the app asks for the user center (goUcenter): the Me page opens on its own, with the user's name. */
@RunWith(RobolectricTestRunner.class)
public class MeActivityTest {

    @Test
    public void theUserCenterOpensFromAWebPage() throws Exception {
        MeTestSupport.signIn("13800000473");
        NavigationHelper.openWebUrl(RuntimeEnvironment.getApplication(), System.getProperty("news.server") + "html/me_points.html");
        Activity web = AppStart.next();
        // the X5 view's system WebView, where the app's script bridges are added
        WebView webView = find(web.getWindow().getDecorView());

        // The page's script calls the bridge as WebViewJavascriptBridge.callHandler('goUcenter') does.
        Object bridge = shadowOf(webView).getJavascriptInterface(X5WebView.BRIDGE_NATIVE);
        Method call = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "goUcenter", "{}", "cb_1");
        AppStart.run(100);
        Activity me = AppStart.next();
        assertEquals(MeActivity.class, me.getClass());
        TestServer.waitFor(() -> AppStart.texts(me).contains("User0473"));
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
