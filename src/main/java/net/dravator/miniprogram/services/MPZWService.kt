/*
 * Declares the bridge operations a host implementation must supply for tokens, tickets, liveness
 * face authentication and app login. Each takes a context, optional JSON params and a
 * BridgeCallback for the result.
 */
package net.dravator.miniprogram.services

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback

interface MPZWService {

    fun getToken(context: Context, params: JsonElement?, callback: BridgeCallback)

    fun getTicket(context: Context, params: JsonElement?, callback: BridgeCallback)

    fun livenessFaceAuth(context: Context, params: JsonElement?, callback: BridgeCallback)

    fun livenessFaceAuthWithFaceToken(
        context: Context,
        params: JsonElement?,
        callback: BridgeCallback
    )

    fun loginapp(context: Context, params: JsonElement?, callback: BridgeCallback)

}
