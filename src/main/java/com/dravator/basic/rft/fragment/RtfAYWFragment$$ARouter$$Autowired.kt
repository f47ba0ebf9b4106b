/*
 * Copies route arguments into RtfAYWFragment when ARouter.getInstance().inject is called on it, as
 * its initData does. The "type" int is read with the field's current value as the default, so a
 * missing key keeps it. The "channel" ChannelBean is assigned only when present, so an absent key
 * never nulls an existing value. Any other target type throws IllegalStateException.
 */
package com.dravator.basic.rft.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `RtfAYWFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? RtfAYWFragment ?: throw IllegalStateException("The target that needs to be injected must be RtfAYWFragment, please check your code!")
    substitute.type = substitute.getArguments()?.getInt("type", substitute.type) ?: substitute.type
    substitute.getArguments()?.let { 
        val result_channelBean = it.getParcelable<ChannelBean>("channel")
        if (null != result_channelBean) {
          substitute.channelBean = result_channelBean
        }
    }
  }
}
