package com.dravator.basic.core.night;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dimming layer laid over a screen in night mode. It takes no touches, so the screen below
 * stays usable.
 */
public class NightModeView extends View {

    public NightModeView(Context context) {
        this(context, null);
    }

    public NightModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
        setFocusable(false);
    }
}
