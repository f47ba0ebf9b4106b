/*
 * Copies route arguments into the fragment's @Autowired fields: topicDetail and the JSON response
 * as Parcelables, and channelId and channelName as strings. Each key is read on its own, and a
 * missing key or null value leaves the field's current value unchanged. The argument key
 * "topicDetailJsonResponse" fills the field named topicDetailJson.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult

class `TopicBWithoutChannelFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * Looked up from ARouter again on each inject call.
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not this fragment throws IllegalStateException, so substitute is
        // non-null afterwards and every let block runs.
        val substitute: TopicBWithoutChannelFragment? = target as? TopicBWithoutChannelFragment
                ?: throw IllegalStateException("The target that needs to be injected must be TopicBWithoutChannelFragment, please check your code!")
        substitute?.let {
            val object1 = substitute.arguments?.getParcelable<TopicDetailResult>("topicDetail")
            if (object1 != null) {
                it.topicDetail = object1
            }
        }
        substitute?.let {
            val object1 = substitute.arguments?.getParcelable<TopicDetailJsonResponse>("topicDetailJsonResponse")
            if (object1 != null) {
                it.topicDetailJson = object1
            }
        }
        substitute?.let {
            // String keys are checked with containsKey before getString, and the block is skipped
            // when the fragment has no arguments.
            if (null != substitute.arguments && substitute.arguments!!.containsKey("channelId")) {
                val object1 = substitute.arguments!!.getString("channelId")
                if (object1 != null) {
                    it.channelId = object1
                }
            }
        }
        substitute?.let {
            if (null != substitute.arguments && substitute.arguments!!.containsKey("channelName")) {
                val object1 = substitute.arguments!!.getString("channelName")
                if (object1 != null) {
                    it.channelName = object1
                }
            }
        }
    }
}
