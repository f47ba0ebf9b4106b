/*
 * Builds the user parameter map from the current user and the device user number saved in
 * DeviceStore, and starts the background load that fills in a missing number. syncUserNo passes
 * that same map to LoadUserNoCoroutine, which stores the fetched number and writes userNo into the
 * map.
 */
package net.dravator.miniprogram

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.dravator.miniprogram.beans.MPAppBean

object UserParamsUtils {
    /** The bean of each opened program by its URL, with the time it was opened. */
    val map = HashMap<String, MPAppBean>()

    private val emptyMapLazy: Lazy<HashMap<String, String?>> = lazy {
        createEmptyMap()
    }

    private fun createEmptyMap(): HashMap<String, String?> {
        return hashMapOf()
    }

    fun buildUserParams(context: Context): HashMap<String, Any?> {
        val userInfo = UserManager.userInfo
        val userId = userInfo?.id ?: ""
        val userName = userInfo?.getUsername() ?: ""
        val userPhone = userInfo?.phone ?: ""
        val keyDeviceUserNo = "KEY_DEVICE_USER_NO_$userId"
        // The store is initialised on first use so that the read below has preferences to read
        // from.
        if (DeviceStore.preferences == null) {
            DeviceStore.init(context)
        }
        // Empty when nothing is saved for this user id, which makes the later load fetch a number.
        val userNo = DeviceStore.preferences!!.getString(keyDeviceUserNo, "")
        return hashMapOf<String, Any?>(
            "userNo" to userNo,
            "userId" to userId,
            "userName" to userName,
            "phone" to userPhone
        )
    }

    fun syncUserNo(context: Context,
                   params: HashMap<String, Any?>){
        val handlerKey = CoroutineExceptionHandler.Key
        val handlers = ExceptionHandler(handlerKey)
        (context as? LifecycleOwner)?.lifecycleScope?.launch(Dispatchers.IO + handlers) {
            LoadUserNoCoroutine(params, context).load(this)
        }

    }
}
