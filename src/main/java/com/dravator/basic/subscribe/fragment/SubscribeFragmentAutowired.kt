/*
 * Copies routing arguments into a SubscribeFragment's fields when the fragment calls
 * ARouter.getInstance().inject(this).
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// 从 arguments 中注入 @Autowired 字段
class `SubscribeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a SubscribeFragment falls to the else branch and throws
        // IllegalStateException.
        val t: SubscribeFragment? = if (target is SubscribeFragment) target else null
            ?:throw IllegalStateException("The target that needs to be injected must be SubscribeFragment, please check your code!")
        val bundle = t?.arguments
        if (null != bundle) {
            // The current value is the default, so type changes only when the key is present; with
            // no arguments at all it is left untouched.
            t!!.type = bundle!!.getInt("type", t!!.type)

        }

    }

}
