/*
 * Copies intent data into MediaVideoDetailActivity's two @Autowired fields when the activity calls
 * ARouter.getInstance().inject(this). A field is written only when its extra is present and
 * non-null, so a missing extra leaves the field's current value in place. Any target that is not
 * that activity is rejected with IllegalStateException.
 */
package com.dravator.basic.subscribe.activity

import android.content.Intent
import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.subscribe.MediaBean

class `MediaVideoDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val activity: MediaVideoDetailActivity? = target as? MediaVideoDetailActivity
        if (activity == null) {
            throw IllegalStateException("The target that needs to be injected must be MediaVideoDetailActivity, please check your code!")
        }
        val intent: Intent? = activity.intent
        if (intent != null) {
            val parcelableExtra: MediaBean? = intent.getParcelableExtra("live_media_bean")
            if (parcelableExtra != null) {
                activity.liveMediaBean = parcelableExtra
            }
        }
        val intent1: Intent? = activity.intent
        if (intent1 != null) {
            val bundle: BaseBundle? = intent1.extras
            // The containsKey check comes before getString, so an absent "cId" leaves categoryId
            // unchanged instead of overwriting it with null.
            if (bundle != null && bundle.containsKey("cId")) {
                val categoryId: String? = bundle.getString("cId")
                if (categoryId != null) {
                    activity.categoryId = categoryId
                }
            }
        }
    }
}
