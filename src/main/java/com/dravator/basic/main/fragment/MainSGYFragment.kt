/*
 * Builds a scrolling home page from several server-driven sections, plus a weather badge and a
 * search bar whose look follows the scroll position. loadData starts the weather request and, in a
 * coroutine, asks the presenter for home and news/channel data. The presenter calls the View
 * callbacks, and each one shows its section when its list is non-empty and hides it otherwise.
 * headerHeight and bannerEmpty decide when applyTopBarStyle may restyle the top bar. flipRunnable
 * drives the hot-news ticker and is cancelled on every pull-to-refresh.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.common.utils.ImageLoader2
import com.dravator.basic.common.utils.NetWorkUtil
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.core.adapter.EerDuoSiMiddleNavigationAdapter
import com.dravator.basic.core.adapter.FlashNewsAdapter
import com.dravator.basic.core.adapter.NewsFragmentStateAdapter
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.core.widget.marquee.Marquee2TextView
import com.dravator.basic.dao.model.events.RefreshEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.main.HFWeatherParam
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.main.SixShuangBean
import com.dravator.basic.dao.model.response.main.SixShuangResult
import com.dravator.basic.dao.model.response.main.WeatherHFData
import com.dravator.basic.dao.model.response.news.ChannelHeaderData
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.ServiceBeanResult
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.presenter.main.SGYMainFragmentPresenter
import com.dravator.basic.dao.utils.AppConfigUtils
import com.dravator.basic.dao.utils.ThemeIconUtils
import com.dravator.basic.dao.wrapper.main.SGYMainFragmentWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.JxxwHeaderServiceAdapter
import com.dravator.basic.main.adapter.PoliticChannelAdapter
import com.dravator.basic.main.adapter.SgyXwmNewsCarouseAdapter
import com.dravator.basic.main.adapter.WZBKChannelAdapter
import com.dravator.basic.main.adapter.XWMChannelAdapter
import com.dravator.basic.main.databinding.FragmentMainSgyBinding
import com.dravator.basic.main.widget.CommonNavigator2
import com.dravator.basic.main.widget.MainChannelTitleView
import com.dravator.carousel.ScrollableViewPager

import java.util.Date

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import api.NewLiveApi

import app.filepicker.IndicatorBinder
import app.filepicker.NavigationHelper
import nav.RecyclerViewHelper
import app.filepicker.StatusBarUtils
import nav.WeatherUtils

import io.reactivex.Observer

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import le.gone
import le.invisible
import le.show as visible
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Registered under a router path so it can be created by path, and implements the wrapper's View
 * so the presenter can push each section's result into it.
 */
@Route(path = "/main/MainSGYFragment")
class MainSGYFragment : BaseViewBindingFragment<FragmentMainSgyBinding>(), SGYMainFragmentWrapper.View {

    /**
     * Created on the first loadData call, reused by later refreshes, and destroyed and cleared in
     * onDestroy.
     */
    private var presenter: SGYMainFragmentWrapper.Presenter? = null
    /**
     * Assigned in initWidget; the ticker posts it after a marquee ends, and a refresh removes it
     * so a flip left over from the previous list does not fire.
     */
    private lateinit var flipRunnable: Runnable
    /**
     * Measured after layout as the head carousel's height plus the status bar height, and used as
     * the scroll distance at which the top bar changes style.
     */
    private var headerHeight = 0
    /**
     * Set when the head banner has no data; while true, applyTopBarStyle does nothing, so the top
     * bar keeps the style it was last given.
     */
    private var bannerEmpty = false
    /**
     * Holds the latest weather subscription so onDestroy can dispose it.
     */
    private var weatherDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Starts the first load as soon as the base class sets up data; later loads come from
     * pull-to-refresh or a RefreshEvent.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadData()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        // Each run moves the ticker forward by one headline. The in-animation listener set in
        // handleHotNewsRequest then starts that headline's marquee.
        flipRunnable = Runnable {
            viewBinding.topVf.showNext()
        }

        // A pull-to-refresh reloads every section and cancels any pending ticker flip, because
        // handleHotNewsRequest rebuilds the ticker's children.
        viewBinding.refreshLayout.setOnRefreshListener {
            loadData()
            viewBinding.topVf.removeCallbacks(flipRunnable)
        }

        ThemeIconUtils.setThemedImage(viewBinding.shuangContainer.ivSixTopImg, "icon_six_top_img.png")

        // A ColorDrawable with no color is transparent, so the override only adds an 18dp empty
        // gap between the children of llContainer.
        viewBinding.llContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        viewBinding.llContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicHeight(): Int {
                return UIUtil.dip2px(context, 18.0)
            }
        }

        // Pushes the search bar down by the status bar height so it is drawn below the status bar
        // instead of under it.
        val topMargin = viewBinding.clSearchBar.layoutParams
        if (topMargin != null && topMargin is ViewGroup.MarginLayoutParams) {
            topMargin.topMargin = StatusBarUtils.getStatusBarHeight(context)
            viewBinding.clSearchBar.layoutParams = topMargin
        }

        // The search bar works as a button that opens the mini-app search page.
        viewBinding.clSearchBar.setOnClickListener {
            NavigationHelper.openWebUrl(
                context,
                "demo-miniapp#/pages/gyServiceSearch/gyServiceSearch?hideTopView=1&isHome=1"
            )
        }

        // Posted so the carousel is measured before its height is read; until then headerHeight
        // stays 0.
        viewBinding.headCarousel.post {
            headerHeight = viewBinding.headCarousel.height + StatusBarUtils.getStatusBarHeight(context)
        }

        // Fades in the top bar background and switches its style once the header is scrolled past
        viewBinding.nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {

            // Records which side of headerHeight the last scroll was on, so the style is applied
            // once per crossing and not on every scroll event.
            private var scrolledPastHeader = false

            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // The background fades in linearly with scroll distance. For example, with
                // headerHeight 600 and scrollY 300, alpha is 0.5.
                viewBinding.viewBg.alpha = 1.0f * scrollY / headerHeight
                // Switches to the scrolled style only when moving past the header, and back only
                // when returning above it.
                if (scrollY >= headerHeight && !scrolledPastHeader) {
                    applyTopBarStyle(true)
                    scrolledPastHeader = true
                } else if (scrollY < headerHeight && scrolledPastHeader) {
                    applyTopBarStyle(false)
                    scrolledPastHeader = false
                }
            }
        })

        // The flash-news card starts hidden and is shown only when handle24HoursNewsRequest gets a
        // non-empty list.
        viewBinding.flashContainer.rlItemRoot.gone()
    }

    /**
     * The argument is not stored; the presenter field is only set by loadData.
     */
    override fun setPresenter(presenter: SGYMainFragmentWrapper.Presenter?) {
    }

    /**
     * Creates one SixShuangFragment page per entry, each carrying its bean in a bundle, and adds a
     * tab strip bound to the same pager. A null or empty list hides the whole card.
     */
    override fun handleSixShuangRequest(result: SixShuangResult?) {
        val shuangContainer = viewBinding.shuangContainer
        result?.list?.let {
            if (it.isNotEmpty()) {
                val fragmentList = ArrayList<Fragment>()
                for (bean in it) {
                    // Null entries get no page. The tab adapter is given the same list with nulls
                    // removed, so tabs and pages stay aligned by index.
                    if (bean != null) {
                        val bundle = Bundle()
                        bundle.putParcelable("sixShuangData", bean)
                        fragmentList.add(NavigationHelper.getFragmentWithBundle("/main/SixShuangFragment", bundle))
                    }
                }
                val viewPager = shuangContainer.viewPager
                // A new adapter replaces the old one on every result, so a refresh rebuilds all
                // pages from the new list.
                val navigationAdapter = NewsFragmentStateAdapter(childFragmentManager)
                navigationAdapter.setFragments(fragmentList)
                viewPager.adapter = navigationAdapter

                // Keeps up to six pages on each side of the current one alive, so switching tabs
                // does not recreate them.
                viewPager.offscreenPageLimit = 6
                val magicIndicator = shuangContainer.magicIndicator
                val commonNavigator = CommonNavigator2(getContext())
                commonNavigator.setAdapter(createCommonNavAdapter(it.filterNotNull(), shuangContainer.viewPager))
                commonNavigator.setAdjustMode(true)
                commonNavigator.setTabSpacing(8)
                magicIndicator.navigator = commonNavigator
                IndicatorBinder.bind(shuangContainer.magicIndicator, shuangContainer.viewPager)
                shuangContainer.shuangRoot.visible()
                return
            }
        }
        shuangContainer.shuangRoot.gone()
    }

    /**
     * Fills a four-column grid of political channels; a tap opens the channel. A null or empty
     * list hides the card.
     */
    override fun handlePoliticalRequest(result: ChannelListResult?) {
        result?.list?.let {
            if (it.isNotEmpty()) {
                val politicContainer = viewBinding.politicContainer
                politicContainer.politicalRoot.visible()

                // Every entry except the last is shown. For example, five channels give a
                // four-item grid, and a one-entry list leaves the card visible with an empty grid.
                val channelList = it.subList(0, it.size - 1)

                val rvItemList = politicContainer.rvItemList
                rvItemList.layoutManager = GridLayoutManager(rvItemList.context, 4)
                val adapter = PoliticChannelAdapter(channelList)
                adapter.setOnItemClickListener { _, _, i ->
                    adapter.getItem(i)?.run {
                        NavigationHelper.openChannel(adapter.context, this)
                    }
                }
                rvItemList.adapter = adapter
                // The spacing decoration is added only once, because the same RecyclerView is
                // reused on every refresh and extra decorations would add more spacing each time.
                if (rvItemList.itemDecorationCount == 0) {
                    rvItemList.addItemDecoration(
                        GridItemDecoration(SizeUtils.dp2px(10f), 0)
                    )
                }
                return
            }
        }
        viewBinding.politicContainer.politicalRoot.gone()
    }

    /**
     * Any non-null channel shows the banner image, loaded from its thumb with the 3:1 placeholder
     * as fallback, and a tap opens that channel. Null hides it.
     */
    override fun handle15qNewsRequest(result: ChannelBean?) {
        result?.run {
            val ivLifeCircle = viewBinding.ivLifeCircle
            ivLifeCircle.visible()
            val r = R.drawable.vc_default_image_3_1
            ImageLoader2.loadImage(0, ivLifeCircle.context, ivLifeCircle, this.thumb, r, r)
            ivLifeCircle.setOnClickListener {
                NavigationHelper.openChannel(ivLifeCircle.context, this)
            }
            return
        }
        viewBinding.ivLifeCircle.gone()
    }

    /**
     * Shows the 24-hour flash card with its list, and both the picture and the "more" link open
     * the flash news screen. A null or empty list hides the card.
     */
    override fun handle24HoursNewsRequest(result: NewsContentResult?) {
        result?.list?.let {
            if (it.isNotEmpty()) {
                val flashContainer = viewBinding.flashContainer
                val root = flashContainer.rlItemRoot
                root.visible()
                flashContainer.ivNewsPic.setOnClickListener {
                    openNewsFlash()
                }
                flashContainer.tvMore.setOnClickListener {
                    openNewsFlash()
                }
                val rv = flashContainer.rvFlash
                // After the first result the existing adapter is kept and its list is replaced by
                // the new one. Only the first result creates the adapter and click listener.
                if (rv.adapter != null) {
                    val adapter = rv.adapter as FlashNewsAdapter
                    adapter.replaceList(true, it)
                } else {
                    val adapter = FlashNewsAdapter(rv.context)
                    adapter.append(it)
                    adapter.setItemClickListener { position, _, _ ->
                        val newsItemBean = adapter.getItem(position) as NewsItemBean
                        NavigationHelper.openNewsItem(adapter.context, newsItemBean)
                    }
                    rv.adapter = adapter
                }

                RecyclerViewHelper.configure(rv)
                return
            }
        }
        viewBinding.flashContainer.rlItemRoot.gone()
    }

    /**
     * Rebuilds the headline ticker from scratch. Each headline is a single-line marquee, and the
     * ticker moves to the next headline 1.5 s after a marquee finishes or stops. A null or empty
     * list hides the ticker row.
     */
    override fun handleHotNewsRequest(newsContentResult: NewsContentResult?) {
        val topVf = viewBinding.topVf
        // Clears the previous headlines first, so a refresh never adds a second copy of the list.
        topVf.removeAllViews()

        newsContentResult?.list?.let { list ->
            if (list.isNotEmpty()) {
                // Setting this listener replaces the one from the previous refresh, so only one
                // flip cycle is active.
                topVf.inAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    // Once the next headline has slid in, automatic flipping and any queued flip
                    // are stopped, and that headline's marquee starts. Its finish or stop callback
                    // schedules the next flip.
                    override fun onAnimationEnd(animation: Animation) {
                        topVf.stopFlipping()
                        topVf.removeCallbacks(flipRunnable)

                        topVf.getChildAt(topVf.displayedChild)?.let {
                            it.findViewById<Marquee2TextView>(R.id.tv_title)?.startMarquee()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })

                viewBinding.llTopNews.visible()
                list.forEachIndexed { index, newsItemBean ->
                    val view = View.inflate(context, R.layout.item_flash_jxxw, null)
                    val tvTitle = view.findViewById<Marquee2TextView>(R.id.tv_title)
                    tvTitle.maxLines = 1
                    tvTitle.text = "·" + newsItemBean.getTitle(true)
                    tvTitle.setScrollMode(101)
                    tvTitle.setOnMarqueeListener(object : Marquee2TextView.OnMarqueeListener {
                        // With several headlines the ticker moves on after 1.5 s. With only one,
                        // the marquee restarts in the other scroll mode, so the single title keeps
                        // scrolling without a flip.
                        override fun onMarqueeFinish() {
                            if (list.size > 1) {
                                topVf.postDelayed(flipRunnable, 1500)
                            } else if (list.size == 1) {
                                tvTitle.setScrollMode(100)
                                tvTitle.startMarquee()
                            }
                        }

                        // A stopped marquee also moves on after 1.5 s, but only when there is more
                        // than one headline.
                        override fun onMarqueeStop() {
                            if (list.size > 1) {
                                topVf.postDelayed(flipRunnable, 1500)
                            }
                        }

                    })

                    view.setOnClickListener {
                        NavigationHelper.openNewsItem(context, newsItemBean)
                    }
                    topVf.addView(view)

                    // Only the first title starts scrolling right away
                    if (index == 0) {
                        tvTitle.startMarquee()
                    }

                    // This listener is set again for every item, so the "more" button opens the
                    // hot detail page with the channelId of the last headline.
                    viewBinding.ivNewsMore.setOnClickListener {
                        val postcard = ARouter.getInstance().build("/news/JiaXiuGuiYangHotDetailActivity")
                        val bean = StyleCardBean()
                        bean.channelId = newsItemBean.channelId
                        postcard.withParcelable("styleCardBean", bean)
                            .withBoolean("isShareChannel", true)
                            .navigation()
                    }
                }
                return
            }
        }
        viewBinding.llTopNews.gone()
    }

    /**
     * Shows the news carousel with one page per item; a tap opens that item. A null or empty list
     * hides it.
     */
    override fun handleXWMNewsRequest(newsContentResult: NewsContentResult?) {
        val xwmContainer = viewBinding.xwmContainer
        newsContentResult?.list?.let {
            if (it.isNotEmpty()) {
                xwmContainer.llVf.visible()
                val vfNews = xwmContainer.rvBanner
                val vfAdapter = SgyXwmNewsCarouseAdapter(it)
                vfAdapter.setOnItemClickListener { newsItemBean, position ->
                    NavigationHelper.openNewsItem(context, newsItemBean)
                }
                vfNews.setPages(vfAdapter)
                // Endless looping is turned on only when there are at least two pages, so a single
                // page does not cycle onto itself.
                vfNews.setInfinite(it.size > 1)
                return
            }
        }
        xwmContainer.llVf.gone()
    }

    /**
     * Fills the channel grid, the description text and the "more" link from one result. A null or
     * empty list hides the card.
     */
    override fun handleXWMRequest(result: ChannelListResult?) {
        result?.list?.let {
            if (it.isNotEmpty()) {
                val xwmContainer = viewBinding.xwmContainer
                xwmContainer.clXwmRoot.visible()

                // At most the first four channels are kept, which fills one row of the four-column
                // grid. For example, seven channels show four, and two channels show two.
                val list = it.subList(0, it.size.coerceAtMost(4))
                val xwmRv = xwmContainer.rvList

                xwmRv.layoutManager = GridLayoutManager(xwmRv.context, 4, RecyclerView.VERTICAL, false)
                val xwmAdapter = XWMChannelAdapter(list)
                xwmAdapter.setOnItemClickListener { _, _, i ->
                    xwmAdapter.getItem(i)?.run {
                        NavigationHelper.openChannel(xwmAdapter.context, this)
                    }
                }
                xwmRv.adapter = xwmAdapter
                if (xwmRv.itemDecorationCount == 0) {
                    xwmRv.addItemDecoration(
                        GridItemDecoration(SizeUtils.dp2px(18f), 0)
                    )
                }

                // The description and the "more" URL come from the result itself, not from its
                // entries.
                xwmContainer.tvContent.text = result.description
                xwmContainer.tvMore.setOnClickListener {
                    NavigationHelper.openWebUrl(
                        xwmRv.context,
                        result.linkUrl
                    )
                }
                return
            }
        }
        viewBinding.xwmContainer.clXwmRoot.gone()
    }

    /**
     * Sets up the bottom carousel with the theme's secondary color, or hides it when there is no
     * data.
     */
    private fun handleBottomCarousel(bannerResult: NewsContentResult?) {
        bannerResult?.list?.let {
            if (it.isNotEmpty()) {
                viewBinding.bottomCarousel.setup(
                    context,
                    it.subList(0, it.size.coerceAtMost(5)),
                    102, AppThemeInstance.getInstance().themeColor2
                )
                viewBinding.bottomCarousel.visible()
                return
            }
        }
        viewBinding.bottomCarousel.gone()
    }

    /**
     * Decides the top bar's starting style as well as the carousel's content. With banners, the
     * bar starts transparent over the carousel. Without them, the bar is fixed in its scrolled
     * style.
     */
    private fun handleHeadBanner(bannerResult: NewsContentResult?) {
        bannerResult?.let {
            val headCarousel = viewBinding.headCarousel

            val list = it.list
            if (!list.isNullOrEmpty()) {
                // bannerEmpty is cleared before applyTopBarStyle is called, because the style
                // method does nothing while the flag is set.
                bannerEmpty = false
                applyTopBarStyle(false)
                headCarousel.setup(
                    headCarousel.context,
                    list,
                    103, AppThemeInstance.getInstance().themeColor2
                )
                headCarousel.visible()
                return
            }

            // An empty list hides the carousel but keeps its space. The scrolled style is applied
            // before bannerEmpty is set, so it takes effect once and then stays in place whatever
            // the scroll position.
            headCarousel.invisible()
            applyTopBarStyle(true)
            bannerEmpty = true
            headCarousel.pauseAutoScroll()
            return
        }
        // A null result gets the same fixed style and pauses auto-scroll, but the carousel's
        // visibility is left as it was.
        applyTopBarStyle(true)
        bannerEmpty = true
        viewBinding.headCarousel.pauseAutoScroll()

    }

    /**
     * Wraps the whole channel list into one header item of a new adapter, so the adapter lays out
     * the entries itself. A null or empty list hides the list.
     */
    private fun handleServiceChannels(channelListResult: ChannelListResult?) {
        channelListResult?.list?.let {
            if (it.isNotEmpty()) {
                val rvService = viewBinding.rvService
                rvService.visible()

                val adapter = JxxwHeaderServiceAdapter()
                adapter.addData(ChannelHeaderData(20003, channelListResult.list))
                rvService.adapter = adapter
                return
            }
        }
        viewBinding.rvService.gone()
    }

    /**
     * Turns each service into a NewsItemBean and always appends a trailing "more" entry. The grid
     * is shown even when the result is null, and then holds only the "more" entry.
     */
    private fun handleCommonService(serviceGroupList: ServiceBeanResult?) {
        var newsItemBeanList = mutableListOf<NewsItemBean>()
        viewBinding.rvCommonService.visible()
        viewBinding.rvCommonService.layoutManager = GridLayoutManager(context, 5)

        serviceGroupList?.run {
            val list = this.list
            if (list != null && list.size > 0) {
                list.forEach {
                    val bean = NewsItemBean()
                    bean.serviceBean = it
                    newsItemBeanList.add(bean)
                }
                // More than 14 services: only the first 9 stay in front of the "more" entry
                if (newsItemBeanList.size > 14) {
                    newsItemBeanList = newsItemBeanList.subList(0, 9)
                }

            }
        }

        // The "more" entry is added after any trimming. For example, 20 services give 9 items plus
        // "more", which is two rows of five; 14 services give 15 items; no services give a single
        // item.
        newsItemBeanList.add(NewsItemBean("more", 102))
        val eerDuoSiMiddleNavigationAdapter = EerDuoSiMiddleNavigationAdapter(newsItemBeanList)

        // The "more" entry, marked by contentType 102, is checked first and opens main tab 1. Any
        // other item opens its service, and items with no service bean do nothing.
        eerDuoSiMiddleNavigationAdapter.setOnItemClickListener { adapter, view, position ->
            val newsItemBean = eerDuoSiMiddleNavigationAdapter.getItem(position)
            if (newsItemBean != null) {
                if (newsItemBean.contentType == 102) {
                    NavigationHelper.openMainTab(context, 1)
                } else if (newsItemBean.serviceBean != null) {
                    NavigationHelper.openService(context, newsItemBean.serviceBean)
                }
            }
        }
        viewBinding.rvCommonService.adapter = eerDuoSiMiddleNavigationAdapter
    }

    /**
     * Fills a four-column encyclopedia channel grid with all entries; a tap opens the channel. A
     * null or empty list hides only this block inside the political card.
     */
    override fun handleWZBKRequest(result: ChannelListResult?) {
        result?.list?.let {
            if (it.isNotEmpty()) {
                val politicContainer = viewBinding.politicContainer
                val rvEncyclopediaList = politicContainer.rvEncyclopediaList
                politicContainer.llEncyclopedia.visible()

                rvEncyclopediaList.layoutManager = GridLayoutManager(rvEncyclopediaList.context, 4)
                val adapter = WZBKChannelAdapter(it)
                adapter.setOnItemClickListener { _, _, i ->
                    adapter.getItem(i)?.run {
                        NavigationHelper.openChannel(
                            adapter.context,
                            this
                        )
                    }
                }
                rvEncyclopediaList.adapter = adapter
                // Added once, for the same reason as the other grids: the RecyclerView survives
                // refreshes.
                if (rvEncyclopediaList.itemDecorationCount == 0) {
                    rvEncyclopediaList.addItemDecoration(
                        GridItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(12f))
                    )
                }
                return
            }
        }
        viewBinding.politicContainer.llEncyclopedia.gone()
    }


    /**
     * Handles the merged home request. It ends the refresh animation first, then renders the five
     * sections that came back together.
     */
    override fun handleHomeResult(homeMergeData: SGYMainFragmentPresenter.HomeMergeData) {
        viewBinding.refreshLayout.finishRefresh()
        handleHeadBanner(homeMergeData.headBanner)
        handleServiceChannels(homeMergeData.serviceChannels)
        handleCommonService(homeMergeData.commonServices)
        handleHotNewsRequest(homeMergeData.hotNews)
        handleBottomCarousel(homeMergeData.bottomBanner)
    }

    override fun handleError(
        _success: Boolean,
        logicName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
    }

    /**
     * Stops a weather request that is still running so its callbacks cannot touch the released
     * views. It then destroys the presenter so a later loadData would create a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        weatherDisposable?.dispose()
        weatherDisposable = null
        presenter?.run {
            destroy()
            presenter = null
        }
    }

    /**
     * Runs on the main thread and reloads only when this fragment is visible and its hint is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent?) {
        if (isVisible && userVisibleHint) {
            parentFragment?.run {
                // Inside run, userVisibleHint is the parent's, so a nested page also needs its
                // parent's hint set. The refresh is posted 20 ms later through the layout's auto
                // refresh.
                if (userVisibleHint) {
                    viewBinding.refreshLayout.postDelayed({ viewBinding.refreshLayout.autoRefresh() }, 20)
                }
            } ?: run {
                viewBinding.refreshLayout.postDelayed({ viewBinding.refreshLayout.autoRefresh() }, 20)
            }
        }
    }

    /**
     * Builds the presenter if needed, then starts the weather request. The section requests run in
     * a lifecycle-bound coroutine, so they are cancelled when the fragment's lifecycle is
     * destroyed.
     */
    private fun loadData() {
        // Lazy creation keeps one presenter across refreshes; onDestroy sets it back to null.
        if (presenter == null)
            presenter = SGYMainFragmentPresenter(getContext(), this)
        loadWeather()

        lifecycleScope.launch {
            presenter!!.requestSGYHomeData(
                "sgy_home_banner",
                "guiyangjiaxiurebang",
                "sgy_home_channel_center",
                "sgy_home_advertising"
            )
            // The news and channel request starts 100 ms after the home request call returns, not
            // at the same moment.
            delay(100)
            presenter!!.requestNewsAndChannelData()

            // The service card page is tagged with the coroutine scope's class name
            childFragmentManager.findFragmentByTag(javaClass.name)?.run {
                // An existing service card is refreshed when online and removed when offline. The
                // next online load then finds no card and adds a new one.
                if (NetWorkUtil.isNetworkConnected(this.context)) {
                    this as UrlFragment
                    this.refresh()
                    this.hideLoadingView()
                } else {
                    delFragment(this)
                }
            } ?: run {
                // When no card exists yet, a web page card is added to fcvServiceCard only if the
                // network is connected, so an offline first load shows no card.
                if (NetWorkUtil.isNetworkConnected(context)) {
                    addFragment(
                        R.id.fcvServiceCard,
                        UrlFragment.newInstance(
                            WebBean().apply {
                                type = 4
                                url = "demo-miniapp#/pages/gyIndex/home?hideTopView=1&showStatusBar=0"
                            },
                            false
                        ),
                        javaClass.name
                    )
                }
            }
        }
    }


    /**
     * Requests the weather for the configured location, on the IO scheduler with results on the
     * main thread. With no location set, nothing is requested and the badge keeps its current
     * state.
     */
    private fun loadWeather() {
        if (TextUtils.isEmpty(AppConfigUtils.getWeatherLocation())) {
            return
        }

        // The binding is captured before the request so the callbacks use the views that existed
        // when it started.
        val binding = viewBinding

        RetrofitManager.getInstance()
            .create(NewLiveApi::class.java)
            .getWeather(HFWeatherParam(AppConfigUtils.getWeatherLocation()).getMapNotNull())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<WeatherHFData> {
                // Any failure hides the weather badge.
                override fun onError(throwable: Throwable) {
                    binding.llWeather.gone()
                }

                // The badge is shown for any response, but the label, icon and click target are
                // filled in only when the response has current conditions.
                override fun onNext(weatherData: WeatherHFData) {
                    binding.llWeather.visible()
                    weatherData.now?.run {
                        // tvTemperature shows a weekday label: the character at index 1 of the
                        // weekday name from getChineseWeek, with a fixed prefix.
                        val week = TimeUtils.getChineseWeek(Date(System.currentTimeMillis())).substring(1, 2)
                        binding.tvTemperature.text = "星期$week"
                        binding.tvTemperature.setTextColor(Color.WHITE)
                        binding.ivWeather.setColorFilter(Color.WHITE)
                        val icon = WeatherUtils.getWeatherIcon(context, this.icon)
                        binding.ivWeather.setImageDrawable(icon)
                        binding.llWeather.setOnClickListener {
                            NavigationHelper.openWebUrl(context, weatherData.fxLink)
                        }
                    }
                }

                // Keeps the handle so onDestroy can dispose it; each call replaces the stored
                // handle with the new one.
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    weatherDisposable = d
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Opens the flash news screen for a fixed channel code; both links on the flash card call it.
     */
    fun openNewsFlash() {
        ARouter.getInstance()
            .build("/news/NewsFlashActivity")
            .withString("channelCode", "sgy_24h_logo")
            .navigation()
    }

    /**
     * true applies the scrolled style: dark status icons, white search box, dark text and icons,
     * opaque background. false applies the style used over the banner: light icons, white text,
     * transparent background.
     */
    private fun applyTopBarStyle(isChanged: Boolean) {
        // While there is no head banner, calls are ignored, so scrolling cannot switch the style
        // back.
        if (bannerEmpty) return
        val setStatusBarAlpha = activity
        if (isChanged) {
            StatusBarUtils.setDarkStatusIcons(setStatusBarAlpha)
            viewBinding.clSearchBar.background = ContextCompat.getDrawable(context, R.drawable.shape_sgy_search_bg_white)
            viewBinding.tvSearch.setTextColor(ContextCompat.getColor(context, R.color.color_b7_99))
            viewBinding.ivSearch.colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)

            viewBinding.ivWeather.colorFilter = null
            viewBinding.tvTemperature.setTextColor(Color.BLACK)
            viewBinding.viewBg.alpha = 1f
        } else {
            StatusBarUtils.setLightStatusIcons(setStatusBarAlpha)
            viewBinding.clSearchBar.background = ContextCompat.getDrawable(context,
                R.drawable.shape_sgy_search_bg
            )
            viewBinding.tvSearch.setTextColor(Color.WHITE)
            viewBinding.ivSearch.colorFilter = PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP)

            viewBinding.ivWeather.setColorFilter(Color.WHITE)
            viewBinding.tvTemperature.setTextColor(Color.WHITE)
            viewBinding.viewBg.alpha = 0f
        }
    }

    /**
     * Builds the tab strip for the paged card. Tab i selects pager page i, so mChannelList must be
     * in the same order as the pages.
     */
    fun createCommonNavAdapter(
        mChannelList: List<SixShuangBean>,
        viewPager: ScrollableViewPager
    ): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count comes from the list passed in, which holds only entries that got
                // a page.
                return mChannelList.size
            }

            /**
             * Returns no indicator, so the selected tab is shown only by its title color.
             */
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            /**
             * Each tab shows its channel name in bold at 13dp, with separate selected and normal
             * colors; a missing channel shows an empty title.
             */
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonTitleView = MainChannelTitleView(context)
                val channelApiVo = mChannelList[index].channelApiVo
                commonTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                commonTitleView.selectedColor = ContextCompat.getColor(context, R.color.color_16BBBF)
                commonTitleView.normalColor = ContextCompat.getColor(context, R.color.color_333333)
                commonTitleView.text = channelApiVo?.name ?: ""
                commonTitleView.setNeedBold(true)
                commonTitleView.setPadding(0, 0, 0, DensityUtils.dp2px(4f).toInt())
                // Tapping a tab jumps straight to its page without the smooth-scroll animation.
                commonTitleView.setOnClickListener { view: View? -> viewPager.setCurrentItem(index, false) }
                return commonTitleView
            }
        }
    }

}
