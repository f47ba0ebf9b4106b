/*
 * ARouter injector for TopicFragment: inject casts its target, throwing IllegalStateException for
 * any other type, and copies the "searchKey" string argument into searchKey.
 */
package com.dravator.basic.news.Topic

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TopicFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService  = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? TopicFragment
            ?: throw IllegalStateException("The target that needs to be injected must be TopicFragment, please check your code!")
        // Missing arguments or a missing key leave the current searchKey untouched.
        substitute.searchKey = substitute.arguments?.getString("searchKey") ?: substitute.searchKey
    }
}
