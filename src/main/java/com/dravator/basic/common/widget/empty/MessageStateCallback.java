/*
 * Each subclass supplies only a message string resource. The view comes from StateViews with the
 * ic_no_data image, bind updates the same views later, and reloadsOnClick reports true.
 */
package com.dravator.basic.common.widget.empty;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.basic.common.R;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

/**
 * A default state view of the image and a message; a click on it reloads.
 */
abstract class MessageStateCallback extends Callback {
    private final int messageRes;

    MessageStateCallback(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        // The message resource is resolved against the given context each time a view is built;
        // parent is not used.
        return StateViews.message(context, R.drawable.ic_no_data, context.getString(messageRes));
    }

    @Override
    public boolean reloadsOnClick() {
        return true;
    }

    @Override
    public void bind(View view, int imageRes, CharSequence message) {
        StateViews.bind(view, imageRes, message);
    }
}
