/*
 * Binds each multi-channel card to one of three nested lists chosen by itemType: 0 is a vertical
 * news list, 1 a horizontal news list inside a horizontal pull-to-load layout, and 2 a horizontal
 * list of city plates. Holders are recycled, so each binder creates the layout manager, decoration
 * and child adapter once and later only replaces the child adapter's data. Cards are kept in view
 * tags, so click and load-more callbacks created for an earlier card read the card bound now. A
 * PAYLOAD_REFRESH_CITY_PLATE payload rebinds only the city plate list.
 */
package com.dravator.basic.core.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.widget.divider.StyleCardDecoration
import com.dravator.basic.core.R
import com.dravator.basic.core.widget.refresh.CustomHorizontalStyleCardFooter
import com.dravator.basic.dao.model.response.city.CityPlateBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import app.ecard.ApiUrls
import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout
import me.dkzwm.widget.srl.RefreshingListenerAdapter
import app.filepicker.NavigationHelper

/**
 * 微件：多频道NewsStyle Style Card MultiChannel Pager
 */
class NewsStyleCardMultiChannelPagerAdapter(cardBeanList: MutableList<PhotoCarouselCardBean>) :
    BaseMultiItemQuickAdapter<PhotoCarouselCardBean, BaseViewHolderKt>(cardBeanList) {

    /**
     * Types 0 and 2 share a layout but are separate view types, so a recycled holder keeps the
     * child adapter that its own binder installed, which the casts in the binders rely on.
     */
    init {
        addItemType(0, R.layout.news_item_multi_channel_list)
        addItemType(1, R.layout.news_item_multi_channel_list2)
        addItemType(2, R.layout.news_item_multi_channel_list)

        // Clicks on fl_more go to the adapter's child click listener; this class only shows or
        // hides that view.
        addChildClickViewIds(R.id.fl_more)
    }

    override fun convert(holder: BaseViewHolderKt, item: PhotoCarouselCardBean) {

        // An itemType other than 0, 1 or 2 leaves the holder unbound.
        when(item.itemType){
            0 ->{
                bindNewsList(holder, item)
            }

            1 ->{
                bindRefreshableList(holder, item)
            }

            2 ->{
                bindCityPlateList(holder, item)
            }
        }
    }

    override fun convert(holder: BaseViewHolderKt, item: PhotoCarouselCardBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
                when {
                    // Each payload is cast to Int, and only PAYLOAD_REFRESH_CITY_PLATE on a type 2
                    // card causes a rebind; every other Int payload is ignored.
                    payload as Int == NewsListAdapter.PAYLOAD_REFRESH_CITY_PLATE && item.itemType == 2 -> {
                        bindCityPlateList(holder, item)
                    }
                    else -> {
                    }
                }
            }

    }

    private fun bindCityPlateList(holder: BaseViewHolderKt, item: PhotoCarouselCardBean) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // These guards stop a rebind from adding a second layout manager or another decoration to
        // a recycled RecyclerView.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(StyleCardDecoration(context))
        }
        // A missing cityPlateList or bean list binds an empty list.
        val data: List<CityPlateBean> = item.cityPlateList?.cityPlateBeanList ?: ArrayList()
        // On the first bind the RecyclerView has no adapter, so one is created together with its
        // click handler; on later binds setList only swaps the data.
        val adapter: NewsMultiManual3Adapter? = recyclerView.adapter as NewsMultiManual3Adapter?
        if (adapter == null) {
            val adapter = NewsMultiManual3Adapter(data).apply {
                setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view, position ->
                    val item: CityPlateBean = adapter.getItem(position) as CityPlateBean
                    // The plate id is formatted into the detail URL template and opened as a web
                    // page.
                    NavigationHelper.openWebUrl(view.context, String.format(ApiUrls.MAPPS_URL_XA_LIFE_PLATE_DETAIL, item.id))
                }
            }
            recyclerView.adapter = adapter
        } else {
            adapter.setList(data)
        }
    }

    private fun bindNewsList(holder: BaseViewHolderKt, item: PhotoCarouselCardBean) {
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .sizeResId(R.dimen.dimen8).showFirstDivider().showLastDivider().colorResId(R.color.trans).build()
            )
        }
        val data: List<NewsItemBean> = item.list
        // The click listener below is created only once, so the card is kept in the tag. Reading
        // it at click time gives the channel of the card bound now, not the one bound first.
        recyclerView.tag = item
        val adapter: NewsMultiManualAdapter? = recyclerView.adapter as NewsMultiManualAdapter?
        if (adapter == null) {
            val adapter = NewsMultiManualAdapter(data).apply {
                setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view, position ->
                    val item1: NewsItemBean = adapter.getItem(position) as NewsItemBean
                    val card = recyclerView.tag as PhotoCarouselCardBean
                    NavigationHelper.openNewsWithChannel(
                        view.context,
                        item1,
                        null,
                        card.channelId,
                        card.channelName
                    )
                }
            }
            recyclerView.adapter = adapter
        } else {
            adapter.setList(data)
        }

        val moreView = holder.getView<FrameLayout>(R.id.fl_more)
        // The more view shows only when showMore is exactly 1.
        moreView.visibility = if (item.showMore==1) View.VISIBLE else View.GONE
    }

   private  fun bindRefreshableList(holder: BaseViewHolderKt, item: PhotoCarouselCardBean) {
        var refreshLayout: HorizontalSmoothRefreshLayout = holder.getView<HorizontalSmoothRefreshLayout>(R.id.refreshLayout)
        val list: List<NewsItemBean> = item.list
        refreshLayout.tag = item
        // The footer and load-more listener are installed the first time a card with more than two
        // items is bound to this layout. Later binds keep them, even for shorter lists.
        if (refreshLayout.footerView == null && list.size > 2) {
            refreshLayout.setDisableLoadMoreWhenContentNotFull(true)
            refreshLayout.footerView = CustomHorizontalStyleCardFooter(context)
            refreshLayout.setOnRefreshListener(object : RefreshingListenerAdapter() {
                override fun onLoadingMore() {
                    super.onLoadingMore()
                    // Pulling past the end opens the channel of the card currently in the tag, by
                    // its channelCode, then calls refreshComplete(100) to end the loading state.
                    NavigationHelper.openChannelByAlias(context, (refreshLayout.tag as PhotoCarouselCardBean).channelCode)
                    refreshLayout.refreshComplete(100)
                }
            })
        }

        // The horizontal list follows the same one-time setup and data swap as the city plate
        // list, but its clicks open the tapped news item directly.
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(StyleCardDecoration(context))
        }
        val data: List<NewsItemBean> = item.list
        val adapter: NewsMultiManual2Adapter? = recyclerView.adapter as NewsMultiManual2Adapter?
        if (adapter == null) {
            val adapter = NewsMultiManual2Adapter(data).apply {
                setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view, position ->
                    val item: NewsItemBean = adapter.getItem(position) as NewsItemBean
                    NavigationHelper.openNewsItem(view.context, item)
                }
            }
            recyclerView.adapter = adapter
        } else {
            adapter.setList(data)
        }
    }
}
