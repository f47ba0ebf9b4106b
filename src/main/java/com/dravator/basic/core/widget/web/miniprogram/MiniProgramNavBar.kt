/*
 * Builds a mini-program title bar from an inflated layout: a left capsule with back and home
 * buttons, a centred title, and a right capsule with share and close buttons. The bar is set up in
 * a fixed order. The host calls applyStyle to hide parts and choose a colour scheme. It then calls
 * setAppBean, which stores the program data that title visibility, back visibility, the home
 * action and share info all read. Until setAppBean is called, getShareInfo returns null, the home
 * button does nothing and setBackVisibility is ignored.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.others.ShareInfo
import le.ViewUtils
import org.jetbrains.anko.sdk27.coroutines.onClick
import viewstyle.TextViewUtils
import app.filepicker.StatusBarUtils

class MiniProgramNavBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The cast throws at construction if the view is built with a context that is not an Activity.
     */
    private val activity = context as Activity
    private var appBean: AppBean? = null

    /**
     * This must stay above the findViewById properties, because Kotlin runs initializers in
     * textual order and the non-null lookups would fail on an empty layout.
     */
    init {
        View.inflate(context, R.layout.mini_program_nav_bar, this)
    }

    private val leftContainer: LinearLayout = findViewById(R.id.leftContainer)
    private val leftBack: ImageView = findViewById(R.id.leftBack)
    private val leftHome: ImageView = findViewById(R.id.leftHome)
    private val leftLine: View = findViewById(R.id.leftLine)
    val rightContainer: LinearLayout = findViewById(R.id.rightContainer)
    private val rightMore: ImageView = findViewById(R.id.rightMore)
    private val rightClose: ImageView = findViewById(R.id.rightClose)
    private val rightLine: View = findViewById(R.id.rightLine)
    private val titleText: TextView = findViewById(R.id.titleText)

    init {
        // The close button finishes the hosting Activity directly.
        rightClose.onClick {
            activity.finish()
        }
    }

    /**
     * The hide flags only hide views and never show them again, so later calls with false keep
     * earlier hides. The divider is hidden if either the close button or the share button is
     * hidden.
     */
    fun applyStyle(
            capsuleStyle: Int,
            hideRightCapsule: Boolean,
            hideMiniClose: Boolean,
            hideMiniShare: Boolean,
            disableMiniShare: Boolean
    ) {
        if (hideRightCapsule) {
            ViewUtils.hide(rightContainer)
        }
        if (hideMiniClose) {
            ViewUtils.hide(rightClose)
            ViewUtils.hide(rightLine)
        }
        if (hideMiniShare) {
            ViewUtils.hide(rightMore)
            ViewUtils.hide(rightLine)
        }
        // The no-op listener is replaced if setShareClickListener is called afterwards, so the
        // share button is disabled only if it is called first.
        if (disableMiniShare) {
            rightMore.setOnClickListener(::ignoreClick)
        }

        // Styles 2 and 3 both use white icons and light status-bar icons and differ only in
        // backgrounds and divider tint; any other value, including 0, falls to the dark scheme.
        when (capsuleStyle) {
            2 -> {  //白色边框，白色按键
                StatusBarUtils.setLightStatusIcons(context as Activity)
                TextViewUtils.setBackgroundResource(leftContainer, R.drawable.mini_program_shape_border_white)
                leftBack.setColorFilter(Color.WHITE)
                leftHome.setColorFilter(Color.WHITE)
                TextViewUtils.setBackgroundResource(rightContainer, R.drawable.mini_program_shape_border_white)
                rightMore.setColorFilter(Color.WHITE)
                rightClose.setColorFilter(Color.WHITE)
                leftLine.setBackgroundResource(R.color.white_p20)
                rightLine.setBackgroundResource(R.color.white_p20)
                titleText.setTextColor(Color.WHITE)
            }
            3 -> {  //黑色背景，白色按键
                StatusBarUtils.setLightStatusIcons(context as Activity)
                TextViewUtils.setBackgroundResource(leftContainer, R.drawable.mini_program_shape_border_general)
                leftBack.setColorFilter(Color.WHITE)
                leftHome.setColorFilter(Color.WHITE)
                TextViewUtils.setBackgroundResource(rightContainer, R.drawable.mini_program_shape_border_general)
                rightMore.setColorFilter(Color.WHITE)
                rightClose.setColorFilter(Color.WHITE)
                leftLine.setBackgroundResource(R.color.white_p40)
                rightLine.setBackgroundResource(R.color.white_p40)
                titleText.setTextColor(Color.WHITE)
            }
            else -> {   //默认黑色边框，黑色标题
                StatusBarUtils.setDarkStatusIcons(context as Activity)
                TextViewUtils.setBackgroundResource(leftContainer, R.drawable.mini_program_shape_border_black)
                // Colour 0 replaces the white filter that styles 2 or 3 may have set.
                leftBack.setColorFilter(0)
                leftHome.setColorFilter(0)
                TextViewUtils.setBackgroundResource(rightContainer, R.drawable.mini_program_shape_border_black)
                rightMore.setColorFilter(0)
                rightClose.setColorFilter(0)
                leftLine.setBackgroundResource(R.color.black_p6)
                rightLine.setBackgroundResource(R.color.black_p6)
                titleText.setTextColor(Color.BLACK)

            }
        }
    }

    fun getAppBean(): AppBean? = appBean

    /**
     * The icon is used for both the share picture and the mini-program icon.
     */
    fun getShareInfo(): ShareInfo? {
        return appBean?.let {
            ShareInfo().apply {
                type = 55
                shareTitle = it.appName
                shareSummary = it.shareInfo
                shareUrl = it.shareUrl
                sharePic = it.icon
                miniIntroduction = it.introduction
                miniIcon = it.icon
            }
        }
    }

    fun setAppBean(appBean: AppBean) {
        this.appBean = appBean
        // Only showNav 0 hides the title; any other value shows it.
        if (appBean.showNav == 0) {
            ViewUtils.hide(titleText)
        } else {
            ViewUtils.show(titleText)
        }
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    fun setBackClickListener(backCallback: () -> Unit) {
        leftBack.onClick {
            backCallback()
        }
    }

    /**
     * A tap reopens the program by its code and passes on the URL only when the state is Ready
     * with a non-null URL. The home button is hidden whatever the result.
     */
    fun setHomeClickListener(urlCallback: (String) -> Unit) {
        leftHome.onClick {
            //隐藏小程序的首页按钮
            appBean?.let {
                MiniProgramManager.openMiniProgram(context, it.code) { state ->
                    if (state is MiniProgramState.Ready) {
                        state.url?.let(urlCallback)
                    }
                }
                setHomeVisibility(View.GONE)
            }
        }
    }

    fun setShareClickListener(shareCallback: (View) -> Unit) {
        rightMore.onClick {
            shareCallback(rightMore)
        }
    }

    /**
     * The back button widens to 32dp when home is visible and narrows to 20dp otherwise, including
     * for INVISIBLE.
     */
    fun setHomeVisibility(visibility: Int) {
        leftHome.visibility = visibility
        leftLine.visibility = visibility
        val layoutParams = leftBack.layoutParams
        layoutParams.width =
                if (visibility == View.VISIBLE) SizeUtils.dp2px(32f) else SizeUtils.dp2px(20f)
        leftBack.layoutParams = layoutParams
    }

    fun setBackVisibility(visibility: Int) {
        // This has no effect unless setAppBean was called first and showNav equals 1.
        appBean?.let {
            if (it.showNav == 1) {
                leftBack.visibility = visibility
            }
        }
    }

    companion object {
        //忽略分享按钮点击事件
        private fun ignoreClick(it: View) {

        }
    }
}
