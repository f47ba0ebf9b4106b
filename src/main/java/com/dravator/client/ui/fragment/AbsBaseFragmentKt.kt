/*
 * Gives fragments callback-based launchers for permissions, camera capture and other activities,
 * plus resume hooks. onResume calls onLazyLoadResume on the first resume of a view and
 * onResumeLoaded on later ones. onDestroyView clears the flag, so a recreated view runs the lazy
 * load again.
 */
package com.dravator.client.ui.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

abstract class AbsBaseFragmentKt : Fragment() {

    /**
     * True from the first onResume of the current view until onDestroyView.
     */
    var isResumeLoaded = false
    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null
    var takePictureBack: ((ActivityResult) -> Unit)? = null
    var startActivityBack: ((ActivityResult) -> Unit)? = null
    val pmsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        pmsCallBack?.invoke(it)
    }

    /**
     * 调用系统相机拍照的launcher
     */
    val takePictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Uses the same contract as startActivityLauncher but a separate callback, so camera
        // results reach only takePictureBack.
        takePictureBack?.invoke(it)
    }

    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startActivityBack?.invoke(it)
        }

    open fun onLazyLoadResume() {

    }

    open fun onResumeLoaded() {

    }

    open fun onPauseLoaded() {

    }


    override fun onResume() {
        super.onResume()
        if (!isResumeLoaded) {
            onLazyLoadResume()
            // Set after the hook has run, so the hook still sees false while it runs.
            isResumeLoaded = true
        } else {
            onResumeLoaded()
        }

    }

    override fun onPause() {
        super.onPause()
        onPauseLoaded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isResumeLoaded) {
            isResumeLoaded = false
        }
    }
}
