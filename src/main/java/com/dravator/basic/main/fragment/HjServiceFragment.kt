/*
 * Shows a news carousel header above a list of service groups. Each load fires two independent
 * requests: one fetches a fixed news channel, parsed into NewsContentResult, and fills a carousel
 * that is built once and added as the adapter's header; the other fetches the service groups and
 * lists those that have services. Loads run on lazy-load resume and on pull-to-refresh, with
 * load-more disabled. Only the service request's callbacks finish the refresh and switch the
 * empty/error layout.
 */
package com.dravator.basic.main.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.core.base.BaseRecyclerViewFragment
import com.dravator.basic.core.widget.carousel.HjServiceCarouselCreator
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.params.main.ServiceParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.user.AppServiceResult
import com.dravator.basic.dao.model.response.user.ServiceGroupBean
import com.dravator.basic.dao.utils.NewsItemParser
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.ServiceListFirstAdapter
import com.dravator.carousel.CarouselView3
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import api.ConfigApiService
import api.NewsApiService
import app.filepicker.NavigationHelper
import app.filepicker.StatusBarUtils

@Route(path = "/main/HJServiceListFragment")
class HjServiceFragment : BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding?>() {

    @JvmField
    @Autowired
    var tabName: String? = null

    /**
     * Created on the first non-empty news response and reused afterwards; only its data is
     * replaced on later loads.
     */
    private var carouselCreator: HjServiceCarouselCreator? = null
    /**
     * Built and configured once; the same view stays the adapter header across reloads.
     */
    private var carouselView: CarouselView3? = null
    /**
     * When false, initData shows the title bar and divider and pads the root view below the status
     * bar.
     */
    private var isDetailed = false

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
       return null
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *>? {
        return ServiceListFirstAdapter(false)
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        if (null != bundle) {
            isDetailed = bundle.getBoolean("isDetaild", false)
            tabName = bundle.getString("tabName")
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        if (!isDetailed) {
            titleBar.setTitle(tabName)
            titleBar.visibility = View.VISIBLE
            viewDivider.visibility = View.VISIBLE
            rootView.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)
        }
        // Only pull-to-refresh reloads; both requests return everything in one response.
        refreshLayout.setEnableLoadMore(false)

        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg))

    }

    /**
     * Every lazy-load resume fires both requests again, not just the first.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        loadNewsAndServices()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        loadNewsAndServices()
    }

    private fun loadNewsAndServices() {
        // The JSON is parsed in the map step on the io scheduler, so only the parsed result
        // reaches the main thread; errors are ignored and leave the carousel as it was.
        RetrofitManager.getInstance().create(NewsApiService::class.java)
            .getJson(
                String.format(
                    "https://view.portal.example/json/channel/%s/list.json",
                    "hjfwlb"
                )
            )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map { obj ->
                NewsItemParser.parseNewsContentResult(obj)
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(context))
            .subscribe(object : Observer<NewsContentResult> {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}
                override fun onError(e: Throwable) {}
                override fun onNext(response: NewsContentResult) {
                    val list = response.list
                    if (list.isNotEmpty()) {
                        // The click listener is set once at creation; the list passed to the
                        // constructor is replaced by setData on every load.
                        if (carouselCreator == null) {
                            carouselCreator = HjServiceCarouselCreator(list)
                            carouselCreator!!.setOnItemClickListener { bean, position ->
                                NavigationHelper.openNewsItem(context, bean)
                            }
                        }
                        if (carouselView == null) {
                            //创建轮播组件
                            carouselView = CarouselView3(context)
                            carouselView!!.setScale(1F)
                            carouselView!!.setItemInterval(10F);
                            carouselView!!.setPlayDuration(5000)
                            carouselView!!.setCarouselTopMargin(10)
                            carouselView!!.setCarouselBottomMargin(10)
                            carouselView!!.setCarouselLeftMargin(10)
                            carouselView!!.setCarouselRightMargin(10)
                            carouselView!!.setIndicatorsVisibility(View.VISIBLE) // 指示器
                            carouselView!!.setIndicatorsLeftMargin(20)
                            carouselView!!.setIndicatorsBottomMargin(20)
                            carouselView!!.setIndicatorsGravity(Gravity.START or Gravity.BOTTOM)
                            carouselView!!.setIndicatorsDividerSpace(
                                DensityUtils.dp2px(
                                    context,
                                    5f
                                ).toInt()
                            )
                            carouselView!!.setIndicatorRes(R.drawable.indicator_h_4_w_4, R.drawable.indicator_h_4_w_12)
                            carouselView!!.setIndicateColor(
                                Color.WHITE, AppThemeInstance.getInstance().themeColor2
                            )
                        }

                        //创建抬头view（图集View添加到抬头）
                        if (adapter.headerLayoutCount == 0) {
                            adapter.addHeaderView(carouselView!!)
                        }

                        //设置数据
                        carouselCreator!!.setData(list)
                        carouselView!!.visibility = View.VISIBLE
                        carouselView!!.setPages(carouselCreator)
                        // With more than one item the carousel loops and starts auto-play; a
                        // single item neither loops nor has startPlay called.
                        if (list.size > 1) {
                            carouselView!!.setInfinite(true)
                            carouselView!!.startPlay()
                        } else {
                            carouselView!!.setInfinite(false)
                        }
                    }else{
                        // An empty news list hides an existing carousel but leaves it in the
                        // header so a later non-empty load can show it again.
                        if(carouselView!=null){
                            carouselView!!.visibility = View.GONE
                        }
                    }
                }
            })
        // Runs in parallel with the news request, and its callbacks alone end the refresh
        // animation.
        RetrofitManager.getInstance().create(ConfigApiService::class.java).getServiceList(
            ServiceParams().mapNotNull
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(context)).subscribe(object : Observer<AppServiceResult?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {
                    refreshLayout.finishRefresh()
                }

                // Any error shows the error layout, even when a list was already displayed.
                override fun onError(e: Throwable) {
                    refreshLayout.finishRefresh()
                    emptyLoadLayout.showError()
                }
                // Content is shown first; a failed business result then switches to the error
                // layout, and a null list leaves the adapter unchanged.
                override fun onNext(response: AppServiceResult) {
                    emptyLoadLayout.showContent()
                    if (response != null && response.isSuccess) {
                        //                        加载系统服务
                        response.list?.apply {
                            showServiceList(this)
                        }
                    } else {
                        emptyLoadLayout.showError();
                    }
                }
            })

    }

    /**
     * Drops groups whose service list is null or empty: groups holding 3, 0 and null services
     * leave only the first.
     */
    private fun showServiceList(list: List<ServiceGroupBean>) {
        val serviceGroups = ArrayList<ServiceGroupBean>()
        for (bean in list) {
            if (!bean.serviceList.isNullOrEmpty()) {
                serviceGroups.add(bean)
            }
        }
        adapter.setList(serviceGroups)
    }

}
