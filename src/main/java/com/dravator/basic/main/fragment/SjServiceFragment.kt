/*
 * Shows the government service page: a themed header, a search button and, once loaded, a child
 * fragment listing grouped services. Arguments decide whether this is the detailed variant. The
 * detailed variant skips the status-bar padding and the scroll-driven toolbar fade. loadServices
 * fetches the groups off the main thread and hands a successful list to showServiceGroups.
 * showServiceGroups flattens every group into serviceList, which the search button passes to the
 * search activity. Lifecycle hooks toggle the service-page visibility flag in AppStatisticUtils.
 */
package com.dravator.basic.main.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.core.base.BaseTitleFragment
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.params.main.ServiceParams
import com.dravator.basic.dao.model.response.user.AppServiceResult
import com.dravator.basic.dao.model.response.user.ServiceBean
import com.dravator.basic.dao.model.response.user.ServiceGroupBean
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.FragmentSjServiceBinding
import com.dravator.xinhuasdk.utils.DeviceUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import api.ConfigApiService
import app.filepicker.NavigationHelper
import app.filepicker.StatusBarUtils

@Route(path = "/main/SjServiceFragment")
open class SjServiceFragment : BaseTitleFragment<FragmentSjServiceBinding>() {
    /**
     * Read from the app theme in initWidget; used only as the plain header background when festive
     * mode is off.
     */
    var themeColor = 0
    /**
     * When true, the toolbar gets no status-bar padding and no scroll listener, so its background
     * never changes with scrolling.
     */
    var isDetailed = false

    @JvmField
    @Autowired
    var tabName: String? = null

    // 标题栏透明度变化临界点
    var scrollThreshold = 0f
    /**
     * Holds every service from every group, flattened in group order; it is empty until a
     * successful load.
     */
    var serviceList = ArrayList<ServiceBean>()

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        if (bundle != null) {
            // The flag is read from the key "isDetaild" exactly as spelled, so callers must use
            // that spelling or the default false applies.
            isDetailed = bundle.getBoolean("isDetaild", false)
            tabName = bundle.getString("tabName")
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // The empty view is put in state 2 before the request starts; the response callbacks move
        // it to 4 or 5.
        viewBinding.emptyView.errorType = 2
        loadServices()
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, which is why initWidget carries this
     * annotation.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        titleBar.visibility = View.GONE
        themeColor = AppThemeInstance.getInstance().themeColor2
        if (!isDetailed) {
            // The toolbar is pushed down by the status bar height so that it sits below the status
            // bar on the non-detailed page.
            viewBinding.llToolBar.setPadding(
                0, StatusBarUtils.getStatusBarHeight(
                    context
                ), 0, 0
            )
        }
        viewBinding.tvTitle.text = tabName
        viewBinding.ivSearch.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            // The list is read at click time, so a tap before the load finishes sends an empty
            // list.
            bundle.putParcelableArrayList("KEY_DATA", serviceList)
            NavigationHelper.startActivity(
                "/main/GovernmentServiceSearchActivity",
                bundle
            )
        })
        // Festive mode swaps the theme color for a drawable background on the header.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            val background = ContextCompat.getDrawable(
                context!!,
                R.drawable.service_jubilation_bg
            )
            viewBinding.ivHeadBg.background = background
        } else {
            viewBinding.ivHeadBg.setBackgroundColor(themeColor)
        }
        if (!isDetailed) {
            // Fading completes after 100 dp of scrolling; in the detailed variant this stays 0 but
            // is never used.
            scrollThreshold = DeviceUtils.dp2px(context, 100f)
            viewBinding.nestScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onToolBarScroll(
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
     * The visibility flag is set on lazy first load and on each later resume, and cleared on
     * pause.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        trackPageEnter()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        trackPageExit()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        trackPageEnter()
    }

    /**
     * The toolbar alpha grows linearly with scrollY and is capped at 255. Example: with a 300 px
     * threshold, scrollY 150 gives ratio 0.5 and alpha 127, and the icons stay white because the
     * test is strictly > 0.5. scrollY 450 caps the ratio at 1 and gives alpha 255.
     */
    private fun onToolBarScroll(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // 计算透明度比例
        var ratio = scrollY / scrollThreshold
        // 上限为 1
        ratio = Math.min(ratio.toDouble(), 1.0).toFloat()
        // 计算 Alpha 值 (0~255)
        // 效果：滚动超过 scrollThreshold 时，完全不透明
        val alpha = (ratio * 255).toInt()
        // 设置透明度 (ARGB)，第一个参数是 Alpha，后三个是颜色值
        viewBinding.llToolBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))

        // 文字颜色反转逻辑
        if (ratio > 0.5) {
            // 标题栏已显示，大背景需要深色图标/文字
            viewBinding.tvTitle.visibility = View.VISIBLE
            // Dark icon and status bar text keep the controls readable once the toolbar is mostly
            // white.
            viewBinding.ivSearch.setColorFilter(
                ContextCompat.getColor(
                    context!!,
                    R.color.black
                )
            )
            StatusBarUtils.setDarkStatusIcons(activity)
        } else {
            // 标题栏透明，大背景需要浅色图标/文字
            viewBinding.tvTitle.visibility = View.INVISIBLE
            // The title is INVISIBLE rather than GONE, so the toolbar layout does not shift when
            // it toggles.
            viewBinding.ivSearch.setColorFilter(
                ContextCompat.getColor(
                    context!!,
                    R.color.white
                )
            )
            StatusBarUtils.setLightStatusIcons(activity)
        }
    }

    private fun loadServices() {
        RetrofitManager.getInstance()
            .create(ConfigApiService::class.java)
            .fetchServiceList(ServiceParams().mapNotNull)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle<AppServiceResult>(context!!))
            .subscribe(object : Observer<AppServiceResult> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(result: AppServiceResult) {
                    // State 4 is set on every response before the success check, so a successful
                    // response with a null list is left in state 4.
                    viewBinding.emptyView.errorType = 4
                    if (null != result && result.isSuccess) {
                        if (null != result.getList()) {
                            // The list is only passed on when it is non-null.
                            showServiceGroups(result.getList())
                        }
                    } else {
                        viewBinding.emptyView.errorType = 5
                    }
                }

                override fun onError(e: Throwable) {
                    // A network or parsing failure and an unsuccessful result both end in state 5.
                    viewBinding.emptyView.errorType = 5
                }

                override fun onComplete() {}
            })
    }

    private fun trackPageExit() {
        AppStatisticUtils.getInstance().setServicePageVisible(false)
    }

    private fun trackPageEnter() {
        AppStatisticUtils.getInstance().setServicePageVisible(true)
    }

    open fun showServiceGroups(list: List<ServiceGroupBean>) {
        // Clearing first keeps repeated calls from duplicating services in the search data.
        serviceList.clear()
        for (serviceGroupBean in list) {
            serviceList.addAll(serviceGroupBean.serviceList)
        }
        // commitAllowingStateLoss lets the add go through even if the response arrives after state
        // is saved.
        val ft: FragmentTransaction = childFragmentManager.beginTransaction()
        ft.add(
            R.id.fl_container_fragment,
            ServiceRecommendFragment.newInstance(list as ArrayList<ServiceGroupBean>)
        ).commitAllowingStateLoss()
    }
}
