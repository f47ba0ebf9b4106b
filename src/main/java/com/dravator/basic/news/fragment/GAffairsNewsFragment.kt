/*
 * Shows a news channel whose main list comes from the inherited presenter, with two extra header
 * rows. The first is a fixed row of three shortcut channels added once in initWidget. The second
 * is filled from a separately fetched channel JSON. handleNewsListResult leads into
 * requestChildChannelList, which on the first page downloads and filters that JSON on an IO
 * thread, then inserts, updates or removes the row on the main thread.
 */
package com.dravator.basic.news.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.ResourceUtils
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.ChannelHeaderData
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.utils.NewsItemParser
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.news.R
import io.reactivex.Observer
import okhttp3.ResponseBody
import io.reactivex.disposables.Disposable
import api.NewsApiService

@Route(path = "/news/fragment/GAffairsNewsFragment")
class GAffairsNewsFragment : NewsFragment() {
    /**
     * Parses the raw body with NewsItemParser and filters the list in place through its iterator,
     * so the returned result holds the same list object; a null list passes through unchanged.
     */
    private fun parseNewsContent(responseBody: ResponseBody): NewsContentResult {
        val result = NewsItemParser.parse(responseBody)
        val itemBeans = result.list
        // keep only items of content type 21
        itemBeans?.iterator()?.run {
            while (hasNext()) {
                if (next().contentType != 21) {
                    remove()
                }
            }
        }
        return result
    }

    override fun getData() {
        // No request is made when there is no channel bean.
        getChannelBean()?.apply {
            presenter.requestNewsData(true, false, false, this, pageNum)
        }
    }

    override fun handleNewsListResult(result: NewsContentResult) {
        // The extra row is requested before the list is handled; its own page check limits it to
        // the first page.
        requestChildChannelList()
        noMoreData(result.noMoreData())
        handleNewsList(result.list)
        updateEmptyState()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        initHeaderView()
        // Three fixed shortcut channels, each with a localized name, an alias and an icon name,
        // are shown together as one header item of type 20008.
        val channelBeans = ArrayList<ChannelBean>()
        val bean = ChannelBean()
        bean.name = getString(R.string.lj_leader)
        bean.alias = "lj_leader"
        ResourceUtils.preloadImage(context, "icon_main_header_bottom")
        bean.thumb = "icon_lj_leader"
        channelBeans.add(bean)

        val bean1 = ChannelBean()
        bean1.name = getString(R.string.lj_institution)
        bean1.alias = "lj_institution"
        bean1.thumb = "icon_lj_institution"
        channelBeans.add(bean1)

        val bean2 = ChannelBean()
        bean2.name = getString(R.string.lj_policy)
        bean2.alias = "lj_policy"
        bean2.thumb = "icon_lj_policy"
        channelBeans.add(bean2)

        val data = ChannelHeaderData(20008, channelBeans)
        onBannerRecyclerView.visibility = View.VISIBLE
        onBannerAdapter.addOrUpdateItem(data)
    }

    /**
     * Each lazy resume shows the loading state and runs a full refresh.
     */
    override fun onLazyLoadResume() {
        showLoading()
        onRefresh(refreshLayout)
    }

    override fun requestChildChannelList() {
        // Example: loading page 2 returns here, so the row is fetched only along with the first
        // page.
        if (pageNum > 1) {
            return
        }
        val apiService = RetrofitManager.getInstance().create(NewsApiService::class.java)
        // The path segment policyservice is inserted into the fixed channel list address.
        val url = String.format("https://view.portal.example/json/channel/%s/list.json", "policyservice")
        val observable = apiService.getChannelJson(url)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        // Parsing and filtering run on an IO thread, results arrive on the main thread, and the
        // subscription is bound to the view lifecycle.
        observable.map { responseBody: ResponseBody ->
            parseNewsContent(
                responseBody
            )
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindViewLifecycle(this))
            .subscribe(object : Observer<NewsContentResult> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(newsContentResult: NewsContentResult) {
                    val list = newsContentResult.list
                    // A non-empty list inserts or updates the type 20004 row; an empty or null
                    // list removes it, and the empty state is checked again either way.
                    if (list != null && !list.isEmpty()) {
                        belowBannerRecyclerView.visibility = View.VISIBLE
                        val data = ChannelHeaderData(
                            20004, list
                        )
                        belowBannerAdapter.insertOrUpdateItem(true, data)
                    } else {
                        belowBannerAdapter.removeByType(20004)
                    }
                    updateEmptyState()
                }

                // A failed request changes nothing, so the row keeps whatever it showed before.
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {}
            })
    }
}
