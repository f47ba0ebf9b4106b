package net.dravator.miniprogram

import android.app.Activity
import android.view.Window
import android.view.WindowManager

/**
 * Window flags of the mini-program activity: hardware acceleration for web video and canvas, and
 * a resizing window so inputs stay above the keyboard.
 */
object WindowUtils {

    fun applyWindowFlags(window: Window) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
    }

    fun applyActivityWindowFlags(activity: Activity?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
