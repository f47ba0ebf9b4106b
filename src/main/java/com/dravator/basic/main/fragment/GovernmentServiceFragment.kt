/*
 * Shows the service page: it fetches service groups from the config service, puts the first
 * group's services in a horizontal carousel three per page, and hands the other non-empty groups
 * to the recycler adapter. Every service from every group is also gathered into one flat list,
 * which the search icon passes to the search screen. Resume and pause toggle a service-page
 * visibility flag for statistics. When not in detailed mode, the toolbar sits below the status bar
 * and fades from transparent to white as the nested scroll view scrolls, switching title, icon and
 * status-bar colours halfway.
 */
package com.dravator.basic.main.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.core.base.BaseRecyclerViewFragment
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.params.main.ServiceParams
import com.dravator.basic.dao.model.response.user.AppServiceResult
import com.dravator.basic.dao.model.response.user.ServiceBean
import com.dravator.basic.dao.model.response.user.ServiceGroupBean
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.GovernmentServiceCategoryAdapter
import com.dravator.basic.main.databinding.FragmentGovernmentServiceBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.HorizontalDividerItemDecoration
import com.dravator.xinhuasdk.utils.DeviceUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dravator.basic.common.utils.ImageLoader2
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import api.ConfigApiService
import carousel.ServiceCarouselCreator
import color.ColorUtils2
import app.filepicker.NavigationHelper
import app.filepicker.StatusBarUtils

@Route(path = "/main/GovernmentServiceFragment")
class GovernmentServiceFragment : BaseRecyclerViewFragment<FragmentGovernmentServiceBinding?>() {

    /**
     * 是否详细的
     */
    private var isDetailed = false

    @JvmField
    @Autowired
    var tabName: String? = null
    /**
     * Defaults to 0 until initWidget reads the theme colour; showServiceGroups uses it for the
     * banner indicator colours.
     */
    var themeColor = 0
    /**
     * Flat list of every service from all groups, rebuilt on each successful response; it is
     * handed to the search screen and checked in onError to decide whether to show the error
     * state.
     */
    private val mAllServiceModels: ArrayList<ServiceBean> = ArrayList()
    /**
     * Scroll distance in pixels (100dp) at which the toolbar becomes fully opaque; only assigned
     * when not detailed, the only case where the scroll listener uses it.
     */
    private var scrollThreshold = 0f

    /**
     * Both lazy-load resume and normal resume mark the page visible, so either entry path is
     * counted; pause clears the flag.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        startPageStatistic()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        startPageStatistic()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        endPageStatistic()
    }

    private fun startPageStatistic() {
        AppStatisticUtils.getInstance().setServicePageVisible(true)
    }

    private fun endPageStatistic() {
        AppStatisticUtils.getInstance().setServicePageVisible(false)
    }

    /**
     * Transparent 12dp dividers, including before the first and after the last item, act purely as
     * spacing around the category cards.
     */
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        return HorizontalDividerItemDecoration.Builder(context)
            .colorResId(R.color.trans)
            .size(DeviceUtils.dp2px(context, 12f).toInt()).showFirstDivider().showLastDivider().build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *>? {
        return GovernmentServiceCategoryAdapter()
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        if (bundle != null) {
            isDetailed = bundle.getBoolean("isDetaild", false)
            tabName = bundle.getString("tabName")
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Sets the initial empty-view state before the request; onNext and onError later replace
        // it.
        viewBinding!!.emptyView.setErrorType(2)
        loadServices()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        themeColor = AppThemeInstance.getInstance().themeColor2
        if (!isDetailed) {
            viewBinding!!.llToolBar.setPadding(
                0,
                StatusBarUtils.getStatusBarHeight(context),
                0,
                0
            )
        }
        // The title starts as set here; onToolbarScroll hides it until the scroll passes half the
        // threshold.
        viewBinding!!.tvTitle.text = tabName

        viewBinding!!.ivSearch.setOnClickListener(View.OnClickListener { v: View? ->
            val bundle = Bundle()
            // The list is read at click time, so the search screen gets the services from the last
            // successful load, or an empty list if none has succeeded yet.
            bundle.putParcelableArrayList("KEY_DATA", mAllServiceModels)
            NavigationHelper.startActivity("/main/GovernmentServiceSearchActivity", bundle)
        })
        // Festive mode uses a drawable background and clears the image; otherwise the header gets
        // a solid colour, blue when colorType is 0 and red for any other value.
        if (AppThemeInstance.getInstance().isFestiveMode) {
            val bg = ContextCompat.getDrawable(
                context,
                R.drawable.service_jubilation_bg
            )
            viewBinding!!.ivHeadBg.background = bg
            viewBinding!!.ivHeadBg.setImageResource(0)
        } else {
            val themeBg = if (AppThemeInstance.getInstance().colorType == 0) {
                ContextCompat.getColor(context, R.color.color_theme_blue)
            } else {
                ContextCompat.getColor(context, R.color.color_theme_red)
            }
            viewBinding!!.ivHeadBg.setBackgroundColor(themeBg)
        }
        if (!isDetailed) {
            scrollThreshold = DeviceUtils.dp2px(context, 100f)
            viewBinding!!.nestScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onToolbarScroll(
                    v,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            })
        }
    }

    /**
     * Pull-to-refresh reruns the same request; showServiceGroups clears old data before refilling.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        loadServices()
    }

    /**
     * 获取功能列表
     */
    fun loadServices() {
        // The request runs on the io scheduler, delivers on the main thread and is bound to the
        // context's lifecycle.
        val params = ServiceParams()
        RetrofitManager.getInstance().create(ConfigApiService::class.java).getServiceList(
            params.mapNotNull
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(context))
            .subscribe(object : Observer<AppServiceResult> {
                override fun onSubscribe(d: Disposable) {}
                // An error shows the error state only when nothing has loaded yet, so a failed
                // refresh keeps the content already on screen.
                override fun onError(e: Throwable) {
                    if (mAllServiceModels.isEmpty()) {
                        viewBinding!!.emptyView.setErrorType(9)
                    }
                }

                override fun onComplete() {}
                override fun onNext(response: AppServiceResult) {
                    // The empty view is switched to state 4 first; a failed business result then
                    // overrides it with state 9.
                    viewBinding!!.emptyView.setErrorType(4)
                    if (response != null && response.isSuccess) {
                        // A null list leaves the current banner and list unchanged.
                        response.list?.let { showServiceGroups(it) }
                    } else {
                        viewBinding!!.emptyView.setErrorType(9)
                    }
                }
            })
    }

    /**
     * 第一组服务按每页3个放入carouselView中，其余各组交给列表展示
     */
    private fun showServiceGroups(serviceGroups: List<ServiceGroupBean>) {
        // The list is cleared before refilling so repeated refreshes do not duplicate entries. An
        // empty response returns here with the list and adapter cleared, but the banner keeps its
        // previous contents.
        mAllServiceModels.clear()
        (adapter as GovernmentServiceCategoryAdapter).setList(ArrayList())
        if (serviceGroups.isEmpty()) return

        //获取第一组数据在banner轮播图中展示
        val firstGroup = serviceGroups[0]
        val firstGroupListList = firstGroup.serviceList
        if (!firstGroupListList.isNullOrEmpty()) {
            mAllServiceModels.addAll(firstGroupListList)
            viewBinding!!.rlBannerContainer.visibility = View.VISIBLE
            viewBinding!!.tvServiceCategoryName.text = firstGroup.groupname
            ImageLoader2.with(context).placeholder(R.drawable.ic_organ_service_type)
                .load(firstGroup.coverImg)
                .into(viewBinding!!.ivServiceCategoryIcon)

            // banner为横滑，每次展示一列3个
            val listedModels: MutableList<ServiceGroupBean> = ArrayList()
            // Pages are ceil(size / 3): for 7 services temp is 1 and count becomes 3, giving
            // ranges [0,3), [3,6) and [6,7); for 6 services count is 2 and the last page is [3,6).
            val groupCount = firstGroupListList.size
            val temp = groupCount % 3
            var count = groupCount / 3
            if (temp != 0) {
                count += 1
            }
            for (i in 0 until count) {
                val groupBean = ServiceGroupBean()
                // Only the last page may hold fewer than three items, so it alone ends at the list
                // size instead of 3 * (i + 1).
                if (i == count - 1) {
                    groupBean.serviceList = firstGroupListList.subList(
                        i * 3,
                        firstGroupListList.size
                    )
                } else {
                    groupBean.serviceList = firstGroupListList.subList(
                        i * 3,
                        3 * (i + 1)
                    )
                }
                listedModels += groupBean
            }

            // banner展示
            viewBinding!!.cvBanner.apply {
                val creator = ServiceCarouselCreator(this@GovernmentServiceFragment.context)
                setPages(creator, listedModels)
                setIndicatorRes(R.drawable.indicator_h_4_w_4, R.drawable.indicator_h_4_w_12)
                setIndicateColor(
                    ColorUtils2.adjustAlpha(0.4f, themeColor),
                    themeColor
                )
                itemInterval = 12f //item间距
                playDuration = 5000
                setOnItemClickListener { data: Any?, position: Int ->
                    onBannerItemClick(
                        data,
                        position
                    )
                }
                // With more than one page the carousel loops, shows indicators and adds a 10dp
                // page margin; a single page neither loops nor shows indicators.
                if (count > 1) {
                    setInfinite(true)
                    indicatorsVisibility = View.VISIBLE // 指示器
                    creator.setPageMargin((DeviceUtils.dp2px(this@GovernmentServiceFragment.context, 10f).toInt()))
                } else {
                    setInfinite(false)
                    indicatorsVisibility = View.GONE // 指示器
                }
            }
        } else {
            viewBinding!!.rlBannerContainer.visibility = View.GONE
        }

        //获取剩余的组，获取所有的服务数据
        if (serviceGroups.size > 1) {
            val restServiceGroups = serviceGroups.subList(1, serviceGroups.size)
            val carouselModels = ArrayList<ServiceGroupBean>()
            for (restServiceGroup in restServiceGroups) {
                restServiceGroup.serviceList?.let { mAllServiceModels.addAll(it) }
                if (!restServiceGroup.serviceList.isNullOrEmpty()) {
                    carouselModels.add(restServiceGroup)
                }
            }
            (adapter as GovernmentServiceCategoryAdapter).setList(carouselModels)
        }
    }

    /**
     * 点击轮播图item
     *
     * @param data     数据
     * @param position 轮播图position
     */
    private fun onBannerItemClick(data: Any?, position: Int) {
        // Repeated taps in quick succession are ignored so the service is not opened twice.
        if (ClickUtils.isFastClick()) {
            return
        }
        // The click data is cast to ServiceBean before opening the service item.
        NavigationHelper.openServiceItem(getContext(), data as ServiceBean)
    }

    private fun onToolbarScroll(
        scrollView: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // 随滚动距离逐渐加深工具栏的白色背景
        val progress = scrollY / scrollThreshold
        viewBinding!!.llToolBar.setBackgroundColor(
            Color.argb(
                (255 * if (progress > 1) 1f else progress).toInt(),
                255,
                255,
                255
            )
        )
        // Strictly above half, the light toolbar needs a visible title, a black search icon and
        // dark status-bar icons; at or below half, the white icon and light status icons stay
        // readable over the coloured header.
        if (progress > 0.5) {
            viewBinding!!.tvTitle.visibility = View.VISIBLE
            viewBinding!!.ivSearch.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
            StatusBarUtils.setDarkStatusIcons(activity)
        } else {
            viewBinding!!.tvTitle.visibility = View.INVISIBLE
            viewBinding!!.ivSearch.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            StatusBarUtils.setLightStatusIcons(activity)
        }
    }
}
