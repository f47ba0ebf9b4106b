/*
 * Shows topics in a flow layout and opens a second-level topic screen when one is tapped. Every
 * constructor funnels into init, which inflates the list layout into this view, gives its
 * RecyclerView a flow layout manager and a PostTopicAdapter, and registers the click handler. The
 * adapter therefore always exists before setTopicList runs. setTopicList then either hides the
 * whole view or hands the list to that adapter.
 */
package net.dravator.topics.widget.topic

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.widget.flow.FlowLayoutManager
import com.dravator.basic.dao.model.response.strait.PostTopicData
import net.dravator.topics.R
import net.dravator.topics.adapter.PostTopicAdapter
import app.filepicker.NavigationHelper

class PostTopicListView : FrameLayout {
    private lateinit var context: Context
    lateinit var mView: View
    lateinit var mAdapter: PostTopicAdapter

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    fun init(context: Context) {
        this.context = context
        // Passing this as the root attaches the inflated layout to this FrameLayout, so the
        // returned mView is this view itself rather than the inflated child.
        mView = View.inflate(context, R.layout.sc_view_post_topic_list, this)

        val mRecyclerView = mView.findViewById<RecyclerView>(R.id.sc_recycler_topic)
        mRecyclerView.layoutManager = FlowLayoutManager()
        mAdapter = PostTopicAdapter()
        mAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val bundle = Bundle()
            val topicId = (mAdapter.getItem(position) as PostTopicData).topicId
            bundle.putString("KEY_ID", topicId)
            bundle.putString("KEY_TITLE", (mAdapter.getItem(position) as PostTopicData).topicName)
            bundle.putInt("KEY_TYPE", 1)
            NavigationHelper.startActivity("/topics/TopicSecondActivity", bundle)
        }
        mRecyclerView.adapter = mAdapter
    }

    fun setTopicList(topicList: List<PostTopicData>?) {
        // A null or empty list only hides the view and leaves the adapter's earlier items in
        // place, so showing it again needs a non-empty list.
        if (topicList.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            mAdapter.setList(topicList)
        }
    }
}
