package account;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import lifecycle.ActivityLifecycleAdapter;
import lifecycle.ActivityLifecycleManager;

/**
 * The small window that keeps a player on screen over the app's pages (e.g. after its page
 * closed): built once with a view, size and place, then shown over whichever page is on top.
 * While it shows, playback may go on in the background.
 */
public class AccountUtils {
    private static FloatWindow window;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static FloatWindow get() {
        return window;
    }

    public static boolean isShowing() {
        return window != null && window.showing;
    }

    public static void hide() {
        if (window != null) {
            window.hide();
        }
    }

    /** Removes the window for good. */
    public static void destroy() {
        if (window != null) {
            window.hide();
            window.unregister();
            window = null;
        }
    }

    /** A window is built but not shown yet. */
    public static boolean isPending() {
        return window != null && !window.showing;
    }

    public static void handlePending() {
        if (isPending()) {
            window.show();
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        /** How the window may be dragged (kept in place here). */
        public Builder setMoveType(int moveType) {
            return this;
        }

        /** Whether it shows over other apps; this window shows only over the app's pages. */
        public Builder setDesktopShow(boolean desktopShow) {
            return this;
        }

        public void build() {
            destroy();
            window = new FloatWindow(this);
        }
    }

    public static class FloatWindow extends ActivityLifecycleAdapter {
        private final Builder b;
        boolean showing;

        FloatWindow(Builder builder) {
            b = builder;
            ((Application) b.context).registerActivityLifecycleCallbacks(this);
        }

        void unregister() {
            ((Application) b.context).unregisterActivityLifecycleCallbacks(this);
        }

        public void show() {
            showing = true;
            attach(ActivityLifecycleManager.currentTopActivity());
        }

        public void hide() {
            showing = false;
            detach();
        }

        private void detach() {
            if (b.view != null && b.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) b.view.getParent()).removeView(b.view);
            }
        }

        private void attach(Activity activity) {
            if (activity == null || b.view == null || activity.isFinishing()) {
                return;
            }
            detach();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(b.width, b.height);
            lp.leftMargin = b.x;
            lp.topMargin = b.y;
            ((ViewGroup) activity.getWindow().getDecorView()).addView(b.view, lp);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (showing) {
                attach(activity);
            }
        }
    }
}
