/*
 * Caches the user info obtained by exchanging the host app's user token, and ties it to the host
 * user ID it was fetched for. refreshUserInfo compares that ID with the one stored in DeviceStore
 * and clears stale data when the host user changes or logs out. It returns the cached bean unless
 * force is set; otherwise it calls loginExchange on an IO thread and delivers the result on the
 * main thread. context and userProvider must be set first, or the callback receives null.
 */
package net.dravator.miniprogram

import android.content.Context
import com.google.gson.Gson
import net.dravator.miniprogram.beans.MPBaseParam
import net.dravator.miniprogram.beans.MPUserInfoBean
import net.dravator.miniprogram.user.IUserProvider

object UserManager {
    var userInfo: MPUserInfoBean? = null
    var userProvider: IUserProvider? = null
    var context: Context? = null
    val gson = Gson()

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo(callback: (MPUserInfoBean?) -> Unit, force: Boolean) {
        val ctx = context
        if (ctx == null) {
            callback(null)
            return
        }

        val userId = userProvider?.userId

        // DeviceStore is initialised from the context before its preferences are read.
        if (DeviceStore.preferences == null) {
            DeviceStore.init(ctx)
        }
        val previousHostUserId = DeviceStore.preferences.getString("sdk_binding_host_user_id", "")
        // Example: stored "u1" and provider "u2" clears the cached bean so the new user never sees
        // it; an empty stored ID also differs from any real ID.
        if (userId.isNullOrEmpty() || userId != previousHostUserId) {
            clearUserInfo(ctx)
        }

        if (userProvider?.userId.isNullOrEmpty()) {
            clearUserInfo(ctx)
            callback(null)
            return
        }


        // The cached bean is reused only when the host user is unchanged and force is false.
        if (userInfo != null && !force) {
            callback(userInfo)
            return
        }

        val userInfoTemp = userProvider?.userToken
        if (userInfoTemp.isNullOrEmpty()) {
            // 清除用户信息
            clearUserInfo(ctx)
            callback(null)
            return
        }

        val observer: (Boolean, MPUserInfoBean?) -> Unit = { success, userInfoBean ->
            onUserInfoLoaded(ctx, callback, success, userInfoBean)
        }

        // 以用户令牌换取用户信息
        val params = MPBaseParam().map
        params["userInfo"] = userInfoTemp
        ApiClients.httpClient.value.create(MiniProgramApi::class.java).loginExchange(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(UserInfoObserver(observer))
    }

    private fun onUserInfoLoaded(
        ctx: Context,
        callback: (MPUserInfoBean?) -> Unit,
        success: Boolean,
        userInfoBean: MPUserInfoBean?
    ) {
        // On success, the bean is kept in memory and saved as JSON, and the current host ID is
        // recorded so the next refresh sees no change of user.
        if (success && userInfoBean != null) {
            userInfo = userInfoBean
            DeviceStore.putString(ctx, "sdk_user_info_bean", gson.toJson(userInfoBean))

            val currentUserId = userProvider?.userId
            if (!currentUserId.isNullOrEmpty()) {
                // 更新存储的 userId 为当前用户ID
                DeviceStore.putString(ctx, "sdk_binding_host_user_id", currentUserId)
            }
            callback(userInfoBean)
        } else {
            clearUserInfo(ctx)
            callback(null)
        }
    }

    fun clearUserInfo(ctx: Context) {
        // 清除用户信息
        userInfo = null
        // An empty string marks both stored entries as cleared.
        DeviceStore.putString(ctx, "sdk_user_info_bean", "")
        DeviceStore.putString(ctx, "sdk_binding_host_user_id", "")
    }
}
