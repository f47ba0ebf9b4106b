/*
 * Watches a web view's scroll and starts the out or in animation on the bottom bar of the fragment
 * this listener was built with. Each constructor sets exactly one of the two fragment fields. The
 * fragment's flags, bar and animations are read afresh on every scroll event.
 */
package scroll;

import android.view.View;
import android.view.animation.Animation;

import com.dravator.xinhuasdk.base.fragment.HBaseX5WebViewFragment;
import com.dravator.xinhuasdk.base.fragment.VBaseX5WebViewFragment;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

/**
 * Slides a web page fragment's bottom bar out while the page scrolls down and back in when it
 * scrolls up, while the fragment shows the bar at all.
 */
public class ScrollChangeListener implements X5AdvancedWebView.IScrollChangeListener {
    private final VBaseX5WebViewFragment<?> vFragment;
    private final HBaseX5WebViewFragment<?> hFragment;

    public ScrollChangeListener(VBaseX5WebViewFragment<?> fragment) {
        vFragment = fragment;
        hFragment = null;
    }

    public ScrollChangeListener(HBaseX5WebViewFragment<?> fragment) {
        vFragment = null;
        hFragment = fragment;
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        // A null vFragment means the HBase constructor was used, so hFragment is the field that is
        // set.
        if (vFragment != null) {
            slide(vFragment.bottomViewVisible, vFragment.bottomAnimating, vFragment.bottomView,
                    vFragment.bottomOutAnim, vFragment.bottomInAnim, top - oldTop);
        } else {
            // dy is top minus oldTop, which is positive when the page scrolls down. For example,
            // top 300 with oldTop 280 gives 20.
            slide(hFragment.bottomViewVisible, hFragment.bottomViewHidden, hFragment.bottomView,
                    hFragment.bottomOutAnimation, hFragment.bottomInAnimation, top - oldTop);
        }
    }

    private static void slide(boolean shown, boolean hidden, View bar, Animation out, Animation in, int dy) {
        // Nothing happens unless the fragment shows the bar at all and the bar and both animations
        // exist.
        if (!shown || bar == null || out == null || in == null) {
            return;
        }
        // A downward scroll with the bar not hidden slides it out, and an upward scroll with it
        // hidden slides it in. A dy of 0 does nothing, and this method never changes the hidden
        // flag itself.
        if (dy > 0 && !hidden) {
            bar.startAnimation(out);
        } else if (dy < 0 && hidden) {
            bar.startAnimation(in);
        }
    }
}
