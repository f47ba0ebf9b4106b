/*
 * Copies the "channel" argument into RtfListenerRadioMASFragment when ARouter.inject is called
 * from the fragment's initData. Injection requires that exact target type, and it does nothing
 * when the fragment has no arguments.
 */
package com.dravator.basic.rft.fragment

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `RtfListenerRadioMASFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: RtfListenerRadioMASFragment? = if (target is RtfListenerRadioMASFragment) {
            target
        } else {
            null
        }
        // Any other target type is a programming error, so injection fails with an exception
        // rather than being silently skipped.
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be RtfListenerRadioMASFragment, please check your code!")
        }
        val bundle: Bundle? = substitute.arguments
        if (bundle == null) {
            return
        }
        val channel = bundle.getParcelable<ChannelBean>("channel")
        // A missing or null argument leaves the field's existing value in place instead of
        // clearing it.
        if (channel != null) {
            substitute.channel = channel
        }
    }
}
