/*
 * Gives fragments a main-thread coroutine scope that lives until onDestroy, and two result
 * launchers: one for permission requests and one for starting activities. Each launcher passes its
 * result to a callback field that the caller sets before launching, and a result that arrives
 * while that field is null is dropped.
 */
package net.dravator.miniprogram

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class ActivityResultFragment : Fragment(), CoroutineScope {

    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

     /**
      * True from the first onResume until onDestroyView clears it; later resumes leave it true.
      */
     var resumed:Boolean = false

    var permissionCallback: ((Map<String, Boolean>) -> Unit)? = null
    var activityResultCallback: ((ActivityResult) -> Unit)? = null


    /**
     * Property initializers run at construction, which meets the rule that launchers be registered
     * before the fragment is created.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            permissionCallback?.invoke(results)
        }

    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            activityResultCallback?.invoke(result)
        }

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 空实现，忽略结果
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resumed = false
    }

    override fun onDestroy() {
        // Cancelling before super stops every coroutine launched in this scope.
        scope.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (!resumed) {
            resumed = true
        }
    }

}
