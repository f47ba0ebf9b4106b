/*
 * Builds the library's classic load-more footer with its default look; this subclass adds no
 * behaviour.
 */
package com.dravator.basic.common.widget;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * The app's load-more footer.
 */
public class SmartRefreshClassicsFooter extends ClassicsFooter {
    public SmartRefreshClassicsFooter(Context context) {
        super(context);
    }
}
