/*
 * ARouter payment contract; payOrder suspends, so it must be called from a coroutine, and its
 * result is typed only as Any.
 */
package com.dravator.basic.common.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface PayAliService : IProvider {
    /**
     * @param activity 上下文
     * @param orderInfo 订单信息
     */
    suspend fun payOrder(
        activity: Activity,
        orderInfo: String
    ): Any

}
