package com.dravator.basic.common.base

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A bottom dialog drawn as a view inside its root view: a dimmed backdrop (a tap on it dismisses)
 * with the subclass's content at the bottom. show() adds it to the root, dismiss() removes it.
 */
abstract class BaseBottomDialogView(private val root: ViewGroup) : FrameLayout(root.context) {

    private var content: View? = null

    var isShowing: Boolean = false
        private set

    init {
        setBackgroundColor(Color.parseColor("#66000000"))
        setOnClickListener { dismiss() }
    }

    /** The content, made once on the first show. */
    abstract fun onCreateView(context: Context): View

    open fun onShow() {}

    open fun onDismiss() {}

    open fun onShowStateChanged(isShowing: Boolean) {}

    fun show() {
        if (isShowing) return
        if (content == null) {
            val view = onCreateView(context)
            view.isClickable = true
            content = view
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
        root.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        isShowing = true
        onShow()
        onShowStateChanged(true)
    }

    fun dismiss() {
        if (!isShowing) return
        root.removeView(this)
        isShowing = false
        onDismiss()
        onShowStateChanged(false)
    }
}
