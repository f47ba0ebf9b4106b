package net.dravator.miniprogram

import android.app.Activity

/**
 * State of the activity hosting a page.
 */
object ActivityUtils {

    /** 1 when there is no live activity to show a page in (gone, finishing or destroyed), else 0. */
    fun getActivityType(activity: Activity?): Int {
        return if (activity == null || activity.isFinishing || activity.isDestroyed) 1 else 0
    }
}
