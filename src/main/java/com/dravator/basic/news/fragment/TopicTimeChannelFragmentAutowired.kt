/*
 * Copies the fragment's routing arguments into its four fields when TopicTimeChannelFragment calls
 * ARouter inject from onCreateView. It reads topicDetail and topicDetailJsonResponse as
 * Parcelables and reads channelId and channelName as strings, all from the fragment's arguments
 * Bundle. A field is assigned only when the Bundle exists and holds a non-null value for its key,
 * so a missing argument leaves the field unchanged.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult

class `TopicTimeChannelFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than TopicTimeChannelFragment, including null, raises
        // IllegalStateException before any field is touched.
        val substitute = target as? TopicTimeChannelFragment ?: throw IllegalStateException(
                "The target that needs to be injected must be TopicTimeChannelFragment, " + "please check your code!")
        val extras = substitute.arguments
        if (null != extras) {
            val parcelable = extras.getParcelable<TopicDetailResult>("topicDetail")
            if (null != parcelable) {
                substitute.topicDetail = parcelable
            }
        }
        val extras1 = substitute.arguments
        if (null != extras1) {
            val parcelable = extras1.getParcelable<TopicDetailJsonResponse>("topicDetailJsonResponse")
            if (null != parcelable) {
                substitute.topicDetailJsonResponse = parcelable
            }
        }
        val extras2 = substitute.arguments
        if (null != extras2) {
            // containsKey guards the string reads, while the Parcelable reads rely on a null
            // result alone.
            if (extras2.containsKey("channelId")) {
                var field = extras2.getString("channelId")
                if (null != field) {
                    substitute.channelId = field
                }
            }
        }
        val extras3 = substitute.arguments
        if (null != extras3) {
            if (extras3.containsKey("channelName")) {
                var field = extras3.getString("channelName")
                if (null != field) {
                    substitute.channelName = field
                }
            }
        }
    }
}
