/*
 * Shows topics in a flow layout and opens a topic detail screen on tap, passing only the tapped
 * topic's id. Every constructor calls init, which inflates the same list layout as
 * PostTopicListView, sets a flow layout manager and a ScPostTopicAdapter on its RecyclerView, and
 * registers the click handler before the adapter is attached. setTopicList then hides the view or
 * replaces the adapter's items.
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
import net.dravator.topics.adapter.ScPostTopicAdapter
import app.filepicker.NavigationHelper

class ScTopicListView : FrameLayout {
    private lateinit var context: Context
    lateinit var mView: View
    lateinit var mAdapter: ScPostTopicAdapter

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
        mView = View.inflate(context, R.layout.sc_view_post_topic_list, this)

        val mRecyclerView = mView.findViewById<RecyclerView>(R.id.sc_recycler_topic)
        mRecyclerView.layoutManager = FlowLayoutManager()
        mAdapter = ScPostTopicAdapter()
        mAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val topicId = (mAdapter.getItem(position) as PostTopicData).topicId
            val bundle = Bundle()
            bundle.putString("KEY_ID", topicId)
            NavigationHelper.startActivity("/topics/TopicDetailActivity", bundle)
        }
        mRecyclerView.adapter = mAdapter
    }

    fun setTopicList(topicList: List<PostTopicData>?) {
        // A null or empty list hides the view without clearing the adapter.
        if (topicList.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            mAdapter.setList(topicList)
        }
    }
}
