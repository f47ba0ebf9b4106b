/*
 * Copies the "type" int from ExaminationListFragment's arguments into fragmentType, and keeps the
 * current value when the key is absent. It throws when given any other target and does nothing
 * when there are no arguments.
 */
package com.dravator.basic.me.fragment

import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExaminationListFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    // The serialization service is looked up and stored but not used by this class.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    val substitute = (target as? ExaminationListFragment)
      ?: throw IllegalStateException("The target that needs to be injected must be ExaminationListFragment, please check your code!")
    val bundleOptional: BaseBundle? = substitute.arguments

    bundleOptional?.let {
      substitute.fragmentType = it.getInt("type", substitute.fragmentType)
    }
  }
}
