/*
 * Copies the "SHOT_ID" string extra from the launching intent into ShotDetailsActivity.shotId when
 * ARouter injects that activity. Any other target type throws IllegalStateException. The field is
 * only written when the intent, its extras and a non-null value are all present, so otherwise it
 * keeps its previous value.
 */
package com.dravator.basic.me.shot

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShotDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? ShotDetailsActivity
      ?: throw IllegalStateException("The target that needs to be injected must be ShotDetailsActivity, please check your code!")
    val intent = substitute.intent
    if (intent != null) {
      val extras = intent.extras
      if (extras != null && extras.containsKey("SHOT_ID")) {
        val shotId = extras.getString("SHOT_ID")
        if (null != shotId) {
          substitute.shotId = shotId
        }
      }
    }
  }
}
