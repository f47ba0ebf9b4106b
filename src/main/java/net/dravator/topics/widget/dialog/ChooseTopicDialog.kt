/*
 * Shows a bottom dialog that lists topics for a caller-given topic id, one page at a time, and
 * passes the tapped topic to a listener before closing. Callers set the listener, the topic id and
 * an optional selected id; loadTopics does nothing while the topic id is null. Pull-to-refresh and
 * load-more share page and isRefresh, which pick the page to request and whether results replace
 * or extend the list. The view model's state stream then ends whichever gesture isRefresh names.
 */
package net.dravator.topics.widget.dialog

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.base.BaseBottomDialog
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.strait.TopicData
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import net.dravator.topics.R
import net.dravator.topics.adapter.ChooseTopicAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.viewmodel.SideViewModel

/**
 * @Description  专题
 */
class ChooseTopicDialog : BaseBottomDialog() {

    private val adapter by lazy { createAdapter() }
    private var listener: ItemClickListener? = null
    private val viewModel by viewModels<SideViewModel>()
    /**
     * One-based page counter: refresh resets it to 1, load-more raises it before the request, and
     * a failed load-more lowers it again.
     */
    private var page = 1

    private var topicId: String? = null
    private var selectedId: String? = null
    /**
     * Each gesture sets this before loading, and the result handler and state observer read it
     * later, so every response is handled as if it came from the most recent gesture.
     */
    private var isRefresh: Boolean = true

    private lateinit var emptyLayout: EmptyLayout
    private lateinit var refreshLayout: SmartRefreshLayout

    companion object {
        @JvmStatic
        private fun createAdapter() = ChooseTopicAdapter()
    }

    override fun getStubLayoutRes(): Int {
        return R.layout.topic_dialog_layout_choose_topic
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.login_register_bg
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.choose_topic)
        emptyLayout = findViewById<EmptyLayout>(R.id.empty_view).apply {
            setOnLayoutClickListener {
                loadTopics()
            }
        }
        refreshLayout = findViewById<SmartRefreshLayout>(R.id.refresh_layout).apply {
            setOnRefreshListener {
                page = 1
                isRefresh = true
                loadTopics()
            }
            setOnLoadMoreListener {
                page++
                isRefresh = false
                loadTopics()
            }
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView).apply {
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .sizeResId(R.dimen.dimen6)
                    .drawable(R.color.trans)
                    .showFirstDivider()
                    .showLastDivider()
                    .build()
            )
        }
        // The listener gets the tapped TopicData first, the row is marked selected at once, and
        // the dialog closes after a 100 ms delay posted on the list.
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as TopicData
            listener?.onTopicSelected(data)
            this@ChooseTopicDialog.adapter.setSelectedId(data.id)
            recyclerView.postDelayed({ dismiss() }, 100)
        }
        recyclerView.adapter = adapter
        emptyLayout.performClick()
        emptyLayout.setErrorType(2)
        // Stops the spinner whatever the result holds: finishRefresh after a refresh,
        // finishLoadMore after a page append.
        viewModel.stateLiveData.observe(this) { result ->
            if (isRefresh)
                refreshLayout.finishRefresh()
            else refreshLayout.finishLoadMore()
        }
    }

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    /**
     * Until this is called, loadTopics sends no request, so refresh, load-more and retry taps do
     * nothing.
     */
    fun setTopicId(id: String) {
        this.topicId = id
    }

    fun setSelectedId(id: String) {
        this.selectedId = id
    }

    private fun loadTopics() {
        // Each call subscribes to a new LiveData from requestTopicList, observed for this dialog's
        // lifecycle.
        topicId?.let { topicId ->
            viewModel.requestTopicList(page, topicId).observe(this) { result ->
                when (result) {
                    is ResultState.Success -> {
                        val response = result.data as TopicConvListResponse?
                        val list = response?.list ?: ArrayList()
                        // An empty page clears the rows and switches the empty view only during a
                        // refresh; an empty load-more leaves both the rows and page unchanged.
                        if (list.isEmpty()) {
                            if (isRefresh) {
                                adapter.setList(ArrayList())
                                emptyLayout.setErrorType(9)
                            }
                        } else {
                            if (isRefresh)
                                adapter.setList(list)
                            else adapter.addData(list)
                            emptyLayout.setErrorType(4)
                        }
                        // Runs after every success, empty or not, so the caller's selected id is
                        // applied again to the rows now in the adapter.
                        selectedId?.let {
                            adapter.setSelectedId(it)
                        }
                    }
                    is ResultState.Error -> {
                        val exception = result.throwable
                        // Undoes the load-more increment so the next pull asks for the same page:
                        // if page 3 fails, page drops back to 2, and the next load-more requests 3
                        // again.
                        if (!isRefresh && page > 1) page--
                        // With nothing listed the loading view turns into the failure view, whose
                        // tap retries.
                        if (adapter.itemCount == 0) emptyLayout.setErrorType(1)
                    }
                    else -> {}
                }
            }
        }
    }

    interface ItemClickListener {
        fun onTopicSelected(topicData: TopicData)
    }
}
