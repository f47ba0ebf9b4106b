/*
 * Copies route arguments from a TopicBChannelFragment's Bundle into its autowired fields when
 * ARouter injects it.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult

class `TopicBChannelFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // The serialization service is looked up on every injection, before the target type is
        // checked.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as? TopicBChannelFragment
        // Any other target type stops injection with an IllegalStateException.
        substitute?: throw IllegalStateException("The target that needs to be injected must be TopicBChannelFragment, please check your code!")
        val bundle = substitute?.getArguments()
        // A missing Bundle, or a null value for a key, leaves the field at its current value
        // rather than clearing it.
        if (null != bundle) {
            val parcelable = bundle.getParcelable<TopicDetailResult>("topicDetail")
            if (null != parcelable) {
                substitute.topicDetail = parcelable
            }
        }
        val bundle1 = substitute?.getArguments()
        if (null != bundle1) {
            val parcelable = bundle1.getParcelable<TopicDetailJsonResponse>("topicDetailJsonResponse")
            if (null != parcelable) {
                substitute.topicDetailJsonResponse = parcelable
            }
        }
        val bundle2 = substitute?.getArguments()
        // The String keys are also checked with containsKey; the parcelable keys rely on
        // getParcelable returning null when a key is absent.
        if (null != bundle2 && bundle2.containsKey("channelId")) {
            val value = bundle2.getString("channelId")
            if (null != value) {
                substitute.channelId = value
            }
        }
        val bundle3 = substitute?.getArguments()
        if (null != bundle3 && bundle3.containsKey("channelName")) {
            val value = bundle3.getString("channelName")
            if (null != value) {
                substitute.channelName = value
            }
        }
    }
}
