/*
 * Switches the host fragment's activity into fullscreen when a child view is added to the watched
 * container, and undoes this when that child is removed. Adding saves the current system UI
 * visibility into host.savedFlags, which removal later uses to restore navigation visibility, so
 * an add must come before the matching remove.
 */
package net.dravator.miniprogram

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity

internal class FullScreenListener(
    private val host: BaseWebFragment
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        host.savedFlags = host.requireActivity().window.decorView.systemUiVisibility
        val attrs = host.requireActivity().window.attributes
        // Adds the fullscreen and keep-screen-on bits to the existing window flags without
        // clearing any others.
        attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        host.requireActivity().window.attributes = attrs
        val uiActivity = UiUtils.getActivity(host.requireActivity())
        if (uiActivity != null) {
            val actionBar: ActionBar? = (uiActivity as? AppCompatActivity)?.getSupportActionBar()
            if (actionBar != null) {
                actionBar.setShowHideAnimationEnabled(false)
                actionBar.hide()
            }
            uiActivity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        UiUtils.hideStatusBar(host.requireActivity())
        host.fullscreenHelper.setFullscreen(true)

    }

    override fun onChildViewRemoved(parent: View?, child: View) {
        (parent as ViewGroup).setOnHierarchyChangeListener(null)
        val attrs = host.requireActivity().window.attributes
        // The inverted mask clears only these two bits and leaves every other window flag as it
        // was.
        attrs.flags = attrs.flags and (WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON).inv()
        host.requireActivity().window.attributes = attrs
        host.customView = null
        host.fullscreenHelper.setFullscreen(false)
        // 退出全屏时复位尚未处理的状态
        val helper = host.fullscreenHelper
        if (helper.pendingState > 0) {
            helper.resetRequested = true
            helper.applyState(1)
            helper.pendingState = 0
            helper.stateActive = false
        }
        UiUtils.showStatusBar(host.requireActivity())
        UiUtils.setNavigationVisibility(host.requireActivity(), host.savedFlags)
    }
}
