/*
 * Builds a scrolling home screen: a collapsing header with search bar, weather, top channels and
 * service grids, then themed content sections, then the channel tab pager inherited from
 * MainFragment. Loading starts in loadData, which requests the channel list.
 * handleSGYChannelResult stores each channel by alias in channelMap and asks the presenter for
 * home data, sending only the codes of enabled sections. handleSGYHomeResult binds a first batch
 * at once and subscribes to an observable for the remaining sections. The bind methods read titles
 * and backgrounds from channelMap, and the hdzq binders share the hdzqShown flag. The lateinit
 * views are found in onViewCreated, so that must run before any load result arrives.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.common.utils.DensityUtils2
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.common.utils.NetWorkUtil
import com.dravator.basic.common.widget.divider.StyleCardDecoration
import com.dravator.basic.core.adapter.SGYDspAdapter
import com.dravator.basic.core.adapter.SGYHdzqAdapter
import com.dravator.basic.core.adapter.SGYMhwyAdapter
import com.dravator.basic.core.adapter.SGYMiddleNavigationAdapter
import com.dravator.basic.core.adapter.SGYTopServiceAdapter
import com.dravator.basic.core.base.BaseNewsListFragment
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.core.widget.SGYTabPageIndicator
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.events.JxxwServiceEditorEvent
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.main.HFWeatherParam
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData
import com.dravator.basic.dao.model.response.main.WeatherHFData
import com.dravator.basic.dao.model.response.news.ChannelHeaderData
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter
import com.dravator.basic.dao.utils.RxLifecycleUtils
import com.dravator.basic.dao.utils.ChannelApi
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.JxxwHeaderServiceAdapter
import com.dravator.basic.main.widget.MainChannelTitleView
import app.filepicker.NavigationHelper
import app.filepicker.StatusBarUtils
import nav.ImageRatioHelper
import app.filepicker.NewsPropertiesLoader
import nav.WeatherUtils
import le.ViewUtils
import le.invisible
import io.reactivex.Observable
import io.reactivex.Observer
import org.greenrobot.eventbus.Subscribe
import io.reactivex.disposables.Disposable
import api.NewLiveApi
import com.dravator.basic.main.widget.MagicIndicator2
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import kotlin.math.abs

/**
 * Members used here without a declaration, such as viewPager, fragmentList, titles, presenter,
 * emptyView and rootView, come from the MainFragment hierarchy.
 */
@Route(path = "/main/MainSGY2Fragment")
class MainSGY2Fragment : MainFragment() {
    /**
     * Every lateinit view is assigned in onViewCreated; a bind method that runs before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rvService : RecyclerView
    lateinit var rvCommonService : RecyclerView
    lateinit var bottomCarousel : CommonCarouselView<NewsItemBean>
    lateinit var appBarLayout : AppBarLayout
    lateinit var indicator: MagicIndicator2
    lateinit var tvSearch : TextView
    lateinit var viewBg : View
    lateinit var clSearchBar : ConstraintLayout
    lateinit var rvTopChannel : RecyclerView
    lateinit var headImg : ImageView
    lateinit var lineView : View
    /**
     * Filled by handleSGYChannelResult with each channel keyed by alias. A later result with the
     * same alias overwrites the entry, and nothing in this class removes entries, so a channel
     * missing from a refresh keeps its old config.
     */
    val channelMap : HashMap<String, ChannelBean> = HashMap()
    lateinit var ivWeather : ImageView
    lateinit var tvTemperature : TextView
    private lateinit var refreshLayout : SmartRefreshLayout
    // scroll distance over which the search bar background fades in
    private var scrollRange = 0
    /**
     * Set when either hdzq binder shows the section. bindHdzqNews checks it so that an empty news
     * list does not hide a section the top-news image has already shown. Nothing in this class
     * resets it to false.
     */
    private var hdzqShown = false
    /**
     * Passes the indicator view found in onViewCreated to the base class.
     */
    override fun getMagicIndicator(): MagicIndicator2 {
        return indicator
    }

    /**
     * Runs the base channel request, sets the empty view to error type 2, then starts the home
     * load.
     */
    override fun requestChannels() {
        super.requestChannels()
        emptyView.setErrorType(2)
        loadData()
    }

    /**
     * Starts three independent jobs: the asynchronous channel list, the weather and the embedded
     * web page. It is called from requestChannels, pull-to-refresh and the empty-view tap, so each
     * call repeats all three.
     */
    private fun loadData() {

        // The list is fetched on the io scheduler and delivered on the main thread, bound to the
        // view lifecycle through RxLifecycleUtils. The code value selects which channel config the
        // server returns.
        ChannelApi.getChannelList(this.hostContext, ChannelListParams().apply {
            code = "sgy_200_home"
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindViewLifecycle(this@MainSGY2Fragment))
            .subscribe(object : Observer<ChannelListResult> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ChannelListResult) {
                    handleSGYChannelResult(t)
                }

                // Failure still goes through the normal path with null. On a first-load failure
                // channelMap is empty, so every conditional section code is blank.
                override fun onError(e: Throwable) {
                    handleSGYChannelResult(null)
                }

            })

        loadWeather()
        bindSgyWebFragment()
    }

    /**
     * scrollRange is 0.56 of the screen width; on a 1080 px wide screen it is 604 px. The offset
     * listener below divides by it.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        scrollRange = (DensityUtils.getScreenWidth(hostContext) * 0.56).toInt()
        rootView.run {
            val view = this
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
                // Pull-to-refresh reloads the header data and also refreshes the visible tab, but
                // only when that tab is a BaseNewsListFragment. The bounds check covers an empty
                // fragmentList.
                setOnRefreshListener {
                    loadData()
                    if (viewPager.currentItem >= 0 && viewPager.currentItem < fragmentList.size) {
                        val fragment = fragmentList[viewPager.currentItem]
                        if (fragment is BaseNewsListFragment) {
                            fragment.refresh()
                        }
                    }
                }
                // Kept in a field so that refreshEvent and handleSGYHomeResult can start or finish
                // the refresh.
                refreshLayout = this
            }

            ivWeather = findViewById(R.id.iv_weather)

            clSearchBar = findViewById(R.id.cl_search_bar)
            // keep the search bar below the status bar
            clSearchBar.layoutParams?.let {
                 if (it is ViewGroup.MarginLayoutParams) {
                     it.topMargin = StatusBarUtils.getStatusBarHeight(view.context)
                     clSearchBar.layoutParams = it
                 }
            }

            headImg = findViewById(R.id.head_img)


            // Anchors the top-channel row to the header image's bottom edge, offset by the status
            // bar height plus 56dp.
            rvTopChannel = findViewById(R.id.rv_top_channel)
            rvTopChannel.apply {
                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = headImg.id
                layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this.context) + SizeUtils.dp2px(56f)
                this.layoutParams = layoutParams
            }
            rvService = findViewById(R.id.rv_service)
            rvCommonService = findViewById(R.id.rv_common_service)

            bottomCarousel = findViewById(R.id.bottom_carousel)

            tvTemperature = findViewById(R.id.tv_temperature)

            indicator = findViewById(R.id.indicator)

            tvSearch = findViewById(R.id.tv_search)
            // The search opens with the first entry of appTheme.footList.
            tvSearch.setOnClickListener {
                NavigationHelper.openFootSearch(appTheme.footList[0],0,true)
            }

            viewBg = findViewById(R.id.view_bg)
            // The collapsed toolbar keeps the status bar height plus 49dp, so the pinned search
            // bar stays on screen when the header collapses.
            findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout).apply {
                minimumHeight = DensityUtils2.getStatusBarHeight(view.context) + DensityUtils2.dp2px(49f)
            }
            // Starts in the unscrolled style, with white text and icons over the header image.
            updateSearchBarStyle(false)

            appBarLayout = findViewById(R.id.appbar_layout)
            // Captured by the listener to remember the current style, so updateSearchBarStyle runs
            // only when 0.7 is crossed and not on every offset callback.
            var isNeedChanged = false
            // verticalOffset is 0 when expanded and grows negative as the bar collapses. With
            // scrollRange 604, an offset of -302 gives alpha 0.5, and -423 gives about 0.70, which
            // switches to the collapsed style. On the crossing frame updateSearchBarStyle forces
            // the background alpha to 1 or 0, and the next callback sets the computed value again.
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val alpha = abs(verticalOffset * 1.0f / scrollRange)
                viewBg.alpha = alpha
                if (alpha >= 0.7 && !isNeedChanged) {
                    updateSearchBarStyle(true)
                    isNeedChanged = true
                } else if (alpha < 0.7 && isNeedChanged) {
                    updateSearchBarStyle(false)
                    isNeedChanged = false
                }
            })

            lineView = findViewById(R.id.line_view)
        }
    }

    /**
     * true gives the collapsed look: dark status icons, a white search box, gray text and icon,
     * and the weather icon in its own colors. false gives light status icons with white text and
     * icons over the header image. The search icon is loaded fresh on each call and wrapped with
     * DrawableCompat before tinting.
     */
    fun updateSearchBarStyle(isChanged : Boolean) {
        var drawable = ContextCompat.getDrawable(hostContext,R.drawable.ic_sgy_main_search)
        if (isChanged) {
            StatusBarUtils.setDarkStatusIcons(hostActivity)
            tvSearch.background = ContextCompat.getDrawable(hostContext, R.drawable.shape_sgy2_search_bg_white)
            tvSearch.setTextColor(ContextCompat.getColor(hostContext,R.color.black_p20))
            // Clearing the filter lets the weather icon show its own colors on the white
            // background.
            ivWeather.colorFilter = null
            tvTemperature.setTextColor(Color.BLACK)
            drawable?.let {
                drawable = DrawableCompat.wrap(it)
                DrawableCompat.setTint(drawable!!, Color.GRAY)
            }
            viewBg.alpha = 1f
        } else {
            StatusBarUtils.setLightStatusIcons(hostActivity)
            tvSearch.background = ContextCompat.getDrawable(hostContext, R.drawable.shape_sgy2_search_bg)
            tvSearch.setTextColor(Color.WHITE)
            drawable?.let {
                drawable = DrawableCompat.wrap(it)
                DrawableCompat.setTint(drawable!!, Color.WHITE)
            }
            ivWeather.setColorFilter(Color.WHITE)
            tvTemperature.setTextColor(Color.WHITE)
            viewBg.alpha = 0f
        }
        tvSearch.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
    }

    /**
     * Acts only when this fragment is created and visible to the user and any parent fragment is
     * user-visible. It expands the app bar, then posts autoRefresh 20 ms later, which fires the
     * refresh listener and so loadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent?) {
        if (viewCreated && isVisible && userVisibleHint) {
            if (parentFragment == null || (parentFragment != null && parentFragment!!.userVisibleHint)) {
                appBarLayout.setExpanded(true)
                refreshLayout.postDelayed({ refreshLayout.autoRefresh() }, 20)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_sgy2
    }

    /**
     * Sets contentType 1 on the passed channel object itself before the base class builds the
     * page. A null channel is passed through unchanged.
     */
    override fun createChannelFragment(channel: ChannelBean?): Fragment {
        channel?.contentType = 1
        return super.createChannelFragment(channel)
    }

    /**
     * Builds one bold title per entry in titles. A tap jumps to that page without smooth
     * scrolling.
     */
    override fun getNavigatorAdapter(): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = MainChannelTitleView(context)
                titleView.apply {
                    textSize = 16f
                    normalColor = ContextCompat.getColor(context, R.color.black_60)
                    selectedColor = Color.BLACK
                    text = titles[index]
                    setNeedBold(true)
                    setOnClickListener {
                        viewPager.setCurrentItem(index, false)
                    }
                }
                return titleView
            }

            override fun getCount(): Int {
                return titles.size
            }

            /**
             * The indicator is an 8dp-high gradient bar, 13dp offset, fading from the theme blue
             * to transparent.
             */
            override fun getIndicator(context: Context): IPagerIndicator {
                return SGYTabPageIndicator(context).apply {
                    mode = 1
                    lineHeight = UIUtil.dip2px(context, 8.0).toFloat()
                    yOffset = UIUtil.dip2px(context, 13.0).toFloat()
                    setGradientColors(ContextCompat.getColor(context, R.color.color_72afff), Color.TRANSPARENT)
                }
            }
        }
    }

    /**
     * In error type 4, tapping the empty view re-runs the whole loadData sequence.
     */
    override fun initErrorLayout() {
        emptyView.errorType = 4
        emptyView.setOnLayoutClickListener {
            loadData()
        }
    }

    /**
     * With fewer than four titles, adjust mode makes the tabs share the navigator width evenly.
     * The cast expects the base setup to have installed a CommonNavigator.
     */
    override fun setupNavigator() {
        super.setupNavigator()
        if (titles.size < 4) {
            val commonNavigator = magicIndicator.navigator as CommonNavigator
            commonNavigator.isAdjustMode = true
        }
    }

    /**
     * Skips the request when no weather location is configured. Errors are ignored, so the icon
     * and text keep their previous state.
     */
    fun loadWeather() {
        if (TextUtils.isEmpty(AppConfigUtils.getWeatherLocation())) {
            return
        }
        RetrofitManager.getInstance()
            .create(NewLiveApi::class.java)
            .requestWeather(
                HFWeatherParam(AppConfigUtils.getWeatherLocation()).mapNotNull
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindViewLifecycle(this@MainSGY2Fragment))
            .subscribe(object : Observer<WeatherHFData> {
                override fun onSubscribe(d: Disposable) {}

                override fun onError(throwable: Throwable) {}

                override fun onComplete() {}

                // Only a response with a non-null now block changes the views. The text view gets
                // the weekday label rather than a value from the response, and the icon comes from
                // now.icon through WeatherUtils.
                override fun onNext(weatherData: WeatherHFData) {
                    if (weatherData.now != null) {
                        // shows the weekday, e.g. "星期一"
                        var weekStr = "星期" + TimeUtils.getChineseWeek(Date(System.currentTimeMillis())).substring(1,2)
                        tvTemperature.text = weekStr
                        tvTemperature.setTextColor(Color.WHITE)
                        ivWeather.setColorFilter(Color.WHITE)
                        // Both the text and the icon open weatherData.fxLink when tapped.
                        var id = weatherData.now.icon
                        val drawable = WeatherUtils.getWeatherIcon(
                            hostContext,
                            id
                        )
                        ivWeather.setImageDrawable(drawable)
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
     * Both success and failure land here. It loads the header image with a 1:1 ratio from
     * result.thumb, which is null on failure, and creates the presenter on first use. A section
     * code is sent only when its channel exists with isshow 1; a missing channel or a null isshow
     * counts as 0 and sends an empty string. For example, sgy_200_mhwy with isshow 0 makes the
     * fourth argument empty. "dzbl_4_1_sgy_200_hdzq" is always sent.
     */
    fun handleSGYChannelResult(result: ChannelListResult?) {
        result?.list?.let{
            for (channelBean in it) {
                channelMap[channelBean.alias] = channelBean
            }
        }
        ImageRatioHelper.getInstance().loadRatio(hostContext, headImg, 1, "1:1", 0)
        ImageLoader2.loadImage(1, hostContext, headImg, result?.thumb)
        if (presenter == null) {
            presenter = MainNewsFragmentPresenter(context, this@MainSGY2Fragment)
        }
        // only request the sections that are enabled in the channel config
        presenter.requestSGYHomeData(if ((channelMap["sgy_200_top_service"]?.isshow?:0) == 1) "sgy_200_top_service" else "",
            if ((channelMap["sgy_200_home_channel_center"]?.isshow?:0) == 1) "sgy_200_home_channel_center" else "",
            if ((channelMap["dzbl_4_1_sgy_200_banner"]?.isshow?:0) == 1) "dzbl_4_1_sgy_200_banner" else "",
            if ((channelMap["sgy_200_mhwy"]?.isshow?:0) == 1) "sgy_200_mhwy" else "",
            if ((channelMap["sgy_200_zjbcyjs"]?.isshow?:0) == 1) "sgy_200_zjbcyjs" else "",
            "dzbl_4_1_sgy_200_hdzq",
            if ((channelMap["sgy_200_hdzq"]?.isshow?:0) == 1) "sgy_200_hdzq" else "",
            if ((channelMap["sgy_200_dsp"]?.isshow?:0) == 1) "sgy_200_dsp" else "",)
    }

    /**
     * Receives the presenter's result in two parts. homeMergeData holds the header sections, which
     * are bound at once. otherObserver is subscribed here and delivers the content sections later
     * on the main thread. Its errors are swallowed, so those sections keep whatever they showed
     * before.
     */
    override fun handleSGYHomeResult(
        homeMergeData: SGYHomeMergeData?,
        otherObserver: Observable<SGYHomeMergeData>
    ) {
        // Called first so the pull-to-refresh animation ends even when homeMergeData is null.
        refreshLayout.finishRefresh()
        homeMergeData?.let { itGroup ->
            bindTopChannel(itGroup.topServiceResult)
            bindServiceList(itGroup.channelListResult)
            bindFrequentService(itGroup.frequentServiceResult)
            bindBannerResult(itGroup.bannerResult)
        }

        otherObserver.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewLifecycle(this@MainSGY2Fragment)).subscribe(object : Observer<SGYHomeMergeData> {
            override fun onComplete() {}


            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {

            }

            // bindHdzqTopNews runs before bindHdzqNews, so hdzqShown already reflects the top
            // image when the list is bound.
            override fun onNext(itGroup: SGYHomeMergeData) {
                bindMhwy(itGroup.mhwyChannelResult)
                bindZjbs(itGroup.zjbsChannelResult)
                bindHdzqTopNews(itGroup.hdzqTopNewsListResult)
                bindHdzqNews(itGroup.hdzqNewsListResult)
                bindDspNews(itGroup.dspNewsListResult)
            }
        })

        emptyView.errorType = 4
    }

    /**
     * Called after a service edit; it rebuilds only the frequent-service grid.
     */
    override fun handleSGYUserFrequentServiceResult(result: MiniProgramBeanResult?) {
        bindFrequentService(result)
    }

    /**
     * Binds the top navigation for this tab's footIndex and sends taps to onTopNavClick.
     */
    override fun initToolbar() {
        titleBar.bindTopNav(appTheme,footIndex) { model ->
            onTopNavClick(model)
        }
    }

    /**
     * When a service edit finishes (editor is true), this asks the presenter for the user's
     * frequent services.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleServiceEditor(event: JxxwServiceEditorEvent) {
        if (event.editor) {
            presenter.requestJXXWUserFrequentService()
        }
    }

    /**
     * Uses one column per item, up to five. Three items give three columns; seven items are cut to
     * the first five, in five columns. result.list is replaced in place. An empty list returns
     * early, so the span count is never zero, which GridLayoutManager would reject.
     */
    fun bindTopChannel(result: ChannelListResult?) {
        if (result == null || result.list.isNullOrEmpty()) {
            rvTopChannel.invisible()
            return
        }
        ViewUtils.show(rvTopChannel)
        // at most five entries in a single row
        if (result.list.size >= 5) {
            result.list = result.list.subList(0,5)
            rvTopChannel.layoutManager = GridLayoutManager(hostContext,5)
        } else {
            rvTopChannel.layoutManager = GridLayoutManager(hostContext,result.list.size)
            result.list = result.list.subList(0,result.list.size)
        }

        rvTopChannel.adapter = SGYTopServiceAdapter(result.list).apply {
            // A tap opens the tapped channel.
            setOnItemClickListener { adapter, view, position ->
                NavigationHelper.openChannel(context, getItem(position))
            }
        }

    }

    /**
     * The title and background images load from the sgy_200_mhwy config before the empty check, so
     * they are set even when the section ends up hidden. The decoration is added only when none
     * exists, because this runs on every refresh and would otherwise stack spacing. It uses the
     * same adapter class as bindZjbs, with true instead of false.
     */
    fun bindMhwy(result: ChannelListResult?) {
        val view = rootView.findViewById<View>(R.id.mhwy_style)
        val channelBean = channelMap["sgy_200_mhwy"]
        val rvMhwy: RecyclerView = view.findViewById(R.id.rl_mhwy)
        if (rvMhwy.itemDecorationCount == 0) {
            rvMhwy.addItemDecoration(StyleCardDecoration(rvMhwy.context))
        }
        val ivTitle: ImageView = view.findViewById(R.id.iv_title)
        ImageLoader2.loadImage(1,ivTitle.context, ivTitle, channelBean?.thumb)
        val ivBg: ImageView = view.findViewById(R.id.iv_bg)
        ImageLoader2.loadImage(1,ivBg.context, ivBg, channelBean?.bgImg)

        if (result == null || result.list.isNullOrEmpty()) {
            ViewUtils.hide(view)
            return
        }
        ViewUtils.show(view)

        rvMhwy.adapter = SGYMhwyAdapter(result.list,true).apply {
            setOnItemClickListener { adapter, view, position ->
                NavigationHelper.openChannel(context, getItem(position))
            }
        }
    }

    /**
     * Fills the description, title and background from the sgy_200_zjbcyjs config, then hides the
     * section when the list is empty. Tapping the title opens main tab 1.
     */
    fun bindZjbs(result: ChannelListResult?) {
        val view = rootView.findViewById<View>(R.id.zjbs_style)
        val channelBean = channelMap["sgy_200_zjbcyjs"]
        val tvDescription : TextView = view.findViewById<TextView>(R.id.tv_description)
        tvDescription.text = channelBean?.description
        val ivTitle : ImageView = view.findViewById<ImageView>(R.id.iv_title)
        ImageLoader2.loadImage(1,ivTitle.context, ivTitle, channelBean?.thumb)
        ivTitle.setOnClickListener {
            NavigationHelper.openMainTab(ivTitle.context, 1)
        }
        val ivBg = view.findViewById<ImageView>(R.id.iv_bg)
        ImageLoader2.loadImage(1,ivBg.context, ivBg, channelBean?.bgImg)
        val rvZjbs = view.findViewById<RecyclerView>(R.id.rl_zjbs)
        if (rvZjbs.itemDecorationCount == 0) {
            rvZjbs.addItemDecoration(StyleCardDecoration(rvZjbs.context))
        }

        if (result == null || result.list.isNullOrEmpty()) {
            ViewUtils.hide(view)
            return
        }
        ViewUtils.show(view)

        rvZjbs.adapter = SGYMhwyAdapter(result.list,false).apply {
            setOnItemClickListener {adapter, view, position ->
                NavigationHelper.openChannel(context, getItem(position))
            }
        }
    }

    /**
     * Shows the first news item's channel cover as the recommendation image, and a tap opens that
     * item. The first time it shows an image, it also shows the whole hdzq section and sets
     * hdzqShown. A null first item or an empty list hides only the image.
     */
    fun bindHdzqTopNews(result: NewsContentResult?) {
        val list: List<NewsItemBean?>? = result?.list
        val ivRecommend: ImageView? =
            rootView.findViewById<View>(R.id.hdzq_style)?.findViewById(R.id.iv_recommend)
        ivRecommend?.run {
            if (!list.isNullOrEmpty()) {
                val newsItemBean: NewsItemBean? = list[0]
                if (newsItemBean == null) {
                    ViewUtils.hide(this)
                    return@run
                }
                ImageLoader2.loadImage(1,
                    context,
                    this,
                    newsItemBean.getChannelCoverImg(newsItemBean.channelId)
                )
                setOnClickListener {
                    NavigationHelper.openNewsItem(context, newsItemBean)
                }
                ViewUtils.show(this)
                if (!hdzqShown) {
                    val hdzqStyle: View =
                        rootView.findViewById(R.id.hdzq_style)
                    ViewUtils.show(hdzqStyle)
                    hdzqShown = true
                }
            } else {
                ViewUtils.hide(this)
            }
        }
    }

    /**
     * A null list hides the section unless it was already shown. An empty list does the same and
     * also hides the RecyclerView. A non-empty list shows both and sets hdzqShown. The title opens
     * the sgy_200_hdzq channel.
     */
    fun bindHdzqNews(result: NewsContentResult?) {
        val view: View = rootView.findViewById(R.id.hdzq_style)
        val channelBean: ChannelBean? = channelMap["sgy_200_hdzq"]
        val ivTitle: ImageView = view.findViewById(R.id.iv_title)
        ImageLoader2.loadImage(1, ivTitle.context, ivTitle, channelBean?.thumb)
        ivTitle.setOnClickListener { view1 ->
            NavigationHelper.openChannel(
                view1.context,
                channelBean
            )
        }
        val ivBg: ImageView = view.findViewById(R.id.iv_bg)
        ImageLoader2.loadImage(1, ivBg.context, ivBg, channelBean?.bgImg)
        val rvHdzq = view.findViewById<RecyclerView>(R.id.rl_hdzq)
        if (rvHdzq.itemDecorationCount == 0) {
            rvHdzq.addItemDecoration(StyleCardDecoration(rvHdzq.context))
        }
        val list: List<NewsItemBean?>? = result?.list
        // the section stays visible if the top news already showed it
        if (list == null) {
            if (!hdzqShown) {
                ViewUtils.hide(view)
            }
            return
        }
        if (list.isEmpty()) {
            if (!hdzqShown) {
                ViewUtils.hide(view)
            }
            ViewUtils.hide(rvHdzq)
            return
        }
        ViewUtils.show(view)
        ViewUtils.show(rvHdzq)
        hdzqShown = true

        // At most ten items are shown: 14 items give the first ten, 6 give all six.
        val filter = list.subList(0, if (list.size < 10) list.size else 10)

        val hdzqAdapter: SGYHdzqAdapter = SGYHdzqAdapter(filter)
        hdzqAdapter.setOnItemClickListener { adapter, view1, position ->
            val newsItemBean: NewsItemBean = hdzqAdapter.getItem(position)
            NavigationHelper.openNewsItem(hdzqAdapter.context, newsItemBean)
        }
        rvHdzq.adapter = hdzqAdapter
    }

    /**
     * The section starts invisible and appears only with at least one item. At most ten items are
     * shown. "More" opens the sgy_200_dsp channel. After the adapter is set, read counts are
     * fetched asynchronously and written into the shown items.
     */
    fun bindDspNews(result: NewsContentResult?) {
        val view: View = rootView.findViewById(R.id.jcsp_style)
        view.invisible()
        val list: List<NewsItemBean?>? = result?.list
        if (list.isNullOrEmpty()) {
            view.invisible()
            return
        }
        val newList: List<NewsItemBean?> = list.subList(0, if (list.size < 10) list.size else 10)
        if (newList.isNullOrEmpty()) {
            view.invisible()
            return
        }
        ViewUtils.show(view)
        val channelBean: ChannelBean? = channelMap["sgy_200_dsp"]
        val dspMore: TextView = view.findViewById(R.id.tv_more)
        ViewUtils.show(dspMore)
        dspMore.setOnClickListener { view1 ->
            NavigationHelper.openChannel(
                view1.context,
                channelBean
            )
        }
        val ivTitle: ImageView = view.findViewById(R.id.iv_title)
        ViewUtils.show(ivTitle)
        ImageLoader2.loadImage(
            0,
            ivTitle.context,
            ivTitle,
            channelBean?.thumb
        )
        val rlJcsp: RecyclerView = view.findViewById(R.id.rl_jcsp)
        ViewUtils.show(rlJcsp)
        if (rlJcsp.itemDecorationCount == 0) {
            rlJcsp.addItemDecoration(StyleCardDecoration(rlJcsp.context))
        }

        val dspAdapter = SGYDspAdapter(newList)
        dspAdapter.setOnItemClickListener { adapter, view1, position ->
            val newsItemBean = dspAdapter.getItem(position)
            NavigationHelper.openNewsItem(dspAdapter.context, newsItemBean)
        }
        // applyReadCounts later updates this adapter through setList.
        rlJcsp.adapter = dspAdapter

        // load read counts for the videos and refresh the list
        NewsPropertiesLoader.loadProperties(newList as List<NewsItemBean>) { result -> applyReadCounts(newList as List<NewsItemBean>,rlJcsp,result) }
    }

    /**
     * Both helpers ignore a null fragment. commitAllowingStateLoss avoids the
     * IllegalStateException that commit throws after state is saved, but the change may not
     * survive state restoration.
     */
    private fun delFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.remove(fragment)
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun addFragment(frameLayoutId: Int, fragment: Fragment?, fragmentTag: String) {
        if (fragment == null) {
            return
        }
        val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.add(frameLayoutId, fragment, fragmentTag)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * For each shown item, copies readCount from the result entry with the same id into
     * visitCount. Items with no match keep their count, and a null result changes nothing. The
     * adapter is then given the updated list.
     */
    private fun applyReadCounts(
        newList: List<NewsItemBean>,
        rlSgy: RecyclerView,
        result: NewsPropertiesResult?
    ) {
        if (result == null) {
            return
        }
        for (tagsBean in newList) {
            // A linear search per item: ten items against n results cost up to 10·n comparisons.
            var data =
                result.list?.firstOrNull { it.id == tagsBean.getId() }
            data?.let {
                tagsBean.visitCount = it.readCount
            }
        }
        (rlSgy.adapter as SGYDspAdapter).setList(newList)
    }

    /**
     * In the open market build, the divider is shown and no web page is embedded. Otherwise a web
     * fragment is tracked under this class's name as its tag. If one exists, it is reloaded when
     * online and removed when offline. A new one is added only when none exists and the network is
     * up. So a refresh while offline removes the page, and a later online refresh creates it
     * again.
     */
    fun bindSgyWebFragment() {
        if (AppThemeInstance.getInstance().isInOpenMarket(hostContext)) {
            ViewUtils.show(lineView)
            return
        } else {
            ViewUtils.hide(lineView)
        }
        val cls = MainSGY2Fragment::class.java
        val baseWebViewFragment: Fragment? = childFragmentManager.findFragmentByTag(cls.name)
        if (baseWebViewFragment != null) {
            // A reload also hides the loading view, so the old page is not covered by the spinner.
            if (NetWorkUtil.isNetworkConnected(baseWebViewFragment.context)) {
                (baseWebViewFragment as UrlFragment).reload()
                baseWebViewFragment.hideLoadingView()
                return
            }
            delFragment(baseWebViewFragment)
            return
        }
        if (NetWorkUtil.isNetworkConnected(hostContext)) {
            // Builds a type 3 WebBean for this url, and the new fragment does not intercept
            // touches.
            val webBean = WebBean()
            webBean.type = 3
            webBean.url = "MediaConvergenceXinhua-SGYHome"
            val newsItemFragment: BaseWebViewFragment = UrlFragment.newInstance(webBean, false)
            newsItemFragment.setNeedTouchIntercept(false)
            addFragment(R.id.fl_container, newsItemFragment,
                cls.name)
        }
    }

    /**
     * Puts the whole list into one ChannelHeaderData of type 20003, so the adapter holds a single
     * item for the entire list.
     */
    private fun bindServiceList(result: ChannelListResult?) {
        if (result == null || result.list.isNullOrEmpty()) {
            ViewUtils.hide(rvService)
            return
        }
        ViewUtils.show(rvService)

        rvService.adapter = JxxwHeaderServiceAdapter().apply {
            addData(ChannelHeaderData(20003, result.list))
        }
    }

    /**
     * Shows up to five banners, using theme color 2, and hides the carousel when the list is null
     * or empty.
     */
    private fun bindBannerResult(result: NewsContentResult?) {
        result?.list?.takeIf { it.isNotEmpty() }?.let {
            bottomCarousel.setup(hostContext, it.subList(0, if (it.size < 5) it.size else 5), 102, AppThemeInstance.getInstance().themeColor2)
            ViewUtils.show(bottomCarousel)
        } ?: ViewUtils.hide(bottomCarousel)

    }

    /**
     * Always visible, with five columns. Up to nine mini programs are wrapped as NewsItemBeans,
     * and a "more" entry is added at the end, so there are at most ten cells. Twelve programs give
     * nine plus "more", which fills two rows. An empty or null result shows only "more". It is
     * called for both the home result and the user's own services.
     */
    fun bindFrequentService(serviceGroupList: MiniProgramBeanResult?) {
        var serviceList = mutableListOf<NewsItemBean>()
        rvCommonService.visibility = View.VISIBLE
        rvCommonService.layoutManager = GridLayoutManager(hostContext,5)
        serviceGroupList?.list?.let {
            if (it != null && it.size > 0) {
                for (miniProgramBean in it) {
                    var newsItemBean = NewsItemBean()
                    newsItemBean.miniProgramBean = miniProgramBean
                    serviceList.add(newsItemBean)
                }
                // Keeps the first nine, leaving the tenth cell for "more".
                if (serviceList.size > 9) {
                    serviceList = serviceList.subList(0,9)
                }
            }
        }
        // trailing "more" entry opens the service tab
        serviceList.add(NewsItemBean("more",102))
        var serviceAdapter = SGYMiddleNavigationAdapter(serviceList)
        // Entries with contentType 102, meaning the "more" entry, open main tab 1. Other entries
        // open their mini program when they have one.
        serviceAdapter.setOnItemClickListener { adapter, view, position ->
            var newsItemBean = serviceAdapter.getItem(position)
            newsItemBean?.let {
                if (it.contentType == 102) {
                    NavigationHelper.openMainTab(hostContext,1)
                } else {
                    if (it.miniProgramBean != null) {
                        NavigationHelper.openMiniProgram(hostContext, it.miniProgramBean)
                    }
                }
            }
        }
        rvCommonService.adapter = serviceAdapter
    }
}
