package net.dravator.miniprogram

import android.content.Context

/**
 * Process-wide values the SDK reads from the host at init.
 */
object AppContext {

    private var context: Context? = null

    /** Status bar height in px, set at init. */
    val statusBarHeight = Height()

    fun init(context: Context) {
        this.context = context.applicationContext
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight.value = if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** The host application's context; throws before init. */
    fun get(): Context = context!!

    class Height {
        var value: Int? = null

        fun toInt(): Int = value ?: 0
    }
}
