package com.dravator.xinhuasdk.widget.emptyLoadEngine.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One state view (loading, empty, error...) that EmptyLoadHelper lays over its target.
 * Subclasses give the layout (onCreateView or getLayoutRes) or build the view in createView.
 */
public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    public int onCreateView() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return 0;
    }

    /** Whether a tap on this state view asks for a reload. */
    public boolean reloadsOnClick() {
        return true;
    }

    public View createView(Context context, ViewGroup parent) {
        int layout = onCreateView();
        return layout == 0 ? new View(context) : LayoutInflater.from(context).inflate(layout, parent, false);
    }

    /** Shows an image and a message where the state view has them. */
    public void bind(View view, int imageRes, CharSequence message) {
    }
}
