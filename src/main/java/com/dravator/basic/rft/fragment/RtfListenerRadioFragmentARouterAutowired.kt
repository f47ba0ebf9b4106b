/*
 * Injects routing arguments into RtfListenerRadioFragment. It fetches the serialization service,
 * rejects any target that is not that fragment with an IllegalStateException, and then copies
 * "type" and "channel" from the fragment's arguments.
 */
package com.dravator.basic.rft.fragment

import android.os.BaseBundle
import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `RtfListenerRadioFragment$$ARouter$$Autowired` : ISyringe {
  // ARouter 序列化服务
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    // === 通过 ARouter 获取参数序列化服务 ===
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    // === 强转目标对象（目标 Fragment）===
    val rtfListenerRadioFragment: RtfListenerRadioFragment = target as? RtfListenerRadioFragment
      ?: throw IllegalStateException("The target that needs to be injected must be RtfListenerRadioFragment, please check your code!")

    // === 自动注入目标属性 ===
    // 1. 取 type（Int）
    val arguments: BaseBundle? = rtfListenerRadioFragment.arguments
    if (arguments != null) {
      // A missing "type" key keeps the field's current value, and a missing or null "channel"
      // leaves that field untouched; without arguments, neither field changes.
      rtfListenerRadioFragment.type = arguments.getInt("type", rtfListenerRadioFragment.type)
    }
    // 2. 取 channel（Parcelable）
    val arguments1: Bundle? = rtfListenerRadioFragment.arguments
    if (arguments1 != null) {
      val channelBean: ChannelBean? = arguments1.getParcelable<ChannelBean>("channel")
      if (channelBean != null) {
        rtfListenerRadioFragment.channel = channelBean
      }
    }
  }
}
