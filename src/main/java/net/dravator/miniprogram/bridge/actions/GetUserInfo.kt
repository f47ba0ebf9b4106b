/*
 * Answers the bridge's user-info request by asking UserManager for the current user and mapping it
 * to an MPGetUserInfoBean. When no user comes back and login is allowed, it dispatches "GoLogin"
 * and, if login reports true, runs itself again with a forced refresh. Every path shown ends in
 * callback.success, with an empty bean standing for no user.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import net.dravator.miniprogram.UserManager
import net.dravator.miniprogram.beans.MPGetUserInfoBean
import net.dravator.miniprogram.beans.MPJsUserInfoBean
import net.dravator.miniprogram.beans.MPUserInfoBean
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.BridgeDispatcher

/**
 * 获取用户信息 Action。
 */
object GetUserInfo : MiniProgramAction {
    /**
     * 转换 [MPUserInfoBean] 为 [MPGetUserInfoBean]
     */
    fun generateUserInfo(userInfo: MPUserInfoBean?): MPGetUserInfoBean {
        // With a null user or an empty id, the bean is returned with none of its fields set here.
        val bean = MPGetUserInfoBean()
        if (userInfo != null && !TextUtils.isEmpty(userInfo.id)) {
            bean.avatar = userInfo.headimgAudited
            bean.id = userInfo.id
            bean.name = userInfo.usernameAudited
            bean.phone = userInfo.phone
            // This also writes phoneNum on the caller's MPUserInfoBean, so the input object is
            // changed as a side effect.
            userInfo.phoneNum = userInfo.phone
            bean.info = userInfo
            val userInfoBean = MPJsUserInfoBean()
            // userid and m2ouid both prefer m2oId and fall back to id: an empty m2oId with id "42"
            // gives "42" for both.
            userInfoBean.userid = if (TextUtils.isEmpty(userInfo.m2oId)) userInfo.id else userInfo.m2oId
            userInfoBean.picurl = userInfo.headimgAudited
            userInfoBean.username = userInfo.usernameAudited
            userInfoBean.telephone = userInfo.phone
            userInfoBean.real_name = userInfo.realname
            userInfoBean.m2ouid = if (TextUtils.isEmpty(userInfo.m2oId)) userInfo.id else userInfo.m2oId
            userInfoBean.real_name_certificate = userInfo.verifyState.toString()
            userInfoBean.userTokenKey = ""
            userInfoBean.user_identification = ""
            userInfoBean.sourceId = userInfo.sourceId
            bean.userInfo = userInfoBean
        }
        return bean
    }

    override fun execute(
        context: Context,
        params: JsonElement?,
        callback: BridgeCallback
    ) {
        // goLogin defaults to true and refresh to false when absent; params?.asJsonObject throws
        // if params is present but is not a JSON object.
        val goLogin = params?.asJsonObject?.get("goLogin")?.asBoolean ?: true
        val needsRefreshFromServer = params?.asJsonObject?.get("refresh")?.asBoolean ?: false
        val goLoginEnabled = goLogin

        UserManager.refreshUserInfo({ userInfo: MPUserInfoBean? ->
            if (userInfo != null) {
                callback.success(generateUserInfo(userInfo))
            } else {
                if (goLoginEnabled) {
                    val userId = UserManager.userProvider?.getUserId()
                    // A user id already present means the user is logged in but no info came back,
                    // so no login page is opened.
                    if (userId.isNullOrEmpty()) {
                        // Not logged in: open the login page, then retry with a refresh on success
                        BridgeDispatcher.dispatch(context, "GoLogin", null, object : BridgeCallback {
                            override fun success(data: Any?) {
                                if (data is Boolean && data) {
                                    // The retry passes only refresh=true, so goLogin falls back to
                                    // its default of true on the second pass.
                                    GetUserInfo.execute(context, JsonObject().apply {
                                        addProperty("refresh", true)
                                    }, callback)
                                } else {
                                    callback.success(generateUserInfo(null))
                                }
                            }
                        })
                    } else {
                        callback.success(generateUserInfo(null))
                    }
                } else {
                    callback.success(generateUserInfo(null))
                }
            }
        }, needsRefreshFromServer)
    }
}
