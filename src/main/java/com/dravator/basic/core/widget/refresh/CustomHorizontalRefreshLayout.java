/*
 * Subclass of HorizontalSmoothRefreshLayout that only adds the code and XML constructors; all
 * pulling behavior comes from the library.
 */
package com.dravator.basic.core.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;

/**
 * 横向卡片列表的拉动容器：拉到末尾松手打开“更多”，底部视图由 CustomHorizontalStyleCardFooter 提供
 */
public class CustomHorizontalRefreshLayout extends HorizontalSmoothRefreshLayout {

    public CustomHorizontalRefreshLayout(Context context) {
        super(context);
    }

    public CustomHorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
