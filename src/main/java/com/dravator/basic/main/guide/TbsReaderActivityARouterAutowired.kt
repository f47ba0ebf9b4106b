/*
 * Sets TbsReaderActivity.officeUrl from the "officeUrl" string extra when that key is present, and
 * otherwise leaves the field unchanged. Any other target type throws IllegalStateException.
 */
package com.dravator.basic.main.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TbsReaderActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? TbsReaderActivity ?: throw IllegalStateException("The target that needs to be injected must be TbsReaderActivity, please check your code!")
    // A key that is present but holds null also keeps the old value, because of the elvis
    // fallback.
    substitute.officeUrl = substitute.intent?.extras?.run {
                    		        if (this.containsKey("officeUrl")) {
                    		            substitute.intent.extras!!.getString("officeUrl")
                    		        } else {
                    		            null
                    		        }
                    		    } ?: substitute.officeUrl
  }
}
