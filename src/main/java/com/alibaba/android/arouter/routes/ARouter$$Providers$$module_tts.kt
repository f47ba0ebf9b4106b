package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import net.dravator.tts.TtsServiceImpl

/**
 * Provider index of the tts module: TtsService found by its interface name.
 */
class `ARouter$$Providers$$module_tts` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        if (providers == null) return
        providers["com.dravator.basic.common.service.TtsService"] =
            RouteMeta.build(RouteType.PROVIDER, TtsServiceImpl::class.java, "/tts/TtsService", "tts", null, -1, Int.MIN_VALUE)
    }
}
