/*
 * Base fragment that runs coroutines on the main thread through MainScope. It offers three
 * Activity Result launchers, each forwarding to its own nullable callback, and splits onResume
 * into a first-load hook and a later-resume hook. All coroutines in the scope are cancelled in
 * onDestroy.
 */
package com.dravator.basic.core.base

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.components.support.RxFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseFragmentKt : RxFragment(), CoroutineScope by MainScope() {
    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null
    var startActivityBack: ((@JvmSuppressWildcards ActivityResult) -> Unit)? = null
    var takePictureBack:((@JvmSuppressWildcards ActivityResult) -> Unit)?=null
    /**
     * This flag picks the resume hook. It is false on the first onResume after creation or after
     * onDestroyView, so a recreated view gets onLazyLoadResume again. It is true for every later
     * resume, which calls onResumeLoaded instead.
     */
    var isResumeLoaded = false

    val pmsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        pmsCallBack?.invoke(it)
    }

    val takePictureLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        takePictureBack?.invoke(it)
    }


    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startActivityBack?.invoke(it)
        }


    override fun onDestroyView() {
        super.onDestroyView()
        isResumeLoaded = false
    }

    override fun onDestroy() {
        // The MainScope is cancelled before super runs. A cancelled scope cannot start new
        // coroutines, so nothing launched in it after this point will run.
        cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (!isResumeLoaded) {
            onLazyLoadResume()
            isResumeLoaded = true
        } else {
            onResumeLoaded()
        }
    }

    override fun onPause() {
        super.onPause()
        onPauseLoaded()
    }

    open fun onPauseLoaded() {
    }

    open fun onLazyLoadResume() {
    }

    open fun onResumeLoaded() {
    }

}
