package com.dravator.basic.core.base;

import android.view.MotionEvent;

/**
 * Told when a finger goes down on a web page and when it is lifted.
 */
public interface WebTouchListener {

    boolean onTouchDown(MotionEvent event);

    boolean onTouchUp(MotionEvent event);
}
