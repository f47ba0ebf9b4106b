/*
 * Serves as an abstract base for topic list screens built on BaseListVideoFragment. It supplies a
 * ScTopicListAdapter, a divider inset by 12dp and a white list background, and opens the topic
 * detail screen when an item is clicked. Subclasses do the loading in requestData. This class
 * calls it on lazy-load resume, load-more and refresh, each time after the superclass handler has
 * run.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseListVideoFragment
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.dravator.topics.R
import net.dravator.topics.adapter.ScTopicListAdapter
import app.filepicker.NavigationHelper

abstract class TopicListFragment : BaseListVideoFragment<FragmentBaseRecyclerViewBinding>() {

    lateinit var topicListAdapter: ScTopicListAdapter

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        return HorizontalDividerItemDecoration.Builder(context)
            .drawable(R.drawable.topic_shape_divider_black6_0_5)
            .margin(SizeUtils.dp2px(12f)).build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        // Keeps the adapter it creates in topicListAdapter, since onItemClick reads it later; the
        // field is set only once the superclass has called this factory.
        topicListAdapter = ScTopicListAdapter()
        return topicListAdapter
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        recyclerView.setBackgroundResource(R.color.white)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }
    abstract fun requestData()

    override fun onItemClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val topic = topicListAdapter.getItem(position)
        val bundle = Bundle()
        // Passes the clicked topic's id under KEY_ID to the detail route.
        bundle.putString("KEY_ID", topic.id)
        NavigationHelper.startActivity("/topics/TopicDetailActivity",bundle)
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        requestData()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        requestData()
    }

    /**
     * Calls requestData here just as for load-more, so the subclass decides which page to fetch.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        requestData()
    }

}
