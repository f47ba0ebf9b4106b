package com.dravator.basic.common.widget.empty;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.basic.common.R;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

/**
 * The app's default empty state view.
 */
public class XYNoDataCallback extends Callback {
    @Override
    public View createView(Context context, ViewGroup parent) {
        return StateViews.message(context, R.drawable.ic_no_data, context.getString(R.string.error_nodata));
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
