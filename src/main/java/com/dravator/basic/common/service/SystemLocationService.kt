/*
 * ARouter location contract. Besides the documented callback, requestSystemLocation takes an
 * openSystemLocation string and a separate callback for when permission is missing.
 */
package com.dravator.basic.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.dravator.basic.common.http.bean.AddressInfo

interface SystemLocationService : IProvider {
    /**
     * 请求地理位置信息
     * @param context 上下文
     * @param callback 回调函数，返回AddressInfo
     */
    fun requestSystemLocation(
        context: Context,
        openSystemLocation: String,
        noPermissionCallback: () -> Unit,
        callback: (AddressInfo?) -> Unit
    )

}
