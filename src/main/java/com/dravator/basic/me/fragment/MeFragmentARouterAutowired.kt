/*
 * Copies the "FROM_ACTIVITY" boolean from MeFragment's arguments into fromActivity, and keeps the
 * current value when the key is missing. It throws for any other target type and leaves the field
 * untouched when there are no arguments.
 */
package com.dravator.basic.me.fragment

import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MeFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    // The serialization service is looked up and stored but not used by this class.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    val substitute = (target as? MeFragment)
      ?: throw IllegalStateException("The target that needs to be injected must be MeFragment, please check your code!")
    val bundleOptional: BaseBundle? = substitute.arguments

    bundleOptional?.let {
      substitute.fromActivity = it.getBoolean("FROM_ACTIVITY", substitute.fromActivity)
    }
  }
}
