/*
 * When ARouter injects an IdCardLastFourVerifyActivity, this copies the "user_id" and "us" intent
 * extras into its userId and userSource fields. Any other target type throws
 * IllegalStateException.
 */
package com.dravator.basic.me.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IdCardLastFourVerifyActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? IdCardLastFourVerifyActivity
    if (substitute == null) {
      throw IllegalStateException("The target that needs to be injected must be IdCardLastFourVerifyActivity, please check your code!")
    }
    // If the key is absent, or its value is null, the elvis fallback keeps the field's current
    // value.
    substitute.userId = substitute.intent?.extras?.run { if (containsKey("user_id")) getString("user_id") else null as? String } ?: substitute.userId
    substitute.userSource = substitute.intent?.extras?.run { if (containsKey("us")) getString("us") else null as? String } ?: substitute.userSource
  }
}
