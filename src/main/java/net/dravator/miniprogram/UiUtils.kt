/*
 * Gathers window helpers: dp and pixel conversion, padding views below the status bar, hiding and
 * showing the system bars, and setting the colour of status-bar icons. Most bar helpers first
 * unwrap the Context to its Activity through getActivity and return quietly when none is found.
 * Several of them branch on Android R. Below R they use the older View system-UI visibility flags;
 * from R on they use the window's insets controller together with WindowCompat.
 */
package net.dravator.miniprogram

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import net.dravator.miniprogram.core.PhotoDetailActivity

/**
 * 显示和隐藏系统栏
 */
object UiUtils {

    // dp转px
    fun dpToPx(context: Context, dp: Float): Int {
        // applyDimension multiplies by the screen density and toInt truncates, so 10dp at density
        // 2.75 gives 27.5 and then 27px.
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, metrics
        ).toInt()
    }

    // px转dp
    fun pxToDp(context: Context, px: Float): Float {
        // Divides by the density, so 90px at density 3 is 30dp. A zero density returns 0 instead
        // of dividing.
        val scale = context.resources.displayMetrics.density
        if (scale == 0f) {
            return 0f
        }
        return (px / scale)
    }


    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(): Int {
        // Reads the height that AppContext publishes. The !! throws if that value is still null,
        // so this must not run before the value is set.
        return AppContext.statusBarHeight.value!!
    }

    /**
     * 应用状态栏内容区域hack
     */
    fun applyStatusBarPadding(context: Context, view: View) {
        // A fixed height grows by the status-bar height, so the content keeps its size under the
        // extra top padding: 100px with a 60px bar becomes 160px with 60px of padding.
        // MATCH_PARENT and WRAP_CONTENT are negative, so they are left unchanged. Each call adds
        // the amount again.
        val lp = view.layoutParams
        if (null != lp && lp.height > 0) {
            lp.height += getStatusBarHeight()
        }
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + getStatusBarHeight(),
            view.paddingRight,
            view.paddingBottom
        )
    }

    /**
     * 隐藏导航栏、状态栏
     */
    fun hideStatusBar(context: Context) {
        val activity = getActivity(context) ?: return
        val window = activity.window

        // Below R, the immersive-sticky flag keeps the bars hidden until the user swipes from an
        // edge. The layout flags let content extend into the space the bars occupied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.setSystemUiVisibility(
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        // Hide the nav bar and status bar
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
            )
        } else {
            window.let {
                // From R on this branch hides the navigation and status bars and lets content draw
                // behind the system bars.
                WindowCompat.setDecorFitsSystemWindows(it, false)
                it.insetsController?.apply {
                    hide(WindowInsetsCompat.Type.systemBars())
                    systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        }
    }

    /**
     * Walks down the chain of ContextWrapper base contexts until one is an Activity. A chain that
     * ends in a context that is not a wrapper, such as the one behind the application context,
     * returns null.
     */
    fun getActivity(context: Context): Activity? {
        var activity: Activity? = null
        var context: Context? = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                activity = context
                break
            }
            context = context.baseContext
        }
        return activity
    }

    /**
     * 状态栏
     */
    fun showStatusBar(context: Context) {
        val activity = getActivity(context) ?: return
        val window = activity.window
        (activity as? AppCompatActivity)?.supportActionBar?.run {
            // An AppCompat action bar is shown as well, without animation, before the status bar
            // itself.
            setShowHideAnimationEnabled(false)
            show()
        }
        // Below R FLAG_FULLSCREEN and the fullscreen visibility flag are cleared. From R on the
        // window fits system windows again and the status bars are shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Shows the status bar again, reverting to a non-fullscreen mode
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, true)
            window.insetsController?.apply {
                show(WindowInsetsCompat.Type.statusBars())
            }
        }
    }

    /**
     * Uses reflection to set or clear a vendor status-bar dark-mode extra flag. The flag value is
     * read from a vendor LayoutParams class and passed to the window method setExtraFlags(value,
     * mask). Where these classes do not exist, the exception is swallowed and nothing changes.
     */
    fun setMiuiStatusBarDark(activity: Activity, isDarkMode: Boolean) {
        try {
            val window = activity.window
            val clazz: Class<*> = window.javaClass
            val layoutParams =
                Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(layoutParams)
            val extraFlagField = clazz.getMethod(
                "setExtraFlags",
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
            )
            // The flag also serves as the mask, so only that bit changes: dark mode passes the
            // flag as the value, and otherwise 0 clears it.
            extraFlagField.invoke(
                window,
                if (isDarkMode) darkModeFlag else 0,
                darkModeFlag
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Uses reflection to toggle a vendor dark-icon bit held in a private flags field of the
     * window's LayoutParams. Any missing field is swallowed, and the window is left as it was.
     */
    fun setMeizuStatusBarDark(activity: Activity, dark: Boolean) {
        try {
            val lp = activity.window.attributes
            val darkFlag = WindowManager.LayoutParams::class.java
                .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java
                .getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            // The bit comes from a static field, hence getInt(null). It is ORed in for dark and
            // masked out otherwise. The attributes are then assigned back to the window so that
            // the change takes effect.
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            value = if (dark) {
                value or bit
            } else {
                value and bit.inv()
            }
            meizuFlags.setInt(lp, value)
            activity.window.attributes = lp
        } catch (e: Exception) {
        }
    }

    /**
     * When dark is true, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is set, which requests dark icons on a
     * light bar. All other visibility bits are kept as they were.
     */
    fun setLightStatusBarFlag(activity: Activity, dark: Boolean) {
        val window = activity.window
        val decorView = window.decorView
        var vis = decorView.systemUiVisibility
        vis = if (dark) {
            vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = vis
    }

    /**
     * The visibility value is used only below R, where it replaces all system-UI flags at once.
     * From R on the value is not read; the window fits system windows again, and the navigation
     * bars are shown.
     */
    fun setNavigationVisibility(context: Context, visibility: Int) {
        val activity = getActivity(context) ?: return
        val window = activity.window
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.setSystemUiVisibility(visibility)
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, true)
            window.insetsController?.apply {
                show(WindowInsetsCompat.Type.navigationBars())
            }
        }
    }

    /**
     * Makes the status bar transparent and lets content draw behind it. The flag is inverted:
     * lightStatusBarMode true sets isAppearanceLightStatusBars to false, which gives light icons,
     * and false gives dark icons.
     */
    fun setStatusBarLightMode(activity: AppCompatActivity, lightStatusBarMode: Boolean) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT  // 透明

        // 沉浸式状态栏
        val insetsController =
            WindowCompat.getInsetsController(window, window.decorView)

        insetsController?.isAppearanceLightStatusBars = !lightStatusBarMode
    }

    /**
     * Paints only the navigation bar black and leaves the status bar unchanged.
     */
    fun setNavigationBarBlack(activity: PhotoDetailActivity) {
        activity.window?.apply {
            navigationBarColor = android.graphics.Color.BLACK
        }
    }
}
