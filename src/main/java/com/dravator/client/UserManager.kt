package com.dravator.client

import android.content.Context
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog

/**
 * The note shown while the system asks a client page's location permission: why it is asked.
 */
class UserManager(context: Context) :
    PermissionApplyInformDialog(context, "应用权限使用说明", "应用获取您的位置权限用于获取定位信息")
