/*
 * Runnable that answers the page after a login step: a logged-out user gets an empty result, while
 * a logged-in user is routed to an auth or range dispatch chosen from the list.
 */
package com.dravator.basic.core.js

import com.dravator.basic.core.widget.web.miniprogram.AppBean
import app.user.UserManager
import net.dravator.jssdk.JsCallback2
import org.json.JSONObject

class DelayedLoginRunnable(
    private val list: ArrayList<String>,
    private val callback: XhJsCallback2,
    private val jsCallback: JsCallback2,
    private val flag: Boolean,
    private val appId: String,
    private val bean: AppBean
) : Runnable {

    override fun run() {
        if (!UserManager.getInstance().isLogin()) {
            // org.json's put with a null value stores no key, so the page gets an empty object and
            // no dispatch runs.
            getFragment(callback).evaluateJavascript(
                jsCallback.getCallbackJsAction(
                    JSONObject().apply {
                        put("data", null)
                    }
                )
            )
            return
        }
        // A "CITIZEN" entry anywhere in the list selects dispatchAppAuth; any other list,
        // including an empty one, goes to dispatchAppRange with the same arguments.
        if (list.contains("CITIZEN")) {
            dispatchAppAuth(
                callback,
                jsCallback,
                flag,
                appId,
                bean,
                list
            )
        } else {
            dispatchAppRange(callback, jsCallback, flag, appId, bean, list)
        }
    }
}
