package net.dravator.miniprogram

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Screen orientation while a page shows its video full screen: the sensor may turn the screen
 * while it lasts; leaving full screen goes back to portrait (state 1).
 */
class FullscreenHelper(private val activity: Activity) {
    /** The orientation asked for while full screen, 0 when none is pending. */
    var pendingState = 0
    var resetRequested = false
    var stateActive = false

    fun setFullscreen(fullscreen: Boolean) {
        if (fullscreen) {
            stateActive = true
            resetRequested = false
            pendingState = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            applyState(pendingState)
        } else {
            stateActive = false
            pendingState = 0
            applyState(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    /** An ActivityInfo screen orientation (1: portrait). */
    fun applyState(state: Int) {
        activity.requestedOrientation = state
    }
}
