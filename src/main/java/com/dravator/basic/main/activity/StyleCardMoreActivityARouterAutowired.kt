/*
 * Copies the "styleCardBean" parcelable extra from a StyleCardMoreActivity's intent into its
 * styleCardBean field during ARouter injection. Any other target type raises
 * IllegalStateException. A missing intent or extra leaves the lateinit field unset.
 */
package com.dravator.basic.main.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.news.StyleCardBean

class `StyleCardMoreActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? StyleCardMoreActivity
            ?: throw IllegalStateException("The target that needs to be injected must be StyleCardMoreActivity, please check your code!")
        val intent: Intent? = substitute.intent
        if (intent != null) {
            val styleCardBean = intent.getParcelableExtra<StyleCardBean>("styleCardBean")
            // The field is assigned only for a non-null extra, since a lateinit property cannot
            // hold null.
            if (styleCardBean != null) {
                substitute.styleCardBean = styleCardBean
            }
        }
    }
}
