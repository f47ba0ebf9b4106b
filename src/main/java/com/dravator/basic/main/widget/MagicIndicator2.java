/*
 * Subclasses the MagicIndicator library view with its two standard constructors and adds no
 * behaviour of its own, so layouts can declare it by this class name.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The channel indicator of the home title bars.
 */
public class MagicIndicator2 extends MagicIndicator {

    public MagicIndicator2(Context context) {
        super(context);
    }

    public MagicIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
