/*
 * message builds an image above a text, tagged with two platform ids, and bind finds them again by
 * those ids. A view from progress has neither id, so bind leaves it unchanged.
 */
package com.dravator.basic.common.widget.empty;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravator.basic.common.utils.DensityUtils;

/**
 * Builds the app's default state views: a centred progress bar, or an image above a message.
 */
final class StateViews {
    /**
     * Platform ids need no app resources; bind finds the children only through these two values.
     */
    static final int IMAGE_ID = android.R.id.icon;
    static final int TEXT_ID = android.R.id.message;

    private StateViews() {
    }

    static View progress(Context context) {
        FrameLayout layout = new FrameLayout(context);
        ProgressBar bar = new ProgressBar(context);
        // FrameLayout gravity centres the bar in whatever space the state view is given.
        layout.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    static View message(Context context, int imageRes, CharSequence message) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setId(IMAGE_ID);
        layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setId(TEXT_ID);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, DensityUtils.dip(context, 12), 0, 0);
        layout.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The first content goes through bind, the same path later updates take.
        bind(layout, imageRes, message);
        return layout;
    }

    static void bind(View view, int imageRes, CharSequence message) {
        ImageView image = view.findViewById(IMAGE_ID);
        TextView text = view.findViewById(TEXT_ID);
        // A zero image resource or an empty message keeps the earlier content, e.g. bind(view, 0,
        // "x") changes only the text.
        if (image != null && imageRes != 0) {
            image.setImageResource(imageRes);
        }
        if (text != null && !TextUtils.isEmpty(message)) {
            text.setText(message);
        }
    }
}
