package net.dravator.miniprogram

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

internal object CallbackRegistry {
    @JvmField
    val callbacksByCode = ConcurrentHashMap<String, CopyOnWriteArrayList<AppCallbacks>>()

    fun register(appCode: String, callback: AppCallbacks) {
        // Several callbacks may wait on one code; compute keeps concurrent registrations
        // in one list.
        callbacksByCode.compute(appCode) { code, list ->
            (list ?: createCallbackList(code)).apply { add(callback) }
        }
    }

    fun createCallbackList(appCode: String): CopyOnWriteArrayList<AppCallbacks> {
        return CopyOnWriteArrayList<AppCallbacks>()
    }

    fun finish(appCode: String, resultUrl: String?) {
        // Removed before notifying, so each waiting callback fires at most once per finish.
        val callbacks = callbacksByCode.remove(appCode)
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onResult.invoke(resultUrl)
            }
        }
    }
}
