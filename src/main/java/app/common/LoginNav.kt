/*
 * Opens the login screen for a result from either of two base activity types and routes its result
 * code to a success, cancel or failure callback. Each launcher first installs a startActivityBack
 * handler on the activity. It then gets the login Activity class from NavigationHelper's default
 * postcard and launches an explicit Intent through startActivityLauncher, so the handler is
 * already in place when the result arrives.
 */
package app.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import app.filepicker.NavigationHelper
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.client.ui.activity.AbsBaseActivityKt

fun BaseActivityKt.launchLoginFromBase(
    loginSuccess: () -> Unit,
    loginFailure: () -> Unit,
    loginCancel: () -> Unit,
    bundle: Bundle?,
) {
    // Assigning replaces any handler from an earlier launch on this activity.
    startActivityBack = { result ->
        handleBaseLoginResult(loginSuccess, loginFailure, loginCancel, result)
    }
    // 使用 Postcard 获取目标 Activity 的 destination
    val postcard = NavigationHelper.defaultLoginPostcard()
    val destination = postcard.destination
    // 使用显式 Intent 跳转
    val intent = Intent(this, destination)
    // A null bundle launches the login screen with no extras.
    bundle?.let {intent.putExtras(it)}
    this.startActivityLauncher.launch(intent)
}

fun AbsBaseActivityKt.launchLoginFromAbs(
    loginSuccess: () -> Unit,
    loginFailure: () -> Unit,
    loginCancel: () -> Unit,
    bundle: Bundle?,
) {

    startActivityBack = { result ->
        handleAbsLoginResult(loginSuccess, loginFailure, loginCancel, result)
    }
    val postcard = NavigationHelper.defaultLoginPostcard()
    val destination = postcard.destination
    val intent = Intent(this, destination)
    bundle?.let {intent.putExtras(it)}
    this.startActivityLauncher.launch(intent)
}



private fun handleBaseLoginResult(
    loginSuccess: () -> Unit,
    loginFailure: () -> Unit,
    loginCancel: () -> Unit,
    result: ActivityResult
) {
    // Any result code other than RESULT_OK, RESULT_CANCELED or -2 invokes no callback.
    when (result.resultCode) {
        Activity.RESULT_OK -> loginSuccess.invoke()
        Activity.RESULT_CANCELED -> loginCancel.invoke()
        -2 -> loginFailure.invoke()
    }
}

private fun handleAbsLoginResult(
    loginSuccess: () -> Unit,
    loginFailure: () -> Unit,
    loginCancel: () -> Unit,
    result: ActivityResult
) {
    when (result.resultCode) {
        Activity.RESULT_OK -> loginSuccess.invoke()
        Activity.RESULT_CANCELED -> loginCancel.invoke()
        -2 -> loginFailure.invoke()
    }
}
