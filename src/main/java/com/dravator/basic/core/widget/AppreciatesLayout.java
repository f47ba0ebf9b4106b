package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of a content's appreciations under the media video detail; inflated from the layout.
 */
public class AppreciatesLayout extends LinearLayout {

    public AppreciatesLayout(Context context) {
        super(context);
    }

    public AppreciatesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
