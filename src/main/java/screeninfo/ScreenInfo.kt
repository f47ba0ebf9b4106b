package screeninfo

import android.content.res.Resources

/**
 * Size of the device screen in pixels.
 */
object ScreenInfo {

    val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels
}
