package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the @Autowired fields of LabelNewsActivity from its launch intent's extras; an absent extra keeps the
 * field's value.
 */
class `LabelNewsActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as? LabelNewsActivity
            ?: throw IllegalStateException("The target that needs to be injected must be LabelNewsActivity, please check your code!")
        val extras = substitute.intent?.extras
        if (extras?.containsKey("KEY_NEWS_LABEL") == true) {
            substitute.newsLabel = extras.getString("KEY_NEWS_LABEL") ?: substitute.newsLabel
        }
    }
}
