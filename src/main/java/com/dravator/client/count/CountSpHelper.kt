/*
 * Stores a per-user last sync time and secret string in SharedPrefsStore, keyed by appending the
 * user id to fixed prefixes; for example, user 42 gives xy_cloud_count_sp_time42 and
 * xy_cloud_count_sp_user_secret_42.
 */
package com.dravator.client.count

object CountSpHelper {

    //同步上次时间
    fun saveSyncTime(userId: String, time: Long) {
        SharedPrefsStore.getInstance().put("xy_cloud_count_sp_time$userId", time)
    }

    //获取同步上次时间
    fun getSyncTime(userId: String): Long {
        return SharedPrefsStore.getInstance().getLong("xy_cloud_count_sp_time$userId")
    }

    //保存密钥原文
    fun saveUserSecret(userId: String, userSecret: String) {
        SharedPrefsStore.getInstance().put("xy_cloud_count_sp_user_secret_$userId", userSecret)
    }

    //获取密钥原文
    fun getUserSecret(userId: String): String {
        return SharedPrefsStore.getInstance().getString("xy_cloud_count_sp_user_secret_$userId")
    }

}
