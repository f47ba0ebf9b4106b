/*
 * Copies a RadioMASFragment's route arguments into its fields. inject casts the target, then reads
 * the "type" int and the "channel" ChannelBean from its arguments Bundle, and skips both when that
 * Bundle is null.
 */
package com.dravator.basic.rft.fragment

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

class `RadioMASFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target, including null, throws IllegalStateException before a field of the
        // target is set.
        val substitute = target as? RadioMASFragment
            ?: throw  IllegalStateException("The target that needs to be injected must be RadioMASFragment, please check your code!")
        val bundle: Bundle? = substitute.getArguments()
        // When the key is absent, the current type is the default, so the field stays unchanged.
        if (bundle != null) substitute.type =
            bundle.getInt("type", substitute.type)

        val bundle2: Bundle? = substitute.getArguments()
        if (bundle2 != null) {
            val obj: ChannelBean? = bundle2.getParcelable<ChannelBean>("channel")
            if (null != obj) {
                substitute.mChannel = obj
            }
        }

    }
}
