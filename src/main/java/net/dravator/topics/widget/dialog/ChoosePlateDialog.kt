/*
 * Shows a bottom dialog that lists community channels requested from SideViewModel under the
 * "root" parent and lets the user pick one. initWidget finds the views and starts the first load
 * by performing a click on the empty layout, which runs loadData. handleResult fills the adapter
 * and reapplies any preset plateId as the selection. A tap notifies the listener, marks the item
 * as selected, then closes the dialog after 100 ms. setPlateId must run before a result is
 * handled, or the preset selection is not applied.
 */
package net.dravator.topics.widget.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.base.BaseBottomDialog
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import net.dravator.topics.R
import net.dravator.topics.adapter.ChoosePlateAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.viewmodel.SideViewModel

class ChoosePlateDialog : BaseBottomDialog() {

    interface OnTopicSelectListener {
        fun onTopicSelected(topicData: CommunityChannelBean)
    }

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var emptyLayout: EmptyLayout
    private var plateId: String? = null

    private val sideViewModel: SideViewModel by viewModels()
    private var topicSelectListener: OnTopicSelectListener? = null

    /**
     * Lazy, so the adapter is built the first time initWidget touches it.
     */
    private val plateAdapter: ChoosePlateAdapter by lazy {
        createAdapter()
    }

    override fun getStubLayoutRes() = R.layout.topic_dialog_layout_choose_topic

    override fun getBackgroundColorRes(): Int {
        return R.color.login_register_bg
    }

    private fun onEmptyClick(view: View) {
        loadData()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The listener is notified before the highlight moves. Posting the dismissal on the
     * RecyclerView keeps the new selection on screen for 100 ms before the dialog closes.
     */
    private fun onItemClick(recyclerView: RecyclerView, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.getItem(position) as CommunityChannelBean
        topicSelectListener?.onTopicSelected(bean)
        plateAdapter.setSelectedId(bean.id)
        recyclerView.postDelayed({ dismissDelayed() }, 100)
    }

    private fun dismissDelayed() {
        dismiss()
    }

    private fun createAdapter() = ChoosePlateAdapter()

    private fun loadData() {
        // Each call registers a new observer owned by the dialog, so every retry through the empty
        // layout adds another observation.
        sideViewModel.requestCommunityChannelList("root").observe(this) {
            handleResult(it)
        }
    }

    private fun handleResult(result: ResultState<CommunityChannelBean?>) {
        if (result is ResultState.Success) {
            val bean = result.data
            // Null data or a null list becomes an empty list. In that case the adapter and the
            // empty layout keep their previous state.
            val list: MutableList<CommunityChannelBean> = bean?.list ?: mutableListOf()
            if (list.isNotEmpty()) {
                plateAdapter.setList(list)
                // The empty layout is switched to type 4 only when at least one channel came back.
                emptyLayout.setErrorType(4)
            }
            // The preset id is reapplied on every success, even when the list was empty.
            plateId?.also { plateAdapter.setSelectedId(it) }
        } else if (result is ResultState.Error) {
            // Results that are neither Success nor Error are ignored.
            result.onError()
        }
    }

    fun setTopicSelectListener(listener: OnTopicSelectListener) {
        this.topicSelectListener = listener
    }

    fun setPlateId(id: String) {
        this.plateId = id
    }




    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        findViewById<TextView>(R.id.tv_title).also {
            it.text = getString(R.string.choose_bbs)
        }
        emptyLayout = findViewById(R.id.empty_view)
        emptyLayout.setOnLayoutClickListener(::onEmptyClick)
        refreshLayout = findViewById(R.id.refresh_layout)
        // With refresh and load-more both off, a click on the empty layout is the only way to
        // reload.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)

        findViewById<ImageView>(R.id.iv_close).also {
            it.setOnClickListener(::onCloseClick)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen6)
                .drawable(R.color.trans).showFirstDivider()
                .showLastDivider()
                .build()
        )


        // The RecyclerView is captured here so onItemClick can post the delayed dismissal on it.
        plateAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                recyclerView,
                adapter,
                view,
                position
            )
        }

        recyclerView.adapter = plateAdapter

        // 自动加载数据.
        emptyLayout.performClick()
        // The empty layout is set to type 2 after the click that started loadData.
        emptyLayout.setErrorType(2)
    }
}
