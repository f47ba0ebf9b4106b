/*
 * Sets topicBean on a TopicChannelListActivity from the "topicBean" Parcelable extra when inject
 * is called. A missing or null extra leaves the field unchanged, and a target of any other type
 * throws IllegalStateException.
 */
package com.dravator.basic.news.detail

import android.os.Parcelable
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.topic.NewsTopicBean

class `TopicChannelListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: TopicChannelListActivity? = target as? TopicChannelListActivity
        substitute ?: throw IllegalStateException("The target that needs to be injected must be TopicChannelListActivity, please check your code!")
        substitute?.run {
            val savedValue = intent?.getParcelableExtra<Parcelable>("topicBean")
            if (null != savedValue)
                // A Parcelable of another type under this key makes this cast throw
                // ClassCastException.
                topicBean = savedValue as NewsTopicBean
        }

    }
}
