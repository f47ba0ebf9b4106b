/*
 * Permission request helpers. Location goes through a BaseFragmentKt's pmsLauncher and reports a
 * map with one entry per permission. Camera, audio and combined requests go through
 * PermissionRequester with a PermissionResultCallback interceptor and report one all-granted
 * Boolean. The JvmName lets Java callers use PermissionRequestsKt rather than the default
 * PermissionRequestsKtKt.
 */
@file:JvmName("PermissionRequestsKt")

package com.dravator.basic.core.base

import android.Manifest
import android.content.Context
import android.os.Build
import com.dravator.basic.common.utils.PermissionResultCallback
import permission.PermissionRequester

/**
 * This replaces any earlier pmsCallBack, so the result map for fine and coarse location goes to
 * the latest caller. Each key is a permission name and each value says whether it was granted.
 */
fun BaseFragmentKt.requestLocationPermission(granted: (@JvmSuppressWildcards Map<String, Boolean>) -> Unit) {
    pmsCallBack = {
        val result = granted
        result(it)
    }
    pmsLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
}

fun requestCameraPermission(context: Context, granted: (@JvmSuppressWildcards Boolean) -> Unit) {
    PermissionRequester.with(context)
        .permission(Manifest.permission.CAMERA)
        .interceptor(PermissionResultCallback())
        .request{_, allGranted ->
            granted.invoke(allGranted)
        }
}

fun requestAudioPermission(context: Context, granted: (@JvmSuppressWildcards Boolean) -> Unit) {
    // BLUETOOTH_CONNECT is added only on API 31 (S) and above, so on API 30 the request is
    // RECORD_AUDIO alone.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.BLUETOOTH_CONNECT
    ) else arrayOf(Manifest.permission.RECORD_AUDIO)
    PermissionRequester.with(context)
        .permissionGroups(arrayOf(permissions))
        .interceptor(PermissionResultCallback())
        .request{_, allGranted ->
            granted.invoke(allGranted)
        }
}

fun requestCameraAndAudioPermission(context: Context, granted: (@JvmSuppressWildcards Boolean) -> Unit) {
    // This uses the same version split as the audio request: three permissions from API 31,
    // otherwise only camera and audio.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.BLUETOOTH_CONNECT
    ) else arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    PermissionRequester.with(context)
        .permissionGroups(arrayOf(permissions))
        .interceptor(PermissionResultCallback())
        .request{_, allGranted ->
            granted.invoke(allGranted)
        }
}
