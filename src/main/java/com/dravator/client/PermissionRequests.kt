/*
 * Extension functions that ask for runtime permissions through a fragment's shared launcher. Each
 * stores the caller's callback in pmsCallBack and then launches pmsLauncher, so the callback is in
 * place before any result can arrive. There is a single slot, so only the most recently stored
 * callback receives a result. The callback gets the launcher's map from permission to granted
 * flag.
 */
package com.dravator.client

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dravator.client.ui.fragment.AbsBaseFragmentKt

fun AbsBaseFragmentKt.requestRecordAudioPermission(granted: (Map<String, Boolean>) -> Unit) {
    val perms = arrayOf(Manifest.permission.RECORD_AUDIO)
    pmsCallBack = { granted.invoke(it) }
    pmsLauncher.launch(perms)
}

fun AbsBaseFragmentKt.requestAudioAndCameraPermissions(granted: (Map<String, Boolean>) -> Unit) {
    // Only permissions not yet granted are requested. For example, with audio granted and camera
    // denied, only CAMERA is launched and the result map holds just that entry.
    val perms = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        perms.add(Manifest.permission.RECORD_AUDIO)
    }
    if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        perms.add(Manifest.permission.CAMERA)
    }

    // 如果不需要任何权限，直接回调
    if (perms.isEmpty()) {
        // 模拟一个返回结果，表示所有权限都已授予
        granted.invoke(hashMapOf("" to true))
    } else {
        pmsCallBack = { granted.invoke(it) }
        pmsLauncher.launch(perms.toTypedArray())
    }
}

// 请求摄像头权限
fun AbsBaseFragmentKt.requestCameraPermission(granted: (Map<String, Boolean>) -> Unit) {
    val perms = arrayOf(Manifest.permission.CAMERA)
    pmsCallBack = { granted.invoke(it) }
    pmsLauncher.launch(perms)
}

// 请求定位权限
fun AbsBaseFragmentKt.requestLocationPermission(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { granted.invoke(it) }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )
}

fun AbsBaseFragmentKt.requestMediaPermissions(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { granted.invoke(it) }
    // The permission array is chosen by PraiseObserver.isNewPermissionModel(), and both arrays
    // come from PraiseObserver.
    pmsLauncher.launch(if (PraiseObserver.isNewPermissionModel()) PraiseObserver.newPermissions else PraiseObserver.oldPermissions)
}
