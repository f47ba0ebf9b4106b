/*
 * Extends the X5 ProxyWebViewClientExtension so that the core's touch, intercept, dispatch,
 * over-scroll, scroll-change and compute-scroll calls pass with unchanged arguments to a
 * TouchInterceptCallbackClient. That client in turn hands them to the web view's super_ methods.
 * Every boolean result comes from the callback client, so events the core delivers through this
 * extension get the same parent-interception and down/up handling as direct callbacks.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;

/**
 * The X5 core's client extension: its touch and scroll calls go to the web view's callback client.
 */
public class TouchInterceptClientExtension extends ProxyWebViewClientExtension {

    /**
     * Set once at construction; every forwarded call goes to this one client.
     */
    private final TouchInterceptCallbackClient callbackClient;

    public TouchInterceptClientExtension(TouchInterceptCallbackClient callbackClient) {
        this.callbackClient = callbackClient;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        return callbackClient.onTouchEvent(event, view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        return callbackClient.onInterceptTouchEvent(event, view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        // This is the call where the work happens on the other side: the callback client holds or
        // releases the parent's interception and reports down and up touches.
        return callbackClient.dispatchTouchEvent(event, view);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                boolean isTouchEvent, View view) {
        return callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent, view);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        callbackClient.onScrollChanged(l, t, oldl, oldt, view);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
    }

    @Override
    public void computeScroll(View view) {
        callbackClient.computeScroll(view);
    }
}
