/*
 * Fills an AdDetailActivity's adDetailResponse field from the Parcelable extra keyed
 * "ADDetailResponse" in its launching intent whenever ARouter injection runs for that activity.
 */
package com.dravator.basic.news.live

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.live.ADDetailResponse

class `AdDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute: AdDetailActivity? = target as? AdDetailActivity
        // A target of any other type fails at once with IllegalStateException, so injection is
        // never silently skipped.
        substitute = substitute ?: throw IllegalStateException("The target that needs to be injected must be AdDetailActivity, please check your code!")
        // only overwrite the field when the extra is present
        val response = substitute.intent?.getParcelableExtra<ADDetailResponse>("ADDetailResponse")
        if (response != null) {
            substitute.adDetailResponse = response
        }
    }
}
