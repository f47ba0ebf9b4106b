package com.dravator.client.count

import android.content.Context
import android.content.SharedPreferences
import com.dravator.basic.common.utils.AppContextHolder

/**
 * The coin counting's own preferences (user secrets and their sync times).
 */
class SharedPrefsStore private constructor() {

    private val prefs: SharedPreferences
        get() = AppContextHolder.getContext().getSharedPreferences("xy_cloud_count", Context.MODE_PRIVATE)

    fun put(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun put(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun getLong(key: String): Long = prefs.getLong(key, 0L)

    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    companion object {
        private val instance = SharedPrefsStore()

        fun getInstance(): SharedPrefsStore = instance
    }
}
