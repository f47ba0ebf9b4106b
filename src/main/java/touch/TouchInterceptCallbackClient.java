/*
 * Implements the X5 WebViewCallbackClient by forwarding each view callback to the web view's
 * matching super_ method, so the web view keeps its own touch, scroll and over-scroll behaviour.
 * dispatchTouchEvent adds two steps before dispatching: it tells the parent whether it may
 * intercept, and it reports down and up events to an optional WebTouchListener.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.dravator.basic.core.base.WebTouchListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

/**
 * Hands the X5 core's view callbacks back to the web view; while a finger is down on the page its
 * parents may not take the gesture over (a page scrolling sideways inside a pager or list).
 */
public class TouchInterceptCallbackClient implements WebViewCallbackClient {

    private final WebView webView;
    /**
     * Optional and replaceable at any time; while it is null no down or up reports are made.
     */
    private WebTouchListener touchListener;

    public TouchInterceptCallbackClient(WebView webView) {
        this.webView = webView;
    }

    public void setTouchListener(WebTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        return webView.super_onTouchEvent(event);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                boolean isTouchEvent, View view) {
        return webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        ViewParent parent = webView.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            // This is true for DOWN and MOVE and false for UP and CANCEL. A sideways drag on the
            // page therefore cannot be taken over by an enclosing pager, and lifting the finger
            // lets the pager intercept again.
            parent.requestDisallowInterceptTouchEvent(
                    action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        if (touchListener != null) {
            int action = event.getActionMasked();
            // Only DOWN and UP are reported, so a gesture that ends in CANCEL gives onTouchDown
            // with no matching onTouchUp.
            if (action == MotionEvent.ACTION_DOWN) {
                touchListener.onTouchDown(event);
            } else if (action == MotionEvent.ACTION_UP) {
                touchListener.onTouchUp(event);
            }
        }
        // The listener is told before the web view handles the event, and the web view's result is
        // returned unchanged.
        return webView.super_dispatchTouchEvent(event);
    }

    @Override
    public void computeScroll(View view) {
        webView.super_computeScroll();
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        return webView.super_onInterceptTouchEvent(event);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        webView.super_onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void invalidate() {
    }
}
