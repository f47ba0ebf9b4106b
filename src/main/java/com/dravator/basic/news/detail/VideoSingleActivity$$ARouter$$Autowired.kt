/*
 * Copies route extras from the launch intent into a VideoSingleActivity's fields and throws
 * IllegalStateException for any other target. videoUrl and videoImg change only when their key is
 * present with a non-null string; otherwise the current value stays. showSmall is always
 * reassigned, using its current value as the fallback.
 */
package com.dravator.basic.news.detail

import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoSingleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? VideoSingleActivity
                ?: throw IllegalStateException("The target that needs to be injected must be VideoSingleActivity, please check your code!")
        var bundle: BaseBundle? = substitute.intent?.extras
        // A key that is absent or holds null keeps the old value, so injecting again from an
        // intent without "videoUrl" keeps the previous URL.
        if (bundle?.containsKey("videoUrl") == true) {
            substitute.videoUrl = (bundle.getString("videoUrl")
                    ?: substitute.videoUrl)
        }
        bundle = substitute.intent?.extras
        if (bundle?.containsKey("videoImg") == true) {
            substitute.videoImg = (bundle.getString("videoImg")
                    ?: substitute.videoImg)
        }
        bundle = substitute.intent?.extras
        // A missing key or null extras bundle both fall back to the current value, so the field
        // starts and stays false unless the key is sent.
        substitute.showSmall = bundle?.getBoolean("showSmall", substitute.showSmall)
                ?: substitute.showSmall
    }
}
