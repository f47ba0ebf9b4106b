/*
 * Copies the toolType and search_key string extras of a ClassifySearchActivity's launch intent
 * into its toolType and searchKey fields when ARouter inject runs for it.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ClassifySearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target, including null, fails with IllegalStateException.
        val substitute = target as? ClassifySearchActivity
            ?: throw IllegalStateException("The target that needs to be injected must be ClassifySearchActivity, please check your code!")
        val t = substitute
        substitute.intent?.extras?.let { bundle ->
            bundle.getString("toolType")?.let {
                t.toolType = it
            }
        }
        substitute.intent?.extras?.let { bundle ->
            bundle.getString("search_key")?.let {
                t.searchKey = it
            }
        }
    }
}
