/*
 * Fills the injected fields of JiaXiuGuiYangHotDetailActivity from its launching intent when
 * ARouter injection runs.
 */
package com.dravator.basic.news.detail

import android.os.BaseBundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.news.StyleCardBean

class `JiaXiuGuiYangHotDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type throws IllegalStateException.
    val substitute = target as? JiaXiuGuiYangHotDetailActivity
      ?: throw IllegalStateException("The target that needs to be injected must be JiaXiuGuiYangHotDetailActivity, please check your code!")
    val intent = substitute.intent
    if (null != intent) {
      val beanIntent: StyleCardBean? = intent.getParcelableExtra("styleCardBean")
      // The card is replaced only when the "styleCardBean" parcelable extra is present.
      if (null != beanIntent) {
        substitute.styleCardBean = beanIntent
      }
    }
    val intent1 = substitute.intent
    if (null != intent1) {
      val bundle: BaseBundle? = intent1.extras
      if (null != bundle) {
        // The current field value is the default, so a missing "isShareChannel" key leaves the
        // field unchanged, which is false unless it was set earlier.
        substitute.isShareChannel = bundle.getBoolean("isShareChannel", substitute.isShareChannel)
      }
    }
  }
}
