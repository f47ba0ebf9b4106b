/*
 * ARouter payment contract built on WeChat open SDK types; payOrder suspends and returns an
 * untyped Any result.
 */
package com.dravator.basic.common.service

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

interface PayWXService : IProvider {
    /**
     * @param activity 上下文
     * @param wxAppId  微信APPID
     * @param orderString 订单信息
     */
    suspend fun payOrder(
        activity: Activity,
        wxAppId: String,
        orderString: String
    ): Any

    fun registerApp()

    /**
     * Pairs an incoming Intent with an IWXAPIEventHandler and returns a Boolean result.
     */
    fun handleIntent(intent: Intent, iWXAPIEventHandler: IWXAPIEventHandler): Boolean
}
