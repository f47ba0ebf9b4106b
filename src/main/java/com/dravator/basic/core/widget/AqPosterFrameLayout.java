/*
 * Adds nothing to FrameLayout: both constructors pass straight through, so children stack as
 * FrameLayout places them.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 分享海报的内容区（海报图、二维码等叠放其中）
 */
public class AqPosterFrameLayout extends FrameLayout {

    public AqPosterFrameLayout(Context context) {
        super(context);
    }

    public AqPosterFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
