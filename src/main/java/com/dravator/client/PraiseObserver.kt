package com.dravator.client

import android.Manifest
import android.os.Build

/**
 * The permissions of reading the user's pictures and videos: per media kind from Android 13,
 * the storage permission before.
 */
object PraiseObserver {
    val newPermissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    val oldPermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    fun isNewPermissionModel(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
