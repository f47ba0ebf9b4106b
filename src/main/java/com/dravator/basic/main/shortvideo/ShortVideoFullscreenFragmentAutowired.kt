/*
 * Copies the routed "channel" argument into ShortVideoFullscreenFragment as part of ARouter's
 * Autowired injection. inject fetches the serialization service and throws IllegalStateException
 * for any other target type. It assigns channel only when the arguments hold a non-null
 * ChannelBean parcelable, so otherwise the existing value is kept.
 */
package com.dravator.basic.main.shortvideo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `ShortVideoFullscreenFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment = target as? ShortVideoFullscreenFragment
            ?: throw IllegalStateException("The target that needs to be injected must be ShortVideoFullscreenFragment, please check your code!")
        val arguments = fragment.arguments
        if (arguments != null) {
            val parcelable = arguments.getParcelable<ChannelBean>("channel")
            if (parcelable != null) {
                fragment.channel = parcelable
            }
        }
    }
}
