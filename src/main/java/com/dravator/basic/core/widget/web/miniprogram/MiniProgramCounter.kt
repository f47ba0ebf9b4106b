/*
 * Reports mini program usage events to a server: login and logout build a parameter map from the
 * current user's details plus event data, and report sends it in the background. Login records
 * each app under its URL with a start timestamp, and logout later reads that entry back to pair
 * the login time with the logout time. Before sending, report fills in a missing user number by
 * asking the server and caching the answer in the store. It then passes the map to signParams,
 * which replaces signKey with a computed sign.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.SignUtils
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.utils.AppConfigUtils
import app.user.UserManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.dravator.miniprogram.MiniProgramApi
import cache.CacheStore

/**
 * 用户真实统计打点
 */
object MiniProgramCounter {

    /**
     * 延迟初始化
     */
    private val store by lazy { CacheStore() }

    /**
     * Maps a page URL to the AppBean passed to login, so logout for the same URL can recover the
     * login timestamp and app ids.
     */
    private val apps by lazy { HashMap<String, AppBean>() }


    /**
     * Builds the signing text from the values in ascending key order, each followed by "&", with
     * the final "&" removed. Null values and signKey are part of that text but are left out of the
     * returned map. Example: {b=2, a=1, signKey=k} signs "1&2&k" and returns {a=1, b=2, sign=...}.
     */
    private fun signParams(params: HashMap<String, Any?>): HashMap<String, Any?> {
        val keys = params.keys.toList()
        val list: List<String> = keys.sorted()

        val sb = StringBuilder()
        val newParams = HashMap<String, Any?>()
        for (key in list) {
            val value = params[key]
            sb.append(value)
            sb.append("&")
            if (null != value && key != "signKey") {
                newParams[key] = value
            }
        }
        val text = sb.substring(0, sb.length - 1)
        val sign = SignUtils.sign(text)
        newParams["sign"] = sign
        return newParams
    }

    /**
     * userNo comes from the store under a key tied to the current userId, and is an empty string
     * when nothing is cached yet, which report treats as "fetch from server".
     */
    private fun getUserInfo(): HashMap<String, Any?> {
        return hashMapOf(
            "userNo" to store.getString("KEY_DEVICE_USER_NO_" + (UserManager.instance.userId ?: ""), ""),
            "userId" to (UserManager.instance.userId ?: ""),
            "userName" to (UserManager.instance.userInfo.username ?: ""),
            "phone" to (UserManager.instance.phone ?: "")
        )
    }

    private fun getSignKey(): String {
        AppConfigUtils.ensureInit()
        return "YOUR_SIGN_KEY"
    }

    private fun asLifecycleOwner(context: Context): LifecycleOwner? {
        return if (context is LifecycleOwner) {
            context
        } else {
            null
        }
    }

    /**
     * Stores the timestamp on the AppBean itself, so logout can reuse the same value as loginTime.
     */
    fun login(context: Context, appBean: AppBean, url: String) {
        apps[url] = appBean
        appBean.timestamp = System.currentTimeMillis()

        val params: HashMap<String, Any?> = getUserInfo()
        params["operateType"] = 1
        params["signKey"] = getSignKey()
        params["loginTime"] = appBean.timestamp
        params["miniAppId"] = appBean.miniAppId
        params["miniVersionId"] = appBean.miniVersionId
        report(context, params)
    }

    fun logout(context: Context, url: String) {
        val app = apps[url]

        // A URL with no earlier login is ignored, so no logout event is sent without a matching
        // login.
        if (null == app) return

        val timestamp = when (null != app) {
            true -> app.timestamp
            else -> ""
        }
        val now = System.currentTimeMillis()

        val params: HashMap<String, Any?> = getUserInfo()
        params["operateType"] = 2
        params["signKey"] = getSignKey()
        params["loginTime"] = timestamp
        params["logoutTime"] = now
        params["miniAppId"] = app?.miniAppId ?: ""
        params["miniVersionId"] = app?.miniVersionId ?: ""
        report(context, params)
    }

    /**
     * Runs only when the context is a LifecycleOwner; for any other context nothing is sent. Any
     * failure in the lookup or the send is caught and printed, so a reporting error never reaches
     * the caller.
     */
    fun report(context: Context, params: HashMap<String, Any?>) {
        val handler = ExceptionHandler(CoroutineExceptionHandler)
        asLifecycleOwner(context)?.lifecycleScope?.launch(Dispatchers.IO + handler) {
            try {
                val userNo = params["userNo"].toString()
                if (userNo.isEmpty()) {
                    val id = async {
                        RetrofitManager.instance.create(MiniProgramApi::class.java).getDeviceUserNo(BaseParam().map)
                    }.await()
                    val no = id.id.toString()
                    // Caches the fetched number under the same key getUserInfo reads, so later
                    // events skip this server call.
                    store.putString("KEY_DEVICE_USER_NO_" + (UserManager.instance.userId ?: ""), no)
                    params["userNo"] = no
                }
                async {
                    RetrofitManager.instance.create(MiniProgramApi::class.java).fetchBehaviorLog(this@MiniProgramCounter.signParams(params))
                }.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A coroutine context element that prints any uncaught exception, registered under the
     * standard CoroutineExceptionHandler key.
     */
    class ExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }


}
