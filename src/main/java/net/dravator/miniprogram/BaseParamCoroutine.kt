package net.dravator.miniprogram

import net.dravator.miniprogram.beans.MPBaseParam

/**
 * Sends only the common base parameters. The response is returned untyped.
 */
suspend fun requestDeviceUserNo(): Any? =
    ApiClients.httpClient.value.b(MiniProgramApi::class.java)
        .getDeviceUserNo(MPBaseParam().map)
