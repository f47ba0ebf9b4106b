/*
 * Copies the "searchKey" string from a SubscribeSearchFragment's arguments into its field when the
 * fragment asks ARouter to inject itself. Any other target type makes inject throw
 * IllegalStateException.
 */
package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// 从 arguments 中注入 @Autowired 字段
class `SubscribeSearchFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t: SubscribeSearchFragment? = if (target is SubscribeSearchFragment) target else null
            ?:throw IllegalStateException("The target that needs to be injected must be SubscribeSearchFragment, please check your code!")
        val bundle = t?.arguments
        if (null != bundle) {
            // The field is written only when the key exists and holds a non-null string; otherwise
            // it keeps its current value, which is null by default.
            if (bundle!!.containsKey("searchKey")) {
                val string = bundle.getString("searchKey")
                if (null != string) {
                    t!!.searchKey = string
                }
            }
        }

    }

}
