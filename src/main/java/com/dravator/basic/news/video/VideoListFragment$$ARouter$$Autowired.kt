/*
 * Copies the "searchKey" string argument of a VideoListFragment into its searchKey field during
 * ARouter injection.
 */
package com.dravator.basic.news.video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute: VideoListFragment? = target as? VideoListFragment
        substitute = substitute ?: throw IllegalStateException("The target that needs to be injected must be VideoListFragment, please check your code!")
        // When the arguments bundle or the key is missing, the Elvis falls back to the field's
        // current value, so an earlier searchKey is kept rather than cleared.
        substitute.searchKey = substitute.arguments?.getString("searchKey") ?: substitute.searchKey
    }
}
