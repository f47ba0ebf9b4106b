/*
 * Copies the routed intent extras onto an O2OClientActivity's fields, keeping each field's current
 * value when its extra is missing.
 */
package com.dravator.basic.core.o2o

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.module_uar.bean.param.PageInfoBean

/**
 * Injects the @Autowired fields of O2OClientActivity from its intent.
 */
class `O2OClientActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any other target type, including null, throws IllegalStateException before any field is
        // touched.
        val substitute = target as? O2OClientActivity
            ?: throw IllegalStateException("The target that needs to be injected must be O2OClientActivity, please check your code!")
        substitute.o2oUrl =
            substitute.intent?.extras?.getString("KEY_O2O_URL") ?: substitute.o2oUrl
        substitute.pageInfo =
            substitute.intent?.getParcelableExtra<PageInfoBean>("page_info") ?: substitute.pageInfo
        // getBoolean falls back to the current judge, which defaults to true, when KEY_JUDGE is
        // absent.
        substitute.judge =
            substitute.intent?.extras?.getBoolean("KEY_JUDGE", substitute.judge) ?: substitute.judge
    }
}
