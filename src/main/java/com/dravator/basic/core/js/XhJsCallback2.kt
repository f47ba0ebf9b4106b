/*
 * Answers a web page's bridge calls for one web fragment. onJsCall reads the action name and hands
 * the fragment and its WebView to one of two companion functions. Each of those builds a JSON
 * answer and runs, in the same WebView, the script that callback.getCallbackJsAction makes from
 * it. The fragment is held until release clears it. After that, calls are dropped and the
 * top-level helpers that read it throw.
 */
package com.dravator.basic.core.js

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.ecard.UrlConfig
import app.filepicker.NavigationHelper
import app.user.UserManager
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.dao.model.others.jsbridge.XhJsUserInfoBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsUserParam
import com.google.gson.Gson
import com.tencent.smtt.sdk.WebView
import net.dravator.jssdk.JsBridge2
import net.dravator.jssdk.JsCallback2
import org.json.JSONObject

/**
 * The calls a page makes through "xhAppJSBridge" (JsBridge2), answered for its web fragment.
 */
class XhJsCallback2(fragment: BaseWebViewFragment) : JsBridge2.Handler {

    /**
     * Internal rather than private so the top-level getFragment can read it; null once release has
     * run.
     */
    internal var fragment: BaseWebViewFragment? = fragment

    override fun onJsCall(action: String, parameters: JSONObject, callback: JsCallback2) {
        // Read once into a local so the whole call works on one fragment; a call arriving after
        // release returns without answering the page.
        val host = fragment ?: return
        // Action names other than these two are ignored, and the page's callback is never run.
        when (action) {
            "getUserInfo" -> getUserInfo(host, host.webView, parameters, callback)
            "cloudGetToken" -> getCloudToken(host.webView, parameters, callback)
        }
    }

    fun release() {
        fragment = null
    }

    companion object {
        /** The signed-in user for the page; nobody signed in opens login and answers "-1". */
        fun getUserInfo(fragment: Fragment, webView: WebView?, parameters: JSONObject?, callback: JsCallback2) {
            if (!UserManager.getInstance().isLogin) {
                NavigationHelper.openLogin(fragment.context)
                webView?.evaluateJavascript(callback.getCallbackJsAction(JSONObject().put("errorCode", "-1")), null)
                return
            }
            val user = UserManager.getInstance().userInfo
            // A non-empty m2oId wins over id, and the chosen value fills all three id fields:
            // m2oId "" with id "42" puts 42 in id, userid and m2ouid.
            val id = if (TextUtils.isEmpty(user.m2oId)) user.id else user.m2oId
            val bean = XhJsUserInfoBean()
            bean.id = id
            bean.userid = id
            bean.m2ouid = id
            bean.picurl = user.headimgAudited
            bean.member_avatar = user.headimgAudited
            bean.member_mobile = user.phone
            bean.member_nickname = user.usernameAudited
            bean.member_name = user.realname
            bean.member_status = user.verifyState.toString()
            bean.username = user.usernameAudited
            bean.telephone = user.phone
            bean.real_name = user.realname
            bean.real_name_certificate = user.verifyState.toString()
            bean.userTokenKey = UrlConfig.encryptedUserToken
            bean.user_identification = ""
            val param = XhJsUserParam()
            param.setUserInfo(bean)
            // The user object is serialized with Gson, then errorCode "0" is added beside it, the
            // success mark matching the "-1" sent when nobody is signed in.
            val data = JSONObject(Gson().toJson(param)).put("errorCode", "0")
            webView?.evaluateJavascript(callback.getCallbackJsAction(data), null)
        }

        /** The signed-in user's cloud token; empty when nobody is signed in. */
        fun getCloudToken(webView: WebView?, parameters: JSONObject?, callback: JsCallback2) {
            val token = if (UserManager.getInstance().isLogin) UserManager.getInstance().userInfo.cloudToken else null
            // The token key is always sent: nobody signed in, or a null token, gives an empty
            // string.
            webView?.evaluateJavascript(callback.getCallbackJsAction(JSONObject().put("token", token ?: "")), null)
        }
    }
}

/**
 * Throws NullPointerException once release has cleared the fragment.
 */
fun getFragment(callback: XhJsCallback2): BaseWebViewFragment = callback.fragment!!

/**
 * requireContext throws IllegalStateException when the fragment is not attached.
 */
fun getContext(callback: XhJsCallback2): Context = getFragment(callback).requireContext()
