/*
 * Sends the base parameter map to getDeviceUserNo and returns its reply.
 */
package net.dravator.miniprogram

import net.dravator.miniprogram.beans.MPBaseParam

suspend fun requestDeviceUserNo(): Any? =
    ApiClients.httpClient.value.create(MiniProgramApi::class.java)
        .getDeviceUserNo(MPBaseParam().map)
