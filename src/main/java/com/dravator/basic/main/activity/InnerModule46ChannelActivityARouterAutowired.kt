package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the @Autowired fields of InnerModule46ChannelActivity from its launch intent's extras; an absent extra keeps the
 * field's value.
 */
class `InnerModule46ChannelActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as? InnerModule46ChannelActivity
            ?: throw IllegalStateException("The target that needs to be injected must be InnerModule46ChannelActivity, please check your code!")
        val extras = substitute.intent?.extras
        if (extras?.containsKey("channelCode") == true) {
            substitute.channelCode = extras.getString("channelCode") ?: substitute.channelCode
        }
    }
}
