/*
 * Builds a helper for one screen that swaps a target view in place for a FrameLayout wrapper, then
 * shows either the target or one state view laid over it. State views come from Callback objects.
 * These are the app-wide defaults set through GlobalBuilder.commit, and a screen's Builder can
 * replace only the empty one. Each show call first removes the previous state view, so at most one
 * covers the target. The target is set INVISIBLE rather than GONE under a state view, so it keeps
 * its layout.
 */
package statuslayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

/**
 * Lays a state view (loading, empty, error, no network) over a target view, or shows the target
 * itself. The target is put into a FrameLayout (getLoadLayout) that takes its place in its parent.
 * The app sets the default state views once (beginBuilder); a screen may give its own empty view.
 */
public class EmptyLoadHelper {
    /**
     * These indexes are used in defaults and in GlobalBuilder.callbacks, and both arrays have four
     * slots, one per state.
     */
    private static final int LOADING = 0;
    private static final int EMPTY = 1;
    private static final int ERROR = 2;
    private static final int NO_NETWORK = 3;

    /** The app's default state views, by the states above. */
    private static Callback[] defaults = new Callback[4];
    /**
     * Only stored here and handed out through getDefaultStyle.
     */
    private static int defaultStyle;

    private final FrameLayout loadLayout;
    private final View target;
    private final Callback loadingCallback;
    private final Callback emptyCallback;
    private final Callback errorCallback;
    private final Callback.OnReloadListener reloadListener;
    private View stateView;

    /**
     * The loading, empty and error callbacks are fixed from the defaults at this moment. Commit
     * must therefore run before any helper is built, and a later commit doesn't change helpers
     * that already exist.
     */
    private EmptyLoadHelper(Builder builder) {
        target = builder.target;
        Context context = target.getContext();
        loadLayout = new FrameLayout(context);
        // The wrapper takes the target's index and layout params, so sibling order and layout
        // rules stay as they were. The target then fills the wrapper.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            // Removing the target before it is added is required, because a view can have only one
            // parent and addView would throw while it is still attached.
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, lp);
        } else if (target.getLayoutParams() != null) {
            loadLayout.setLayoutParams(target.getLayoutParams());
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loadingCallback = defaults[LOADING];
        emptyCallback = builder.emptyCallback != null ? builder.emptyCallback : defaults[EMPTY];
        errorCallback = defaults[ERROR];
        reloadListener = builder.reloadListener;
    }

    public static GlobalBuilder beginBuilder() {
        return new GlobalBuilder();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static int getDefaultStyle() {
        return defaultStyle;
    }

    /** The FrameLayout holding the target and the state views. */
    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    private void show(Callback callback, int imageRes, CharSequence message) {
        removeState();
        // A null callback, such as a state that has no default, just shows the target.
        if (callback == null) {
            target.setVisibility(View.VISIBLE);
            return;
        }
        stateView = callback.createView(loadLayout.getContext(), loadLayout);
        callback.bind(stateView, imageRes, message);
        // Click-to-reload is added only when the callback asks for it and a reload listener was
        // given.
        if (callback.reloadsOnClick() && reloadListener != null) {
            stateView.setOnClickListener(reloadListener::onReload);
        }
        // INVISIBLE keeps the target measured and laid out underneath the state view.
        target.setVisibility(View.INVISIBLE);
        // Added after the target, so it draws above it.
        loadLayout.addView(stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeState() {
        if (stateView != null) {
            loadLayout.removeView(stateView);
            stateView = null;
        }
    }

    public void showLoading() {
        show(loadingCallback, 0, null);
    }

    /** Shows the target itself. */
    public void showContent() {
        removeState();
        target.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        show(emptyCallback, 0, null);
    }

    public void showEmpty(int imageRes, CharSequence message) {
        show(emptyCallback, imageRes, message);
    }

    public void showError() {
        show(errorCallback, 0, null);
    }

    public void showError(CharSequence message) {
        show(errorCallback, 0, message);
    }

    public void showError(int imageRes, CharSequence message) {
        show(errorCallback, imageRes, message);
    }

    public void showNoNetwork() {
        // Falls back to the error view when no no-network view was committed. Unlike the other
        // states, it reads the defaults at call time.
        show(defaults[NO_NETWORK] != null ? defaults[NO_NETWORK] : errorCallback, 0, null);
    }

    /** Sets the app's default state views. */
    public static class GlobalBuilder {
        private final Callback[] callbacks = new Callback[4];
        private int style;

        private GlobalBuilder set(int state, Callback callback) {
            callbacks[state] = callback;
            return this;
        }

        public GlobalBuilder setLoadingCallback(Callback callback) {
            return set(LOADING, callback);
        }

        public GlobalBuilder setEmptyCallback(Callback callback) {
            return set(EMPTY, callback);
        }

        public GlobalBuilder setErrorCallback(Callback callback) {
            return set(ERROR, callback);
        }

        public GlobalBuilder setNoNetworkCallback(Callback callback) {
            return set(NO_NETWORK, callback);
        }

        public GlobalBuilder setDefaultStyle(int style) {
            this.style = style;
            return this;
        }

        public void commit() {
            // clone copies the array, so later set calls on this builder don't change the
            // committed defaults. Each commit replaces all four states, so any state not set
            // becomes null.
            defaults = callbacks.clone();
            defaultStyle = style;
        }
    }

    /** One screen's helper: its target, its reload action, optionally its own empty view. */
    public static class Builder {
        private View target;
        private Callback emptyCallback;
        private Callback.OnReloadListener reloadListener;

        public Builder setTarget(View view) {
            target = view;
            return this;
        }

        /** The screen whose content view the states cover. */
        public Builder setContext(android.app.Activity activity) {
            // Wraps the activity's android.R.id.content view, so the states cover the whole
            // content area.
            return setTarget(activity.findViewById(android.R.id.content));
        }

        public Builder setOnReloadListener(Callback.OnReloadListener listener) {
            reloadListener = listener;
            return this;
        }

        /** The empty state view of this screen. */
        public Builder setCallback(Callback callback) {
            emptyCallback = callback;
            return this;
        }

        /**
         * A target must be set first, through setTarget or setContext. Otherwise the constructor
         * throws NullPointerException on the null target.
         */
        public EmptyLoadHelper build() {
            return new EmptyLoadHelper(this);
        }
    }
}
