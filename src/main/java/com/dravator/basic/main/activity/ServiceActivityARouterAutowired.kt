/*
 * Copies the "newsItemBean" parcelable extra from a ServiceActivity's intent into its newsItemBean
 * field when ARouter injects it. Any other target type raises IllegalStateException, and a missing
 * intent or extra leaves the field as it was.
 */
package com.dravator.basic.main.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.news.NewsItemBean

class `ServiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? ServiceActivity
            ?: throw IllegalStateException("The target that needs to be injected must be ServiceActivity, please check your code!")
        val intent: Intent? = substitute.intent
        if (intent != null) {
            val newsItemBean = intent.getParcelableExtra<NewsItemBean>("newsItemBean")
            // Only a non-null extra is assigned, so an earlier value is not overwritten with null.
            if (newsItemBean != null) {
                substitute.newsItemBean = newsItemBean
            }
        }
    }
}
