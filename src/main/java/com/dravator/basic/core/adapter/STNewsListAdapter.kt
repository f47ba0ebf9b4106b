/*
 * Extends the news list with a live layout: items whose contentType is 502 map to view type 502
 * and are bound by NewsSTLiveHolder. All other items use the parent's mapping, and clicks on
 * group_iv_operate_first are reported as child clicks.
 */
package com.dravator.basic.core.adapter

import android.content.Context
import com.dravator.basic.core.R
import com.dravator.basic.core.holder.NewsSTLiveHolder
import com.dravator.basic.dao.model.response.news.NewsItemBean

/**
 * 新闻列表适配器,主要扩展了一个直播布局
 */
class STNewsListAdapter @JvmOverloads constructor(
    context: Context
) : NewsListAdapter(context) {

    init {
        registerItemType(502, R.layout.news_item_style_live, NewsSTLiveHolder::class.java)

        addChildClickViewIds(R.id.group_iv_operate_first)
    }

    override fun getNewsItemType(item: NewsItemBean?): Int {
        if (item?.contentType == 502) {
            return 502
        }
        return super.getNewsItemType(item)
    }

    companion object
}
