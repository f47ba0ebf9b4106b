/*
 * Bridge action that returns user profile data to a mini program, limited to the scopes listed in
 * the request's "range" array. execute first resolves the mini program's MPAppBean, either by
 * loading it asynchronously from a "code" parameter or by reading cached JSON from DeviceStore
 * prefs under a key derived from the current mini program URL. executeAuthDialog then refreshes
 * the user: with no user it dispatches GoLogin, otherwise it checks a stored flag keyed by user,
 * app and range. Requests without that flag may pass through phone binding or real-name
 * verification, then the AuthorizationDialog, and openInfo finally calls authorizeUser and hands
 * the response to the callback. Declined steps and network errors call success with a JSON object
 * whose "data" is null rather than calling error.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.JsonElement

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import net.dravator.miniprogram.ApiClients
import net.dravator.miniprogram.MiniProgramUtils
import net.dravator.miniprogram.AuthorizationDialog
import net.dravator.miniprogram.AsyncLoadCoroutine
import net.dravator.miniprogram.DeviceStore
import net.dravator.miniprogram.MiniProgramApi
import net.dravator.miniprogram.MiniProgramFragment
import net.dravator.miniprogram.UserManager
import net.dravator.miniprogram.beans.MPAppBean
import net.dravator.miniprogram.beans.MPBaseParam
import net.dravator.miniprogram.beans.UserAuthorizedResponse
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.BridgeDispatcher

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.json.JSONObject

/**
 * intercept supplies the current mini program URL, or null; it is read only when the request
 * carries no "code".
 */
class GetUserProfile(private val intercept: () -> String?) : MiniProgramAction {

    companion object {
        @JvmStatic
        fun create(fragment: MiniProgramFragment): GetUserProfile {
            // The lambda reads the fragment's web view URL each time it is invoked, so execute
            // sees the URL current at call time, not at creation.
            return GetUserProfile { fragment.webView.miniProgramUrl }
        }
    }

    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        // Only a JSON object is converted; arrays, primitives, a null params and parse failures
        // all become null and end in the "Missing 'range'" error below.
        val rawJson = params?.let {
            try {
                if (it.isJsonObject) JSONObject(it.toString()) else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Only the presence of "range" is checked here; executeAuthDialog later reads it with
        // getJSONArray, which throws JSONException if the value is not an array.
        if (rawJson != null && rawJson.has("range")) {
            if (rawJson.has("code")){
                val code = rawJson.optString("code")
                val signature = MiniProgramUtils.parseMicroCode(code)
                // Each call builds its own scope with a fresh Job to run the async load.
                val scope = CoroutineScope(Job())
                // The callback gets the loaded JSON string; a Gson parse exception reports "Failed
                // to parse app data." and leaves the lambda, while a null result (Gson returns
                // null for null or empty input) reports "not found".
                val jsonBlock = AsyncLoadCoroutine(context, signature) { jsonStr: String? ->
                    val bean: MPAppBean? = try {
                        Gson().fromJson(jsonStr, MPAppBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback.error("Failed to parse app data.")
                        return@AsyncLoadCoroutine
                    }
                    if (bean != null) {
                        executeAuthDialog(context, bean, rawJson, callback)
                    } else {
                        callback.error("MiniProgram information not found.")
                    }
                }
                scope.launch { jsonBlock.run(this) }
            } else {
                // A null or empty URL stops here with an error, so the empty-string branch of the
                // signature expression below is never taken.
                val programUrl = intercept()
                if (programUrl == null || programUrl.isEmpty()) {
                    callback.error("Cannot get current MiniProgram information.")
                    return
                }

                // A URL that holds micro code JSON is parsed as JSON and its "code" is mapped with
                // getPreviewJsonKey; otherwise only the part of the parsed code before the first
                // "/" is used, e.g. "abc/page/index" becomes "abc" before getJsonKey.
                var signature = (if (programUrl.isEmpty()) {
                    ""
                } else if (MiniProgramUtils.hasMicroCodeJson(programUrl)) {
                    val code =JSONObject(programUrl).optString("code")
                    MiniProgramUtils.getPreviewJsonKey(code)
                } else {
                    val code = MiniProgramUtils.parseMicroCode(programUrl)
                    MiniProgramUtils.getJsonKey(if (code.contains("/")) {
                        val codeTemp = code.split("/")
                        codeTemp[0]
                    } else code)
                })

                // prefs is initialized on first use; the same guard is repeated before every prefs
                // read in this class.
                if (DeviceStore.prefs == null) {
                    DeviceStore.init(context)
                }
                // A missing key returns "", which Gson turns into a null bean, so the request ends
                // with the local storage error.
                val jsonStr = DeviceStore.prefs!!.getString(signature, "")
                val bean: MPAppBean? = try {
                    Gson().fromJson(jsonStr, MPAppBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                if (bean != null) {
                    executeAuthDialog(context, bean, rawJson, callback)
                } else {
                    callback.error("Failed to retrieve user profile from local storage.")
                }
            }
        } else {
            callback.error("Missing 'range' parameter.")
        }
    }

    fun executeAuthDialog(
        context: Context,
        appBean: MPAppBean?,
        parameter: JSONObject,
        callback: BridgeCallback
    ) {
        if (appBean == null) {
            callback.error("MiniProgram information not found.")
            return
        }
        // Scopes are copied in request order; the order matters because the list's string form
        // becomes part of the authorization key.
        val rangeArray = parameter.getJSONArray("range")
        val rangeList = ArrayList<String>()
        for (i in 0 until rangeArray.length()) {
            rangeList.add(rangeArray.getString(i))
        }

        // The callback's bean is null when no user is available; in that case GoLogin is
        // dispatched with a GoLoginCallback that holds this action and the original parameters.
        UserManager.refreshUserInfo({ bean ->
            if (bean != null) {
                val userId = bean.id ?: ""
                // The key joins user id, mini app id and the list's toString, e.g. "u1" + "app9" +
                // [ACCOUNT, MOBILE] gives "u1app9[ACCOUNT, MOBILE]", so the same scopes in a
                // different order do not match.
                val key = userId + appBean.miniAppId + rangeList
                if (DeviceStore.prefs == null) {
                    DeviceStore.init(context)
                }
                val hasAuthorized = DeviceStore.prefs!!.getBoolean(key, false)

                if (hasAuthorized) {
                    openInfo(callback, appBean.miniAppId, rangeList)
                } else {
                    judgeUserInfoByRange(context, callback, appBean, rangeList)
                }
            } else {
                BridgeDispatcher.dispatch(
                    context,
                    "GoLogin",
                    null,
                    GoLoginCallback(this, context, appBean, parameter, callback)
                )
            }
        }, false)
    }

    /**
     * Branches are tested in order: ACCOUNT alone goes straight to authorization; MOBILE with no
     * phone on file binds a phone first; CITIZEN needs real-name verification; anything else goes
     * to authorization. For example, ["MOBILE", "CITIZEN"] with a phone already on file falls
     * through to the CITIZEN branch.
     */
    private fun judgeUserInfoByRange(context: Context, callback: BridgeCallback, appBean: MPAppBean?, rangeList: ArrayList<String>) {
        val bean = UserManager.userInfo
        val userId = bean?.id ?: ""
        val key = userId + appBean!!.miniAppId + rangeList
        if (DeviceStore.prefs == null) {
            DeviceStore.init(context)
        }
        val hasAuthorized = DeviceStore.prefs!!.getBoolean(key, false)
        when {
            rangeList.size == 1 && rangeList.contains("ACCOUNT") -> {
                //小程序只需要获取用户账号信息
                goAuthorization(context, callback, hasAuthorized, key, appBean, rangeList)
            }
            rangeList.contains("MOBILE") && UserManager.userInfo?.phone.isNullOrEmpty() -> {
                //需要获取用户手机号信息
                BridgeDispatcher.dispatch(
                    context,
                    "GoBindPhoneNum",
                    null,
                    object : BridgeCallback {
                        override fun success(data: Any?) {
                            // Only a Boolean true counts as a bound phone; the user is then
                            // refreshed so the new phone is on file before CITIZEN is checked or
                            // the dialog opens.
                            if (data is Boolean && data) {
                                UserManager.refreshUserInfo({ bean ->
                                    if (bean != null) {
                                        if (rangeList.contains("CITIZEN")) {
                                            checkVerifyAndCallback(
                                                context,
                                                callback,
                                                hasAuthorized,
                                                key,
                                                appBean,
                                                rangeList
                                            )
                                        } else {
                                            goAuthorization(
                                                context,
                                                callback,
                                                hasAuthorized,
                                                key,
                                                appBean,
                                                rangeList
                                            )
                                        }
                                    } else {
                                        // A failed refresh after binding ends the flow with
                                        // success and null data, so the dialog is never shown.
                                        val jsonObject = JSONObject()
                                        jsonObject.put("data", null)
                                        callback.success(jsonObject)
                                    }
                                }, true)
                            } else {
                                val jsonObject = JSONObject()
                                jsonObject.put("data", null)
                                callback.success(jsonObject)
                            }
                        }
                    }
                )
            }
            rangeList.contains("CITIZEN") -> {
                //需要获取用户实名信息
                checkVerifyAndCallback(context, callback, hasAuthorized, key, appBean, rangeList)
            }
            else -> {
                goAuthorization(context, callback, hasAuthorized, key, appBean, rangeList)
            }
        }
    }

    /**
     * verifyState equal to 1 counts as verified; any other state, or no cached user, starts
     * GoRealNameAuth and checks again after a refresh.
     */
    fun checkVerifyAndCallback(context: Context, callback: BridgeCallback, hasAuthorized: Boolean, key: String, appBean: MPAppBean?, rangeList: ArrayList<String>) {
        val bean = UserManager.userInfo
        if (bean != null && bean.verifyState == 1){
            goAuthorization(context, callback, hasAuthorized, key, appBean, rangeList)
        } else {
            BridgeDispatcher.dispatch(context, "GoRealNameAuth", null, object : BridgeCallback {
                override fun success(data: Any?) {
                    if (data is Boolean && data) {
                        UserManager.refreshUserInfo({ bean2 ->
                            if (bean2 != null && UserManager.userInfo?.verifyState == 1) {
                                goAuthorization(context, callback, hasAuthorized, key, appBean, rangeList)
                            } else {
                                val jsonObject = JSONObject()
                                jsonObject.put("data", null)
                                callback.success(jsonObject)
                            }
                        }, true)
                    } else {
                        val jsonObject = JSONObject()
                        jsonObject.put("data", null)
                        callback.success(jsonObject)
                    }
                }
            })
        }
    }

    fun goAuthorization(context: Context, callback: BridgeCallback, hasAuthorized: Boolean, key: String, appBean: MPAppBean?, rangeList: ArrayList<String>) {
        // With the stored flag set the dialog is skipped and profile data is fetched straight
        // away.
        if (hasAuthorized) {
            //小程序已经获得过用户信息，不在走授权弹窗，直接获取用户信息后回调给小程序
            openInfo(callback, appBean!!.miniAppId, rangeList)
        } else {
            //需要弹出授权弹窗
            val authorizationDialog = AuthorizationDialog()
            // The dialog receives the app name, the range list and the user id; its onResult gets
            // the authorization key and this action through GoAuthorizationCallback.
            val bundle = Bundle()
            bundle.putString("name", appBean!!.appName)
            bundle.putStringArrayList("range", rangeList)
            val bean = UserManager.userInfo
            bundle.putString("userId", bean?.id)
            authorizationDialog.arguments = bundle
            authorizationDialog.onResult =
                GoAuthorizationCallback(context, key, this, callback, appBean, rangeList)
            // context must be an AppCompatActivity for the cast; any other Context throws
            // ClassCastException.
            authorizationDialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                AuthorizationDialog::class.java.simpleName
            )
        }
    }

    /**
     * The request map starts from MPBaseParam's map, then sets appId to the mini app id, deviceId
     * to mpBaseParam.appId, and range to the scope list, replacing any base entries with the same
     * names.
     */
    fun openInfo(callback: BridgeCallback, miniAppId: String?, rangeList: List<String>) {
        val mpBaseParam = MPBaseParam()
        val parMap = mpBaseParam.map
        val params = HashMap<String, Any?>()
        params.putAll(parMap)
        params["appId"] = miniAppId
        params["deviceId"] = mpBaseParam.appId
        params["range"] = rangeList
        // The call runs on the io scheduler and its results arrive on the main thread, where the
        // callback is invoked.
        ApiClients.httpClient.value.create(MiniProgramApi::class.java).authorizeUser(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :
                Observer<UserAuthorizedResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(ur: UserAuthorizedResponse) {
                    // The response object is passed to the callback unchanged.
                    callback.success(ur)
                }

                // Errors still call success, with "data" set to null, so the mini program receives
                // an empty result instead of an error.
                override fun onError(e: Throwable) {
                    val jsonObject = JSONObject()
                    jsonObject.put("data", null)
                    callback.success(jsonObject)
                }

                override fun onComplete() {}
            })
    }
}
