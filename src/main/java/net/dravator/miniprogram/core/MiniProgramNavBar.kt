/*
 * Draws a mini program's title bar: a left group with back and home buttons and a right group with
 * more and close buttons. Callers set appBean first, because back visibility, home navigation and
 * shareInfo all read it. They then wire callbacks through the set*ClickListener methods and call
 * applyTheme. Click handling goes through companion functions that receive the bar explicitly.
 */
package net.dravator.miniprogram.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import net.dravator.miniprogram.LaunchState
import net.dravator.miniprogram.LaunchSuccess
import net.dravator.miniprogram.MiniAppLoader
import net.dravator.miniprogram.R
import net.dravator.miniprogram.UiUtils
import net.dravator.miniprogram.beans.MPAppBean
import net.dravator.miniprogram.beans.MPShareInfo

class MiniProgramNavBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The bar must be created with an Activity context; any other context makes this cast throw
     * ClassCastException.
     */
    private val activity: Activity = context as Activity

    var appBean: MPAppBean? = null
        set(value) {
            // Assigning null throws a NullPointerException here. showNav 0 hides the title, and
            // any other value shows it.
            value!!

            field = value
            if (value.showNav == 0) {
                titleText.visibility = View.GONE
            } else {
                titleText.visibility = View.VISIBLE
            }
        }

    /**
     * A new MPShareInfo is built on each read and is null until appBean is set. The icon fills
     * both sharePic and miniIcon, and type is always 1.
     */
    val shareInfo: MPShareInfo?
        get() {
            val currentBean = appBean ?: return null

            return MPShareInfo().apply {
                type = 1
                shareTitle = currentBean.appName
                shareSummary = currentBean.shareInfo
                shareUrl = currentBean.shareUrl
                sharePic = currentBean.icon
                miniIntroduction = currentBean.introduction
                miniIcon = currentBean.icon
            }
        }

    private val leftContainer: LinearLayout
    private val leftBackButton: ImageView
    private val leftHomeButton: ImageView
    private val leftLine: View
    val rightContainer: LinearLayout
    private val rightMoreButton: ImageView
    private val rightCloseButton: ImageView
    private val rightLine: View
    private val titleText: TextView

    init {
        // Inflates into this view, so the findViewById lookups below search the bar's own
        // children; the close button finishes the host activity.
        inflate(context, R.layout.mp_layout_nav_bar, this)
        leftContainer = findViewById(R.id.leftContainer)
        leftBackButton = findViewById(R.id.leftBack)
        leftHomeButton = findViewById(R.id.leftHome)
        leftLine = findViewById(R.id.leftLine)
        rightContainer = findViewById(R.id.rightContainer)
        rightMoreButton = findViewById(R.id.rightMore)
        rightCloseButton = findViewById(R.id.rightClose)
        rightLine = findViewById(R.id.rightLine)
        titleText = findViewById(R.id.titleText)
        rightCloseButton.setOnClickListener {
            finishActivity(this, it)
        }
    }

    fun setBackClickListener(backCallback: () -> Unit) {
        leftBackButton.setOnClickListener { invokeBackCallback(backCallback, it) }
    }

    fun setBackVisibility(visibility: Int) {
        val currentBean = appBean
        // Does nothing unless appBean is set and its showNav is 1, so calling this before
        // assigning appBean is ignored.
        if (currentBean != null && currentBean.showNav == 1) {
            leftBackButton.visibility = visibility
        }
    }

    fun setHomeClickListener(urlCallback: (String) -> Unit) {
        leftHomeButton.setOnClickListener {
            openHomeApp(this, urlCallback, it)
        }
    }

    fun setHomeVisibility(visibility: Int) {
        // The divider follows the home button. The back button widens to 32 dp while home shows
        // and shrinks to 20 dp otherwise.
        leftHomeButton.visibility = visibility
        leftLine.visibility = visibility

        val backButtonParams = leftBackButton.layoutParams

        backButtonParams.width = if (visibility == View.VISIBLE) {
            UiUtils.dpToPx(context, 32f)
        } else {
            UiUtils.dpToPx(context, 20f)
        }

        leftBackButton.layoutParams = backButtonParams
    }

    fun setShareClickListener(shareCallback: (View) -> Unit) {
        // The callback always receives the more button itself, which callers can use as an anchor
        // view.
        rightMoreButton.setOnClickListener { invokeWithMoreButton(shareCallback, this, it) }
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    fun applyTheme(
        themeType: Int, hideRightContainer: Boolean,
        hideCloseButton: Boolean, hideShareButton: Boolean, disableShareClick: Boolean
    ) {
        // The hide flags only ever hide, never re-show. Hiding either the close or the share
        // button also hides the divider between them.
        if (hideRightContainer) {
            rightContainer.visibility = GONE
        }

        if (hideCloseButton) {
            rightCloseButton.visibility = GONE
            rightLine.visibility = GONE
        }

        if (hideShareButton) {
            rightMoreButton.visibility = GONE
            rightLine.visibility = GONE
        }

        if (disableShareClick) {
            // Replaces any listener set by setShareClickListener with one that ignores clicks. A
            // later setShareClickListener call would restore sharing, so call order matters.
            rightMoreButton.setOnClickListener {
                noOp(it)
            }
        }

        // Themes 2 and 3 clear the status bar flags and tint everything white; every other value
        // sets the flags and uses dark styling.
        when (themeType) {
            2 -> {
                activity.let {
                    UiUtils.setMiuiStatusBarDark(it, false)
                    UiUtils.setMeizuStatusBarDark(it, false)
                    UiUtils.setLightStatusBarFlag(it, false)
                }

                leftContainer.setBackgroundResource(R.drawable.mp_shape_border_white)
                // -0x1 is 0xFFFFFFFF, opaque white.
                leftBackButton.setColorFilter(-0x1)
                leftHomeButton.setColorFilter(-0x1)
                rightContainer.setBackgroundResource(R.drawable.mp_shape_border_white)
                rightMoreButton.setColorFilter(-0x1)
                rightCloseButton.setColorFilter(-0x1)
                leftLine.setBackgroundResource(R.color.white_p20)
                rightLine.setBackgroundResource(R.color.white_p20)
                titleText.setTextColor(-0x1)
            }

            3 -> {
                activity.let {
                    UiUtils.setMiuiStatusBarDark(it, false)
                    UiUtils.setMeizuStatusBarDark(it, false)
                    UiUtils.setLightStatusBarFlag(it, false)
                }

                leftContainer.setBackgroundResource(R.drawable.mp_shape_border_general)
                leftBackButton.setColorFilter(-0x1)
                leftHomeButton.setColorFilter(-0x1)
                rightContainer.setBackgroundResource(R.drawable.mp_shape_border_general)
                rightMoreButton.setColorFilter(-0x1)
                rightCloseButton.setColorFilter(-0x1)
                // Same as theme 2 except for the general border shape and 40% white dividers
                // instead of 20%.
                leftLine.setBackgroundResource(R.color.white_p40)
                rightLine.setBackgroundResource(R.color.white_p40)
                titleText.setTextColor(-0x1)
            }

            else -> {
                activity.let {
                    UiUtils.setMiuiStatusBarDark(it, true)
                    UiUtils.setMeizuStatusBarDark(it, true)
                    UiUtils.setLightStatusBarFlag(it, true)
                }

                leftContainer.setBackgroundResource(R.drawable.mp_shape_border_black)
                // A transparent filter under the default SRC_ATOP mode leaves the icons in their
                // drawn colours.
                leftBackButton.setColorFilter(Color.TRANSPARENT)
                leftHomeButton.setColorFilter(Color.TRANSPARENT)
                rightContainer.setBackgroundResource(R.drawable.mp_shape_border_black)
                rightMoreButton.setColorFilter(Color.TRANSPARENT)
                rightCloseButton.setColorFilter(Color.TRANSPARENT)
                leftLine.setBackgroundResource(R.color.black_p6)
                rightLine.setBackgroundResource(R.color.black_p6)
                // -0x1000000 is 0xFF000000, opaque black.
                titleText.setTextColor(-0x1000000)
            }
        }
    }

    companion object {
        fun finishActivity(bar: MiniProgramNavBar, view: View) {
            bar.activity.finish()
        }

        fun invokeBackCallback(function: () -> Unit, view: View) {
            function()
        }

        fun handleLaunchState(function: (String) -> Unit, state: LaunchState) {
            if (state is LaunchSuccess) {
                // Only a LaunchSuccess with a non-null url reaches the callback; every other state
                // is dropped.
                state.url?.let(function)
            }
        }

        fun openHomeApp(bar: MiniProgramNavBar, function: (String) -> Unit, view: View) {
            val currentBean = bar.appBean
            if (currentBean != null) {
                val context = bar.context
                // Reopens the current app by its code. The home button is hidden right after the
                // request is made, before the launch result arrives and whether or not the launch
                // succeeds. Without an appBean the click does nothing.
                MiniAppLoader.openApp(context, currentBean.code){ state ->
                    handleLaunchState(function, state)
                }

                bar.setHomeVisibility(View.GONE)
            }
        }

        fun invokeWithMoreButton(function: (View) -> Unit, bar: MiniProgramNavBar, view: View) {
            function(bar.rightMoreButton)
        }

        /**
         * Swallows clicks so that a disabled share button stays clickable but inert.
         */
        fun noOp(view: View) {
        }
    }
}
