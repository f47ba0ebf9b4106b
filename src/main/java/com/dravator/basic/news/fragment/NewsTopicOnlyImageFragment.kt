/*
 * Shows a news topic list whose items are drawn by an image-only list adapter, keeping all other
 * behaviour from NewsFragment.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.adapter.NewsTopicOnlyImageListAdapter

@Route(path = "/news/fragment/NewsTopicOnlyImageFragment")
class NewsTopicOnlyImageFragment : NewsFragment() {
    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return NewsTopicOnlyImageListAdapter(context)
    }
}
