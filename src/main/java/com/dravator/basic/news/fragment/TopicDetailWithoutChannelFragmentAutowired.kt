/*
 * Copies route arguments from the fragment's Bundle into its @Autowired fields. Each field is
 * overwritten only when its key is present, or for the two Parcelables when the value is non-null,
 * so missing arguments leave the field's current value. The channel strings are taken only when
 * the key exists and the value is non-null.
 */
package com.dravator.basic.news.fragment

import android.os.BaseBundle
import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult

class `TopicDetailWithoutChannelFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws IllegalStateException before any field is touched.
        val fragment: TopicDetailWithoutChannelFragment? = target as? TopicDetailWithoutChannelFragment

        if (fragment == null) {
            throw IllegalStateException("The target that needs to be injected must be TopicDetailWithoutChannelFragment, please check your code!")
        }

        val arguments: Bundle? = fragment.arguments
        if (arguments != null) {
            val parcelable = arguments.getParcelable<TopicDetailResult>("topicDetail")
            if (parcelable != null) {
                fragment.topicDetail = parcelable
            }
        }
        val arguments1: Bundle? = fragment.arguments
        if (arguments1 != null) {
            val parcelable = arguments1.getParcelable<TopicDetailJsonResponse>("topicDetailJsonResponse")
            if (parcelable != null) {
                fragment.topicDetailJsonResponse = parcelable
            }
        }
        val arguments2: BaseBundle? = fragment.arguments
        if (arguments2 != null) {
            // The field's current value is the default, so a missing key leaves it unchanged.
            fragment.eerdsBox = arguments2.getInt("eedsBox", fragment.eerdsBox)
        }
        val arguments3: BaseBundle? = fragment.arguments
        if (arguments3 != null && arguments3.containsKey("channelId")) {
            val string = arguments3.getString("channelId")
            if (string != null) {
                fragment.channelId = string
            }
        }
        val arguments4: BaseBundle? = fragment.arguments
        if (arguments4 != null && arguments4.containsKey("channelName")) {
            val string = arguments4.getString("channelName")
            if (string != null) {
                fragment.channelName = string
            }
        }
    }
}
