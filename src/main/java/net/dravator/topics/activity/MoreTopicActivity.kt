/*
 * Lists the topics for one plate code in a paged, pull-to-refresh list and opens a topic's detail
 * screen on tap. The first load, every refresh and every next page all call loadTopics, which asks
 * SideViewModel for the current pageNum and plateCode. Results from that returned LiveData and
 * from the view model's stateLiveData both end up in handleResult. handleResult switches the
 * loading view, replaces or appends list items, and stops the refresh or load-more animation once
 * a request reports Finished.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.dravator.topics.R
import net.dravator.topics.adapter.MoreTopicListAdapter
import net.dravator.topics.base.ResultState
import net.dravator.topics.viewmodel.SideViewModel
import app.filepicker.NavigationHelper

/**
 * 更多话题
 */
@Route(path = "/topics/MoreTopicActivity")
class MoreTopicActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    /**
     * Scoped to this activity, so it is kept across configuration changes.
     */
    private val viewModel: SideViewModel by viewModels()
    /**
     * Read on first use, in the first loadTopics call.
     */
    private val plateCode: String by lazy { initPlateCode() }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The list is given a white background behind the card-shaped rows.
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        initTitleBar()
    }

    private fun initTitleBar() {
        titleBar.apply {
            visibility = View.VISIBLE
            setTitle(getString(R.string.lj_hot_topic))
            // Slot 0 of the title bar gets the back arrow, which just finishes the screen.
            setButton(
                0, R.drawable.ic_back_black
            ) { onBackClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        // Each divider uses the white 16-corner shape drawable, is inset by 24dp converted to
        // pixels, and is also drawn after the last row.
        return HorizontalDividerItemDecoration.Builder(context)
            .drawable(R.drawable.topic_shape_corner_16_white_bg)
            .margin(SizeUtils.dp2px(24f))
            .showLastDivider().build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return MoreTopicListAdapter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The loading view stays up until handleResult receives a Success or an Error on an empty
        // list.
        emptyLoad.showLoading()
        loadTopics()
        // A second route to handleResult, for states the view model posts apart from the
        // per-request LiveData.
        viewModel.stateLiveData.observe(this) { handleResult(it) }
    }

    private fun initPlateCode(): String {
        // A missing extra, or a null intent, gives an empty plate code instead of null.
        return intent?.getStringExtra("PLATE_CODE") ?: ""
    }

    private fun loadTopics() {
        // Uses whatever page number the base class holds at call time, so refresh and load-more
        // must have updated it before they call here.
        viewModel.requestTopicList(
                pageNum = pageNum,
                plateCode = plateCode
        ).observe(this, ::observeTopics)
    }

    private fun observeTopics(result: ResultState<TopicConvListResponse?>) {
        handleResult(result)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The clicked row's topic fields are copied into the bundle for the detail screen;
        // KEY_TYPE is always 1 from this list.
        super.onItemClick(adapter, view, position)
        (adapter as MoreTopicListAdapter).getItem(position).let {
            // 跳转到话题详情
            val bundle = Bundle().apply {
                putString("KEY_IMG", it.coverImg)
                putString("KEY_ID", it.id)
                putString("KEY_TITLE", it.title)
                putString("KEY_CONTENT", it.content)
                putInt("KEY_TYPE", 1)
            }
            // Navigation goes by route path string, so this has to match the detail activity's
            // @Route value.
            NavigationHelper.startActivity("/topics/TopicSecondActivity", bundle)
        }
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        // The base call runs first so that it can change pageNum before the request is made.
        loadTopics()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        loadTopics()
    }

    private fun handleResult(result: ResultState<TopicConvListResponse?>) {
        when (result) {
            is ResultState.Success -> {
                emptyLoad.showContent()
                // A null response counts as more data being available.
                noMoreData(result.data?.isNoMoreData == true)
                // A null response or null list becomes an empty list.
                val datas = result.data?.list ?: arrayListOf()
                // An empty later page leaves the adapter untouched, while a refresh always
                // replaces the items already shown.
                if (isRefresh || datas.isNotEmpty()) {
                    // The refresh path goes through setList. A later page goes through the adapter's addData.
                    if (isRefresh) {
                        // For example, a refresh that returns no rows clears the list, while an
                        // empty page 3 leaves it unchanged.
                        adapter.setList(datas)
                    } else {
                        (adapter as MoreTopicListAdapter).addData(datas)
                    }
                }
            }
            is ResultState.Error -> {
                // With nothing listed the error view replaces the loading state; its retry
                // reloads from page 1.
                if (adapter.itemCount == 0) emptyLoad.showError(result.errorMsg)
            }
            ResultState.Finished -> {
                // Finished is handled apart from Success and Error, so the refresh indicator is
                // stopped whatever the outcome.
                finishRefreshLayout()
            }
            else -> {
            }
        }
    }
}
