/*
 * Copies the settings a SearchActivity was launched with into its fields. toolType, channelId and
 * search_key arrive as strings, type goes into contentType and is_home_news into homeNews. Any
 * other target type throws IllegalStateException.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the @Autowired fields of SearchActivity from its launch intent's extras; an absent extra keeps the
 * field's value.
 */
class `SearchActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as? SearchActivity
            ?: throw IllegalStateException("The target that needs to be injected must be SearchActivity, please check your code!")
        val extras = substitute.intent?.extras
        if (extras?.containsKey("toolType") == true) {
            substitute.toolType = extras.getString("toolType") ?: substitute.toolType
        }
        if (extras?.containsKey("channelId") == true) {
            substitute.channelId = extras.getString("channelId") ?: substitute.channelId
        }
        // The keys type and is_home_news differ from the field names. The int and the boolean take
        // the field's current value as their default, so a missing key or missing extras leaves,
        // for example, homeNews unchanged.
        substitute.contentType = extras?.getInt("type", substitute.contentType) ?: substitute.contentType
        substitute.homeNews = extras?.getBoolean("is_home_news", substitute.homeNews) ?: substitute.homeNews
        if (extras?.containsKey("search_key") == true) {
            substitute.searchKey = extras.getString("search_key") ?: substitute.searchKey
        }
    }
}
