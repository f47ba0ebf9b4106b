/*
 * Reads the Parcelable "channel" entry from a VideoListFragment's arguments into its mChannel
 * field when ARouter injects the fragment. Any other target type throws IllegalStateException.
 * Missing arguments or a missing entry leave mChannel as it was, and a fragment from newInstance
 * therefore keeps it null.
 */
package com.dravator.basic.me.shot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `VideoListFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? VideoListFragment
      ?: throw IllegalStateException("The target that needs to be injected must be VideoListFragment, please check your code!")
    val bundle = substitute.arguments
    if (null != bundle) {
      val mChannel = bundle.getParcelable<ChannelBean>("channel")
      if (null != mChannel) {
        substitute.mChannel = mChannel
      }
    }
  }
}
