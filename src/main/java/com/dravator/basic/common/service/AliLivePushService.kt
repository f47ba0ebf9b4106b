/*
 * ARouter provider contract for starting a live push to a URL.
 */
package com.dravator.basic.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface AliLivePushService : IProvider {
    fun startLivePush(pushUrl: String)
}
