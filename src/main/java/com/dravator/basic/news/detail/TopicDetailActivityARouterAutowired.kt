/*
 * Copies launch extras into TopicDetailActivity's autowired fields when that activity calls
 * ARouter's inject from initData.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the @Autowired fields of TopicDetailActivity from its launch intent's extras; an absent extra keeps the
 * field's value.
 */
class `TopicDetailActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        // A null target, or one of any other class, throws with a message naming the expected
        // class.
        val substitute = target as? TopicDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be TopicDetailActivity, please check your code!")
        val extras = substitute.intent?.extras
        if (extras?.containsKey("contentId") == true) {
            // containsKey alone is not enough: a key mapped to null or to a non-String value makes
            // getString return null, and the elvis then keeps the old value.
            substitute.contentId = extras.getString("contentId") ?: substitute.contentId
        }
        if (extras?.containsKey("title") == true) {
            substitute.title = extras.getString("title") ?: substitute.title
        }
        if (extras?.containsKey("detailJsonPath") == true) {
            substitute.detailJsonPath = extras.getString("detailJsonPath") ?: substitute.detailJsonPath
        }
        if (extras?.containsKey("channelId") == true) {
            substitute.channelId = extras.getString("channelId") ?: substitute.channelId
        }
        if (extras?.containsKey("channelName") == true) {
            substitute.channelName = extras.getString("channelName") ?: substitute.channelName
        }
        // eedsBox skips containsKey because getInt already returns the default, here the current
        // value, when the key is missing or holds a non-Int; null extras also keep it.
        substitute.eedsBox = extras?.getInt("eedsBox", substitute.eedsBox) ?: substitute.eedsBox
    }
}
