/*
 * Shows one channel's short videos as a three-column grid under a header with the channel's name
 * and logo. onCreate creates the presenter, then requests the channel info and the first page of
 * news items. Each page that arrives is shown and also sent back as a comma-joined id list to
 * request per-item properties. Those properties go into propertiesMap, which is the same map the
 * adapter holds, and then every visible row is rebound. Refresh, load-more and item clicks all
 * reuse the current pageNum.
 */
package com.dravator.basic.main.shortvideo

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.dao.model.params.main.ChannelInfoParams
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.dravator.basic.dao.presenter.news.VideoChannelPresenter
import com.dravator.basic.dao.utils.ThemeIconUtils
import com.dravator.basic.dao.wrapper.news.ChannelInfoWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.ShortVideoChannelAdapter
import com.dravator.basic.main.databinding.ActivityShortVideoChannelHomeBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.filepicker.NavigationHelper
import app.filepicker.StatusBarUtils
import org.jetbrains.anko.sdk27.coroutines.onClick

@Route(path = "/main/ShortVideoChannelHomeActivity")
class ShortVideoChannelHomeActivity :
    BaseRecyclerViewActivity<ActivityShortVideoChannelHomeBinding>(), ChannelInfoWrapper.View {

    /**
     * Must be assigned through setPresenter before loadChannelInfo or loadNewsList runs, or the
     * lateinit read throws.
     */
    lateinit var mPresenter: ChannelInfoWrapper.Presenter

    /**
     * Read from the intent once, on first use; it is null if the extra is absent.
     */
    private val channelId by lazy {
        intent.getStringExtra("channelId")
    }
    /**
     * The adapter gets this same instance, so writing entries here changes what the adapter can
     * read without handing it a new map.
     */
    lateinit var propertiesMap: HashMap<String, NewsPropertiesBean>

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        // A decoration is returned only when none is attached, so repeated calls do not stack 2dp
        // gaps.
        return if (viewBinding.recyclerView.itemDecorationCount == 0) {
            GridItemDecoration(SizeUtils.dp2px(2f))
        } else {
            null
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 3)
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<NewsItemBean, *> {
        // A fresh map is made with each adapter, so the two always share one instance.
        propertiesMap = hashMapOf()
        return ShortVideoChannelAdapter(propertiesMap)
    }

    override fun shouldUseTransparentStatusBar(): Boolean {
        return true
    }

    override fun setPresenter(presenter: ChannelInfoWrapper.Presenter) {
        this.mPresenter = presenter
    }

    override fun handleChannelInfo(result: ChannelInfoResponse) {
        viewBinding.channelNameTv.text = result.name
        Glide.with(this)
            .load(result.thumb)
            .error(R.mipmap.icon)
            .into(viewBinding.channelLogoIv)
    }

    override fun handleNewsListResponse(result: NewsContentResult) {
        finishRefreshLayout()
        emptyLoad.showContent()

        val list = result.list
        if (list.isEmpty()) {
            // 显示空页面

            if (isRefresh) {
                // A refresh that returns nothing clears the old items before the empty-state
                // check.
                adapter.setList(ArrayList<NewsItemBean>())
                if (adapter.itemCount == 0) {
                    emptyLoad.showEmpty(R.drawable.ic_no_data, "当前暂无内容呢~")
                }
            }
        } else {

            // Example: items (contentId "a", type 1) and (empty contentId, id "b", type 2) build
            // "a_1,b_2,".
            val stringBuilder = StringBuilder()
            list.forEach {
                stringBuilder.append(if (TextUtils.isEmpty(it.contentId)) it.id else it.contentId)
                    .append("_").append(it.contentType)
                    .append(",")
            }
            // The list is non-empty here, so dropping the last character always removes a trailing
            // comma, giving "a_1,b_2".
            mPresenter.requestNewsProperties(
                stringBuilder.substring(0, stringBuilder.length - 1)
            )

            // A refresh replaces the rows, while load-more appends the page to the existing ones.
            if (isRefresh) {
                adapter.setList(list)
            } else {
                (adapter as ShortVideoChannelAdapter).addData(list)
            }
        }

    }

    override fun handleNewsProperties(result: NewsPropertiesResult?) {
        result ?: return
        val list = result.list ?: return
        if (list.isEmpty()) return
        list.forEach {
            // Entries without a beanId are skipped; an entry with a repeated beanId overwrites the
            // earlier one.
            val beanId = it.beanId ?: return@forEach
            propertiesMap[beanId] = it
        }

        // Rebinds every row with payload 666 so the adapter can run a partial update from the new
        // properties.
        adapter.notifyItemRangeChanged(0, adapter.data.size, 666)
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // super runs first, so loadNewsList sends whatever pageNum the base state holds
        // afterwards.
        super.onRefresh(refreshlayout)
        loadNewsList()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadNewsList()
    }

    override fun handleError(success: Boolean, logicName: String?, errorCode: Int, errorMsg: String?) {
        finishRefreshLayout()
        emptyLoad.showContent()
        // On failure the empty view appears only if nothing is loaded yet, with the server message
        // or the default text.
        if (adapter.itemCount == 0) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, errorMsg ?: "当前暂无内容呢~")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initHeaderViewTop()
        // The presenter is created before the two loads because both read mPresenter.
        VideoChannelPresenter(this, this).start()
        loadChannelInfo()
        loadNewsList()
    }

    fun loadChannelInfo() {
        val params = ChannelInfoParams()
        params.id = channelId
        mPresenter.requestChannelInfo(params)
    }

    fun loadNewsList() {
        val params = NewsContentListParams()
        params.channelId = channelId
        params.pageNum = pageNum
        // This page size of 15 matches the 15 passed to the player in onItemClick.
        params.pageSize = 15
        mPresenter.requestNewsList(params)
    }


    fun initHeaderViewTop() {
        ThemeIconUtils.setBackgroundResourceByName(
            viewBinding.headerLayout,
            "icon_short_video_channel_header.png"
        )

        // With a transparent status bar, the close button is pushed down by the status-bar height
        // plus dimen18.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        (viewBinding.closePageIv.layoutParams as RelativeLayout.LayoutParams).topMargin =
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.dimen18)

        viewBinding.closePageIv.onClick { finish() }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = adapter.data
        // The player receives the loaded list, the tapped position, the channel id and name, the
        // page size and the current pageNum.
        NavigationHelper.openShortVideoWithPage(
            list as ArrayList<NewsItemBean>,
            position,
            channelId,
            viewBinding.channelNameTv.text.toString(),
            false,
            15,
            pageNum,
            0
        )
    }

}
