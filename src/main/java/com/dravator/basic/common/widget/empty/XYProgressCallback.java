/*
 * Shows a centred spinner that does not reload on click. bind goes through StateViews.bind, which
 * finds no image or text in the spinner layout and so changes nothing.
 */
package com.dravator.basic.common.widget.empty;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

/**
 * The app's default progress state view.
 */
public class XYProgressCallback extends Callback {
    @Override
    public View createView(Context context, ViewGroup parent) {
        return StateViews.progress(context);
    }

    @Override
    public boolean reloadsOnClick() {
        return false;
    }

    @Override
    public void bind(View view, int imageRes, CharSequence message) {
        StateViews.bind(view, imageRes, message);
    }
}
