package com.dravator.client.count

import com.dravator.basic.dao.utils.DeviceUtils

/**
 * The device id the coin events carry: the app's device id.
 */
object DeviceHelper {
    fun getDeviceId(): String = DeviceUtils.getDeviceId() ?: ""
}
