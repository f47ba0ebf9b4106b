/*
 * Builds a scrollable home screen from several independent network loads and keeps its top bar in
 * step with scrolling. loadData starts the city, channel, weather and embedded web page loads
 * together. The city list drives location matching and the flipping hot-news strip. The channel
 * list feeds a presenter request, and handleSGYServiceResult turns the merged service data into
 * the service grids, the banner, the top services and the AI entry. Scroll position becomes a 0–1
 * fraction that recolours the search bar, icons, status bar and header background. Sticky bus
 * events add a popup and a float advert that slides half out of view on scrolling and stays there
 * until tapped.
 */
package com.dravator.basic.main.fragment

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.smtt.sdk.QbSdk
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.http.bean.AddressInfo
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.common.utils.NetWorkUtil
import com.dravator.basic.common.utils.PermissionResultCallback
import com.dravator.basic.common.utils.ResourceUtils
import com.dravator.basic.common.utils.ToastUtils2
import com.dravator.basic.core.adapter.SGYMiddleNavigationAdapter
import com.dravator.basic.core.widget.PopupsNewsFragment
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.core.widget.marquee.Marquee2TextView
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.events.FloatEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.PopEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.main.HFWeatherParam
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.allive.LocationBean
import com.dravator.basic.dao.model.response.allive.SGYHome3CityResponse
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData
import com.dravator.basic.dao.model.response.main.WeatherHFData
import com.dravator.basic.dao.model.response.news.ChannelHeaderData
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.PopDataBean
import com.dravator.basic.dao.model.response.user.MiniProgramBean
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter
import com.dravator.basic.dao.utils.AdCacheManager
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.dao.utils.ChannelApi
import com.dravator.basic.dao.utils.NewsItemParser
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.JxxwHeaderServiceAdapter
import com.dravator.basic.main.widget.ChooseAreaDialog
import com.dravator.basic.main.widget.CommonHomeToolbarPop
import com.dravator.xinhuasdk.widget.rclayout.RCImageView

import java.util.Date

import com.hjq.permissions.XXPermissions

import le.ViewUtils

import net.dravator.jssdk.JsDefaultCallback

import io.reactivex.Observer

import okhttp3.ResponseBody

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import io.reactivex.disposables.Disposable

import api.NewLiveApi
import api.NewsApiService

import viewstyle.TextViewUtils

import location.LocationHelper

import app.filepicker.NavigationHelper
import app.filepicker.StatusBarUtils
import nav.WeatherUtils
import nav.ZipUtils

/**
 * 首页3
 */
@Route(path = "/main/MainSGY3Fragment")
class MainSGY3Fragment : MainFragment() {
        /**
         * Pull-to-refresh container; a pull reruns loadData, and the spinner is finished in
         * handleSGYServiceResult and also on every scroll once the float advert listener is
         * installed.
         */
        private lateinit var refreshLayout: SmartRefreshLayout

        private lateinit var ivWeather: ImageView
        /**
         * Despite its name, loadWeather gives it weekday text, and applyScrollFraction recolours
         * it with the scroll fraction.
         */
        private lateinit var tvTemperature: TextView
        /**
         * Search bar row; onViewCreated sets its top margin to the status bar height.
         */
        private lateinit var clSearchBar: ConstraintLayout

        /**
         * Header image for the chosen city; its picture and tap target are replaced whenever a
         * city is applied or picked in the dialog.
         */
        private lateinit var headImg: ImageView
        /**
         * Shows the chosen city name, which showChooseAreaDialog passes to the dialog as the
         * current selection.
         */
        private lateinit var tvLocation: TextView
        /**
         * Location chip; hidden when the city list fails or is empty, and its tap either asks for
         * location permission or opens the area dialog.
         */
        private lateinit var llLocation: LinearLayout
        private lateinit var llCarouselService: LinearLayout
        private lateinit var llCommonService: LinearLayout
        private lateinit var llHotNews: LinearLayout
        private lateinit var llMyService: LinearLayout
        /**
         * Hot-news flipper with one child per headline; it is cleared before each hot-news load so
         * child indexes match the hotNews list read by the tap handler.
         */
        private lateinit var topVf: ViewFlipper
        private lateinit var ivNewsMore: ImageView
        /**
         * Banner carousel, fed at most five items by setBannerData.
         */
        private lateinit var topCarousel: CommonCarouselView<NewsItemBean>
        
        /**
         * Header background whose alpha and drawable follow the scroll fraction.
         */
        private lateinit var viewBg: View
        private lateinit var scrollView: NestedScrollView
        private lateinit var tvSearch: TextView
        /**
         * Not private because PopupDismissListener rotates it back when the toolbar popup closes.
         */
        lateinit var ivMore: ImageView
        /**
         * Advances the flipper by one headline; it is posted 1.5 s after a title's marquee stops
         * or finishes, and removed before each repost or reload so only one is pending.
         */
        private lateinit var flipRunnable: Runnable
        private lateinit var rvService: RecyclerView
        private lateinit var rvTopService: RecyclerView
        private lateinit var rvCommonService: RecyclerView

        /**
         * ai入口
         */
        private lateinit var ivAi: RCImageView

        /**
         * Last non-empty city list; applyLocation and showChooseAreaDialog read it, so it must be
         * set before either can act.
         */
        private var cityResponse: SGYHome3CityResponse? = null
        /**
         * False until the first requestLocation call; from then on each call checks permission
         * before locating.
         */
        private var locationRequested = false


        /**
         * Channels from the home channel list, keyed by alias; each load adds or overwrites
         * entries and none are ever removed here.
         */
        private val channelMap = hashMapOf<String, ChannelBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_sgy3
    }

    /**
     * The first load takes the same path as pull-to-refresh.
     */
    override fun loadInitialData() {
        loadData()
    }

    /**
     * Binds every lateinit view and installs the click, refresh and scroll listeners; the final
     * applyScrollFraction(0f) paints the top bar in its unscrolled state.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val rootView = rootView
        // rlRootView is the parent that showFloatAdvert adds the advert to.
        rlRootView = rootView.findViewById(R.id.rl_container)
        refreshLayout = rootView.findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener { loadData() }
        ivWeather = rootView.findViewById(R.id.iv_weather)
        clSearchBar = rootView.findViewById(R.id.cl_search_bar)
        // Only margin layout params can carry a top margin; any other param type leaves the bar
        // where the layout puts it.
        val layoutParams = clSearchBar.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(rootView.context)
            clSearchBar.layoutParams = layoutParams
        }

        val ivMore = rootView.findViewById<ImageView>(R.id.iv_more)
        this.ivMore = ivMore
        // Each tap turns the icon 45 degrees and shows the toolbar popup, created on the first tap
        // and reused after that; its dismiss listener turns the icon back.
        ivMore.setOnClickListener {
            ivMore.animate().rotation(45f)
            if (toolbarPop == null) {
                toolbarPop = CommonHomeToolbarPop(rootView.context, "sgy3_home_function").apply {
                    setBackPressEnable(true)
                    // Colour 0 gives the popup a fully transparent backdrop.
                    setBackgroundColor(0)
                    setOnDismissListener(PopupDismissListener(this@MainSGY3Fragment))
                }
            }
            toolbarPop?.showPopupWindow(ivMore)
        }

        headImg = rootView.findViewById(R.id.head_img)
        ivAi = rootView.findViewById(R.id.iv_ai)
        tvLocation = rootView.findViewById(R.id.tv_location)
        llLocation = rootView.findViewById(R.id.ll_location)
        // Without location permission the tap only requests it, and the permission callback then
        // locates. With permission it opens the area dialog, which does nothing until the city
        // list has loaded.
        llLocation.setOnClickListener { 
            if (!LocationHelper.hasLocationPermission(rootView.context)) {
                requestLocationPermission()
            } else {
                showChooseAreaDialog()
            }
        }
        llCarouselService = rootView.findViewById(R.id.ll_carousel_service)
        // Drawables here are looked up by name through ResourceUtils rather than by R ids.
        llCarouselService.setBackgroundResource(
            ResourceUtils.getDrawableId(
                rootView.context,
                "icon_sgy3_zxshq_bg"
            )
        )
        val ivCarouselTitle = rootView.findViewById<ImageView>(R.id.ivCarouselTitle)
        ivCarouselTitle.setImageResource(
            ResourceUtils.getDrawableId(
                rootView.context,
                "icon_sgy3_zxshq"
            )
        )
        llHotNews = rootView.findViewById(R.id.ll_hot_news)
        topVf = rootView.findViewById(R.id.top_vf)

        // With zero or one headline there is nothing to flip. Otherwise it mirrors the flipper's
        // wrap-around to find the child now shown and starts that title's marquee, which keeps the
        // cycle going. For example, with 3 children and child 2 displayed, next is 3, which wraps
        // to 0.
        flipRunnable = Runnable {
            if (topVf.childCount <= 1) {
                return@Runnable
            }

            val next = topVf.displayedChild + 1
            topVf.showNext()

            val v = topVf.getChildAt(if (next >= topVf.childCount) 0 else next)
            v?.findViewById<Marquee2TextView?>(R.id.tv_title)?.startMarquee()
        }

        ivNewsMore = rootView.findViewById(R.id.iv_news_more)
        llMyService = rootView.findViewById(R.id.ll_my_service)
        rvService = rootView.findViewById(R.id.rv_service)
        rvTopService = rootView.findViewById(R.id.rv_top_service)
        llCommonService = rootView.findViewById(R.id.ll_common_service)
        rvCommonService = rootView.findViewById(R.id.rv_common_service)
        topCarousel = rootView.findViewById(R.id.top_carousel)
        tvTemperature = rootView.findViewById(R.id.tv_temperature)
        tvSearch = rootView.findViewById(R.id.tv_search)
        tvSearch.setOnClickListener {
            NavigationHelper.openWebWithOptions(
                rootView.context,
                3,
                "MediaConvergenceXinhua-banshi#/pages/gyServiceSearch/gyServiceSearch?hideTopView=1&isHome=1",
                null, false, false
            )
        }
        viewBg = rootView.findViewById(R.id.view_bg)
        scrollView = rootView.findViewById(R.id.scrollView)

        // 监听滑动
        val bannerHeight = DensityUtils.getScreenWidth(scrollView.context) * 9 / 16
        val maxScrollRange = bannerHeight.toFloat()

        // Maps the scroll offset to a 0–1 fraction. With a 607 px range, scrollY 300 gives about
        // 0.49, and scrollY 900 gives 1.48, which is clamped to 1. showFloatAdvert replaces this
        // listener.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val scrollFraction = scrollY / maxScrollRange
            val clampedFraction: Float =
                Math.abs(scrollFraction).coerceIn(
                    0f,
                    1f
                ) // 0f 表示头部，1f 表示滑到最大滚动距离
            applyScrollFraction(clampedFraction)
        })

        // Paints the top bar for the unscrolled state before any scroll event arrives.
        applyScrollFraction(0f)

    }


        /**
         * Adds a child fragment under a tag, ignoring null. commitAllowingStateLoss lets this run
         * even after the host state is saved, though the change can then be lost on restore.
         */
        private fun addFragment(frameLayoutId: Int, fgt: Fragment?, fgtTag: String) {
            if (fgt == null) {
                return
            }
            with(childFragmentManager.beginTransaction()) {
                add(frameLayoutId, fgt, fgtTag)
                commitAllowingStateLoss()
            }
        }

        /**
         * Removes a child fragment, ignoring null, with the same state-loss commit as addFragment.
         */
        private fun delFragment(fgt: Fragment?) {
            if (fgt == null) {
                return
            }
            with(childFragmentManager.beginTransaction()) {
                remove(fgt)
                commitAllowingStateLoss()
            }
        }


    /**
     * 加载城市
     */
    fun loadCityData() {
        // Fetches the city list on the io scheduler and handles it on the main thread, bound to
        // this fragment's lifecycle. An error or an empty list hides the location chip. A
        // non-empty list is stored first, because applyLocation reads cityResponse, and then the
        // code either locates or, without permission, applies the first city.
        RetrofitManager.getInstance().create(NewsApiService::class.java).getSGYHome3City()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(
                RxLifecycleUtils.bindViewOrFragmentLifecycle(null, this@MainSGY3Fragment)
            )
            .subscribe(object : Observer<SGYHome3CityResponse> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    ViewUtils.hide(llLocation)
                }

                override fun onComplete() {}

                override fun onNext(t: SGYHome3CityResponse) {
                    val locations = t.locations
                    if (locations == null || locations.isEmpty()) {
                        ViewUtils.hide(llLocation)
                    } else {
                        ViewUtils.show(llLocation)
                        this@MainSGY3Fragment.cityResponse = t
                        val context = this@MainSGY3Fragment.hostContext
                        if (LocationHelper.hasLocationPermission(context)) {
                            requestLocation()
                        } else {
                            // A null district and no address lines leave applyLocation on the
                            // first city in the list.
                            applyLocation(null, ArrayList())
                        }
                    }
                }
            })
    }

    /**
     * 请求定位
     */
    fun requestLocation() {

        // Flattens the address map's values in its key iteration order, turning null values into
        // empty strings, and passes them with the district to applyLocation.
        val callback: (Double, Double, AddressInfo?) -> Unit = { _, _, info ->
            val lines = mutableListOf<String>()
            if (info != null && info.getmAddressLines().isNotEmpty()) {
                for (k in info.getmAddressLines().keys) {
                    val line = info.getmAddressLines()[k] ?: ""
                    lines.add(line)
                }
            }

            applyLocation(info?.district, lines)
        }

        // The first call goes straight to locateSilently and sets the flag. Later calls check
        // permission first and, without it, fall back to the first city.
        if (locationRequested){
            if (LocationHelper.hasLocationPermission(hostContext)) {
                LocationHelper.locateSilently(requireActivity(), callback)
            } else {
                applyLocation(null, ArrayList())
            }
        }else{
            locationRequested = true
            LocationHelper.locateSilently(requireActivity(), callback)
        }
        
    }
    
        /**
         * Asks for coarse and fine location. The callback ignores the grant result and hands over
         * to requestLocation, which decides what happens next.
         */
        fun requestLocationPermission() {
            XXPermissions.with(requireActivity())
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .interceptor(PermissionResultCallback()).request { _, _ ->
                    requestLocation()
                }
        }

    /**
     * 获取频道
     */
    fun loadChannels() {

        // Loads the home channel list. Success and failure both reach handleSGYChannelResult, so
        // the service data request runs even when the channel list fails.
        val context = hostContext
        val params = ChannelListParams()
        params.code = "sgy_200_home"
        ChannelApi.getChannelList(context, params).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(
                RxLifecycleUtils.bindViewOrFragmentLifecycle(
                    null,
                    this@MainSGY3Fragment
                )
            )
            .subscribe(object : Observer<ChannelListResult> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    handleSGYChannelResult(null)
                }

                override fun onNext(t: ChannelListResult) {
                    handleSGYChannelResult(t)
                }
            })
    }

    /**
     * Starts the loads in this order. The first three are asynchronous and run side by side, so
     * their results may arrive in any order, while loadWebFragment acts at once.
     */
    private fun loadData() {
        loadCityData()
        loadChannels()
        loadWeather()

        loadWebFragment()
    }

    /**
     * In the open market the carousel service block stays hidden and nothing is requested.
     * Otherwise the channel list for channelCode goes to showTopServices, and an error hides only
     * the list, leaving the block as it was.
     */
    fun loadCarouselServices(channelCode: String) {
        val inOpenMarket = AppThemeInstance.getInstance().isInOpenMarket(hostContext)
        if (inOpenMarket) {
            ViewUtils.hide(llCarouselService)
            return
        }
        val params = ChannelListParams()
        params.code = channelCode
        ChannelApi.getChannelList(hostContext, params).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(null, this))
            .subscribe(object : Observer<ChannelListResult> {
                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    ViewUtils.hide(rvTopService)
                    e.printStackTrace()
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onNext(channelListResult: ChannelListResult) {
                    showTopServices(channelListResult)
                }
            })
    }

    /**
     * Looks up one channel for the AI entry, and the open-market check runs only when the result
     * arrives. In the open market the entry is hidden; otherwise its bgImg is loaded and a tap
     * opens the channel. An error also hides the entry.
     */
    fun loadAiEntry(channelCode: String) {
        ChannelApi.getChannelByCode(channelCode).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(null, this))
            .subscribe(object : Observer<ChannelBean> {
                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    ViewUtils.hide(ivAi)
                    e.printStackTrace()
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onNext(channelBean: ChannelBean) {
                    val inOpenMarket = AppThemeInstance.getInstance().isInOpenMarket(hostContext)
                    if (inOpenMarket) {
                        ivAi.setVisibility(View.GONE)
                    } else {
                        ImageLoader2.loadImage(
                            1,
                            ivAi.context,
                            ivAi,
                            channelBean.bgImg
                        )
                        ivAi.setOnClickListener { v ->
                            NavigationHelper.openChannel(
                                ivAi.context,
                                channelBean
                            )
                        }
                    }
                }
            })
    }

    /**
     * Keeps only services whose frequentType is 1, capped at ten, which fills two rows of the
     * five-column grid; for example, 13 matches show the first 10. In the open market the block is
     * hidden. A null list hides the block but still sets an empty adapter, clearing earlier items.
     */
    fun showCommonServices(serviceGroupList: List<MiniProgramBean>?) {
        val inOpenMarket = AppThemeInstance.getInstance().isInOpenMarket(hostContext)
        if (inOpenMarket){
            ViewUtils.hide(llCommonService)
            return
        }
        var tempList: MutableList<NewsItemBean?> =
            ArrayList<NewsItemBean?>()
        rvCommonService.setVisibility(View.VISIBLE)
        rvCommonService.setLayoutManager(GridLayoutManager(hostContext, 5))
        if (serviceGroupList != null) {
            for (miniProgramBean in serviceGroupList) {
                if (miniProgramBean.getFrequentType() == 1) {
                    val item = NewsItemBean()
                    item.setMiniProgramBean(miniProgramBean)
                    tempList.add(item)
                }
            }
            if (tempList.size > 10) {
                tempList = tempList.subList(
                    0,
                    10
                )
            }
        } else {
            ViewUtils.hide(llCommonService)
        }
        val adapter =
            SGYMiddleNavigationAdapter(tempList)
        // A tap opens the tapped item's mini program; items without one do nothing.
        adapter.setOnItemClickListener { _, _, position ->
            val newsItem = adapter.getItem(position)
            if (newsItem != null && newsItem.getMiniProgramBean() != null) {
                NavigationHelper.openMiniProgram(
                    hostContext,
                    newsItem.getMiniProgramBean()
                )
            }
        }

        rvCommonService.setAdapter(adapter)
    }

    /**
     * Lists every mini program in the result in a five-column grid, with no cap. The section
     * header shows only for a non-empty list, and an empty adapter is set otherwise so earlier
     * items disappear.
     */
    fun showMyServices(miniProgramBeanResult: MiniProgramBeanResult?) {

        val tempList: MutableList<NewsItemBean?> = ArrayList<NewsItemBean?>()
        ViewUtils.show(rvService)
        rvService.setLayoutManager(GridLayoutManager(hostContext, 5))
        if (miniProgramBeanResult != null && miniProgramBeanResult.list != null && miniProgramBeanResult.list!!.size > 0) {
            ViewUtils.show(llMyService)
            for (miniProgramBean in miniProgramBeanResult.list!!) {
                val item = NewsItemBean()
                item.setMiniProgramBean(miniProgramBean)
                tempList.add(item)
            }
        } else {
            ViewUtils.hide(llMyService)
        }
        val adapter =
            SGYMiddleNavigationAdapter(tempList)
        adapter.setOnItemClickListener { _, _, position ->
            val newsItem = adapter.getItem(position)
            if (newsItem != null && newsItem.getMiniProgramBean() != null) {
                NavigationHelper.openMiniProgram(
                    hostContext,
                    newsItem.getMiniProgramBean()
                )
            }
        }

        rvService.setAdapter(adapter)

    }

    /**
     * Clears the list's views first. A missing or empty result hides the whole carousel service
     * block. Otherwise the block is shown with an adapter holding one header item that carries the
     * full list and the result's isShowSub flag.
     */
    fun showTopServices(channelListResult: ChannelListResult?) {

        rvTopService.removeAllViews()
        if (channelListResult == null || channelListResult.list == null || channelListResult.list!!.isEmpty()) {
            ViewUtils.hide(llCarouselService)
        } else {
            ViewUtils.show(llCarouselService)
            ViewUtils.show(rvTopService)
            val adapter = JxxwHeaderServiceAdapter(channelListResult.isShowSub)
            adapter.addData(ChannelHeaderData(20003, channelListResult.list))
            rvTopService.setAdapter(adapter)
        }
    }

    /**
     * Shows at most the first five banner items, so 8 items show 5 and 3 items show 3. A null
     * result, a null list or an empty list hides the carousel.
     */
    private fun setBannerData(bannerResult: NewsContentResult?) {
        if (bannerResult == null || bannerResult.list == null){
            ViewUtils.hide(topCarousel)
            return
        }
        val params = bannerResult.list!!
        if (!params.isEmpty()) {
            // sgy3 只显示5条
            topCarousel.setup(
                hostContext,
                params.subList(0, params.size.coerceAtMost(5)),
                102, AppThemeInstance.getInstance().themeColor2
            )

            ViewUtils.show(topCarousel)
        } else {
            ViewUtils.hide(topCarousel)
        }
    }

    /**
     * Builds one flipper child per headline for up to five items and starts the marquee on the
     * first. When a title's marquee ends, any pending flip is removed and flipRunnable is posted
     * after 1.5 s. A single headline instead restarts its own marquee. Null or empty results hide
     * the strip.
     */
    private fun handleHotNewsRequest(newsContentResult: NewsContentResult?) {
        if (newsContentResult == null) {
            ViewUtils.hide(llHotNews)
            return
        }
        val params: List<NewsItemBean?>? = newsContentResult.list
        if (params == null || params.isEmpty()) {
            ViewUtils.hide(llHotNews)
            return
        }

        val hotNews = params.take(5)
        ViewUtils.show(llHotNews)
        val ivNewsIcon = rootView.findViewById<ImageView>(R.id.iv_news_pic)
        TextViewUtils.setImageResource(
            ivNewsIcon,
            ResourceUtils.getDrawableId(
                hostContext,
                "icon_sgy_hot_news"
            )
        )
        for (i in hotNews.indices) {
            val param = hotNews[i]
            val flashItem = View.inflate(hostContext, R.layout.item_flash_jxxw, null)
            val tvTitle = flashItem.findViewById<Marquee2TextView>(R.id.tv_title)
            tvTitle.setMaxLines(1)
            // Precondition: the result list holds no null entries, or this throws.
            tvTitle.text = param!!.getTitle(true)
            tvTitle.setScrollMode(101)
            tvTitle.setOnMarqueeListener(object : Marquee2TextView.OnMarqueeListener {
                override fun onMarqueeStop() {
                    topVf.removeCallbacks(flipRunnable)
                    if (hotNews.size > 1) {
                        topVf.postDelayed(flipRunnable, 1500)
                    }
                }

                override fun onMarqueeFinish() {
                    // 停止滚动
                    topVf.removeCallbacks(flipRunnable)
                    if (hotNews.size > 1) {
                        topVf.postDelayed(flipRunnable, 1500)
                    } else if (hotNews.size == 1) {
                        // 只有一个永不停止
                        tvTitle.setScrollMode(100)
                        tvTitle.startMarquee()
                    }
                }
            })
            topVf.addView(flashItem)
            if (i == 0) {
                tvTitle.startMarquee()
            }
        }
        // A tap opens the headline at the flipper's current index; getOrNull skips the tap when
        // that index has no matching item.
        llHotNews.setOnClickListener {
            hotNews.getOrNull(topVf.displayedChild)
                ?.let { it1 ->
                    NavigationHelper.openNewsItem(
                        hostContext,
                        it1
                    )
                }
        }
    }

    /**
     * Cancels any pending flip, stops flipping and clears the old headlines before requesting, so
     * a new city's news never mixes with the previous city's. The body is parsed on the io thread,
     * and an error only logs, leaving the strip empty.
     */
    fun loadHotNews(channelJson: String?) {
        topVf.removeCallbacks(flipRunnable)
        topVf.stopFlipping()
        topVf.removeAllViews()
        RetrofitManager.getInstance().create(NewsApiService::class.java)
            .getJsonContent(channelJson).map { ret: ResponseBody ->
                NewsItemParser.parseNewsContent(
                    ret
                )
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(null, this))
            .subscribe(object : Observer<NewsContentResult> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {

                }

                override fun onNext(newsContentResult: NewsContentResult) {
                    handleHotNewsRequest(newsContentResult)
                }
            })
    }

    /**
     * Picks the city to show, defaulting to the first entry. Entries are tried from last to first,
     * and the first hit ends the search. An entry is taken when its name equals the district or,
     * failing that, when any address line contains its name. With locations [A, B], district "A"
     * and an address line containing "B", B is checked first and wins by the address match. The
     * method then sets the name, header image and tap target, and reloads hot news for that city.
     */
    fun applyLocation(subLocality: String?, addressLines: List<String>) {
        // Needs a stored city list with at least one entry; cityResponse is only ever set when the
        // list is non-empty.
        var checkedCity: LocationBean = cityResponse!!.locations[0]

        val cityInfo: SGYHome3CityResponse? = cityResponse
        if (cityInfo != null && cityInfo.locations != null){
            val locationArr = cityInfo.locations

            for (i in locationArr.reversed()) {
                if (subLocality != null && subLocality == i.name) {
                    checkedCity = i
                    break
                } else if (!addressLines.isNullOrEmpty()) {
                    var contains = false
                    for (addressStr in addressLines) {
                        if (addressStr.contains(i.name)) {
                            contains = true
                            break
                        }
                    }
                    if (contains) {
                        checkedCity = i
                        break
                    }
                }
            }
        }

        tvLocation.text = checkedCity.name

        Glide.with(hostContext).load(checkedCity.coverImage)
            .into(
                headImg
            )
        headImg.setOnClickListener { v ->
            NavigationHelper.openWebUrl(
                hostContext,
                checkedCity.jumpUrl
            )
        }
        loadHotNews(checkedCity.channelJson)
    }

    /**
     * Shows the error message as a toast; the other arguments are unused.
     */
    override fun handleError(
        _success: Boolean,
        logicName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
        ToastUtils2.show(errorMsg)
    }

    /**
     * The presenter must be a MainNewsFragmentPresenter, or the cast throws.
     */
    override fun setPresenter(presenter: MainNewsFragmentWrapper.Presenter?) {
        this.presenter = presenter as MainNewsFragmentPresenter?
    }

    /**
     * Skips the request when no weather city code is configured. On success it writes a weekday
     * label, not a temperature, built from the second character of the TimeUtils week string. It
     * also sets the weather icon from the icon code and makes both views open fxLink. Errors are
     * ignored, leaving the views unchanged.
     */
    private fun loadWeather() {
        if (TextUtils.isEmpty(AppConfigUtils.getWeatherCityCode())) {
            return
        }
        RetrofitManager.getInstance().create(NewLiveApi::class.java)
            .getWeather(HFWeatherParam(AppConfigUtils.getWeatherCityCode()).mapNotNull)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(
                RxLifecycleUtils.bindViewOrFragmentLifecycle(
                    null,
                    this@MainSGY3Fragment
                )
            )

            .subscribe(object : Observer<WeatherHFData> {
                override fun onComplete() {}
                override fun onError(e: Throwable) {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(weatherData: WeatherHFData) {
                    val nowBean = weatherData.now
                    if (nowBean != null) {
                        val date = Date(System.currentTimeMillis())
                        val week: String = TimeUtils.getChineseWeek(date)

                        val week_num = week.substring(1, 2)

                        val content = "星期$week_num"
                        tvTemperature.text = content
                        // White text and tint are set here, but the next applyScrollFraction call
                        // recolours them for the current scroll position.
                        tvTemperature.setTextColor(Color.WHITE)
                        ivWeather.setColorFilter(Color.WHITE)

                        val iconDrawable =
                            WeatherUtils.getWeatherIcon(hostContext, nowBean.icon)

                        ivWeather.setImageDrawable(iconDrawable)

                        tvTemperature.setOnClickListener {
                            NavigationHelper.openWebUrl(hostContext, weatherData.fxLink)
                        }
                        ivWeather.setOnClickListener {
                            NavigationHelper.openWebUrl(hostContext, weatherData.fxLink)
                        }
                    }
                }
            })
    }

    /**
     * Does nothing; this fragment's channel list is handled in handleSGYChannelResult.
     */
    override fun handleChannelResult(channelListResult: ChannelListResult?) {

    }

    /**
     * 显示选择地区对话框
     */
    fun showChooseAreaDialog() {
        // Needs the city list, so before it has loaded the tap does nothing. The dialog marks the
        // city named on the label. A choice repeats what applyLocation does: label, header image,
        // tap target and hot news.
        val cityInfo = cityResponse
        if (cityInfo != null) {
            val dialog = ChooseAreaDialog(cityInfo.locations, tvLocation.text.toString())
            dialog.setAreaListener(object : ChooseAreaDialog.OnAreaSelectedListener {
                override fun onAreaSelected(location: LocationBean) {
                    tvLocation.text = location.name
                    Glide.with(this@MainSGY3Fragment).load(location.coverImage)
                        .into(
                            headImg
                        )
                    headImg.setOnClickListener { v ->
                        NavigationHelper.openWebUrl(
                            hostContext,
                            location.jumpUrl
                        )
                    }
                    loadHotNews(location.channelJson)
                }
            })
            dialog.showDialog(parentFragmentManager)
        }
    }

    /**
     * Created on the first tap of the more icon and reused afterwards.
     */
    private var toolbarPop: CommonHomeToolbarPop? = null
    /**
     * Latest float advert data, taken from the event or from the ad cache.
     */
    private var floatPopData: PopDataBean? = null
    /**
     * Set once and never cleared here, so only the first popup event shows a popup.
     */
    private var popupFragment: PopupsNewsFragment? = null
    /**
     * Parent layout that the float advert is added to; set in onViewCreated.
     */
    lateinit var rlRootView: RelativeLayout

        /**
         * Reuses the embedded web page found under the tag "javaClass". With network it runs the
         * page's reloadData callback script and hides its loading view; without network the
         * fragment is removed so a later call can add a fresh one. When no page exists and the
         * network is up, a new one is added into fl_container; without network nothing is added.
         */
        fun loadWebFragment() {
            val webFragment = childFragmentManager.findFragmentByTag("javaClass")
            if (webFragment != null) {
                if (NetWorkUtil.isNetworkAvailable(webFragment.context)) {
                    // The tagged fragment must be a UrlFragment, or this cast throws.
                    webFragment as UrlFragment
                    val dataJson = JSONObject()
                    dataJson.put("callbackActionName", "reloadData")
                    webFragment.evaluateJavascript(
                        JsDefaultCallback(dataJson).getCallbackJsAction(""),
                        null
                    )
                    webFragment.hideLoadingView()
                } else {
                    // FRAGMENT回收
                    delFragment(webFragment)
                }
            } else {
                    if (NetWorkUtil.isNetworkAvailable(hostContext)) {
                        val webBean = WebBean().also {
                            it.type = 3
                            it.url = "MediaConvergenceXinhua-SGYHome#/pages/home/home"
                        }
                        val fragment: UrlFragment = UrlFragment.newInstance(webBean, false)
                        // The system WebView is forced only until this page finishes loading, and
                        // then the default is restored.
                        QbSdk.forceSysWebView()
                        fragment.setOnLoadFinished { QbSdk.unForceSysWebView() }
                        addFragment(R.id.fl_container, fragment, "javaClass")
                    }
                }
        }

    /**
     * Ends the refresh spinner first, so a null result still stops it. A non-null result fills
     * each section, while the top services and the AI entry are loaded by their own requests.
     */
    override fun handleSGYServiceResult(sgyHomeMergeData: SGYHomeMergeData?) {
        refreshLayout.finishRefresh()
        if (sgyHomeMergeData != null) {
            // 我的服务
            showMyServices(sgyHomeMergeData.commonServiceResult)
            // 置顶服务
            loadCarouselServices("sgy3_home_zxshq")
            // 常用功能
            showCommonServices(sgyHomeMergeData.frequentServiceList)
            // banner 
            setBannerData(sgyHomeMergeData.bannerResult)

            // ai
            loadAiEntry("sgy3_home_ai")
        }
    }

    /**
     * Turns on the bus subscriptions below.
     */
    override fun isEventBus(): Boolean = true

    /**
     * Sticky, so an event posted before this fragment registers is still delivered. When the event
     * has no bean, it falls back to the first cached pop entry of the first channel, provided
     * there are channels.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        fun handleFloatNews(floatEvent: FloatEvent) {
            floatPopData = floatEvent.bean
            if (floatPopData == null && channelList.size > 0) {
                val popDataList = AdCacheManager.getInstance()
                    .getPopDataList(channelList[0].id)
                if (popDataList != null && !popDataList.isEmpty()) {
                    floatPopData = popDataList[0]
                }
            }
            if (floatPopData != null) {
                showFloatAdvert(floatPopData!!)
            }
        }

        /**
         * Sticky popup event. It shows the popup once per fragment, ignoring events without a bean
         * and every event after the first popup.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        fun handlePopAdvert(popEvent: PopEvent) {
            // 弹窗事件
            if (popEvent.bean != null && popupFragment == null){
                popupFragment = PopupsNewsFragment.newInstance(popEvent.bean)
                popupFragment!!.show(childFragmentManager, PopupsNewsFragment::class.java.simpleName)
            }
            
        }
        
    /**
     * Records channels by alias, creates the presenter if none exists and requests the service
     * data. The first argument is the channel center code only when that channel is present with
     * isshow 1, and an empty string otherwise. A failed or null channel list keeps whatever
     * channelMap already held.
     */
    fun handleSGYChannelResult(channelListResult: ChannelListResult?) {
        if (channelListResult != null){
            if (channelListResult.list != null){
                channelListResult.list.forEach { item ->
                    channelMap[item.alias] = item
                }
            }
        }
        if (presenter == null) {
            presenter = MainNewsFragmentPresenter(context, this@MainSGY3Fragment)
        }


        presenter?.requestSGYServiceData(
            if (channelMap["sgy_200_home_channel_center"]?.isshow == 1) "sgy_200_home_channel_center" else "",
            "sgy3_home_banner"
        )

    }

    /**
     * Replaces any earlier advert view with a new one at the bottom end, 100 dp above the edge.
     * Scrolling then slides it right by half its width and pauses it there. A tap while paused
     * resumes the animator, which plays back to the start; a tap otherwise opens the pop data.
     */
    private fun showFloatAdvert(popDataBean: PopDataBean) {
        val layoutInflater = LayoutInflater.from(hostContext)
        val advert: View = layoutInflater.inflate(R.layout.layout_news_advert, null)
        clAdvert = advert.findViewById(R.id.cl_advert)
        val ivAdvert = advert.findViewById<ImageView>(R.id.iv_news)
        ImageLoader2.loadImage(
            0, hostContext, ivAdvert, popDataBean.floatUrl
        )
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParams.bottomMargin = SizeUtils.dp2px(100f)
        // Only one advert view stays in the layout, because any previous one is removed before
        // adding.
        val removeAd = rlRootView.findViewById<View>(R.id.cl_advert)
        if (removeAd != null) {
            rlRootView.removeView(removeAd)
        }
        rlRootView.addView(advert, layoutParams)
        // Hides the advert without removing it from the layout; the scroll slide then stops, since
        // it needs the advert visible.
        rlRootView.findViewById<View>(R.id.iv_news_close).setOnClickListener {
            clAdvert.visibility = View.GONE
            clAdvert.setOnTouchListener(null)
        }
        ZipUtils.setOnClickListener(
            clAdvert
        ) {
            // advertPaused only becomes true after an animator has been built, so resume always
            // has one.
            if (advertPaused) {
                advertAnimator.resume()
                advertPaused = false
            } else {
                NavigationHelper.openPopData(
                    hostContext,
                    popDataBean
                )
            }
        }

        // Replaces the listener set in initViews and still calls applyScrollFraction, so the
        // header keeps following scrolling once a float advert is shown.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 暂停就直接忽略滚动
            if (!advertPaused && Math.abs(scrollY - oldScrollY) > 0) {
                // Only vertical movement while not paused gets here, and a hidden advert is left
                // alone.
                if (clAdvert.visibility == View.VISIBLE) {
                    // Slides by half the width, so a 200 px advert moves 100 px right.
                    val distance = clAdvert.right - clAdvert.left
                    val holder = PropertyValuesHolder.ofFloat(
                        "translationX",
                        0f, (distance / 2).toFloat()
                    );

                    advertAnimator =
                        ObjectAnimator.ofPropertyValuesHolder(clAdvert, holder).setDuration(500)
                    // REVERSE with one repeat would go out and back in 1 s.
                    // AnimatorRepeatPauseListener pauses it at the repeat instead, holding the
                    // advert half out until a tap resumes the return leg.
                    advertAnimator.repeatMode = ValueAnimator.REVERSE
                    advertAnimator.repeatCount = 1
                    advertAnimator.interpolator = AccelerateDecelerateInterpolator()
                    advertAnimator.start()
                    // Added right after start on the same thread, well before the repeat 500 ms
                    // later.
                    advertAnimator.addListener(AnimatorRepeatPauseListener())
                    advertPaused = true
                }
            }

            // Gives the same fraction as the first scroll listener, recomputed on each event.
            val maxScrollRange = (DensityUtils.getScreenWidth(scrollView.context) * 9 / 16).toFloat()
            applyScrollFraction(Math.abs(scrollY / maxScrollRange).coerceIn(0f, 1f))

            // Ends any refresh spinner on every scroll event.
            refreshLayout.finishRefresh()
        })

    }

    private lateinit var clAdvert: View
    private lateinit var advertAnimator: ObjectAnimator
    /**
     * True from the slide-out until a tap resumes the animator; while it is true, scrolling starts
     * no new slide.
     */
    private var advertPaused = false

    /**
     * After a login change it reloads channels, and through them the service data, but only once
     * the views exist.
     */
    override fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        super.onLoginChangedEvent(event)
        if (event != null && viewCreated) {
            loadChannels()
        }
    }

    /**
     * Restyles the top bar for a fraction from 0 (top) to 1 (fully scrolled). Text goes from white
     * to black and icon tint from white to gray by linear ARGB blending, so 0.5 gives the midpoint
     * colour. Drawables are fetched anew on each call.
     */
    fun applyScrollFraction(fraction: Float) {
        val normalIcon = ContextCompat.getDrawable(hostContext, R.drawable.ic_sgy_main_search)
        val defaultDrawable = ContextCompat.getDrawable(hostContext, R.drawable.shape_sgy3_search_bg)
        val whiteBgDrawable = ContextCompat.getDrawable(hostContext, R.drawable.shape_sgy3_search_bg_white)
        val normalMore = ContextCompat.getDrawable(hostContext, R.drawable.ic_tool_more)
        val sgyMore = ContextCompat.getDrawable(hostContext, R.drawable.ic_tool_more_sgy)


            // 字体黑色
            val blackColor: Int = ArgbEvaluator().evaluate(fraction, Color.WHITE, Color.BLACK) as Int
            val argbEvaluator: Int = ArgbEvaluator().evaluate(fraction, Color.WHITE, Color.GRAY) as Int


                // Above 0.4 the status bar gets dark icons and the search field gets the white
                // background. At or below 0.4 it gets light icons and the default background.
                if (fraction > 0.4f) {
                    StatusBarUtils.setDarkStatusIcons(hostActivity)
                } else {
                    StatusBarUtils.setLightStatusIcons(hostActivity)
                }

        tvSearch.background = if (fraction > 0.4f)whiteBgDrawable else defaultDrawable
                tvSearch.setTextColor(blackColor)
                tvTemperature.setTextColor(blackColor)

                // Below 1 the weather icon is tinted and the alternative more icon is used. Only
                // at exactly 1, which clamping produces, does the weather icon lose its filter and
                // the default more icon return.
                if (fraction < 1f) {
                    ivWeather.setColorFilter(argbEvaluator, PorterDuff.Mode.SRC_IN)
                    ivMore.setImageDrawable(sgyMore)
                    
                } else {
                    // 滑到底 用默认色值
                    ivWeather.colorFilter = null
                    ivMore.setImageDrawable(normalMore)
                }

                if (normalIcon != null) {
                    val wrapDrawable = DrawableCompat.wrap(normalIcon)
                    DrawableCompat.setTint(wrapDrawable, argbEvaluator)

                    tvSearch.setCompoundDrawablesWithIntrinsicBounds(wrapDrawable, null, null, null)
                }

        // Above 0.2 the background is white with alpha equal to the fraction, so 0.3 gives alpha
        // 0.3 and 1 gives opaque white. At or below 0.2 it is the gradient with alpha 1 −
        // fraction, so 0 gives an opaque gradient and 0.2 gives 0.8.
        if (fraction>0.2f){
            viewBg.setAlpha(fraction)
        }else{
            viewBg.setAlpha(1 -fraction)
        }
                viewBg.setBackgroundResource(if (fraction> 0.2f)R.color.white else R.drawable.bg_head_gradient_sgy)

        
    }

}
