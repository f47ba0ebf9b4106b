package com.dravator.basic.common.service

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.dravator.basic.common.http.bean.AddressInfo

/**
 * Obtained through ARouter; requestLocation can pass null AddressInfo, while chooseAddress always
 * passes a String.
 */
interface AMapLocationService : IProvider {
    /**
     * 请求地理位置信息
     * @param context 上下文
     * @param callback 回调函数，返回AddressInfo
     */
    fun requestLocation(context: Context, callback: (AddressInfo?) -> Unit)

    /**
     * 选择地址
     * @param activity 活动上下文
     * @param themeColor 主题颜色（ARGB格式）
     * @param needKeyWordHeightLight 是否需要关键字高亮
     * @param callback 回调函数，返回选择的地址
     */
    fun chooseAddress(
        activity: FragmentActivity,
        themeColor: Int,
        needKeyWordHeightLight: Boolean,
        callback: (String) -> Unit
    )
}
