/*
 * Copies the title, mediaId and contentId string extras and the contentType int extra from a
 * LiveReportActivity's launch intent into its fields. Any other target type throws
 * IllegalStateException.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the @Autowired fields of LiveReportActivity from its launch intent's extras; an absent extra keeps the
 * field's value.
 */
class `LiveReportActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as? LiveReportActivity
            ?: throw IllegalStateException("The target that needs to be injected must be LiveReportActivity, please check your code!")
        val extras = substitute.intent?.extras
        if (extras?.containsKey("title") == true) {
            substitute.title = extras.getString("title") ?: substitute.title
        }
        if (extras?.containsKey("mediaId") == true) {
            substitute.mediaId = extras.getString("mediaId") ?: substitute.mediaId
        }
        if (extras?.containsKey("contentId") == true) {
            substitute.contentId = extras.getString("contentId") ?: substitute.contentId
        }
        // The int has no containsKey check. getInt takes the field's current value as its default,
        // so a missing contentType key, or a null extras bundle, leaves the field unchanged.
        substitute.contentType = extras?.getInt("contentType", substitute.contentType) ?: substitute.contentType
    }
}
