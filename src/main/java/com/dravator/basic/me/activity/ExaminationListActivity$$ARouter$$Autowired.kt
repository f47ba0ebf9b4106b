/*
 * An ARouter injector that copies the "type" extra from the launching intent into
 * ExaminationListActivity.type.
 */
package com.dravator.basic.me.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExaminationListActivity$$ARouter$$Autowired`: ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target other than ExaminationListActivity throws IllegalStateException.
    val substitute = target as? ExaminationListActivity ?: throw IllegalStateException("The target that needs to be injected must be ExaminationListActivity, please check your code!")
    // The current type is used as the default, so a missing extra or a missing intent leaves the
    // field unchanged.
    substitute.type = substitute.intent?.extras?.getInt("type", substitute.type) ?: substitute.type
  }
}
