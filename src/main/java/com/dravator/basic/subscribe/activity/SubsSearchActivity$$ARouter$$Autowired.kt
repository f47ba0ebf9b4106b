/*
 * Copies the "code" string extra from the launching intent into a SubsSearchActivity's code field,
 * and throws IllegalStateException for any other target.
 */
package com.dravator.basic.subscribe.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubsSearchActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    val substitute = target as? SubsSearchActivity
    substitute?.apply {
      // With no extras or no "code" key, return@apply leaves code unchanged, and apply still
      // yields the activity, so nothing is thrown.
      this.code = substitute.intent?.extras?.getString("code") ?: return@apply
    } ?: throw IllegalStateException("The target that needs to be injected must be SubsSearchActivity, please check your code!")
  }
}
