/*
 * Extension helpers that launch another Activity for a result from a BaseFragmentKt or a
 * BaseActivityKt. Each helper stores the caller's lambda in the host's single startActivityBack
 * field, then launches the host's pre-registered startActivityLauncher, whose callback forwards
 * the result to that field. A later call made before the result arrives replaces the lambda, so
 * only the most recent one receives the result.
 */
package com.dravator.basic.core.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat

fun BaseFragmentKt.startActivityForResult(
    intent: Intent,
    granted: (@JvmSuppressWildcards ActivityResult) -> Unit
) {

    startActivityBack = {
        val result = granted
        result(it)
    }

    startActivityLauncher.launch(intent)

}   //作用是调用 startActivityLauncher.launch(intent) 方法启动 Activity，并将回调结果作为函数回调传递给 BaseFragmentKt 类的成员变量 startActivityBack。


fun BaseFragmentKt.startActivityForResult(
    intent: Intent,
    options: ActivityOptionsCompat,
    granted: (@JvmSuppressWildcards ActivityResult) -> Unit

) {

    startActivityBack = {
        val result = granted
        result(it)
    }
    startActivityLauncher.launch(intent,options)

}

fun BaseActivityKt.startActivityForResult(
    intent: Intent,
    granted: (@JvmSuppressWildcards ActivityResult) -> Unit
) {
    startActivityBack = {
        val result = granted
        result(it)
    }
    startActivityLauncher.launch(intent)
}
